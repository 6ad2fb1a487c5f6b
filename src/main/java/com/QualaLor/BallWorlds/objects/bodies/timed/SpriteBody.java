/*
 * A static, box-bodied object sized to the ball size, with an optional overlay sprite taken from a
 * second texture handle. attachTo creates the sprite, the overlay, the body and its connector,
 * then attaches the sprite to hudLayer. update positions the overlay next to the sprite on every
 * frame, and hide and destroy also hide or release the overlay. setSpriteHolder has to be called
 * before attachTo for an overlay to be created.
 */
package com.QualaLor.BallWorlds.objects.bodies.timed;

import com.QualaLor.BallWorlds.game.scene.PhysicsScene;
import com.QualaLor.BallWorlds.level.objects.GameObject;
import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.input.touch.TouchEvent;
import org.json.JSONException;
import org.json.JSONObject;

public class SpriteBody extends GameObject{
	
	/**
	 * copyFrom shares this handle with the copy rather than duplicating it.
	 */
	private TextureHandle spriteHolder = null;
	protected Sprite2 overlay = null;
	
		
	public SpriteBody(PhysicsParams context, TextureHandle resources) {
		super(context, resources);
		
		setType(300);
		setFrozen(false);
		setActive(true);
	}
	
	
	@Override
	public void update(float dt) {
		super.update(dt);
		
		// The overlay is offset by a twenty-fourth of the sprite width in x and minus a twelfth of
		// its height in y: a 48 by 48 sprite gives +2 and -4.
		if (overlay != null) overlay.setPosition(sprite.getPosX() + sprite.getSceneBounds().getWidth() / 24, sprite.getPosY() - sprite.getSceneBounds().getHeight() / 12);
	}
	
	@Override
	public void attachTo(PhysicsScene gamescene) {
		super.attachTo(gamescene);
		
		fixtureDef = context.toFixtureDef();
		
		sprite = resources.obtainSprite();
		
		scale = PhysicsScene.ballSize / sprite.getWidth();
		sprite.scaleSize(scale);
		// The box body is created while the sprite carries this extra 0.94 factor, so the box is
		// taken from that smaller size; setScale(1 / 0.94) is applied only after the body exists.
		sprite.scaleSize(0.94f);
		
		EntityPlacer.alignCenter(sprite, x, y, gamescene.gameScene.sceneData);
		
		if (spriteHolder != null) {
			overlay = spriteHolder.obtainSprite();
			overlay.scaleSize(scale * 1.1f);
			gamescene.effectLayer.attachChild(overlay);
		}
		
		body = PhysicsFactory.createBoxBody(gamescene.physicsWorld, sprite, BodyType.StaticBody, fixtureDef);
		// The body's user data points back to this object, and the sprite's user data points to
		// the body.
		body.setUserData(this);
		
		connector = new PhysicsConnector(sprite, body, true, true);
		
		gamescene.physicsWorld.registerPhysicsConnector(connector); 
		
		sprite.setScale(1 / 0.94f);
		sprite.setUserData(this.body);
		
		gamescene.hudLayer.attachChild(sprite);
		
		// Places the overlay immediately instead of waiting for the first frame.
		update(0f);
	}
	
	
	public void setSpriteHolder(TextureHandle spriteHolder) {
		this.spriteHolder = spriteHolder;
	}
	
	@Override
	public void copyFrom(GameObject copyfrom) {
		super.copyFrom(copyfrom);
		
		spriteHolder = ((SpriteBody)copyfrom).spriteHolder;
	}

	@Override
	public void writeTo(JSONObject obj) throws JSONException {
		super.writeTo(obj);
	}

	@Override
	public void readFrom(JSONObject obj) throws JSONException {
		super.readFrom(obj);
	}

	@Override
	public boolean onTouchMove(TouchEvent event, Sprite2 selectedSprite) {
		super.onTouchMove(event, selectedSprite);
		
		return false;
	}
	
	@Override
	protected void hide() {
		super.hide();
		
		if (overlay != null) overlay.setVisible(false);
	}
	
	@Override
	public void destroy() {
		super.destroy();
		
		// Setting the overlay to null after recycling makes a second destroy skip it.
		if (overlay != null) {
			overlay.detachSelf();
			overlay.recycle();
			overlay = null;
		}
	}
	
}
