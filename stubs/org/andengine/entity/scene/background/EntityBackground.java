// Stand-in for AndEngine's EntityBackground (GLES2-AnchorCenter): draws an entity (in camera coordinates) behind the scene; does not update it.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.opengl.util.GLState;

public class EntityBackground extends Background {
	protected IEntity mEntity;

	public EntityBackground(IEntity pEntity) {
		mEntity = pEntity;
	}

	public IEntity getEntity() {
		return mEntity;
	}

	@Override
	public void onDraw(GLState pGLState, Camera pCamera) {
		super.onDraw(pGLState, pCamera);
		mEntity.onDraw(pGLState, pCamera);
	}
}
