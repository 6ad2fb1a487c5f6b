/*
 * Sprite that caches its bounds and turns raw touch events into press, move, release and scale
 * callbacks. Position, size and scale setters only mark the cache stale, and getSceneBounds and
 * getLocalBounds recompute it on demand. onAreaTouched keeps pressed and inside flags across
 * events, calls whichever handler fields are set, and ORs their booleans into its return value.
 * recycle hands the sprite back to its TextureHandle.
 */
package com.QualaLor.BallWorlds.engine.sprites;

import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.listeners.ConsumeHandler;
import com.QualaLor.BallWorlds.engine.listeners.PressHandler;
import com.QualaLor.BallWorlds.engine.listeners.ReleaseHandler;
import com.QualaLor.BallWorlds.engine.listeners.ScaleInHandler;
import com.QualaLor.BallWorlds.engine.listeners.ScaleOutHandler;
import com.QualaLor.BallWorlds.engine.listeners.TouchEndHandler;
import com.QualaLor.BallWorlds.engine.listeners.TouchFilter;
import com.QualaLor.BallWorlds.engine.listeners.TouchHandler;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public  class Sprite2 extends Sprite {

	/**
	 * Cached extent, with the position as its centre and scale applied; it is returned directly,
	 * so callers see later recomputations.
	 */
	private Bounds sceneBounds = new Bounds();

	public TextureHandle textureHandle;

	private Bounds localBounds = new Bounds();
	/**
	 * True whenever position, size or scale has changed since the last updateBounds.
	 */
	private boolean boundsDirty = true;

	/**
	 * When true, contains accepts every point, so a release anywhere after a press counts as
	 * inside and a drag never scales out.
	 */
	public boolean alwaysContains = false;
	public TouchFilter touchFilter = null;
	public PressHandler pressHandler = null;
	public ConsumeHandler moveHandler = null;
	public ReleaseHandler releaseHandler = null;
	public TouchEndHandler touchEndHandler = null;
	public TouchHandler touchHandler = null;
	public ScaleInHandler scaleInHandler = null;
	public ScaleOutHandler scaleOutHandler = null;

	public Sprite2(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		boundsDirty = true;
	}

	/**
	 * Resizes instead of rescaling: factor 2 on a 64 by 32 sprite gives 128 by 64 at the same
	 * scale.
	 */
	public void scaleSize (float factor) {
		applySize(getWidth() * factor, getHeight() * factor);
	}

	public void applySize (float width, float height) {
		setWidth(width);
		setHeight(height);
		// The centres are reset so scaling and rotation still pivot on the middle of the new size.
		resetScaleCenter();
		resetRotationCenter();

		boundsDirty = true;

	}

	/**
	 * Goes through the overridden setters, so the cache is marked stale.
	 */
	public void applyBounds (Bounds bounds) {
		this.setX(bounds.getCenterX());
		this.setY(bounds.getCenterY());
		this.setSize(bounds.getWidth(), bounds.getHeight());
	}

	public float getPosX () {
		return getX();
	}

	public float getPosY () {
		return getY();
	}

	/**
	 * Sprite position to body-centre pixels, in place: with centred anchors they are the same.
	 */
	public static void convertPosition (Vector2 position) {
	}

	public Bounds getSceneBounds () {
		updateBounds();
		return sceneBounds;
	}

	@Override
	public void setX (float pX) {
		super.setX(pX);
		boundsDirty = true;
	}

	@Override
	public void setY (float pY) {
		super.setY(pY);
		boundsDirty = true;
	}

	@Override
	public void setScale (float pScale) {
		super.setScale(pScale);
		boundsDirty = true;
	}

	@Override
	public void setScaleX (float pScaleX) {
		super.setScaleX(pScaleX);
		boundsDirty = true;
	}

	@Override
	public void setScaleY (float pScaleY) {
		super.setScaleY(pScaleY);
		boundsDirty = true;
	}

	@Override
	public void setSize (float width, float height) {
		super.setSize(width, height);
		// Field initialisers have not yet run while a superclass constructor executes, so only a
		// call from there finds sceneBounds null; the flag is set true again afterwards.
		if (sceneBounds != null) {
			boundsDirty = true;
		}
	}

	@Override
	public void setPosition (float pX, float pY) {
		super.setPosition(pX, pY);


		boundsDirty = true;
	}


	//==========================================================
	// LOCAL BOUNDS (ie: not transformed)
	//==========================================================

	private void updateBounds () {

		// Recomputed from position, size and scale alone: at scale 2, width 30 and x 50, the scene
		// bounds span 20 to 80.
		if (boundsDirty) {

			// Local bounds ignore scale and position and always run from 0 to width and 0 to
			// height.
			localBounds.left = 0;
			localBounds.right = this.getWidth();
			localBounds.bottom = 0;
			localBounds.top = this.getHeight();

			float halfWidth = getWidth() * getScaleX() * 0.5f;
			float halfHeight = getHeight() * getScaleY() * 0.5f;

			sceneBounds.left = getX() - halfWidth;
			sceneBounds.top = getY() + halfHeight;
			sceneBounds.right = getX() + halfWidth;
			sceneBounds.bottom = getY() - halfHeight;

			boundsDirty = false;
		}
	}

	public Bounds getLocalBounds () {
		updateBounds();
		return localBounds;
	}

	/**
	 * Without a textureHandle nothing happens and the sprite stays attached.
	 */
	public void recycle () {
		if (textureHandle != null) {
			detachChildren();
			detachSelf();
			textureHandle.recycleSprite(this);
		}
	}

	/**
	 * Touch state kept between events: pressed holds from a down onward, and inside records
	 * whether the last down or move was over the sprite.
	 */
	boolean pressed = false, inside = false;
	float[] touchCoords = new float[2];

	@Override
	public boolean contains (float pX, float pY) {
		if (alwaysContains) {
			return true;
		}
		else {
			return super.contains(pX, pY);
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		boolean result = false;

		// Invisible sprites, and those ignoring updates, report the event as unhandled and run no
		// handler.
		if (isVisible() && !isIgnoreUpdate()) {

			// A filter returning true marks the event handled without running any handler or
			// changing pressed.
			if (touchFilter != null && touchFilter.filter(event, localX, localY)) {
				// ignored
				result = true;
			}
			else {
				// contains is checked against scene coordinates, so the local touch point is
				// converted first.
				touchCoords = convertLocalCoordinatesToSceneCoordinates(localX, localY);
				boolean isInside = contains(touchCoords[0], touchCoords[1]);

				switch (event.getAction()) {
				// A down always counts as inside and starts a press, even when no handler is set.
				case TouchEvent.ACTION_DOWN:
					// The |= operator does not short-circuit, so every set handler runs even after
					// one returns true.
					if (pressHandler != null) result |= pressHandler.onPress(event, this);
					if (scaleInHandler != null) result |= scaleInHandler.onScaleIn(event, this);
					inside = true;
					pressed = true;
					break;
				case TouchEvent.ACTION_UP:
					// An up with no earlier down on this sprite does nothing apart from
					// touchHandler below.
					if (pressed) {
						if (scaleOutHandler != null) result |= scaleOutHandler.onScaleOut(event, this);
						// onRelease fires only when the finger lifts over the sprite, while
						// onTouchEnd fires either way.
						if (isInside) {
							if (releaseHandler != null) result |= releaseHandler.onRelease(event, this);
						}
						if (touchEndHandler != null) result |= touchEndHandler.onTouchEnd(event, this);
						pressed = false;
					}
					break;
				// Cancel and outside end the press without calling a handler, so a later up does
				// nothing.
				case TouchEvent.ACTION_CANCEL:
					pressed = false;
					break;
				case TouchEvent.ACTION_OUTSIDE:
					pressed = false;
					break;
				case TouchEvent.ACTION_MOVE:
					if (pressed) {
						if (moveHandler != null) result |= moveHandler.onConsume(event, this);
						// Scale handlers fire only when the finger crosses the edge: dragging out
						// calls onScaleOut once, and coming back calls onScaleIn once.
						if (inside != isInside) {
							if (isInside && scaleInHandler != null) result |= scaleInHandler.onScaleIn(event, this);
							if (!isInside && scaleOutHandler != null) result |= scaleOutHandler.onScaleOut(event, this);
							inside = isInside;
						}
					}
					break;
				}

				// Runs for every action that reaches this point, pressed or not, after the
				// action-specific handlers.
				if (touchHandler != null) {
					result |= touchHandler.onTouch(event, this);
				}
			}
		}

		return result;
	}

	@Override
	public void setAlpha (float pAlpha) {
		super.setAlpha(pAlpha);
		// Only direct children are set here; deeper levels change only where a child overrides
		// setAlpha the same way.
		for (int i = 0; i < this.getChildCount(); i++) {
			this.getChildByIndex(i).setAlpha(pAlpha);
		}
	}


}
