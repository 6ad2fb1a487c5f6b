// Stand-in for AndEngine's DrawMode (GLES2-AnchorCenter).
package org.andengine.entity.primitive;

public enum DrawMode {
	TRIANGLES
}
