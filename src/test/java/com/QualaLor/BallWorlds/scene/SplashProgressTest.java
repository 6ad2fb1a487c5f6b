/*
 * Checks the splash screen's progress filter by feeding its listener directly. The device is
 * constructed rather than sent home, so the splash is still the root scene's first child. Width
 * works out at 8 px per percent: 10 gives 80, 11.5 gives 92, and 250 is capped at 100, giving the
 * full 800. A rise of 0.8 is filtered, while a rise of 1.5 passes. A value of -1 changes only the
 * status, and 0 always resets the bar even though it is lower.
 */
package com.QualaLor.BallWorlds.scene;

import static org.junit.Assert.assertEquals;

import com.QualaLor.BallWorlds.Play;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The splash's progress filter, on the splash the game shows at start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SplashProgressTest {

	@Test
	public void smallStepsAreFilteredZeroAlwaysPassesAndTheBarIsCapped() {
		Play.Device device = new Play.Device(new PrintStream(new ByteArrayOutputStream(), true));
		SplashScreen splash = (SplashScreen) device.activity.getRootScene().getChildScenes().get(0);
		splash.progressListener.onProgress(0, "");
		assertEquals(0, splash.progressBar.getWidth(), 0.01f);
		splash.progressListener.onProgress(10, "");
		splash.progressListener.onProgress(10.8f, ""); // less than a step: filtered
		assertEquals(80, splash.progressBar.getWidth(), 0.01f);
		splash.progressListener.onProgress(11.5f, "");
		assertEquals(92, splash.progressBar.getWidth(), 0.01f);
		splash.progressListener.onProgress(-1, "status only");
		assertEquals(92, splash.progressBar.getWidth(), 0.01f);
		splash.progressListener.onProgress(0, ""); // 0 passes although it is lower
		assertEquals(0, splash.progressBar.getWidth(), 0.01f);
		splash.progressListener.onProgress(250, "");
		assertEquals(800, splash.progressBar.getWidth(), 0.01f);
		assertEquals(100, SplashScreen.lastProgress, 0);
	}
}
