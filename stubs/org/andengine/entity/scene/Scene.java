// Stand-in for AndEngine's Scene (GLES2-AnchorCenter): root entity with background, one child scene and touch areas; no GL.
package org.andengine.entity.scene;

import java.util.HashMap;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.list.SmartList;

public class Scene extends Entity {
	protected Scene mParentScene;
	protected Scene mChildScene;
	private boolean mChildSceneModalDraw, mChildSceneModalUpdate, mChildSceneModalTouch;

	protected SmartList<ITouchArea> mTouchAreas = new SmartList<ITouchArea>();
	private boolean mOnAreaTouchTraversalBackToFront = true;
	private boolean mTouchAreaBindingOnActionDownEnabled, mTouchAreaBindingOnActionMoveEnabled;
	/** The area each pointer is bound to, by pointer id. */
	private final HashMap<Integer, ITouchArea> mTouchAreaBindings = new HashMap<Integer, ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;

	private IBackground mBackground = new Background(0, 0, 0);
	private boolean mBackgroundEnabled = true;

	// ---------------- child scene ----------------

	public Scene getChildScene() { return mChildScene; }
	public boolean hasChildScene() { return mChildScene != null; }

	public void setChildScene(Scene pChildScene) {
		setChildScene(pChildScene, false, false, false);
	}

	/** Shows pChildScene over this one; the flags stop this scene's drawing, updating and touch handling while it is shown. */
	public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
		if (mChildScene != null) {
			mChildScene.mParentScene = null;
		}
		pChildScene.mParentScene = this;
		mChildScene = pChildScene;
		mChildSceneModalDraw = pModalDraw;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	/** Takes the child scene off (it then has no parent scene). */
	public void clearChildScene() {
		if (mChildScene != null) {
			mChildScene.mParentScene = null;
		}
		mChildScene = null;
	}

	/** Closes this scene's own child scene and takes this scene off its parent scene. */
	public void back() {
		clearChildScene();
		if (mParentScene != null) {
			mParentScene.clearChildScene();
			mParentScene = null;
		}
	}

	// ---------------- background ----------------

	public IBackground getBackground() { return mBackground; }
	public void setBackground(IBackground pBackground) { mBackground = pBackground; }
	public boolean isBackgroundEnabled() { return mBackgroundEnabled; }
	public void setBackgroundEnabled(boolean pEnabled) { mBackgroundEnabled = pEnabled; }

	// ---------------- touch ----------------

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(ITouchArea pTouchArea) {
		mTouchAreaBindings.values().remove(pTouchArea);
		return mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
		mTouchAreaBindings.clear();
	}

	public SmartList<ITouchArea> getTouchAreas() { return mTouchAreas; }
	public void setOnAreaTouchTraversalBackToFront() { mOnAreaTouchTraversalBackToFront = true; }
	public void setOnAreaTouchTraversalFrontToBack() { mOnAreaTouchTraversalBackToFront = false; }
	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) { mTouchAreaBindingOnActionDownEnabled = pEnabled; }
	public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) { mTouchAreaBindingOnActionMoveEnabled = pEnabled; }
	public IOnSceneTouchListener getOnSceneTouchListener() { return mOnSceneTouchListener; }
	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }

	/**
	 * The child scene gets the touch first (a modal-touch child keeps it from this scene). Then a touch
	 * bound to an area (by an earlier down or move) goes to that area; then the areas under the touch are
	 * asked, front (last registered) to back unless set otherwise; then the scene touch listener.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (mChildScene != null) {
			if (mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
				return true;
			}
			if (mChildSceneModalTouch) {
				return false;
			}
		}
		int action = pSceneTouchEvent.getAction();
		boolean ends = action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL || action == TouchEvent.ACTION_OUTSIDE;
		Integer pointer = pSceneTouchEvent.getPointerID();
		ITouchArea bound = action == TouchEvent.ACTION_DOWN ? null : mTouchAreaBindings.get(pointer);
		if (ends || action == TouchEvent.ACTION_DOWN) {
			mTouchAreaBindings.remove(pointer);
		}
		if (bound != null && onAreaTouchEvent(pSceneTouchEvent, bound)) {
			return true;
		}
		ITouchArea[] areas = mTouchAreas.toArray(new ITouchArea[0]);
		for (int i = 0; i < areas.length; i++) {
			ITouchArea area = areas[mOnAreaTouchTraversalBackToFront ? i : areas.length - 1 - i];
			if (area != bound && area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && onAreaTouchEvent(pSceneTouchEvent, area)) {
				if ((action == TouchEvent.ACTION_DOWN && mTouchAreaBindingOnActionDownEnabled) || (action == TouchEvent.ACTION_MOVE && mTouchAreaBindingOnActionMoveEnabled)) {
					mTouchAreaBindings.put(pointer, area);
				}
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private boolean onAreaTouchEvent(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea) {
		float[] local = pTouchArea.convertSceneCoordinatesToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}

	// ---------------- frame ----------------

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mBackgroundEnabled) {
			mBackground.onUpdate(pSecondsElapsed);
		}
		if (mChildScene == null || !mChildSceneModalUpdate) {
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (mChildScene != null) {
			mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	protected void onManagedDraw(GLState pGLState, Camera pCamera) {
		if (mChildScene == null || !mChildSceneModalDraw) {
			if (mBackgroundEnabled) {
				pGLState.pushProjectionGLMatrix();
				pCamera.onApplySceneBackgroundMatrix(pGLState);
				pGLState.loadModelViewGLMatrixIdentity();
				mBackground.onDraw(pGLState, pCamera);
				pGLState.popProjectionGLMatrix();
			}
			pGLState.pushProjectionGLMatrix();
			onApplyMatrix(pGLState, pCamera);
			pGLState.loadModelViewGLMatrixIdentity();
			super.onManagedDraw(pGLState, pCamera);
			pGLState.popProjectionGLMatrix();
		}
		if (mChildScene != null) {
			mChildScene.onDraw(pGLState, pCamera);
		}
	}

	protected void onApplyMatrix(GLState pGLState, Camera pCamera) {
		pCamera.onApplySceneMatrix(pGLState);
	}
}
