// Stand-in for AndEngine's GLState (GLES2-AnchorCenter): no GL, every matrix call does nothing.
package org.andengine.opengl.util;

public class GLState {
	public void pushProjectionGLMatrix() {
	}

	public void popProjectionGLMatrix() {
	}

	public void pushModelViewGLMatrix() {
	}

	public void popModelViewGLMatrix() {
	}

	public void loadModelViewGLMatrixIdentity() {
	}
}
