/*
 * Runs the game under Robolectric, either as a session driven from standard input or as a helper
 * for tests. main runs the Session test through JUnit, which builds a Device and feeds it lines
 * until quit or end of input. Device owns one activity controller and turns commands into
 * lifecycle calls, key events and touches in camera coordinates. It advances the main looper in
 * fixed 1/60 s frames so game time moves in step. After each command it prints new Intents and
 * Toasts, and screenLines captures one draw pass as text so tests and players can see what is
 * drawn.
 */
package com.QualaLor.BallWorlds;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.util.GLState;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher: stands in for a phone. It starts MainActivity under Robolectric on a landscape 800x480
 * mdpi display and reads commands from standard input, one a line (see README).
 */
public class Play {
	/**
	 * Waits are rounded to whole frames of this length.
	 */
	static final float FRAME = 1f / 60;

	public static void main(String[] args) {
		// Each failure's trace is printed and the process then exits with 0 either way.
		for (Failure failure : JUnitCore.runClasses(Session.class).getFailures())
			System.out.println("error: " + failure.getTrace());
		System.exit(0);
	}

	@RunWith(RobolectricTestRunner.class)
	@Config(qualifiers = "w800dp-h480dp-land-mdpi")
	public static class Session {
		@Test
		public void play() throws Exception {
			Device device = new Device(System.out);
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			String line;
			// End of input ends the session as quit does; a blank line runs as the empty command
			// and only reports.
			while ((line = in.readLine()) != null && device.command(line.trim()))
				;
			device.quit();
		}
	}

	/** One running MainActivity and what the player does with it. */
	public static class Device {
		final ActivityController<MainActivity> controller;
		public final MainActivity activity;
		final PrintStream out;
		private int toastsSeen;

		public Device(PrintStream out) {
			this.out = out;
			// Takes the activity through create, start, resume and visible; report then prints
			// anything shown during startup.
			controller = Robolectric.buildActivity(MainActivity.class).create(new Bundle()).start().resume().visible();
			activity = controller.get();
			report();
		}

		/** Runs one command; false once the player quits. */
		public boolean command(String line) {
			// A blank line splits to a single empty word, which the "" case ignores.
			String[] a = line.split("\\s+");
			switch (a[0]) {
			case "":
				break;
			case "wait":
				waitFor(Float.parseFloat(a[1]));
				break;
			case "tap":
				touch(MotionEvent.ACTION_DOWN, f(a[1]), f(a[2]));
				touch(MotionEvent.ACTION_UP, f(a[1]), f(a[2]));
				break;
			case "drag":
				// A drag lasts 0.5 s unless a fifth number gives the seconds.
				drag(f(a[1]), f(a[2]), f(a[3]), f(a[4]), a.length > 5 ? f(a[5]) : 0.5f);
				break;
			case "key":
				// Any key word other than "menu" sends back.
				key(a[1].equals("menu") ? KeyEvent.KEYCODE_MENU : KeyEvent.KEYCODE_BACK);
				break;
			case "pause":
				controller.pause().stop();
				break;
			case "resume":
				controller.restart().resume();
				break;
			case "screen":
				screen();
				break;
			case "quit":
				return false;
			default:
				out.println("unknown command: " + line);
			}
			// Every command, unknown ones included, ends by printing new Intents and Toasts.
			report();
			return true;
		}

		public void quit() {
			activity.finish();
			// finish comes first, then the controller runs the lifecycle down to destroy.
			controller.pause().stop().destroy();
			report();
		}

