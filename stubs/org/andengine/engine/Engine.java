// Stand-in for AndEngine's Engine (GLES2-AnchorCenter): frames on the main Looper every 1/60 s, no GL.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	public static final float FRAME_SECONDS = 1f / 60;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private Scene mScene;
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final GLState mGLState = new GLState();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mRunning;
	private long mFrameBaseUptime;
	private long mFrameCount;
	private float mSecondsElapsedTotal;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			scheduleFrame();
			// Always steps a fixed 1/60 s, even when a frame runs late; AndEngine passes the
			// measured elapsed time.
			onUpdate(FRAME_SECONDS);
			onDraw();
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
		mCamera = pEngineOptions.getCamera();
	}

	public EngineOptions getEngineOptions() {
		return mEngineOptions;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public GLState getGLState() {
		return mGLState;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public float getSecondsElapsedTotal() {
		return mSecondsElapsedTotal;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	/**
	 * Queued runnables run at the next frame on the main Looper thread; AndEngine runs them on its
	 * update thread.
	 */
	public void runOnUpdateThread(Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	public boolean isRunning() {
		return mRunning;
	}

	/** Starts posting frames on the main Looper, one each 1/60 s of its clock. */
	public void start() {
		if (!mRunning) {
			mRunning = true;
			mFrameBaseUptime = SystemClock.uptimeMillis();
			mFrameCount = 0;
			scheduleFrame();
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	private void scheduleFrame() {
		mFrameCount++;
		// Frames are timed from the start uptime, so a late frame does not shift later ones;
		// AndEngine loops on its own update thread instead.
		mHandler.postAtTime(mFrame, mFrameBaseUptime + Math.round(mFrameCount * 1000.0 * FRAME_SECONDS));
	}

	/** One update: queued runnables, update handlers, then the scene. */
	public void onUpdate(float pSecondsElapsed) {
		mSecondsElapsedTotal += pSecondsElapsed;
		final List<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	public void onDraw() {
		if (mScene != null) {
			mScene.onDraw(mGLState, mCamera);
		}
	}

	/** Turns surface pixels into camera coordinates (y up) and queues a TouchEvent per pointer for the next update. */
	public boolean onTouch(View pView, MotionEvent pMotionEvent) {
		final int masked = pMotionEvent.getActionMasked();
		final int action;
		switch (masked) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			action = TouchEvent.ACTION_DOWN;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			action = TouchEvent.ACTION_UP;
			break;
		case MotionEvent.ACTION_MOVE:
			action = TouchEvent.ACTION_MOVE;
			break;
		case MotionEvent.ACTION_CANCEL:
			action = TouchEvent.ACTION_CANCEL;
			break;
		case MotionEvent.ACTION_OUTSIDE:
			action = TouchEvent.ACTION_OUTSIDE;
			break;
		default:
			return false;
		}
		final float surfaceWidth = pView.getWidth() > 0 ? pView.getWidth() : mCamera.getWidth();
		final float surfaceHeight = pView.getHeight() > 0 ? pView.getHeight() : mCamera.getHeight();
		final int first = action == TouchEvent.ACTION_MOVE ? 0 : pMotionEvent.getActionIndex();
		final int last = action == TouchEvent.ACTION_MOVE ? pMotionEvent.getPointerCount() - 1 : first;
		for (int i = first; i <= last; i++) {
			final float x = mCamera.getXMin() + pMotionEvent.getX(i) / surfaceWidth * mCamera.getWidth();
			final float y = mCamera.getYMin() + (1 - pMotionEvent.getY(i) / surfaceHeight) * mCamera.getHeight();
			final int pointerID = pMotionEvent.getPointerId(i);
			final MotionEvent motionEvent = MotionEvent.obtain(pMotionEvent);
			runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					final TouchEvent touchEvent = TouchEvent.obtain(x, y, action, pointerID, motionEvent);
					if (mScene != null) {
						mScene.onSceneTouchEvent(touchEvent);
					}
					touchEvent.recycle();
					motionEvent.recycle();
				}
			});
		}
		return true;
	}

	/** Stops the frames and releases all sounds and musics. */
	public void onDestroy() {
		stop();
		mSoundManager.releaseAll();
		mMusicManager.releaseAll();
	}
}
