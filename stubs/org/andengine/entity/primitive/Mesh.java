// Stand-in for AndEngine's Mesh (GLES2-AnchorCenter): keeps its vertices (x, y, colour slot per vertex), draws nothing.
package org.andengine.entity.primitive;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Mesh extends Shape {
	protected final float[] mBufferData;
	protected final int mVertexCount;
	protected final DrawMode mDrawMode;

	/** The vertices are relative to the mesh's position, which is its origin (it has no size of its own). */
	public Mesh(float pX, float pY, float[] pBufferData, int pVertexCount, DrawMode pDrawMode, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mBufferData = pBufferData;
		mVertexCount = pVertexCount;
		mDrawMode = pDrawMode;
	}
}
