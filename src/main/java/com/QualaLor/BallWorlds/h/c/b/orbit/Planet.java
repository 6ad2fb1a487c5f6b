/*
 * A static circular body that, when given an atmosphere texture, pulls nearby dynamic bodies
 * toward its center. attachTo builds the sprite, the optional atmosphere sprite and the static
 * body. It then scales both sprites by planetSize and atmosphereSize and resizes the collision
 * circle to the scaled sprite. Each update keeps the atmosphere over the planet and pushes every
 * dynamic body within reach toward the center. destroy removes the atmosphere sprite and its touch
 * area.
 */
package com.QualaLor.BallWorlds.h.c.b.orbit;

import com.QualaLor.BallWorlds.g.JsonHelper;
import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.game.scene.PhysicsScene;
import com.QualaLor.BallWorlds.level.objects.GameObject;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;

import java.util.Iterator;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.input.touch.TouchEvent;
import org.json.JSONException;
import org.json.JSONObject;

public class Planet extends GameObject {
	private float atmosphereSize = 3.0f;
	private float planetSize = 1.0f;
	private TextureHandle atmosphereTemplate = null;
	private Sprite2 atmosphere = null;

	public Planet(PhysicsParams context, TextureHandle resources) {
		super(context, resources);
		setType(800);
		setFrozen(true);
		setActive(false);
	}
	
	// Replaces the body's fixture with a circle sized to the scaled sprite.
	private void rebuildFixture() {
		// Assumes the body has at least one fixture and removes only the first. fixtureDef is
		// reused with the new circle, and the shape can be disposed after createFixture because
		// Box2D copies it into the fixture.
		body.destroyFixture(body.getFixtureList().get(0));
	    CircleShape circle = new CircleShape();
	    fixtureDef.shape = circle;
	    
	    // Example: a scaled width of 64 px at 32 px per meter gives 2 m, so the radius is 1 m.
	    float width = sprite.getSceneBounds().getWidth() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
        circle.setRadius(width / 2.0f);
        
	    body.createFixture(fixtureDef);
		circle.dispose();
	}

	@Override
	public void update(float dt) {
		super.update(dt);
		// Without an atmosphere nothing is pulled.
		if (atmosphere == null)
			return;
		atmosphere.setPosition(sprite);
		Vector2 centerPoint = body.getPosition();
		Vector2 tmp = Vector2Pool.obtain(0, 0);
		
		// Pull every dynamic body that touches the atmosphere towards the planet.
		float atmosphereRad = (atmosphere.getSceneBounds().getWidth() / 2.0f) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		float ballRad = (PhysicsScene.ballSize * 0.5f) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		final Iterator<Body> bodies = scene.physicsWorld.getBodies();
		while(bodies.hasNext()) {
			Body b = bodies.next();
			if (b.getType() != BodyType.DynamicBody)
				continue;
			
			tmp.set(b.getPosition());
			tmp.sub(centerPoint);
			float d = tmp.len();
			
			// A body is pulled while its center is no farther than atmosphereRad + ballRad from
			// the planet center, which treats each dynamic body as ball-sized.
			if (d - ballRad > atmosphereRad) {
				continue;
			}
			
			tmp.set(-tmp.x, -tmp.y);
			// Dividing by |x|+|y| rather than the length makes the force length 15·d²/(|x|+|y|).
			// For an offset of (3, 4), d = 5 and ts = 1/7, so scaling by 75/7 gives about (-9.6,
			// -12.9), a length of about 16.1; the pull therefore grows with distance.
			float ts = 1.0f / (Math.abs(tmp.x) + Math.abs(tmp.y));
			tmp.scl(d * ts * 15);
			
			b.applyForce(tmp, body.getPosition(), true);
		}
		Vector2Pool.recycle(tmp);
	}
	
	@Override
	public void attachTo(PhysicsScene scene) {
		super.attachTo(scene);
		fixtureDef = context.toFixtureDef();
		sprite = resources.obtainSprite();
		scale = PhysicsScene.ballSize / sprite.getWidth();
		sprite.scaleSize(scale);
		EntityPlacer.alignCenter(sprite, x, y, scene.gameScene.sceneData);

		if (atmosphereTemplate != null) {
			atmosphere = atmosphereTemplate.obtainSprite();
			atmosphere.scaleSize(PhysicsScene.ballSize / atmosphere.getWidth());
			scene.debugLayer.attachChild(atmosphere);
		}
		
		// The body is built from the unscaled sprite; rebuildFixture then rebuilds its fixture
		// after setScale, so this order must stay.
		body = PhysicsFactory.createCircleBody(scene.physicsWorld, sprite,
			     BodyType.StaticBody, fixtureDef);
		connector = new PhysicsConnector(sprite, body, true, true);
		scene.physicsWorld.registerPhysicsConnector(connector);

		sprite.setScale(planetSize);
		if (atmosphere != null) {
			atmosphere.setScale(atmosphereSize);
		}
		rebuildFixture();
		sprite.setUserData(body);
		scene.hudLayer.attachChild(sprite);
		if (atmosphere != null) {
			registerTouch(atmosphere);
		}
		attachView();
		// The pull does not use dt, so this call applies one round of forces as well as placing
		// the atmosphere.
		update(0);
	}
	
	public void setAtmosphereTemplate(TextureHandle textureHandle) {
		atmosphereTemplate = textureHandle;
	}
	
	@Override
	public void copyFrom(GameObject other) {
		super.copyFrom(other);
		Planet p = (Planet) other;
		// Only the template is copied; the two sizes keep this object's own values.
		this.atmosphereTemplate = p.atmosphereTemplate;
	}

	@Override
	public void writeTo(JSONObject destObj) throws JSONException {
		super.writeTo(destObj);
		// This key must stay spelled exactly as in readFrom, or saved atmosphere sizes are lost on
		// load.
		JsonHelper.putFloat(destObj, "atmoshpereSize", atmosphereSize);
		JsonHelper.putFloat(destObj, "planetSize", planetSize);
	}

	@Override
	public void readFrom(JSONObject jsonObj) throws JSONException {
		super.readFrom(jsonObj);
		// Missing keys give 2.0 and 1.0.
		atmosphereSize = JsonHelper.getFloat(jsonObj, "atmoshpereSize", 2.0f);
		planetSize = JsonHelper.getFloat(jsonObj, "planetSize", 1.0f);
	}

	@Override
	public boolean onTouchMove(TouchEvent event, Sprite2 touchArea) {
		super.onTouchMove(event, touchArea);
		return false;
	}
	
	@Override
	public void destroy() {
		super.destroy();
		if (atmosphere != null) {
			scene.unregisterTouchArea(atmosphere);
			atmosphere.detachSelf();
			atmosphere.recycle();
			atmosphere = null;
		}
	}

}
