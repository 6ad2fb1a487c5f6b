/*
 * A static block whose physics body is a right triangle turned by a stored angle. attachTo lets
 * SpriteBody build its box body first, then destroys it and builds the triangle at the same
 * sprite. update keeps the overlay's rotation equal to the sprite's. The angle is kept in degrees
 * and stored in JSON with its sign flipped.
 */
package com.QualaLor.BallWorlds.objects.bodies.timed;

import com.QualaLor.BallWorlds.game.scene.PhysicsScene;
import com.QualaLor.BallWorlds.level.objects.GameObject;
import com.QualaLor.BallWorlds.g.JsonHelper;
import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.pool.RectPool;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.json.JSONException;
import org.json.JSONObject;

public class RotatingBlock extends SpriteBody{
	private float angle;
	
	
	public RotatingBlock(PhysicsParams context, TextureHandle resources) {
		super(context, resources);
		
		angle = 0;
		
		setType(350);
		setFrozen(false);
		setActive(true);
	}
	
	
	@Override
	public void update(float dt) {
		super.update(dt);
		
		if (overlay != null) overlay.setRotation(sprite.getRotation());
	}
	
	@Override
	public void attachTo(PhysicsScene gamescene) {
		super.attachTo(gamescene);
		
		// The old connector is unregistered before its body is destroyed, so nothing keeps syncing
		// the sprite to a destroyed body.
		gamescene.physicsWorld.unregisterPhysicsConnector(connector);
		gamescene.physicsWorld.destroyBody(body); 
		
		Vector2[] vertices = null;
		
		Bounds bounds = RectPool.obtainCopy(sprite.getSceneBounds());
		
		// Half the sprite width in meters, shrunk by 5%: a width of 2 m after conversion gives 2 *
		// 0.95 * 0.5 = 0.95.
		final float size = bounds.getWidth() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT * 0.95f * 0.5f;
		
		// The bounds are reused as a square centred on the origin with top positive, which the
		// triangle vertices below are taken from.
		bounds.left = -size;
		bounds.top = size;
		bounds.right = size;
		bounds.bottom = -size;
		
		//right triangle over the lower right half of the block, in physics units
		vertices = new Vector2[] {
			new Vector2(bounds.right, bounds.top),
			new Vector2(bounds.left, bounds.bottom),
			new Vector2(bounds.right, bounds.bottom)
		};
		RectPool.recycle(bounds);
		
		body = PhysicsFactory.createPolygonBody(gamescene.physicsWorld, sprite, vertices, BodyType.StaticBody, fixtureDef);
		// The body keeps its position and only gets the stored angle, converted from degrees to
		// radians.
		body.setTransform(body.getPosition(), (float) Math.toRadians(angle));
		// The new connector follows both position and rotation, so the sprite turns with the body.
		connector = new PhysicsConnector(sprite, body, true, true);
		gamescene.physicsWorld.registerPhysicsConnector(connector);
		
		// Syncs the sprite to the new body straight away.
		connector.onUpdate(0);
		
		if (overlay != null) overlay.setRotation(sprite.getRotation());
	}
	
	@Override
	public void copyFrom(GameObject copyfrom) {
		super.copyFrom(copyfrom);
		
		angle = ((RotatingBlock)copyfrom).angle;
	}
	
	@Override
	public void writeTo(JSONObject obj) throws JSONException {
		super.writeTo(obj);
		
		// The sign is flipped on both write and read, so values round-trip: a stored 30 is read as
		// -30 and written back as 30.
		JsonHelper.putFloat(obj, "angle", -angle);
	}
	
	@Override
	public void readFrom(JSONObject obj) throws JSONException {
		super.readFrom(obj);
		
		angle = -JsonHelper.getFloat(obj, "angle", 0);
	}


}