		/** The game runs for the given seconds of its own time, a frame at a time. */
		public void waitFor(float seconds) {
			long start = SystemClock.uptimeMillis();
			// frames = round(seconds / FRAME), so 0.1 s is 6 frames and 0.005 s is none; each
			// frame idles up to start + i * 16.67 ms, rounded, so rounding never builds up: frame
			// 1 at start + 17, frame 2 at start + 33.
			for (int i = 1, frames = Math.round(seconds / FRAME); i <= frames; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + Math.round(i * FRAME * 1000) - SystemClock.uptimeMillis()));
				try {
					Thread.sleep(2); // lets the game's background work keep pace
				} catch (InterruptedException e) {
					// An interrupt ends the wait early without the final idle.
					return;
				}
			}
			// Runs anything posted at the last moment, and is the only idle when frames is 0.
			shadowOf(Looper.getMainLooper()).idle();
		}

		/** Runs frames until the condition holds or the time is up; says whether it holds. */
		public boolean waitUntil(BooleanSupplier condition, float maxSeconds) {
			// Checks before each frame and runs at most round(maxSeconds / FRAME) frames, 60 for 1
			// s; the result is one last check.
			for (int i = Math.round(maxSeconds / FRAME); i > 0 && !condition.getAsBoolean(); i--)
				waitFor(FRAME);
			return condition.getAsBoolean();
		}

		/** Starts the game and waits for the Home menu: keys are on and the menu has faded in. */
		public static Device home(PrintStream out) {
			final Device device = new Device(out);
			// Allows 60 s of game time and fails with an AssertionError rather than returning a
			// device that is not ready.
			if (!device.waitUntil(() -> device.activity.gameReady && device.activity.menuScene.getInteractive(), 60))
				throw new AssertionError("the Home menu did not appear");
			return device;
		}

		public void key(int code) {
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
			// Idles so what the keys posted runs before the caller looks.
			shadowOf(Looper.getMainLooper()).idle();
		}

		public void tap(float x, float y) {
			touch(MotionEvent.ACTION_DOWN, x, y);
			touch(MotionEvent.ACTION_UP, x, y);
		}

		public void drag(float x1, float y1, float x2, float y2, float seconds) {
			touch(MotionEvent.ACTION_DOWN, x1, y1);
			// At least one step; each moves the finger by an equal share of the way and runs one
			// frame, so 0.5 s gives 30 moves ending on x2,y2.
			int steps = Math.max(1, Math.round(seconds / FRAME));
			for (int i = 1; i <= steps; i++) {
				touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
				waitFor(FRAME);
			}
			touch(MotionEvent.ACTION_UP, x2, y2);
		}

		/** A finger at camera coordinates (y up) becomes a MotionEvent on the surface view. */
		void touch(int action, float x, float y) {
			View view = activity.getSurfaceView();
			// Falls back to 800x480 when the view has not been laid out.
			float w = view.getWidth() > 0 ? view.getWidth() : 800, h = view.getHeight() > 0 ? view.getHeight() : 480;
			float cw = activity.getEngine().getCamera().getWidth(), ch = activity.getEngine().getCamera().getHeight();
			long now = SystemClock.uptimeMillis();
			// Flips y since the camera counts up and the view down: with both 800x480, camera
			// 400,120 becomes view 400,360.
			MotionEvent event = MotionEvent.obtain(now, now, action, x / cw * w, (1 - y / ch) * h, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
			shadowOf(Looper.getMainLooper()).idle();
		}

		/** Prints what the player would see: the entities that one draw pass draws, in draw order. */
		public void screen() {
			out.println("screen:");
			for (String line : screenLines())
				out.println(line);
		}

		public List<String> screenLines() {
			final List<String> lines = new ArrayList<String>();
			// The draw observer is static, so it is set just for this one draw and cleared in
			// finally even if drawing throws.
			Entity.drawObserver = new Entity.DrawObserver() {
				public void onDraw(IEntity entity, int depth) {
					lines.add(describe(entity, depth));
				}
			};
			try {
				activity.getEngine().getScene().onDraw(new GLState(), activity.getEngine().getCamera());
			} finally {
				Entity.drawObserver = null;
			}
			return lines;
		}

		static String describe(IEntity entity, int depth) {
			// Two spaces plus two more per depth, so nesting shows as indentation.
			StringBuilder sb = new StringBuilder("  ");
			for (int i = 0; i < depth; i++)
				sb.append("  ");
			sb.append(entity.getClass().getSimpleName());
			if (entity instanceof Sprite && ((Sprite) entity).getTextureRegion() != null)
				sb.append(" [").append(((Sprite) entity).getTextureRegion().getAssetPath()).append(']');
			if (entity instanceof Text)
				sb.append(" \"").append(((Text) entity).getText().toString().replace("\n", "\\n")).append('"');
			if (entity instanceof Shape) {
				Shape shape = (Shape) entity;
				float w = shape.getWidth(), h = shape.getHeight();
				// Centre and edge midpoints are taken in scene coordinates; size is twice the
				// centre-to-right and centre-to-top distances, so scale and rotation are included:
				// a 100-wide sprite scaled by 2 reports 200.
				float[] c = shape.convertLocalCoordinatesToSceneCoordinates(w / 2, h / 2);
				float cx = c[0], cy = c[1];
				float[] r = shape.convertLocalCoordinatesToSceneCoordinates(w, h / 2);
				float[] t = shape.convertLocalCoordinatesToSceneCoordinates(w / 2, h);
				sb.append(String.format(Locale.US, " at %.0f,%.0f size %.0fx%.0f", cx, cy,
						2 * Math.hypot(r[0] - cx, r[1] - cy), 2 * Math.hypot(t[0] - cx, t[1] - cy)));
			}
			sb.append(String.format(Locale.US, " alpha %.2f", entity.getAlpha()));
			return sb.toString();
		}

		/** Prints the Intents the game started and the Toasts it showed since the last call. */
		void report() {
			Intent intent;
			// Drains the queue of started activities, so each Intent is printed once.
			while ((intent = shadowOf(activity).getNextStartedActivity()) != null)
				out.println("intent: " + describe(intent));
			List<Toast> toasts = shadowOf(activity.getApplication()).getShownToasts();
			// When the count grows only the latest toast's text is printed, so two toasts in one
			// command give one line.
			if (toastsSeen < toasts.size()) {
				toastsSeen = toasts.size();
				out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
		}

		static String describe(Intent intent) {
			StringBuilder sb = new StringBuilder(String.valueOf(intent.getAction()));
			if (intent.getData() != null)
				sb.append(' ').append(intent.getData());
			if (intent.getType() != null)
				sb.append(" type=").append(intent.getType());
			Bundle extras = intent.getExtras();
			if (extras != null)
				for (String k : extras.keySet()) {
					Object v = extras.get(k);
					// A nested Intent is described in braces, a String array is joined with
					// commas, anything else prints through its toString.
					sb.append(' ').append(k).append('=').append(v instanceof Intent ? "{" + describe((Intent) v) + "}"
							: v instanceof String[] ? String.join(",", (String[]) v) : v);
				}
			return sb.toString();
		}

		static float f(String s) {
			return Float.parseFloat(s);
		}
	}
}
