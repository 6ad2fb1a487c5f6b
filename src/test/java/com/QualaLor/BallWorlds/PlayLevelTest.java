/*
 * Drives the game from the home screen into level 1 of the forest world and checks play there:
 * entering, the start dialogs, dragging a ball, winning, pausing, leaving, and the save, ad and
 * music state that goes with them. Each test gets a fresh Play.Device in start and quits it in
 * stop. Billing ownership held by d is cleared on both sides, so a product owned in one test never
 * reaches the next. Input goes in as taps, keys and touches at 800x480 landscape coordinates, with
 * time passed by waitFor. Results are read from the device's screen lines and from the game
 * objects behind device.activity.gameScene. Tests that need saved scores or an owned product write
 * them first and then quit and re-create the device, so a fresh start runs with them.
 */
package com.QualaLor.BallWorlds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.QualaLor.BallWorlds.ball.physics.Ball;
import com.QualaLor.BallWorlds.game.scene.GameScene;
import com.QualaLor.BallWorlds.gameplay.BallChain;
import com.QualaLor.BallWorlds.level.progress.LevelProgress;
import com.QualaLor.BallWorlds.loader.MusicAssets;
import com.QualaLor.BallWorlds.loader.SoundAssets;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.resources.MusicHandle;
import com.QualaLor.BallWorlds.resources.SoundHandle;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.a.a.a.a.d;
import com.flurry.android.FlurryAgent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Playing a forest level: enter, start dialogs, drag, win, finish, pause, leave, and the rules under them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PlayLevelTest {
	/**
	 * Receives everything the device prints. It is kept across the restarts some tests make, and
	 * autoflush is on so nothing waits in a buffer.
	 */
	final ByteArrayOutputStream output = new ByteArrayOutputStream();
	/**
	 * Tests that restart replace this field, so stop() always quits the device that is current at
	 * the end.
	 */
	Play.Device device;
	/**
	 * Set by enter() from a sample taken 0.3 s after the level tap. Only the first test reads it.
	 */
	boolean loadingShown;

	@After
	public void stop() {
		device.quit();
		// Billing is reset after quitting, so nothing the device does while shutting down can
		// leave a product owned.
		d.resetForTest();
	}

	@Before
	public void start() {
		// The store is emptied before the device exists, so the device's first inventory query
		// sees no purchase.
		d.resetForTest();
		device = Play.Device.home(new PrintStream(output, true));
	}

	/** Home -> Play -> Forest -> the level button at x,y; stops once the level screen is up. */
	void enter(float x, float y) {
		// Each 2 s wait lets the previous screen finish its transition before the next tap lands
		// on it.
		device.waitFor(2);
		device.tap(400, 240);
		device.waitFor(2);
		device.tap(69, 232);
		device.waitFor(2);
		device.tap(x, y);
		device.waitFor(0.3f);
		// The loading text is only on screen briefly, so it is sampled here and asserted later.
		// The remaining 2.7 s make 3 s in all for the level to load.
		loadingShown = shows("Loading");
		device.waitFor(2.7f);
	}

	/** Level 1 with its start dialogs closed and the top ball fallen onto the bottom one. */
	void play() {
		// 138,308 is the first level button on the forest's first page.
		enter(138, 308);
		device.tap(225, 133); // hint OK
		device.waitFor(0.5f);
		device.key(KeyEvent.KEYCODE_BACK); // how-to-play
		// 1.5 s is long enough for the top ball to fall and rest on the bottom one. The drag and
		// win tests start from that resting position.
		device.waitFor(1.5f);
	}

	GameScene game() {
		// Only meaningful once enter() has brought a level up.
		return device.activity.gameScene;
	}

	Ball ball(int i) {
		// The ball list is untyped, hence the cast. In level 1, index 1 is the top ball that falls
		// and index 0 is the one it lands on.
		return (Ball) game().physicsScene.worldState.balls.get(i);
	}

	boolean shows(String text) {
		// This is a substring match on any line. Callers include the quotes, as in "\"0:00\"", to
		// match a whole text value rather than part of a longer one.
		for (String line : device.screenLines())
			if (line.contains(text))
				return true;
		return false;
	}

	int bodies() {
		int n = 0;
		// The iterator is advanced in the loop's update clause, so the body only counts. The tests
		// use the count to see a drag joint's anchor body appear and go.
		for (java.util.Iterator<?> i = game().physicsScene.physicsWorld.getBodies(); i.hasNext(); i.next())
			n++;
		return n;
	}

	boolean musicPlays() {
		// Reads the current world's music. The pause test uses it to check that pausing stops
		// playback and resuming restarts it.
		return game().world.music.worldMusic.getMusic().isPlaying();
	}

	@Test
	public void enterShowsLevelScreenWithObjectsInPlayBox() {
		enter(138, 308);
		assertTrue(loadingShown);
		for (String s : new String[] { "play_box_background.png", "puzzle_frame.png", "\"Forest\"", "1/17", "button_pause.png",
				"\"0:00\"" })
			assertTrue(s, shows(s));
		// The scores are empty on a first play, so no record is shown yet.
		assertFalse(shows("time_record_background.png"));
		assertTrue(TextureAssets.getTexture("worlds/forest/balls/1.png").isLoaded());
		assertTrue(musicPlays());
		// No premium is owned in this test, so the banner is visible during the level.
		assertEquals(View.VISIBLE, device.activity.adView.getVisibility());
		device.tap(225, 133);
		device.waitFor(0.5f);
		device.key(KeyEvent.KEYCODE_BACK);
		// One frame after the dialogs close, the ball has barely moved, so its start position can
		// be checked.
		device.waitFor(1 / 60f);
		// Level units: a 1000-unit square over the 442 px play box (y from the top), a ball 100 units.
		assertEquals(400, ball(1).sprite.getX(), 1);
		// Worked example: 461 - 700 * 0.442 ≈ 151.6 px. Because the ball later drops to 85, screen
		// y here grows upward.
		assertEquals(461 - 700 * 0.442f, ball(1).sprite.getY(), 1);
		// 100 level units * 0.442 gives 44.2 px.
		assertEquals(44.2f, ball(1).sprite.getWidth(), 0.5f);
		assertTrue(shows("balls/2.png] at 80,448")); // the target preview
		device.waitFor(1.2f);
		assertTrue(shows("\"0:01\""));
		// About 1.2 s later the clock has passed one second and the top ball has dropped from
		// about 151.6 to about 85.
		assertEquals(85, ball(1).sprite.getY(), 2); // fell onto the bottom ball
	}

	@Test
	public void startDialogsOfFirstLevelCloseWithOkAndBack() {
		enter(138, 308);
		// Both start dialogs are open together, with the hint drawn over the how-to-play screen.
		assertTrue(shows("HowToPlayScreen"));
		assertTrue(shows("Welcome to the forest!"));
		device.tap(225, 133);
		device.waitFor(0.5f);
		assertFalse(shows("Welcome to the forest!"));
		assertTrue(shows("HowToPlayScreen"));
		device.key(KeyEvent.KEYCODE_BACK);
		device.waitFor(0.5f);
		// No child scene is left, so both dialogs are gone and play is open.
		assertFalse(game().hasChildScene());
	}

	@Test
	public void dragMovesBallOnJointStopsAtWallAndReleases() {
		play();
		int bodies = bodies();
		// Starting the drag does not need the touch to land inside the ball's sprite.
		device.touch(MotionEvent.ACTION_DOWN, 400, 110); // near the top ball, outside it
		device.waitFor(2 / 60f);
		assertTrue(ball(1).isDragging());
		assertEquals(bodies + 1, bodies()); // the joint's anchor
		for (int i = 1; i <= 30; i++) {
			// There are 30 one-frame steps along a straight line from 400,110 to 50,295. For
			// example, step 15 is at 225,202.5.
			device.touch(MotionEvent.ACTION_MOVE, 400 - 350 * i / 30f, 110 + 185 * i / 30f); // to 50,295, past the left wall
			device.waitFor(1 / 60f);
		}
		assertEquals(295, ball(1).sprite.getY(), 12);
		// The wall is at x 179 and half the ball's width is about 22 (44.2 / 2), so the centre can
		// get no further left than about 201.
		assertEquals(179 + 22, ball(1).sprite.getX(), 4); // held at the wall
		assertFalse(ball(0).isDragging());
		device.touch(MotionEvent.ACTION_UP, 50, 295);
		device.waitFor(0.1f);
		assertFalse(ball(1).isDragging());
		// Releasing removes the anchor body, bringing the count back to where it was before the
		// drag.
		assertEquals(bodies, bodies());
		device.waitFor(3);
		// After release the ball keeps the drag's speed, then settles on the floor at about y 41.
		assertEquals(41, ball(1).sprite.getY(), 3); // flung, then fallen to the floor
		// a second drag let go at once takes no velocity from the first one's samples
		device.touch(MotionEvent.ACTION_DOWN, ball(1).sprite.getX(), 41);
		device.waitFor(1 / 60f);
		device.touch(MotionEvent.ACTION_UP, ball(1).sprite.getX(), 41);
		device.waitFor(2 / 60f);
		assertEquals(0, ball(1).body.getLinearVelocity().len(), 0.5f);
		device.touch(MotionEvent.ACTION_DOWN, ball(0).sprite.getX(), ball(0).sprite.getY());
		device.waitFor(2 / 60f);
		assertTrue(ball(0).isDragging());
		ball(0).setPlaced(true); // a ball that goes mid-drag takes its joint and anchor with it
		assertFalse(ball(0).isDragging());
		// The count was bodies + 1 with the anchor. Losing the anchor and the placed ball's own
		// body gives bodies + 1 - 2 = bodies - 1.
		assertEquals(bodies - 1, bodies());
	}

	@Test
	public void winEndsLevelWithFinishScreenAndNext() {
		play();
		// Lifting the top ball from y 85 to 155 over one second is enough for level 1 to report
		// finished within half a second.
		device.drag(400, 85, 400, 155, 1);
		assertTrue(device.waitUntil(() -> game().physicsScene.getFinished(), 0.5f));
		assertTrue(device.waitUntil(() -> shows("FinishScreen"), 8));
		device.waitFor(1);
		// One second after the finish screen appears, every ball has been removed from the world
		// state.
		assertEquals(0, game().physicsScene.worldState.balls.size());
		for (String s : new String[] { "Completed!", "\"#1\"", "Time: 0:0", "Best time: 0:0", "image_cup.png",
				"button_next.png" })
			assertTrue(s, shows(s));
		LevelProgress level = (LevelProgress) game().world.levels.get(0);
		assertTrue(level.isCompleted());
		// The completion is saved under the level's name, Start1, inside the JSON kept in the
		// "scores" preferences.
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("scores", 0).getString("scores", "")
				.contains("Start1"));
		// FlurryAgent keeps the events it is given in a list, so the report can be checked here.
		assertTrue(FlurryAgent.events.toString().contains("Levels completed"));
		// 570,140 is the Next button. After it, level 2's counter and its own hint appear.
		device.tap(570, 140);
		device.waitFor(3);
		assertTrue(shows("2/17"));
		assertTrue(shows("Some balls explode"));
		device.key(KeyEvent.KEYCODE_BACK);
		device.waitFor(0.5f);
		assertFalse(game().hasChildScene());
		// The finished flag is cleared for the new level, so a leftover win does not end it at
		// once.
		assertFalse(game().physicsScene.getFinished());
	}

	@Test
	public void pauseButtonKeysAndBackgroundOpenPauseScreen() {
		play();
		// 759,344 is the pause button.
		device.tap(759, 344);
		device.waitFor(0.5f);
		assertTrue(shows("PauseScreen"));
		assertFalse(musicPlays());
		device.tap(60, 60); // Info
		device.waitFor(0.5f);
		assertTrue(shows("HowToPlayScreen"));
		device.key(KeyEvent.KEYCODE_BACK);
		device.waitFor(0.5f);
		assertFalse(shows("HowToPlayScreen"));
		assertTrue(shows("PauseScreen"));
		device.tap(560, 150); // Resume
		device.waitFor(0.5f);
		assertFalse(shows("PauseScreen"));
		assertTrue(musicPlays());
		device.key(KeyEvent.KEYCODE_MENU);
		device.waitFor(0.5f);
		assertTrue(shows("PauseScreen"));
		device.tap(560, 150);
		device.waitFor(0.5f);
		// Sending the activity to the background and back opens the pause screen, just as the
		// pause button and the menu key do.
		device.command("pause");
		device.command("resume");
		device.waitFor(0.5f);
		assertTrue(shows("PauseScreen"));
		// Retry restarts the level from its beginning, so the first start dialog shows again.
		device.tap(400, 150); // Retry
		device.waitFor(0.5f);
		assertFalse(shows("PauseScreen"));
		assertTrue(shows("Welcome to the forest!"));
		device.tap(225, 133);
		device.waitFor(0.5f);
		device.key(KeyEvent.KEYCODE_BACK);
		device.waitFor(0.1f);
		assertTrue(shows("\"0:00\""));
		// The ball is back near its start height of about 151.6, above the 85 it falls to.
		assertTrue(ball(1).sprite.getY() > 130); // back at its start
	}

	@Test
	public void menuFromPauseLeavesLevelAndUnloadsWorld() {
		play();
		// The back key during play opens the pause screen, and 240,150 is its Menu button.
		device.key(KeyEvent.KEYCODE_BACK);
		device.waitFor(0.5f);
		device.tap(240, 150); // Menu
		assertTrue(device.waitUntil(() -> shows("LevelSelectScene") && !shows("GameScene"), 4));
		// Leaving the level unloads the world's textures and hides the banner.
		assertFalse(TextureAssets.getTexture("worlds/forest/balls/1.png").isLoaded());
		assertTrue(device.activity.adView.getVisibility() != View.VISIBLE);
	}

	/** A world's handles, loaded by two holders and released with force, are made anew by the next load. */
	@Test
	public void forcedReleaseLetsTheNextLoadMakeTheAssetAgain() {
		TextureHandle texture = TextureAssets.getTexture("worlds/forest/balls/1.png");
		SoundHandle sound = SoundAssets.getSound("worlds/forest/balls/sound_destroy.ogg");
		MusicHandle music = MusicAssets.getMusic("worlds/forest/music_not_in_kansas_anymore.ogg");
		texture.load();
		texture.load();
		// This forced unload goes through even though two loads are still counted.
		texture.unload(true);
		texture.load();
		assertTrue(texture.obtainSprite() != null);
		sound.load();
		sound.load();
		sound.release(true);
		sound.load();
		assertTrue(sound.getSound() != null);
		music.load();
		music.load();
		music.release(true);
		music.load();
		assertTrue(music.getMusic() != null);
	}

	/** Leaving the last level of a completed world steps the menu back from the levels to the worlds. */
	@Test
	public void leavingTheLastLevelOfACompletedWorldStepsBack() {
		// The 17 level names are Start1, Rover16 and Forest3 to Forest17, all marked completed.
		StringBuilder scores = new StringBuilder("{\"forest\":{\"puzzle\":{\"Start1\":{\"completed\":true},\"Rover16\":{\"completed\":true}");
		for (int i = 3; i <= 17; i++)
			scores.append(",\"Forest").append(i).append("\":{\"completed\":true}");
		RuntimeEnvironment.getApplication().getSharedPreferences("scores", 0).edit()
				.putString("scores", scores.append("}}}").toString()).commit();
		// The device is restarted so the new start runs with the saved scores.
		device.quit();
		device = Play.Device.home(new PrintStream(output, true));
		device.waitFor(2);
		device.tap(400, 240);
		device.waitFor(2);
		device.tap(69, 232);
		device.waitFor(2);
		device.tap(753, 361); // the next page: levels 16 and 17
		device.waitFor(1);
		// 242,308 is the second button on the second page, which is level 17.
		device.tap(242, 308);
		device.waitFor(3);
		assertTrue(shows("17/17"));
		device.key(KeyEvent.KEYCODE_BACK);
		device.waitFor(0.5f);
		device.tap(240, 150); // Menu
		// Menu from the last level of a completed world goes to the worlds screen instead of the
		// level list.
		assertTrue(device.waitUntil(() -> shows("WorldsScene") && !shows("GameScene"), 4));
		assertFalse(shows("LevelSelectScene"));
	}

	/** A level completed before shows its record; with premium owned the ad stays hidden in the level. */
	@Test
	public void recordAndPremiumAtEntry() {
		RuntimeEnvironment.getApplication().getSharedPreferences("scores", 0).edit()
				.putString("scores", "{\"forest\":{\"puzzle\":{\"Start1\":{\"completed\":true,\"time\":\"12.5\"}}}}").commit();
		d.ownForTest("premium");
		device.quit();
		device = Play.Device.home(new PrintStream(output, true));
		play();
		assertTrue(shows("time_record_background.png"));
		assertTrue(shows("\"0:12\""));
		assertTrue(device.activity.adView.getVisibility() != View.VISIBLE);
	}

	/** The chain match allows a quarter ball on each axis and snaps the matched balls. */
	@Test
	public void chainMatchTolerance() {
		play();
		// The ball size is read from the scene so the offsets below scale with the layout.
		float size = game().physicsScene.ballSize;
		ball(0).sprite.setPosition(300, 100);
		ball(1).sprite.setPosition(300, 200);
		// The chain is built from the current positions, so ball 1 is expected 100 px above ball
		// 0.
		BallChain.buildChain(game().physicsScene.worldState);
		ball(0).sprite.setPosition(500, 60);
		// Moving ball 1 by 0.4 ball sizes in x is more than the allowed quarter, so the match
		// fails.
		ball(1).sprite.setPosition(500 + size * 0.4f, 160);
		assertFalse(BallChain.advance(0.2f)); // 0.4 ball off
		// Moving it by 0.2 ball sizes on each axis is inside a quarter, so the match passes.
		ball(1).sprite.setPosition(500 + size * 0.2f, 160 - size * 0.2f);
		assertTrue(BallChain.advance(0.2f));
		assertEquals(-111, ball(1).sprite.getTag());
		// The snap puts ball 1 back at exactly 60 + 100 = 160.
		assertEquals(160, ball(1).sprite.getY(), 0.5f); // snapped to the exact offset
	}
}
