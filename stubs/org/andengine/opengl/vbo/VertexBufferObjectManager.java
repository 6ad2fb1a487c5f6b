// Stand-in for AndEngine's VertexBufferObjectManager (GLES2-AnchorCenter): no GL, nothing to manage.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
