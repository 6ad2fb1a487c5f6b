// Stand-in for AndEngine's HorizontalAlign (GLES2-AnchorCenter).
package org.andengine.util.adt.align;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
