// Stand-in for AndEngine's Entity (GLES2-AnchorCenter): plain Java, no GL; y points up, placed by its anchor centre.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;
import org.andengine.util.adt.list.SmartList;

public class Entity implements IEntity {
	protected IEntity mParent;
	protected SmartList<IEntity> mChildren = new SmartList<IEntity>();
	protected boolean mChildrenVisible = true;
	protected boolean mChildrenIgnoreUpdate;
	protected boolean mChildrenSortPending;
	protected boolean mVisible = true;
	protected boolean mIgnoreUpdate;
	protected int mTag;
	protected int mZIndex;
	protected Object mUserData;
	protected boolean mDisposed;

	protected float mX, mY, mWidth, mHeight;
	protected float mAnchorCenterX = 0.5f, mAnchorCenterY = 0.5f;
	protected float mRotation;
	protected float mRotationCenterX = 0.5f, mRotationCenterY = 0.5f;
	protected float mScaleX = 1, mScaleY = 1;
	protected float mScaleCenterX = 0.5f, mScaleCenterY = 0.5f;
	protected final Color mColor = new Color(1, 1, 1, 1);

	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
		this(0, 0);
	}

	public Entity(float pX, float pY) {
		this(pX, pY, 0, 0);
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	// ---------------- tree ----------------

	@Override public IEntity getParent() { return mParent; }
	@Override public void setParent(IEntity pParent) { mParent = pParent; }
	@Override public boolean hasParent() { return mParent != null; }

	@Override
	public void attachChild(IEntity pEntity) {
		if (pEntity.hasParent()) {
			throw new IllegalStateException("pEntity already has a parent: " + pEntity);
		}
		mChildren.add(pEntity);
		pEntity.setParent(this);
		// Marks the children for z-index sorting at the next draw and calls no onAttached on the
		// child; AndEngine's attachChild neither sorts nor defers a sort but does call onAttached.
		mChildrenSortPending = true;
	}

	@Override
	public boolean detachChild(IEntity pEntity) {
		if (!mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.setParent(null);
		return true;
	}

	@Override
	public void detachChildren() {
		for (IEntity child : mChildren) {
			child.setParent(null);
		}
		mChildren.clear();
	}

	@Override
	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	@Override public int getChildCount() { return mChildren.size(); }
	@Override public IEntity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }

	/**
	 * Only defers the sort to the next draw; AndEngine's sortChildren() sorts at once.
	 */
	@Override public void sortChildren() { mChildrenSortPending = true; }

	// ---------------- flags ----------------

	@Override public boolean isVisible() { return mVisible; }
	@Override public void setVisible(boolean pVisible) { mVisible = pVisible; }
	@Override public boolean isChildrenVisible() { return mChildrenVisible; }
	@Override public void setChildrenVisible(boolean pChildrenVisible) { mChildrenVisible = pChildrenVisible; }
	@Override public boolean isIgnoreUpdate() { return mIgnoreUpdate; }
	@Override public void setIgnoreUpdate(boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }
	@Override public boolean isChildrenIgnoreUpdate() { return mChildrenIgnoreUpdate; }
	@Override public void setChildrenIgnoreUpdate(boolean pChildrenIgnoreUpdate) { mChildrenIgnoreUpdate = pChildrenIgnoreUpdate; }
	@Override public int getTag() { return mTag; }
	@Override public void setTag(int pTag) { mTag = pTag; }
	@Override public int getZIndex() { return mZIndex; }
	@Override public void setZIndex(int pZIndex) { mZIndex = pZIndex; }
	@Override public Object getUserData() { return mUserData; }
	@Override public void setUserData(Object pUserData) { mUserData = pUserData; }

	// ---------------- position, size, anchor ----------------

	@Override public float getX() { return mX; }
	@Override public float getY() { return mY; }
	@Override public void setX(float pX) { mX = pX; }
	@Override public void setY(float pY) { mY = pY; }

	@Override
	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public void setPosition(IEntity pOtherEntity) {
		setPosition(pOtherEntity.getX(), pOtherEntity.getY());
	}

	@Override public float getWidth() { return mWidth; }
	@Override public float getHeight() { return mHeight; }
	@Override public float getWidthScaled() { return mWidth * mScaleX; }
	@Override public float getHeightScaled() { return mHeight * mScaleY; }
	@Override public void setWidth(float pWidth) { mWidth = pWidth; }
	@Override public void setHeight(float pHeight) { mHeight = pHeight; }

	@Override
	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override public float getAnchorCenterX() { return mAnchorCenterX; }
	@Override public float getAnchorCenterY() { return mAnchorCenterY; }

	@Override
	public void setAnchorCenter(float pAnchorCenterX, float pAnchorCenterY) {
		mAnchorCenterX = pAnchorCenterX;
		mAnchorCenterY = pAnchorCenterY;
	}

	// ---------------- rotation, scale (centres are relative to the size, 0..1) ----------------

	@Override public float getRotation() { return mRotation; }
	@Override public void setRotation(float pRotation) { mRotation = pRotation; }
	@Override public float getRotationCenterX() { return mRotationCenterX; }
	@Override public float getRotationCenterY() { return mRotationCenterY; }

	@Override
	public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}

	@Override
	public void resetRotationCenter() {
		setRotationCenter(0.5f, 0.5f);
	}

	@Override public float getScaleX() { return mScaleX; }
	@Override public float getScaleY() { return mScaleY; }
	@Override public void setScaleX(float pScaleX) { mScaleX = pScaleX; }
	@Override public void setScaleY(float pScaleY) { mScaleY = pScaleY; }

	@Override
	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	@Override
	public void setScale(float pScaleX, float pScaleY) {
		setScaleX(pScaleX);
		setScaleY(pScaleY);
	}

	@Override
	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY) {
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	@Override
	public void resetScaleCenter() {
		setScaleCenter(0.5f, 0.5f);
	}

	// ---------------- colour ----------------

	@Override public Color getColor() { return mColor; }
	@Override public float getRed() { return mColor.getRed(); }
	@Override public float getGreen() { return mColor.getGreen(); }
	@Override public float getBlue() { return mColor.getBlue(); }
	@Override public float getAlpha() { return mColor.getAlpha(); }
	@Override public void setAlpha(float pAlpha) { mColor.setAlpha(pAlpha); }

	@Override
	public void setColor(float pRed, float pGreen, float pBlue) {
		mColor.set(pRed, pGreen, pBlue, mColor.getAlpha());
	}

	@Override
	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		mColor.set(pRed, pGreen, pBlue, pAlpha);
	}

	@Override
	public void setColor(Color pColor) {
		setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
	}

	// ---------------- coordinates ----------------

	/** Maps a point of this entity's own frame (0..width, 0..height, y up) into its parent's frame. */
	public float[] convertLocalCoordinatesToParentCoordinates(float pX, float pY) {
		// Skew is not applied here; AndEngine's transformation also includes the entity's skew.
		float x = pX, y = pY;
		if (mScaleX != 1 || mScaleY != 1) {
			float cx = mScaleCenterX * mWidth, cy = mScaleCenterY * mHeight;
			x = cx + (x - cx) * mScaleX;
			y = cy + (y - cy) * mScaleY;
		}
		if (mRotation != 0) {
			// Positive rotation turns clockwise on screen.
			double rad = Math.toRadians(mRotation);
			float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
			float cx = mRotationCenterX * mWidth, cy = mRotationCenterY * mHeight;
			float dx = x - cx, dy = y - cy;
			x = cx + dx * cos + dy * sin;
			y = cy - dx * sin + dy * cos;
		}
		return new float[] { x - mAnchorCenterX * mWidth + mX, y - mAnchorCenterY * mHeight + mY };
	}

	/** The inverse of {@link #convertLocalCoordinatesToParentCoordinates(float, float)}. */
	public float[] convertParentCoordinatesToLocalCoordinates(float pX, float pY) {
		float x = pX - mX + mAnchorCenterX * mWidth, y = pY - mY + mAnchorCenterY * mHeight;
		if (mRotation != 0) {
			double rad = Math.toRadians(mRotation);
			float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
			float cx = mRotationCenterX * mWidth, cy = mRotationCenterY * mHeight;
			float dx = x - cx, dy = y - cy;
			x = cx + dx * cos - dy * sin;
			y = cy + dx * sin + dy * cos;
		}
		if (mScaleX != 1 || mScaleY != 1) {
			float cx = mScaleCenterX * mWidth, cy = mScaleCenterY * mHeight;
			x = cx + (x - cx) / mScaleX;
			y = cy + (y - cy) / mScaleY;
		}
		return new float[] { x, y };
	}

	@Override
	public float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY) {
		float[] p = convertLocalCoordinatesToParentCoordinates(pX, pY);
		return mParent == null ? p : mParent.convertLocalCoordinatesToSceneCoordinates(p[0], p[1]);
	}

	@Override
	public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY) {
		float[] p = mParent == null ? new float[] { pX, pY } : mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return convertParentCoordinatesToLocalCoordinates(p[0], p[1]);
	}

	/** Whether the scene point lies on this entity's (transformed) rectangle. */
	public boolean contains(float pX, float pY) {
		float[] p = convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return p[0] >= 0 && p[0] <= mWidth && p[1] >= 0 && p[1] <= mHeight;
	}

	// ---------------- update handlers and modifiers ----------------

	@Override
	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	@Override
	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	@Override
	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	@Override
	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	@Override
	public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) {
		return mEntityModifiers.remove(pEntityModifier);
	}

	@Override
	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	@Override
	public int getEntityModifierCount() {
		return mEntityModifiers.size();
	}

	/** Back to the default state: shown, updating, unturned, unscaled, white and opaque; modifiers and handlers start over. */
	@Override
	public void reset() {
		mVisible = true;
		mIgnoreUpdate = false;
		mChildrenVisible = true;
		mChildrenIgnoreUpdate = false;
		mRotation = 0;
		mScaleX = 1;
		mScaleY = 1;
		mColor.set(1, 1, 1, 1);
		for (IEntityModifier modifier : mEntityModifiers) {
			modifier.reset();
		}
		for (IUpdateHandler handler : mUpdateHandlers) {
			handler.reset();
		}
		for (IEntity child : mChildren) {
			child.reset();
		}
	}

	/** Marks this entity and its children as disposed (no GL resources to free here). */
	@Override
	public void dispose() {
		// A second call does not throw here, unlike AndEngine, which raises
		// AlreadyDisposedException.
		mDisposed = true;
		for (IEntity child : mChildren) {
			child.dispose();
		}
	}

	@Override
	public boolean isDisposed() {
		return mDisposed;
	}

	// ---------------- frame ----------------

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Runs this entity's modifiers and update handlers, then its children's updates. */
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (!mEntityModifiers.isEmpty()) {
			for (IEntityModifier modifier : mEntityModifiers.toArray(new IEntityModifier[0])) {
				// Skips modifiers that an earlier one's listener unregistered in this frame.
				if (mEntityModifiers.contains(modifier)) {
					modifier.onUpdate(pSecondsElapsed, this);
					if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) {
						mEntityModifiers.remove(modifier);
					}
				}
			}
		}
		if (!mUpdateHandlers.isEmpty()) {
			for (IUpdateHandler handler : mUpdateHandlers.toArray(new IUpdateHandler[0])) {
				if (mUpdateHandlers.contains(handler)) {
					handler.onUpdate(pSecondsElapsed);
				}
			}
		}
		if (!mChildrenIgnoreUpdate && !mChildren.isEmpty()) {
			for (IEntity child : mChildren.toArray(new IEntity[0])) {
				// Skips children that were detached earlier in this frame.
				if (child.getParent() == this) {
					child.onUpdate(pSecondsElapsed);
				}
			}
		}
	}

	@Override
	public void onDraw(GLState pGLState, Camera pCamera) {
		// No culling check here; AndEngine also skips an entity outside the camera when culling is
		// enabled.
		if (mVisible) {
			if (drawObserver != null) {
				drawObserver.onDraw(this, drawDepth);
			}
			drawDepth++;
			try {
				onManagedDraw(pGLState, pCamera);
			} finally {
				drawDepth--;
			}
		}
	}

	/** Not AndEngine's: the launcher's `screen` command watches a draw pass through this. */
	public interface DrawObserver {
		void onDraw(IEntity pEntity, int pDepth);
	}

	public static DrawObserver drawObserver;
	private static int drawDepth;

	/** Draws this entity, then its children in z-index order (drawing itself does nothing here). */
	protected void onManagedDraw(GLState pGLState, Camera pCamera) {
		pGLState.pushModelViewGLMatrix();
		onApplyTransformations(pGLState);
		// Draws itself before every child; AndEngine draws children with a negative z-index before
		// the entity itself.
		preDraw(pGLState, pCamera);
		draw(pGLState, pCamera);
		postDraw(pGLState, pCamera);
		if (mChildrenVisible && !mChildren.isEmpty()) {
			if (mChildrenSortPending) {
				ZIndexSorter.getInstance().sort(mChildren);
				mChildrenSortPending = false;
			}
			for (IEntity child : mChildren.toArray(new IEntity[0])) {
				child.onDraw(pGLState, pCamera);
			}
		}
		pGLState.popModelViewGLMatrix();
	}

	/**
	 * Empty here; AndEngine applies the position, rotation, skew and scale to the model-view
	 * matrix.
	 */
	protected void onApplyTransformations(GLState pGLState) {
	}

	protected void preDraw(GLState pGLState, Camera pCamera) {
	}

	protected void draw(GLState pGLState, Camera pCamera) {
	}

	protected void postDraw(GLState pGLState, Camera pCamera) {
	}
}
