/*
 * Walks the Worlds and Levels menus from the home screen and checks which worlds and levels are
 * open or locked, the offers shown for locked ones, paging, and how saved scores are displayed and
 * saved again. Each scenario saves a scores JSON in the "scores" preferences through
 * startAtWorlds, then starts a new device and taps Play. Open or locked state is checked by
 * counting screen lines that contain an asset name, such as a lock icon or a level button. Billing
 * ownership held by d is cleared before and after each test, and a test that needs godmode or
 * premium sets it before its start. The last test checks each world's levels against the world's
 * order.list asset and parses every level file.
 */
package com.QualaLor.BallWorlds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.QualaLor.BallWorlds.level.progress.LevelProgress;
import com.QualaLor.BallWorlds.level.progress.LevelProgressList;
import com.QualaLor.BallWorlds.world.World;
import com.QualaLor.BallWorlds.world.WorldRegistry;
import com.a.a.a.a.d;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.andengine.opengl.util.GLState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Worlds and Levels screens, their open/locked rules, and the saved scores they show. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class WorldsLevelsTest {
	final ByteArrayOutputStream output = new ByteArrayOutputStream();
	/**
	 * This stays null until the first start, which lets startAtWorlds quit only a device that
	 * exists.
	 */
	Play.Device device;

	/**
	 * The same method runs as both setup and teardown, so no owned product survives a test on
	 * either side.
	 */
	@Before
	@After
	public void resetBilling() {
		d.resetForTest();
	}

	/** Starts with the given scores JSON saved (or none) and goes Home -> Play. */
	void startAtWorlds(String scores) {
		// Passing null writes nothing, so scores saved by an earlier call in the same test stay in
		// place.
		if (scores != null)
			RuntimeEnvironment.getApplication().getSharedPreferences("scores", 0).edit().putString("scores", scores).commit();
		if (device != null)
			device.quit();
		device = Play.Device.home(new PrintStream(output, true));
		device.waitFor(2); // the menu fades in
		// 400,240 is the home screen's Play button.
		step(400, 240);
	}

	void step(float x, float y) {
		device.tap(x, y);
		// 1.5 s covers the screen transition that follows each tap.
		device.waitFor(1.5f);
	}

	String screen() {
		// The lines are joined so contains checks can be made across the whole screen and the text
		// can serve as a failure message.
		return String.join("\n", device.screenLines());
	}

	long count(String part) {
		// Each drawn line counts once, so several entities drawing the same asset give a count
		// equal to their number.
		return device.screenLines().stream().filter(l -> l.contains(part)).count();
	}

	/** The texts one draw pass draws that read exactly s. */
	List<Text> texts(String s) {
		final List<Text> found = new ArrayList<Text>();
		// The observer is a static hook, so it sees every entity drawn in the one pass below.
		Entity.drawObserver = new Entity.DrawObserver() {
			public void onDraw(IEntity e, int depth) {
				if (e instanceof Text && ((Text) e).getText().toString().equals(s))
					found.add((Text) e);
			}
		};
		try {
			// A fresh GLState is enough for one manual draw of the current scene with the engine's
			// camera.
			device.activity.getEngine().getScene().onDraw(new GLState(), device.activity.getEngine().getCamera());
		} finally {
			// The hook is cleared even if drawing throws, so later draws are not collected.
			Entity.drawObserver = null;
		}
		// Texts come in draw order. A number's shadow is drawn before the number, which is why
		// callers take index 1.
		return found;
	}

	static List<String> lines(String asset) throws Exception {
		List<String> lines = new ArrayList<String>();
		BufferedReader r = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open(asset)));
		for (String l; (l = r.readLine()) != null;)
			if (!l.trim().isEmpty())
				lines.add(l.trim());
		return lines;
	}

	static String allDone(String world, int seconds) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (String name : lines("worlds/" + world + "/levels/order.list"))
			sb.append(sb.length() == 0 ? "" : ",").append('"').append(name).append("\":{\"completed\":true,\"time\":\"").append(seconds).append("\"}");
		// The fragment has no outer braces, which lets callers join two worlds with a comma and
		// wrap them in {}. The time is saved as a string.
		return "\"" + world + "\":{\"puzzle\":{" + sb + "}}";
	}

	@Test
	public void worldsScreenOpensLevelsOffersAndGoesBackHome() {
		startAtWorlds(null);
		assertTrue(screen().contains("WorldsScene"));
		// There are six world logos plus the "coming soon" one.
		assertEquals(7, count("logo_menu")); // six worlds and "coming soon"
		assertTrue(screen().contains("\"0:00\"") && screen().contains("\"0/17\"")); // forest open
		// Five locks means only forest is open out of six worlds.
		assertEquals(5, count("worlds/lock_icon.png"));
		step(179, 232); // ice is locked: godmode offer
		assertTrue(screen().contains("BuyGodmodeScene"));
		device.key(KeyEvent.KEYCODE_BACK);
		device.waitFor(1);
		assertFalse(screen().contains("BuyGodmodeScene"));
		step(69, 232); // forest -> its levels
		assertTrue(screen().contains("LevelSelectScene"));
		device.key(KeyEvent.KEYCODE_BACK);
		device.waitFor(1.5f);
		assertTrue(screen().contains("WorldsScene"));
		device.key(KeyEvent.KEYCODE_BACK);
		device.waitFor(1.5f);
		assertTrue(screen().contains("HomeScene"));
		step(400, 240);
		// On this screen the back button is at 70,43. On the levels screen it is at 70,437.
		step(70, 43); // the back button
		assertTrue(screen().contains("HomeScene"));
	}

	@Test
	public void levelsScreenPagesLocksOfferAndStartsALevel() {
		startAtWorlds(null);
		step(69, 232);
		assertEquals(15, count("button_level.png"));
		// Only level 1 is open on a fresh start, so 14 of the 15 buttons are locked.
		assertEquals(14, count("levels/lock_icon.png"));
		assertTrue(screen().contains("button_right.png") && !screen().contains("button_left.png"));
		step(753, 361); // right arrow: 17 levels make two pages
		// 17 levels minus the 15 on page one leaves 2 on page two.
		assertEquals(2, count("button_level.png"));
		assertTrue(screen().contains("button_left.png") && !screen().contains("button_right.png"));
		step(138, 308); // level 16 is locked: godmode offer
		assertTrue(screen().contains("BuyGodmodeScene"));
		device.key(KeyEvent.KEYCODE_BACK);
		device.waitFor(1);
		assertFalse(screen().contains("BuyGodmodeScene"));
		step(47, 361); // left arrow
		assertEquals(15, count("button_level.png"));
		step(70, 437); // the back button
		assertTrue(screen().contains("WorldsScene"));
		step(69, 232);
		step(138, 308); // level 1 is open: the game
		// The extra 5 s lets the level finish loading before the check.
		device.waitFor(5);
		assertTrue(screen(), screen().contains("GameScene"));
	}

	@Test
	public void savedScoresShowOnBothScreensAndSaveOnTheNextStart() {
		startAtWorlds("{\"forest\":{\"puzzle\":{\"Start1\":{\"completed\":true,\"time\":\"12.34\"},"
				+ "\"Rover16\":{\"completed\":true,\"time\":\"50\"}}}}");
		// 12.34 + 50 = 62.34 s, which is shown as "1:02". Two levels are done, so the counter
		// reads "2/17".
		assertTrue(screen().contains("\"1:02\"") && screen().contains("\"2/17\""));
		step(69, 232);
		// 15 buttons minus levels 1 and 2 (done) and level 3 (now open) leaves 12 locks.
		assertEquals(12, count("levels/lock_icon.png")); // 1, 2 done and 3 open
		assertEquals(2, count("time_background.png"));
		assertTrue(screen().contains("\"0:12\"") && screen().contains("\"0:50\""));
		// The number of a completed level is drawn with red 247/255, while that of an open but
		// unfinished level keeps full red.
		assertEquals(247 / 255f, texts("2").get(1).getRed(), 0.01f); // the number, not its shadow
		assertEquals(1f, texts("3").get(1).getRed(), 0.01f);

		LevelProgress third = (LevelProgress) WorldRegistry.forestWorld.levels.get(2);
		third.setCompleted(true);
		third.setTime(7);
		// The third level's progress is saved directly, and the new device below must read it
		// back.
		ScoreStorage.save();
		device.quit();
		device = Play.Device.home(new PrintStream(output, true));
		assertTrue(((LevelProgress) WorldRegistry.forestWorld.levels.get(2)).isCompleted());
		// The total is 12.34 + 50 + 7 = 69.34.
		assertEquals(69.34f, WorldRegistry.forestWorld.levels.getTotalTime(), 0.01f);
	}

	@Test
	public void worldsOpenInTurnWithGodmodeOrAllWithPremium() throws Exception {
		String forestAndIce = "{" + allDone("forest", 1) + "," + allDone("ice", 1) + "}";
		startAtWorlds(forestAndIce);
		// With forest and ice done, two worlds are open and four stay locked. Water stays locked
		// without godmode.
		assertEquals(4, count("worlds/lock_icon.png")); // ice opens after forest, water needs godmode
		// 290,232 is the water world. Because the world before it is done, this tap brings the
		// premium offer rather than the godmode one.
		step(290, 232); // water, previous done, no godmode: premium offer
		assertTrue(screen().contains("BuyPremiumScene"));

		d.ownForTest("godmode");
		startAtWorlds(forestAndIce);
		// With godmode owned, water opens too, leaving three locks.
		assertEquals(3, count("worlds/lock_icon.png")); // water opens too

		// The store is cleared so the premium case does not carry godmode over.
		d.resetForTest();
		d.ownForTest("premium");
		startAtWorlds(null);
		assertEquals(0, count("worlds/lock_icon.png"));
		// 621,232 is the metal world. With premium owned, its page shows two level buttons and
		// none is locked.
		step(621, 232); // metal: every level open
		assertEquals(2, count("metal/button_level.png"));
		assertEquals(0, count("levels/lock_icon.png"));
	}

	@Test
	public void levelsLoadInOrderListOrderAndParse() throws Exception {
		// Building the device gives the world registry and the assets used below.
		device = Play.Device.home(new PrintStream(output, true));
		int total = 0;
		for (int w = 0; w < WorldRegistry.worlds.size(); w++) {
			World world = (World) WorldRegistry.worlds.get(w);
			LevelProgressList levels = world.levels;
			List<String> order = lines("worlds/" + world.description + "/levels/order.list");
			assertEquals(order.size(), levels.size());
			for (int i = 0; i < levels.size(); i++) {
				LevelProgress level = (LevelProgress) levels.get(i);
				assertEquals(order.get(i), level.getName());
				assertTrue(level.path, level.parse(device.activity.getAssets().open(level.path)));
			}
			total += levels.size();
		}
		// The total number of levels across all worlds must equal the number of entries in
		// assets_levels.list.
		assertEquals(lines("assets_levels.list").size(), total);
	}
}
