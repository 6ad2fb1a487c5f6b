/*
 * Builds the object templates for one world from the World's physics config, textures, explosion
 * factories and sounds, registering each in registry and in the lists that group it. The
 * constructor copies those four sources, creates empty lists and runs initScene, which makes the
 * predefined ground, bombs, boxes, spawner and effect objects. The add* methods append
 * user-defined balls and boxes later, giving each a type number offset by how many came before and
 * inserting it ahead of the predefined entries in allBalls or allBodies.
 */
package com.QualaLor.BallWorlds.world.assets;

import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.SoundHandle;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.world.World;
import com.QualaLor.BallWorlds.level.objects.GameObjectList;
import com.QualaLor.BallWorlds.level.objects.GameObjectRegistry;
import com.QualaLor.BallWorlds.level.objects.SceneBuilderBase;
import com.QualaLor.BallWorlds.level.objects.bodies.shuffle.ShuffleBall;
import com.QualaLor.BallWorlds.ball.physics.CountdownBall;
import com.QualaLor.BallWorlds.ball.physics.PlainBall;
import com.QualaLor.BallWorlds.ball.physics.TimedBall;
import com.QualaLor.BallWorlds.h.c.b.orbit.DefaultAngledObject;
import com.QualaLor.BallWorlds.h.c.b.orbit.HalfDistanceAngledObject;
import com.QualaLor.BallWorlds.h.c.b.orbit.ZeroDistanceAngledObject;
import com.QualaLor.BallWorlds.objects.bodies.timed.CountdownBox;
import com.QualaLor.BallWorlds.objects.bodies.timed.DelayedBall;
import com.QualaLor.BallWorlds.objects.bodies.timed.PlainBox;
import com.QualaLor.BallWorlds.objects.bodies.timed.RotatingBlock;
import com.QualaLor.BallWorlds.objects.bodies.timed.RotatingBlockFixed;
import com.QualaLor.BallWorlds.objects.bodies.timed.StaticBall;
import com.QualaLor.BallWorlds.h.c.b.spawners.BallSpawner;
import com.QualaLor.BallWorlds.h.c.b.spawners.ScreenWalls;

public class WorldBuilder extends SceneBuilderBase {

	public WorldTextureHolder textures;
	public PhysicsConstants physicsConfig;
	public ExplosionEffects explosions;
	public WorldSoundHolder sounds;

	public GameObjectRegistry registry = new GameObjectRegistry();
	
	public GameObjectList ballBodies, ballSprites, boxBodies, staticBodies;
	
	public ScreenWalls walls;
	
	public TimedBall bombBall;
	public CountdownBall bombTimerBall;
	
	public PlainBox metalBox;
	public RotatingBlockFixed triangleBoxBody;
	public DelayedBall bombBoxBody;
	public CountdownBox bombBoxTimer;

	public BallSpawner ballGenerator;	
	
	public ShuffleBall shuffleBall;
	public DefaultAngledObject defaultAngledObject;
	public HalfDistanceAngledObject halfDistanceAngledObject;
	public ZeroDistanceAngledObject zeroDistanceAngledObject;
	
	/**
	 * The four sources and the lists must be in place before initScene, because every init step
	 * reads them.
	 */
	public WorldBuilder (World world) {
		physicsConfig = world.entities;
		textures = world.textures;
		explosions = world.particles;
		sounds = world.sounds;
		
		ballBodies = new GameObjectList();
		ballSprites = new GameObjectList();
		boxBodies = new GameObjectList();
		staticBodies = new GameObjectList();
	
		initScene();
	}
	
	/**
	 * Only the registry is emptied here; the lists keep their entries, so running this again
	 * appends the predefined objects to them a second time.
	 */
	public void initScene() { 
		registry.clear();
		
		initGround();
		initBalls();
		initBoxes();
		initStatics();
		
		initBallEffects();
		initBoxEffects();
	}
	
