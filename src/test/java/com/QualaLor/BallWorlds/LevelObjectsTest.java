/*
 * Plays real levels through Play.Device and checks how level objects behave: timer boxes and balls
 * counting down and blowing up, the reach of a bomb, generators and their limits, gravity markers,
 * the shuffle point and planets. Each world's moving theme and burst effects are checked too. Each
 * test enters a level by tapping through the menus, then keeps the GameScene and its PhysicsScene
 * in fields that the helpers read. find, bursts and label search those scenes; load puts a small
 * JSON model in as the next state so a case can be tried on a board holding only what it lists.
 * Time is the engine's own, advanced a frame at a time, so timings are read from now() rather than
 * the wall clock.
 */
package com.QualaLor.BallWorlds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.QualaLor.BallWorlds.effects.spark.CallbackBurstEffect;
import com.QualaLor.BallWorlds.engine.sprites.EntityUpdateBackground;
import com.QualaLor.BallWorlds.game.scene.GameScene;
import com.QualaLor.BallWorlds.game.scene.PhysicsScene;
import com.QualaLor.BallWorlds.h.c.b.orbit.Planet;
import com.QualaLor.BallWorlds.level.objects.GameObject;
import com.QualaLor.BallWorlds.level.objects.GameObjectList;
import com.QualaLor.BallWorlds.level.objects.ObjectViewFactory;
import com.QualaLor.BallWorlds.level.progress.LevelProgress;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.resources.SoundHandle;
import com.QualaLor.BallWorlds.ui.TouchableText;
import com.QualaLor.BallWorlds.world.SpaceWorld;
import com.QualaLor.BallWorlds.world.World;
import com.QualaLor.BallWorlds.world.WorldRegistry;
import com.a.a.a.a.d;
import com.badlogic.gdx.math.Vector2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Level objects (PLAN job 16) and world themes (job 17), tried in the levels that hold them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LevelObjectsTest {
	/**
	 * Device reports land here rather than on standard output.
	 */
	final ByteArrayOutputStream output = new ByteArrayOutputStream();
	/**
	 * device, game and scene are set by start and enter; game and scene stay null until a test
	 * calls enter.
	 */
	Play.Device device;
	GameScene game;
	PhysicsScene scene;

	@Before
	public void start() {
		d.resetForTest();
		d.ownForTest("premium"); // every world is open
		// home returns only once the Home menu takes keys, so enter's first tap lands on a live
		// menu.
		device = Play.Device.home(new PrintStream(output, true));
	}

	@After
	public void stop() {
		d.resetForTest();
	}

	@Test
	public void timerBoxSetsOffBombBallThatBreaksBoxesButNoMetal() {
		enter(5, 242, 308); // Metal2
		// find returns the first object of each type, looking in balls, then boxes, then others.
		GameObject timer = find(403), bomb = find(201), box = find(301), metal = find(401), triangle = find(450);
		TouchableText label = label(scene.hudLayer);
		// Play counts are taken before anything happens, so later checks compare against these
		// starting counts.
		int boxBombs = plays(game.world.sounds.boxBombSound), ballBombs = plays(game.world.sounds.ballBombSound);
		int boxes = plays(game.world.sounds.boxDestroySound);
		float bombX = bomb.sprite.getX();
		List<String> texts = new ArrayList<String>();
		List<Float> greens = new ArrayList<Float>();
		// Each frame records any label text not seen before together with its green channel,
		// stopping once the timer box is placed; up to 6 s of game time.
		assertTrue(device.waitUntil(() -> {
			if (!texts.contains(label.getText().toString())) {
				texts.add(label.getText().toString());
				greens.add(label.getGreen());
			}
			return timer.isPlaced();
		}, 6));
		// the label counts 5 to 1, white first and red at the end, and goes with its box
		assertEquals("[5, 4, 3, 2, 1]", texts.toString());
		assertEquals(1, greens.get(0), 0.01f);
		// The green channel falls as the label turns red, so the last count must be below 0.3
		// green.
		assertTrue(greens.get(4) < 0.3f);
		assertFalse(label.isVisible());
		// Marks the timer box's blast in engine time; 0.1 s later its sound and its burst must be
		// there.
		float fuseStart = now();
		device.waitFor(0.1f);
		assertEquals(boxBombs + 1, plays(game.world.sounds.boxBombSound));
		assertTrue(bursts().contains("worlds/world_def/boxes/particle_destroy_bomb.png"));
		// its blast pushes the bomb ball and lights its fuse; the bomb then breaks the box in its reach
		assertTrue(bomb.sprite.getX() > bombX + 10);
		assertFalse(bomb.isPlaced() || box.isPlaced());
		// The bomb ball must be placed within 1 s, and 0.5 s after the blast to within 0.05 s
		// (three frames).
		assertTrue(device.waitUntil(bomb::isPlaced, 1));
		assertEquals(0.5f, now() - fuseStart, 0.05f);
		// One more short wait lets the ball's blast reach the box before it is checked.
		device.waitFor(0.05f);
		assertTrue(box.isPlaced());
		assertEquals(ballBombs + 1, plays(game.world.sounds.ballBombSound));
		assertEquals(boxes + 1, plays(game.world.sounds.boxDestroySound));
		assertTrue(bursts().contains("worlds/world_def/balls/particle_destroy_bomb.png"));
		assertTrue(bursts().contains("worlds/metal/boxes/particle_destroy.png"));
		// each object goes once its burst is over; metal stays
		assertTrue(scene.worldState.boxes.contains(box));
		assertTrue(device.waitUntil(() -> bursts().isEmpty(), 5));
		// The list is compared in order, so triangle must come before metal once the bursts are
		// gone.
		assertEquals(List.of(triangle, metal), new ArrayList<Object>(scene.worldState.boxes));
		assertFalse(scene.worldState.balls.contains(bomb));
		assertFalse(metal.isPlaced() || triangle.isPlaced());
		themeMoves("MetalBackground");

		// a blast reaches 2.5 ball sizes and breaks triangles too; a bomb box it reaches goes off after
		// the fuse; boxes out of reach stay where they are
		load("{'boxes': [{'type': 403, 'x': 300, 'y': 950, 'time': 0.5}, {'type': 402, 'x': 500, 'y': 950},"
				+ " {'type': 301, 'x': 740, 'y': 950}, {'type': 302, 'x': 500, 'y': 690}, {'type': 351, 'x': 300, 'y': 750}]}");
		// Timer box at 300,950 with a 0.5 s fuse; bomb box at 500,950; box at 740,950 next to it;
		// box at 500,690 set apart; triangle at 300,750.
		GameObject bombBox = find(402), near = find(301), far = find(302), triangle2 = find(351);
		float farY = far.sprite.getY();
		assertTrue(device.waitUntil(find(403)::isPlaced, 1));
		// After 0.4 s the timer box's blast has broken the triangle, but the bomb box's 0.5 s fuse
		// has not yet run out.
		device.waitFor(0.4f);
		assertTrue(triangle2.isPlaced());
		assertFalse(bombBox.isPlaced() || near.isPlaced() || far.isPlaced());
		// 0.4 + 0.15 = 0.55 s passes that fuse, so the bomb box has gone off and broken the box
		// beside it.
		device.waitFor(0.15f);
		assertTrue(bombBox.isPlaced() && near.isPlaced());
		assertFalse(far.isPlaced());
		// A delta of 0 checks that the far box did not move at all.
		assertEquals(farY, far.sprite.getY(), 0);
	}

	@Test
	public void timerBallCountsDownAndGeneratorSpawnsUpToItsLimits() {
		enter(0, 296, 204); // Forest8
		GameObject timer = find(202), bombBox = find(402);
		// The timer ball's label sits in the content layer, where the timer box's was in the HUD.
		TouchableText label = label(scene.contentLayer);
		assertEquals("4", label.getText().toString());
		float green = label.getGreen();
		// Within 4 s the count reaches 1 and its green has dropped by more than 0.5.
		assertTrue(device.waitUntil(() -> label.getText().toString().equals("1"), 4));
		assertTrue(label.getGreen() < green - 0.5f);
		// The ball goes within 1.1 s after showing 1; a frame later only box 302 is broken.
		assertTrue(device.waitUntil(timer::isPlaced, 1.1f));
		device.waitFor(0.05f);
		assertTrue(find(302).isPlaced());
		assertFalse(bombBox.isPlaced() || find(101).isPlaced() || find(107).isPlaced());
		assertTrue(bursts().contains("worlds/world_def/balls/particle_destroy_bomb.png"));
		// The bomb box hit by that blast goes off within 0.6 s, after its own fuse.
		assertTrue(device.waitUntil(bombBox::isPlaced, 0.6f));
		themeMoves("ForestBackground");

		game.loadLevel(8); // Forest9: the generator makes balls of the first two kinds, one each 1.5 s
		device.waitFor(0.05f);
		GameObject generator = find(601);
		SoundHandle sound = game.world.sounds.generatorSound;
		int plays = plays(sound);
		// Within 1.6 s a third ball appears; the test reads the newcomer at index 2.
		assertTrue(device.waitUntil(() -> scene.worldState.balls.size() == 3, 1.6f));
		GameObject ball = (GameObject) scene.worldState.balls.get(2);
		assertTrue(ball.getType() == 101 || ball.getType() == 102);
		assertTrue(ball.sprite.isVisible() && ball.body.getLinearVelocity().len() > 0);
		// The new ball starts within one ball size of the generator, visible and already moving,
		// and the generator sound plays once.
		assertTrue(new Vector2(ball.sprite.getX(), ball.sprite.getY()).dst(generator.sprite.getX(), generator.sprite.getY()) < PhysicsScene.ballSize);
		assertEquals(plays + 1, plays(sound));

		// up to maxBallsCount balls on the board, of the first maxTypesCount kinds
		load("{'others': [{'type': 601, 'x': 500, 'y': 200, 'interval': 0.3, 'maxBallsCount': 3, 'maxTypesCount': 1,"
				+ " 'generateType': 1, 'generateCount': 10}]}");
		// With a 0.3 s interval the count reaches 2, then 3 exactly 0.3 s later (within 0.02), and
		// stays at 3 for a further second.
		assertTrue(device.waitUntil(() -> scene.worldState.balls.size() == 2, 0.7f));
		float second = now();
		assertTrue(device.waitUntil(() -> scene.worldState.balls.size() == 3, 0.4f));
		assertEquals(0.3f, now() - second, 0.02f);
		device.waitFor(1);
		assertEquals(3, scene.worldState.balls.size());
		// maxTypesCount 1 keeps every ball to the first kind, 101.
		for (Object o : scene.worldState.balls)
			assertEquals(101, ((GameObject) o).getType());
		// a placed generator (a won level) makes no more
		find(601).setPlaced(true);
		((GameObject) scene.worldState.balls.get(0)).setPlaced(true);
		// Placing one ball takes it off the board (3 to 2) and the placed generator does not
		// replace it.
		device.waitFor(2);
		assertEquals(2, scene.worldState.balls.size());
		// no more than generateCount in all
		load("{'others': [{'type': 601, 'x': 500, 'y': 200, 'interval': 0.3, 'generateType': 1, 'generateCount': 2}]}");
		device.waitFor(2);
		// generateCount 2 caps the total even though 2 s would allow about six intervals.
		assertEquals(2, scene.worldState.balls.size());
	}

	@Test
	public void markersTurnGravityWallsCloseTheBoxShuffleDealsTheBalls() {
		enter(3, 450, 308); // Sky4: a zero-gravity marker and a shuffle point
		GameObject shuffle = find(602);
		float sx = shuffle.sprite.getX(), sy = shuffle.sprite.getY();
		// A copy of the ball list, so the check below can walk it.
		List<GameObject> balls = new ArrayList<GameObject>(scene.worldState.balls);
		for (GameObject ball : balls)
			assertFalse(ball.sprite.isVisible() || ball.body.isActive());
		assertFalse(shuffle.sprite.isVisible());
		List<GameObject> dealt = new ArrayList<GameObject>();
		List<Vector2> velocities = new ArrayList<Vector2>();
		List<Float> times = new ArrayList<Float>();
		// Each ball is recorded on the first frame it shows, with its position, a copy of its
		// velocity and the engine time; the body's velocity vector is copied because libGDX reuses
		// it.
		assertTrue(device.waitUntil(() -> {
			for (GameObject ball : balls)
				if (ball.sprite.isVisible() && !dealt.contains(ball)) {
					dealt.add(ball); // from the shuffle point, one each 1/6 s
					assertEquals(sx, ball.sprite.getX(), 1);
					assertEquals(sy, ball.sprite.getY(), 1);
					velocities.add(ball.body.getLinearVelocity().cpy());
					times.add(now());
				}
			return dealt.size() == 2;
		}, 1));
		assertEquals(1 / 6f, times.get(1) - times.get(0), 0.02f);
		// The first ball leaves faster than 10 and the two leave in different directions.
		assertTrue(velocities.get(0).len() > 10 && velocities.get(0).angle(velocities.get(1)) != 0);
		themeMoves("SkyBackground");

		// gravity points at the marker's angle: full, half (Sky3: 702 at 90) or none
		game.loadLevel(2);
		device.waitFor(0.05f);
		// Sky3's half-strength marker at 90 degrees gives 9.8 along +y, half of the 19.6 checked
		// below.
		assertEquals(9.8f, acceleration(find(106)).y, 1);
		// For marker 701 at 0, 90, 180 and 270 degrees the pull is 19.6 along that angle: at 90, x
		// is about 0 and y about 19.6.
		for (int angle = 0; angle < 360; angle += 90) {
			load("{'balls': [{'type': 101, 'x': 500, 'y': 500, 'not_check': true}], 'others': [{'type': 701, 'x': 100, 'y': 100, 'angle': " + angle + "}]}");
			GameObject ball = find(101);
			Vector2 a = acceleration(ball);
			assertEquals(19.6f * Math.cos(Math.toRadians(angle)), a.x, 1);
			assertEquals(19.6f * Math.sin(Math.toRadians(angle)), a.y, 1);
			// and the ball stops at the wall on that side
			device.waitFor(1.5f);
			float r = PhysicsScene.ballSize / 2, x = ball.sprite.getX(), y = ball.sprite.getY();
			// Gaps are ordered right, top, left, bottom, so angle/90 picks the wall the pull
			// points at: 0 gives right, 90 gives top.
			float[] gap = {scene.sceneData.right - r - x, scene.sceneData.top - r - y, x - scene.sceneData.left - r, y - scene.sceneData.bottom - r};
			assertEquals(0, gap[angle / 90], 1.5f);
		}
		load("{'balls': [{'type': 101, 'x': 500, 'y': 500, 'not_check': true}], 'others': [{'type': 703, 'x': 100, 'y': 100}]}");
		// Marker 703 leaves no acceleration at all.
		assertEquals(0, acceleration(find(101)).len(), 0.1f);
	}

	@Test
	public void planetPullsTheBallsInItsAtmosphere() {
		enter(4, 242, 308); // Space2: the free ball under the planet hangs in its atmosphere
		GameObject planet = find(800), ball = find(105);
		device.waitFor(2);
		// After 2 s the ball hangs more than 3 ball sizes above the floor, less than 2 below the
		// planet, and under its x.
		assertTrue(ball.sprite.getY() - scene.sceneData.bottom > 3 * PhysicsScene.ballSize);
		assertTrue(planet.sprite.getY() - ball.sprite.getY() < 2 * PhysicsScene.ballSize);
		assertEquals(planet.sprite.getX(), ball.sprite.getX(), 2);
		themeMoves("SpaceBackground");
		// a planet with no atmosphere is placed and updated like one with it
		SpaceWorld space = (SpaceWorld) game.world;
		new Planet(space.planetMaterial, space.gravityPlanetSprite).attachTo(scene);

		// without gravity a ball inside the atmosphere falls towards the planet, one outside stays
		load("{'balls': [{'type': 101, 'x': 680, 'y': 500, 'not_check': true}, {'type': 102, 'x': 500, 'y': 150, 'not_check': true}],"
				+ " 'others': [{'type': 703, 'x': 100, 'y': 100}, {'type': 800, 'x': 500, 'y': 500, 'atmoshpereSize': 3}]}");
		// With gravity off, the ball at 680,500 lies 180 right of the planet at 500,500 and is
		// pulled towards -x; the ball at 500,150 lies 350 below it and feels nothing.
		Vector2 inside = acceleration(find(101)), outside = acceleration(find(102));
		assertTrue(inside.x < -5 && Math.abs(inside.y) < 1);
		assertEquals(0, outside.len(), 0.1f);
	}

	@Test
	public void everyWorldThemeIsBuiltAndMoves() {
		enter(2, 242, 308); // Cedar14 opens with a hint
		// The tap at 225,133 handles that hint before the theme is checked.
		device.tap(225, 133);
		themeMoves("WaterBackground");
		List<String> styles = new ArrayList<String>();
		// One triple per world, in WorldRegistry order: ball and block bursts share the world's
		// style and the bomb ball burst is always YellowSparkEffect; entries are taken from the
		// front, so world 4 expects RadialSparkEffect twice.
		for (String style : new String[] {"SparkEffectBase", "SparkEffectBase", "RisingSparkEffect", "FountainSparkEffect", "RadialSparkEffect", "SparkEffectBase"})
			styles.addAll(List.of(style, style, "YellowSparkEffect"));
		for (World world : WorldRegistry.worlds) {
			// The world's textures are loaded by folder before its theme is built.
			TextureAssets.loadByPrefix(world.folder);
			IEntity theme = world.getTheme();
			EntityUpdateBackground background = new EntityUpdateBackground(theme);
			List<IEntity> moving = new ArrayList<IEntity>();
			List<String> before = new ArrayList<String>();
			for (int i = 0; i < theme.getChildCount(); i++) {
				IEntity layer = theme.getChildByIndex(i);
				if (layer instanceof ParticleSystem)
					assertTrue(world.folder, layer.getChildCount() > 0); // warmed up
				// A layer counts as moving if it is a particle system or has entity modifiers;
				// each is snapshotted before updating.
				if (layer instanceof ParticleSystem || layer.getEntityModifierCount() > 0) {
					moving.add(layer);
					before.add(shot(layer));
				}
			}
			// 60 updates of 1/30 s run the theme for 2 s; at least four moving layers must each
			// change.
			for (int i = 0; i < 60; i++)
				background.onUpdate(1f / 30);
			assertTrue(world.folder, moving.size() >= 4);
			for (int i = 0; i < moving.size(); i++)
				assertFalse(world.folder + i, before.get(i).equals(shot(moving.get(i))));
			// each world's bursts: 20 sparks in its style, over and reported within a second
			for (ObjectViewFactory factory : new ObjectViewFactory[] {world.particles.ballEffect, world.particles.blockEffect, world.particles.bombBallEffect}) {
				CallbackBurstEffect burst = factory.createView();
				assertEquals(world.folder, styles.remove(0), burst.getClass().getSimpleName());
				boolean[] over = {false};
				burst.setListener(effect -> over[0] = true);
				burst.start();
				// One 1/60 s frame must emit all 20 sparks; 61 more frames, just over a second,
				// must empty the system and call the listener.
				burst.particleSystem.onUpdate(1f / 60);
				assertEquals(20, burst.particleSystem.getChildCount());
				for (int i = 0; i < 61; i++)
					burst.particleSystem.onUpdate(1f / 60);
				assertTrue(over[0] && burst.particleSystem.getChildCount() == 0);
			}
		}
	}

	/** Taps Play, the world's tile and the level's button, then waits for the level's objects. */
	void enter(int world, float x, float y) {
		// Play sits at the screen centre; each world tile is 110.4 to the right of the last, so
		// world 5 is tapped at x 621; the 2 s waits let each screen come in.
		device.tap(400, 240);
		device.waitFor(2);
		device.tap(69 + 110.4f * world, 232);
		device.waitFor(2);
		device.tap(x, y);
		// Up to 20 s for a game scene that either shows a child scene, such as a hint, or has
		// balls on the board.
		assertTrue(device.waitUntil(() -> device.activity.gameScene != null
				&& (device.activity.gameScene.hasChildScene() || !device.activity.gameScene.physicsScene.worldState.balls.isEmpty()), 20));
		game = device.activity.gameScene;
		scene = game.physicsScene;
	}

	/** Puts a level model in play the way the game puts a level file. */
	void load(String model) {
		LevelProgress level = new LevelProgress("test");
		// The model is wrapped under the 'Model' key, as a level file holds it; quotes stay
		// single.
		level.parse(new ByteArrayInputStream(("{'Model': " + model + "}").getBytes()));
		scene.setNextState(level);
		// 0.05 s, three frames, lets the scene switch to the new state.
		device.waitFor(0.05f);
	}

	/** The ball's acceleration over 0.2 s, in m/s². */
	Vector2 acceleration(GameObject ball) {
		// The first wait lets the new state settle before the velocity is sampled.
		device.waitFor(0.05f);
		Vector2 v = ball.body.getLinearVelocity().cpy();
		device.waitFor(0.2f);
		// The change over 0.2 s times 5 gives per-second units: a change of 3.92 gives 19.6.
		return ball.body.getLinearVelocity().cpy().sub(v).scl(5);
	}

	/** The world's theme is drawn behind the play box and keeps moving. */
	void themeMoves(String theme) {
		List<String> lines = device.screenLines();
		int at = -1, box = -1;
		for (int i = 0; i < lines.size(); i++) {
			// Trimmed and matched with a trailing space so only that exact class name counts; the
			// theme line must come before the box background in draw order.
			if (lines.get(i).trim().startsWith(theme + " "))
				at = i;
			if (lines.get(i).contains("play_box_background"))
				box = i;
		}
		assertTrue(theme, at >= 0 && at < box);
		// The game background wraps the theme entity; its snapshot must differ after 0.5 s.
		IEntity entity = ((EntityUpdateBackground) game.getBackground()).getEntity();
		String before = shot(entity);
		device.waitFor(0.5f);
		assertFalse(before.equals(shot(entity)));
	}

	static String shot(IEntity e) {
		// Snapshots x, y, rotation and alpha of the entity and every descendant, so a change in
		// any of them alters the string; scale and colour are not included.
		StringBuilder sb = new StringBuilder(e.getX() + "," + e.getY() + "," + e.getRotation() + "," + e.getAlpha() + ";");
		for (int i = 0; i < e.getChildCount(); i++)
			sb.append(shot(e.getChildByIndex(i)));
		return sb.toString();
	}

	GameObject find(int type) {
		// Looks in balls, then boxes, then others, and gives null when no object has the type.
		for (GameObjectList list : new GameObjectList[] {scene.worldState.balls, scene.worldState.boxes, scene.worldState.others})
			for (Object o : list)
				if (((GameObject) o).getType() == type)
					return (GameObject) o;
		return null;
	}

	static TouchableText label(IEntity layer) {
		// Only direct children are searched; null if none is a TouchableText.
		for (int i = 0; i < layer.getChildCount(); i++)
			if (layer.getChildByIndex(i) instanceof TouchableText)
				return (TouchableText) layer.getChildByIndex(i);
		return null;
	}

	/** The textures of the bursts playing now. */
	List<String> bursts() {
		List<String> textures = new ArrayList<String>();
		for (int i = 0; i < scene.uiLayer.getChildCount(); i++) {
			IEntity burst = scene.uiLayer.getChildByIndex(i);
			// Only visible particle systems that hold at least one particle count; each is named
			// by its first particle's texture.
			if (burst instanceof ParticleSystem && burst.isVisible() && burst.getChildCount() > 0)
				textures.add(((Sprite) burst.getChildByIndex(0)).getTextureRegion().getAssetPath());
		}
		return textures;
	}

	static int plays(SoundHandle sound) {
		// The sound's total play count, compared before and after an event.
		return sound.getSound().getPlayCount();
	}

	float now() {
		// Engine time in seconds, which moves only as waitFor runs frames.
		return device.activity.getEngine().getSecondsElapsedTotal();
	}
}
