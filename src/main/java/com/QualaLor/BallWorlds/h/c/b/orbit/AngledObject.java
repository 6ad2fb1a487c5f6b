/*
 * Sets the physics scene's gravity from a stored angle and magnitude. attachTo shows a marker
 * sprite rotated to match the angle. The first update after attaching turns angle and distance
 * into a gravity vector, applies it to the scene and hides the marker. The angle is saved to and
 * loaded from JSON and copied by copyFrom, while distance comes from the constructor, where
 * subclasses rescale it.
 */
package com.QualaLor.BallWorlds.h.c.b.orbit;

import com.QualaLor.BallWorlds.g.JsonHelper;
import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.game.scene.PhysicsScene;
import com.QualaLor.BallWorlds.level.objects.GameObject;

import org.andengine.input.touch.TouchEvent;
import org.json.JSONException;
import org.json.JSONObject;

public class AngledObject extends GameObject {

	private float defaultAngle = 90.0f;
	private float angle = defaultAngle;
	/**
	 * Magnitude of the gravity vector; it starts at the scene's gravityY, and subclass
	 * constructors may rescale it before any update runs.
	 */
	protected float distance = PhysicsScene.gravityY;
	private final float baseAngle;
	private boolean pendingHide;
	
	public AngledObject(PhysicsParams context, TextureHandle resources) {
		super(context, resources);
		baseAngle = 90.0f;
		pendingHide = true;
		setType(700);
	}

	@Override
	public void update(float dt) {
		super.update(dt);
		if (removed == false) {
			// On the first update, point the scene's gravity along the angle and hide the marker.
			if (pendingHide) {
				// Example: angle 90 and distance g give xs about 0 and ys equal to g, so gravity
				// becomes (0, -g); angle 0 gives (-g, 0).
				float as = (float)Math.toRadians(angle);
				float xs = (float) (distance * Math.cos(as)); 
				float ys = (float) (distance * Math.sin(as)); 
				scene.setGravity(-xs, -ys);
				pendingHide = false;
				sprite.setVisible(false);
			}
		}
	}

	
	
	@Override
	public void attachTo(PhysicsScene scene) {
		super.attachTo(scene); 
		sprite = resources.obtainSprite();
		sprite.scaleSize(PhysicsScene.ballSize * 1.5f / sprite.getWidth());
		// Angle 90 leaves the marker unrotated; angle 0 rotates it by 90 degrees.
		sprite.setRotation(-(angle - 90.0f));
		EntityPlacer.alignCenter(sprite, x, y, scene.gameScene.sceneData);
		scene.debugLayer.attachChild(sprite);
		attachView();
	}
	

	@Override
	public void copyFrom(GameObject other) {
		super.copyFrom(other);
		AngledObject a = (AngledObject) other;
		this.angle = a.angle;
	}

	

	@Override
	public void writeTo(JSONObject destObj) throws JSONException {
		super.writeTo(destObj);
		JsonHelper.putFloat(destObj, "angle", angle);
	}

	@Override
	public void readFrom(JSONObject jsonObj) throws JSONException {
		super.readFrom(jsonObj);
		angle = JsonHelper.getFloat(jsonObj, "angle", defaultAngle);
	}


	@Override
	public boolean onTouchMove(TouchEvent event, Sprite2 touchArea) {
		super.onTouchMove(event, touchArea);
		return false;
	}

}