	/**
	 * Uses wallMaterial and the clear images, not ball materials or textures.
	 */
	private void initBallEffects() {
		shuffleBall = new ShuffleBall(physicsConfig.wallMaterial, textures.clearImageTop);
		registry.add(shuffleBall);
		shuffleBalls.add(shuffleBall);
	}
	
	private void initBoxEffects() {
		defaultAngledObject = new DefaultAngledObject(physicsConfig.wallMaterial, textures.clearImageLeft);
		registry.add(defaultAngledObject);
		angledObjects.add(defaultAngledObject);
		
		halfDistanceAngledObject = new HalfDistanceAngledObject(physicsConfig.wallMaterial, textures.clearImageRight);
		registry.add(halfDistanceAngledObject);
		angledObjects.add(halfDistanceAngledObject);
		
		zeroDistanceAngledObject = new ZeroDistanceAngledObject(physicsConfig.wallMaterial, textures.clearImageBottom);
		registry.add(zeroDistanceAngledObject);		
		angledObjects.add(zeroDistanceAngledObject);
	}	
	
	protected void initGround() {
		walls = new ScreenWalls(physicsConfig.groundMaterial, null);
	}
	
	/**
	 * Each factory value is read now, so explosions.bombBallEffect must be set before the builder
	 * is constructed; both bombs share ballMaterialCopy and the bomb sound.
	 */
	protected void initBalls() {
		bombBall = new TimedBall(physicsConfig.ballMaterialCopy, textures.ballBombTexture);
		bombBall.factory = explosions.bombBallEffect;
		bombBall.setAuraSpriteData(textures.ballShadowTexture);
		bombBall.setSound(sounds.ballBombSound);
		registry.add(bombBall);
		ballSprites.add(bombBall);
		
		bombTimerBall = new CountdownBall(physicsConfig.ballMaterialCopy, textures.ballBombTimerTexture);
		bombTimerBall.factory = explosions.bombBallEffect;
		bombTimerBall.setAuraSpriteData(textures.ballShadowTexture);		
		bombTimerBall.setSound(sounds.ballBombSound);
		registry.add(bombTimerBall);
		ballSprites.add(bombTimerBall);
		
		// On the first run ballSprites holds just bombBall and bombTimerBall, so allBalls gets
		// those two in that order.
		allBalls.addAll(ballSprites);
	}

	public PlainBall addBall(PhysicsParams params, TextureHandle texture) {
		PlainBall ball = new PlainBall(params, texture);
		// The offset counts balls added before this one: with an empty ballBodies the type becomes
		// getType() + 1, and the third added ball gets getType() + 3.
		ball.setType(ball.getType() + ballBodies.size() + 1);
		ball.factory = explosions.ballEffect;
		registry.add(ball);
		ballBodies.add(ball);
		// added balls stay ahead of the predefined ones
		allBalls.add(ballBodies.size() - 1, ball);
		return ball;
	}
	
