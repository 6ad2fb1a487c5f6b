/*
 * Drives the app from launch through splash and loading to the Home menu with Play.Device, whose
 * screenLines turns one draw pass into text lines. Tests match those lines against asset paths,
 * sizes and scene names. Other tests check that each page view reaches both analytics libraries in
 * order, and that the surface view returns to low profile a set time after the bars change. The
 * rest check that the list reader and the progress reporter map each stage's progress into the
 * overall bar. Each test builds its own device or activity; the only state shared across tests is
 * the libraries' hit and event lists, which one test clears first.
 */
package com.QualaLor.BallWorlds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.QualaLor.BallWorlds.engine.sprites.ColoredSprite;
import com.QualaLor.BallWorlds.loader.AssetListReader;
import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.andengine.audio.music.Music;
import org.andengine.entity.IEntity;
import org.andengine.util.exception.AndEngineRuntimeException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start: splash, loading, the Home menu; the page views and the low-profile bars; the rules under them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LaunchTest {
	/**
	 * Device reports go into an in-memory buffer that nothing reads, so tests print nothing;
	 * autoflush holds nothing back.
	 */
	final PrintStream out = new PrintStream(new ByteArrayOutputStream(), true);

	static boolean shows(Play.Device device, String part) {
		// Matches against one joined string, so any substring of any drawn line counts: "splash/"
		// matches every splash asset at once.
		return String.join("\n", device.screenLines()).contains(part);
	}

	/** The drawn width of the splash's progress bar, -1 when it is not drawn. */
	static int bar(Play.Device device) {
		for (String line : device.screenLines())
			if (line.contains("splash/progress.png"))
				return Integer.parseInt(line.replaceAll(".* size (\\d+)x.*", "$1"));
		return -1;
	}

	@Test
	public void splashFillsItsBarThenTheHomeMenuShowsWithLoopingMusicAndTakesKeys() {
		Play.Device device = new Play.Device(out);
		// After 2.5 s of game time the splash must already be drawn, with exactly four glaz
		// sprites.
		device.waitFor(2.5f);
		assertTrue(shows(device, "splash/logo.png") && shows(device, "splash/background.png"));
		assertEquals(4, device.screenLines().stream().filter(l -> l.contains("splash/glaz.png")).count());
		device.key(KeyEvent.KEYCODE_BACK); // no keys during the splash
		int last = 0;
		// Polls in 0.1 s steps, up to 60 s of game time, until the activity reports the game
		// ready.
		for (int i = 0; i < 600 && !device.activity.gameReady; i++) {
			device.waitFor(0.1f);
			int width = bar(device);
			// The bar may only grow; -1 is let through so a frame without the bar does not fail,
			// and the max keeps it out of last.
			assertTrue(width >= last || width == -1);
			last = Math.max(last, width);
			// The back key sent during the splash must not open the exit dialog at any point while
			// loading.
			assertFalse(shows(device, "ExitConfirmScene"));
		}
		// The widest bar seen must pass 700 on the 800-wide screen, so loading drove it close to
		// full.
		assertTrue(last > 700);
		device.waitFor(2); // the menu takes keys once it has faded in from black
		assertTrue(shows(device, "menu/background.png") && shows(device, "bubble_red.png") && shows(device, "button_play.png"));
		assertFalse(shows(device, "splash/"));
		Music music = device.activity.menuScene.music.getMusic();
		assertTrue(music.isPlaying() && music.isLooping());
		IEntity sunburst = null;
		// The last ColoredSprite child of the menu scene is taken as the sunburst.
		for (int i = 0; i < device.activity.menuScene.getChildCount(); i++)
			if (device.activity.menuScene.getChildByIndex(i) instanceof ColoredSprite)
				sunburst = device.activity.menuScene.getChildByIndex(i);
		float turned = sunburst.getRotation();
		device.waitFor(1);
		// Over 1 s the rotation must change by -360/35, about -10.3 degrees, within half a degree.
		assertEquals(-360f / 35, sunburst.getRotation() - turned, 0.5f); // a turn in 35 s
		device.key(KeyEvent.KEYCODE_BACK);
		device.waitFor(1);
		assertTrue(shows(device, "ExitConfirmScene"));
	}

	@Test
	public void pageViewsReachGoogleAnalyticsAndFlurry() {
		Tracker tracker = GoogleAnalytics.getInstance(null).getTracker("YOUR_GA_TRACKING_ID");
		// Both lists live in the library classes and keep entries across tests, so they are
		// cleared to count only this launch.
		tracker.sent.clear();
		FlurryAgent.events.clear();
		Play.Device.home(out);
		List<String> pages = new ArrayList<String>(), flurry = new ArrayList<String>();
		for (Map<String, String> hit : tracker.sent)
			pages.add(hit.get(Fields.HIT_TYPE) + " " + hit.get(Fields.SCREEN_NAME));
		for (Map<String, String> event : FlurryAgent.events)
			flurry.add(event.get("event") + " " + event.get("PageViews"));
		// Same three screens in the same order for both: the splash, then the Home menu under two
		// names; GA gets hit type appview with the screen name, Flurry a PageViews event carrying
		// it.
		assertEquals(Arrays.asList("appview SplashScene", "appview Menu / HomeScene", "appview Menu / MenuScene"), pages);
		assertEquals(Arrays.asList("PageViews SplashScene", "PageViews Menu / HomeScene", "PageViews Menu / MenuScene"), flurry);
	}

	/** Idles the main looper in real time (the bars' timer runs in real time): at least min ms, then until low profile. */
	static long untilLowProfile(View surface, long min, long max) throws InterruptedException {
		long start = System.currentTimeMillis(), t;
		// Runs while under min ms, and after that only while the flags are still 0 and max is not
		// reached; with min equal to max it always runs the full time.
		while ((t = System.currentTimeMillis() - start) < min || surface.getSystemUiVisibility() == 0 && t < max) {
			// The sleep lets real time pass so the bars' timer can expire; idle then runs whatever
			// it posted to the main looper.
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return System.currentTimeMillis() - start;
	}

	@Test
	public void surfaceIsLowProfileAndIsSetSoAgain2500msAfterTheBarsChange() throws Exception {
		Play.Device device = Play.Device.home(out);
		View surface = device.activity.getSurfaceView();
		assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, surface.getSystemUiVisibility());
		// Waiting out that first timer keeps it from restoring the flag during the 2500 ms
		// measured next.
		untilLowProfile(surface, 3000, 3000); // the start's own change runs its timer out
		surface.setSystemUiVisibility(0); // the bars change (Robolectric tells the listener, as the system would)
		// At least 2500 ms must pass before low profile returns; up to 5000 ms is allowed for the
		// 20 ms sleep-and-idle steps.
		assertTrue(untilLowProfile(surface, 0, 5000) >= 2500);
		assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, surface.getSystemUiVisibility());
	}

	@Test
	public void listsAreReadInOrderWithProgressAndAMissingListThrows() {
		// Sets the app context from a built but not created activity before any list is read.
		AppContext.init(Robolectric.buildActivity(MainActivity.class).get());
		final List<String> lines = new ArrayList<String>();
		final List<Float> progress = new ArrayList<Float>();
		AssetListReader.loadLines("assets_musics.list", (p, m) -> progress.add(p), line -> lines.add(line));
		assertEquals(7, lines.size());
		assertEquals("screens/menu/music_put_a_smile_on.ogg", lines.get(0));
		// One report per line: the i-th line (from 0) gets i*100/7, so 0, about 14.3, up to about
		// 85.7; 100 itself never appears.
		assertEquals(Arrays.asList(0f, 100f / 7, 200f / 7, 300f / 7, 400f / 7, 500f / 7, 600f / 7), progress);
		try {
			AssetListReader.loadLines("no_such.list", null, line -> lines.add(line));
			throw new AssertionError("a missing list must throw");
		} catch (AndEngineRuntimeException e) {
			// Still 7 lines after the throw, so the missing list delivered nothing before failing.
			assertEquals(7, lines.size());
		}
	}

	@Test
	public void aStageReportsWithinItsBandOfTheOverallProgress() {
		final List<Float> posted = new ArrayList<Float>();
		// Overrides postProgress to collect the values instead of posting them.
		LoadingTask task = new LoadingTask(Robolectric.buildActivity(MainActivity.class).get()) {
			@Override
			void postProgress(float progress) {
				posted.add(progress);
			}
		};
		// Stage i spans array[i] to array[i+1]: stage 11 is 57..63, stage 5 is 4..55.
		ProgressReporter reporter = new ProgressReporter(task, new long[] { 0, 3, 3, 3, 3, 4, 55, 56, 56, 56, 56, 57, 63, 100 });
		task.step = 11; // fonts: 57..63
		reporter.onProgress(0, "fonts");
		reporter.onProgress(50, "fonts");
		reporter.onProgress(100, "fonts");
		task.step = 5; // textures: 4..55
		reporter.onProgress(50, "textures");
		// Each value is band start plus percent of band width: fonts at 50 gives 57 + 0.5*6 = 60,
		// textures at 50 gives 4 + 0.5*51 = 29.5; the reporter reads task.step at each call, so
		// changing it moves the band.
		assertEquals(Arrays.asList(57f, 60f, 63f, 29.5f), posted);
		// The task keeps the message of the latest report.
		assertEquals("textures", task.message);
	}
}
