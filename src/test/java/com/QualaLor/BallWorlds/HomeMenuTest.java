/*
 * Robolectric tests that drive the home menu as a user would. start builds the screen through
 * Play.Device, step taps a point and waits, and back presses the Back key. The checks read the
 * printed screen lines, the intents in output, the saved settings and the menu music. Tap
 * coordinates fit the 800 by 480 landscape configuration set by @Config, so a layout change moves
 * them. output is never cleared within a test, so every check searches everything the test has
 * printed so far.
 */
package com.QualaLor.BallWorlds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.QualaLor.BallWorlds.level.progress.LevelProgress;
import com.QualaLor.BallWorlds.loader.SoundAssets;
import com.QualaLor.BallWorlds.world.WorldRegistry;
import com.a.a.a.a.d;
import com.a.a.a.a.k;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.andengine.audio.music.Music;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Home menu: its columns, toggles, Info, Share, Buy premium, Back prompts, Play, and the music. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class HomeMenuTest {
	/**
	 * Receives the device's printed reports; the PrintStream made in start flushes on every
	 * println.
	 */
	final ByteArrayOutputStream output = new ByteArrayOutputStream();
	Play.Device device;

	@Before
	@After
	public void resetBilling() {
		d.resetForTest();
	}

	void start() {
		device = Play.Device.home(new PrintStream(output, true));
		// Two seconds lets the fade-in end, so the first tap lands on a visible menu.
		device.waitFor(2); // the menu fades in
	}

	void step(float x, float y) {
		device.tap(x, y);
		// Each step waits 1.5 seconds so any transition the tap starts can run before the next
		// check.
		device.waitFor(1.5f);
		device.report(); // prints the intents started
	}

	void back() {
		device.key(KeyEvent.KEYCODE_BACK);
		device.waitFor(1.5f);
	}

	boolean shows(String part) {
		// The lines are joined with newlines and any substring counts, such as a texture file
		// name.
		return String.join("\n", device.screenLines()).contains(part);
	}

	String text(int id) {
		return device.activity.getString(id);
	}

	Music music() {
		return device.activity.menuScene.music.getMusic();
	}

	boolean setting(String key) {
		// Reads the same settings file the game writes; an absent key reads as false.
		return RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).getBoolean(key, false);
	}

	@Test
	public void settingsColumnOpensClosesAndClosesTheShareColumn() {
		start();
		// (51, 429) is the settings button, which toggles its column open and shut.
		step(51, 429);
		assertTrue(shows("button_sound.png") && shows("button_music.png") && shows("button_info.png"));
		step(600, 100); // a tap elsewhere
		assertFalse(shows("button_sound.png"));
		step(749, 429); // share column open
		assertTrue(shows("button_share_twitter.png"));
		step(51, 429);
		assertTrue(shows("button_sound.png") && !shows("button_share_twitter.png"));
		step(51, 429);
		assertFalse(shows("button_sound.png"));
	}

	@Test
	public void soundToggleSavesShowsOverlayAndMutesClicks() {
		start();
		step(51, 429);
		// The tap that opened the column has already played a click.
		assertTrue(clicks() > 0); // clicks sound while on
		assertFalse(shows("sound_off_overlay"));
		step(51, 352);
		assertFalse(setting("PlaySound"));
		assertTrue(shows("sound_off_overlay"));
		int before = clicks();
		step(51, 429);
		step(51, 429);
		// With sound off, opening and closing the column must add no clicks.
		assertEquals(before, clicks());
		step(51, 352);
		assertTrue(setting("PlaySound") && !shows("sound_off_overlay"));
	}

	int clicks() {
		return SoundAssets.getSound("screens/sound_button_click.ogg").getSound().getPlayCount();
	}

	@Test
	public void musicToggleSavesShowsOverlayAndStopsAndStartsTheMusic() {
		start();
		assertTrue(music().isPlaying());
		step(51, 429);
		step(51, 275);
		assertFalse(setting("PlayMusic"));
		assertTrue(shows("music_off_overlay"));
		assertFalse(music().isPlaying());
		step(51, 275);
		assertTrue(setting("PlayMusic") && music().isPlaying());
		assertFalse(shows("music_off_overlay"));
	}

	@Test
	public void savedTogglesAreReadBackOnTheNextStart() {
		// Written and committed before start, so the menu reads both settings as off while it
		// starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
				.putBoolean("PlaySound", false).putBoolean("PlayMusic", false).commit();
		start();
		assertFalse(SettingsStorage.isPlaySound() || SettingsStorage.isPlayMusic());
		assertFalse(music().isPlaying());
		step(51, 429);
		assertTrue(shows("sound_off_overlay") && shows("music_off_overlay"));
	}

	@Test
	public void infoLinksStartTheirIntentsAndCloseAndBackClose() {
		start();
		step(51, 429);
		step(51, 198);
		assertTrue(shows("InfoScreen") && !shows("button_sound.png"));
		// Eight link positions on the Info screen, tapped in order; their intents accumulate in
		// output.
		float[][] links = { { 224, 41 }, { 224, 74 }, { 224, 107 }, { 577, 74 }, { 577, 107 }, { 577, 140 }, { 400, 427 }, { 577, 41 } };
		for (float[] l : links)
			step(l[0], l[1]);
		String out = output.toString();
		int[] urls = { R.string.info_sound_url, R.string.info_box2d_url, R.string.info_engine_url, R.string.info_site_url,
				R.string.info_flurry_url, R.string.info_google_url };
		for (int url : urls)
			assertTrue(out.contains("intent: android.intent.action.VIEW " + text(url)));
		// Counts occurrences of the site URL. split with limit -1 keeps trailing empty parts, so
		// splitting aXbXc on X gives 3 parts, which means 2 matches.
		assertEquals(2, out.split("VIEW " + text(R.string.info_site_url), -1).length - 1); // and the company logo
		// The email link opens a chooser that carries the address.
		assertTrue(out.contains("CHOOSER") && out.contains("EMAIL=" + text(R.string.info_email)));
		step(750, 460); // Close
		assertFalse(shows("InfoScreen"));
		step(51, 429);
		step(51, 198);
		back();
		assertFalse(shows("InfoScreen"));
	}

	@Test
	public void shareColumnStartsTwitterFacebookAndShareIntents() {
		start();
		step(749, 429);
		step(749, 350);
		assertFalse(shows("button_share_twitter.png")); // the column closes as it shares
		// Reopens the column before each of the next two share buttons.
		step(749, 429);
		step(749, 270);
		step(749, 429);
		step(749, 191);
		String out = output.toString();
		assertTrue(out.contains("intent: android.intent.action.VIEW https://twitter.com/intent/tweet?"));
		assertTrue(out.contains("intent: android.intent.action.VIEW https://www.facebook.com/sharer/sharer.php?"));
		assertTrue(out.contains("intent: android.intent.action.CHOOSER android.intent.extra.INTENT={android.intent.action.SEND type=text/plain"));
	}

	@Test
	public void buyPremiumAsksBillingAndShowsItsAnswerAndCloses() {
		start();
		step(400, 333);
		assertTrue(shows("BuyPremiumScene"));
		step(400, 105); // Buy
		assertFalse(shows("BuyPremiumScene"));
		// The doubled backslash matches a literal backslash-n in the printed screen text, not a
		// line break.
		assertTrue(shows("MessageScreen") && shows(text(R.string.purchase_error_BILLING_BILLING_UNAVAILABLE) + ":\\nError purchasing: "));
		back();
		assertFalse(shows("MessageScreen"));
		step(400, 333);
		step(680, 420); // Close
		assertFalse(shows("BuyPremiumScene"));
		step(400, 333);
		back();
		assertFalse(shows("BuyPremiumScene"));

		// From here the Buy tap is expected to complete, and after Back the home buy button is
		// gone.
		d.payForTest("premium");
		step(400, 333);
		step(400, 105);
		assertTrue(shows(text(R.string.buy_premium_complete)));
		back();
		assertFalse(shows("home/button_buy.png")); // owned now
	}

	@Test
	public void buyButtonIsHiddenWhenPremiumIsOwned() {
		// Set before start so the home screen is built with the item already owned.
		d.ownForTest("premium");
		start();
		assertTrue(shows("home/button_play.png") && !shows("home/button_buy.png"));
	}

	@Test
	public void purchaseErrorsShowTheirTextByCode() {
		start();
		PurchaseCallback callback = new PurchaseCallback(device.activity);
		// Each code is paired with the string expected before the colon; the reason text follows
		// after the literal backslash-n.
		int[][] codes = { { 1, R.string.purchase_error_BILLING_CANCELED }, { 4, R.string.purchase_error_BILLING_ITEM_UNAVAILABLE },
				{ 7, R.string.purchase_error_BILLING_ITEM_ALREADY_OWNED }, { -1005, R.string.purchase_error_IAP_USER_CANCELLED },
				{ -1008, R.string.purchase_error_IAP_UNKNOWN_ERROR } };
		for (int[] c : codes) {
			callback.onBillingError(new k(c[0], "x"), "why");
			device.waitFor(0.5f);
			assertTrue(shows(text(c[1]) + ":\\nwhy"));
		}
		// A code with no string of its own falls back to the result's text form, with the code in
		// brackets.
		callback.onBillingError(new k(42, "odd"), "why");
		device.waitFor(0.5f);
		assertTrue(shows("IabResult: odd (response: 42):\\nwhy"));
	}

	@Test
	public void backOpensTheExitQuestionNoClosesYesFinishes() {
		start();
		// Before any world is completed, Back goes straight to the exit question.
		back();
		assertTrue(shows("ExitConfirmScene") && !shows("RateScreen"));
		step(290, 153); // No
		assertFalse(shows("ExitConfirmScene"));
		// This first Back reopens the question.
		back();
		back(); // Back closes the question
		assertFalse(shows("ExitConfirmScene"));
		back();
		step(510, 153); // Yes
		assertTrue(device.activity.isFinishing());
	}

	@Test
	public void backAfterTheFirstWorldOffersRatingThenTheExitQuestion() {
		start();
		// Completing every forest level makes Back offer the rate screen first.
		for (Object level : WorldRegistry.forestWorld.levels)
			((LevelProgress) level).setCompleted(true);
		back();
		assertTrue(shows("RateScreen"));
		step(620, 370); // Close leads on to the exit question, unrated
		assertTrue(shows("ExitConfirmScene") && !shows("RateScreen"));
		assertFalse(setting("AppRated"));
		// The first Back closes the exit question; the second opens the rate screen again because
		// rating was skipped.
		back();
		back();
		assertTrue(shows("RateScreen"));
		step(400, 153); // Rate
		assertTrue(output.toString().contains("intent: android.intent.action.VIEW market://details?id=com.QualaLor.BallWorlds"));
		assertTrue(shows("ExitConfirmScene") && setting("AppRated"));
		// Once the app is rated, Back skips the rate screen and goes straight to the exit
		// question.
		back();
		back();
		assertTrue(shows("ExitConfirmScene"));
	}

	@Test
	public void playOpensWorlds() {
		start();
		step(400, 240);
		assertTrue(shows("WorldsScene") && !shows("HomeScene"));
	}

	@Test
	public void pauseAndResumePauseAndResumeTheMenuMusic() {
		start();
		assertTrue(music().isPlaying());
		// Device commands stand for the activity being paused and resumed.
		device.command("pause");
		assertFalse(music().isPlaying());
		device.command("resume");
		// After resuming, the test waits half a second before checking the music.
		device.waitFor(0.5f);
		assertTrue(music().isPlaying());
	}
}