	public PlainBall addBallWithSound(PhysicsParams params, TextureHandle texture, TextureHandle textureTop, SoundHandle boomSound) {
		return addBallFull(params, texture, textureTop, boomSound, true);
	}
	/**
	 * Runs addBall first, then replaces the main sprite with textureTop and adds the shadow only
	 * when hasShadow is true.
	 */
	public PlainBall addBallFull(PhysicsParams params, TextureHandle texture, TextureHandle textureTop, SoundHandle boomSound, boolean hasShadow) {
		PlainBall ball = addBall(params, texture);
		ball.setMainSpriteData(textureTop);
		if (hasShadow) {
			ball.setAuraSpriteData(textures.ballShadowTexture);
		}
		ball.setSound(boomSound);
		return ball;
	}
	
	
	public StaticBall addBox(PhysicsParams params, TextureHandle texture, boolean hasShadow) {
		StaticBall ball = new StaticBall(params, texture);
		// The offset follows addBall's rule but counts boxBodies, so boxes and balls number
		// separately.
		ball.setType(ball.getType() + boxBodies.size() + 1);
		if (hasShadow) {
			ball.setSpriteHolder(textures.boxShadowTexture);
		}
		ball.factory = explosions.blockEffect;
		ball.setSound(sounds.boxDestroySound);
		registry.add(ball);
		boxBodies.add(ball);
		// Same insertion rule as addBall, applied to allBodies: added boxes sit in add order
		// before the predefined static bodies.
		allBodies.add(boxBodies.size() - 1, ball);
		return ball;
	}	
	public RotatingBlock addBoxWithIndex(PhysicsParams params, TextureHandle texture, int idx) {
		return addBoxFull(params, texture, idx, true);
	}	
	public RotatingBlock addBoxFull(PhysicsParams params, TextureHandle texture, int idx, boolean shadowBelow) {
		RotatingBlock ball = new RotatingBlock(params, texture);
		// idx lowers the offset: with three boxes already in boxBodies, idx 3 gives getType() + 1
		// and idx 0 gives getType() + 4.
		ball.setType(ball.getType() + boxBodies.size() - idx + 1);
		if (shadowBelow) {
			ball.setSpriteHolder(textures.triangleShadowTexture);
		}
		ball.factory = explosions.blockEffect;
		ball.setSound(sounds.boxDestroySound);
		registry.add(ball);
		boxBodies.add(ball);
		allBodies.add(boxBodies.size() - 1, ball);
		return ball;
	}	
	public StaticBall addStaticBox(PhysicsParams params, TextureHandle texture) {
		return addBox(params, texture, true);
	}
	
	/**
	 * These factories read explosions.blockEffect and bombBlockEffect as they are at this moment,
	 * so a null blockEffect is stored as null here.
	 */
	protected void initBoxes() {
		metalBox = new PlainBox(physicsConfig.boxMaterialCopy, textures.boxMetalTexture);
		metalBox.factory = explosions.blockEffect;
		metalBox.setSound(sounds.boxDestroySound);
		metalBox.setSpriteHolder(textures.boxShadowTexture);
		registry.add(metalBox);
		staticBodies.add(metalBox);
		
		triangleBoxBody = new RotatingBlockFixed(physicsConfig.staticMaterial, textures.triangleMetalTexture);
		triangleBoxBody.factory = explosions.blockEffect;
		triangleBoxBody.setSound(sounds.boxDestroySound);
		triangleBoxBody.setSpriteHolder(textures.triangleShadowTexture);
		registry.add(triangleBoxBody);
		staticBodies.add(triangleBoxBody);
		
		bombBoxBody = new DelayedBall(physicsConfig.triangleMaterial, textures.boxBombTexture);
		bombBoxBody.factory = explosions.bombBlockEffect;
		bombBoxBody.setSound(sounds.boxBombSound);
		bombBoxBody.setSpriteHolder(textures.boxShadowTexture);
		registry.add(bombBoxBody);
		staticBodies.add(bombBoxBody);
		
		bombBoxTimer = new CountdownBox(physicsConfig.triangleMaterial, textures.boxBombTimerTexture);
		bombBoxTimer.factory = explosions.bombBlockEffect;
		bombBoxTimer.setSound(sounds.boxBombSound);
		bombBoxTimer.setSpriteHolder(textures.boxShadowTexture);
		registry.add(bombBoxTimer);
		staticBodies.add(bombBoxTimer);	
		
		// On the first run boxBodies is still empty, so only the four static bodies are appended:
		// metalBox, triangleBoxBody, bombBoxBody, bombBoxTimer.
		allBodies.addAll(boxBodies);
		allBodies.addAll(staticBodies);
	}
	
	/**
	 * The generator gets a sound but no explosion factory.
	 */
	protected void initStatics() {
		ballGenerator = new BallSpawner(physicsConfig.wallMaterial, textures.ballGeneratorTexture);
		ballGenerator.setSound(sounds.generatorSound);
		registry.add(ballGenerator);
		spawners.add(ballGenerator);
	}
	
}
