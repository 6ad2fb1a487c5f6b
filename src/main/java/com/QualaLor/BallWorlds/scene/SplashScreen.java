/*
 * Splash screen that fades in a background, a logo with four small ball sprites moving around
 * points on it, and a progress bar, then fades everything out once loading is marked done. The
 * constructor registers textures in a list, and loadTextures and unloadTextures process that list.
 * refresh builds the sprites. onManagedUpdate starts the fade-in on its first call and the
 * fade-out after markLoaded. The listeners on the first faded sprite show the progress bar and, at
 * the end, hand control to the game.
 */
package com.QualaLor.BallWorlds.scene;

import com.QualaLor.BallWorlds.g.ScaleUtil;
import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.listeners.ProgressListener;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.sprites.ProgressBarSprite;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.ui.ShadowText;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.util.GLState;

public class SplashScreen extends LayeredScene {

	/**
	 * Set to 2 seconds when the fade-in starts and used again for the fade-out, so both fades last
	 * the same.
	 */
	float fadeDuration;

	private ArrayList textures;
	private TextureHandle backgroundTexture, eyeTexture;
	private TextureHandle logoTexture;
	private Sprite2 logo, background, ballOne, ballTwo, ballThree, ballFour;
	/**
	 * Filled in refresh in the order background, logo, then the four balls. Index 0, the
	 * background, carries the fade listeners, so each callback fires once per fade.
	 */
	private ArrayList fadeSprites = new ArrayList();

	private TextureHandle progressBackTexture;
	private TextureHandle progressTexture;
	private Sprite2 progressBack;
	Entity progressGroup;
	ProgressBarSprite progressBar;

	/**
	 * Static, so the value is shared by every splash instance and kept between them; the progress
	 * listener compares against it.
	 */
	static float lastProgress = 0;
	static float progressStep = 1;

	private IFont font;
	ShadowText loadingText;
	ShadowText statusText;

	/**
	 * started is set on the first update, loaded by markLoaded, and fadingOut once the fade-out is
	 * registered; together they keep each fade from being started twice.
	 */
	boolean started = false;
	boolean loaded = false;
	boolean fadingOut = false;

	public SplashScreen(LayeredScene prev) {
		super(prev);

		textures = new ArrayList();

		logoTexture = loadTexture("screens/splash/logo.png");
		backgroundTexture = loadTexture("screens/splash/background.png");
		eyeTexture = loadTexture("screens/splash/glaz.png", TextureOptions.BILINEAR);
		progressBackTexture = loadTexture("screens/splash/progress_back.png");
		progressTexture = loadTexture("screens/splash/progress.png");
	}

	/**
	 * The ball sits on a small circle around a point given as fractions of the logo's size. The
	 * radius is 0.27 of the ball's size and the angle is tag / 10 radians. With tag 20 and width
	 * 40, dx = 10.8 * cos(2.0) ≈ -4.5. The ball is a child of the logo, so these are positions
	 * within the logo.
	 */
	private void placeBall(Sprite2 ball, float x, float y) {
		// the tag serves as the ball's angle on a small circle around its base point
		float angle = ball.getTag() / 10f;

		Bounds logoBounds = logo.getLocalBounds();

		float dx = (float) (ball.getSceneBounds().getWidth() * 0.27f * Math.cos(angle));
		float dy = (float) (ball.getSceneBounds().getHeight() * 0.27f * Math.sin(angle));

		ball.setPosition(dx + logoBounds.getWidth() * x, dy + logoBounds.getHeight() * y);
	}

	/**
	 * Each ball starts transparent, is attached to the logo and is added to fadeSprites so that it
	 * fades with the rest.
	 */
	private Sprite2 addBall(float scale) {

		Sprite2 ball = eyeTexture.createSprite();
		ball.setScale(scale);
		ball.setAlpha(0);
		logo.attachChild(ball);
		fadeSprites.add(ball);

		return ball;

	}

	/**
	 * The back sprite is scaled by ScaleUtil.fitScale against the viewport and pinned to its
	 * bottom-left corner. The fill bar is a child of the back sprite and gets the same factor.
	 */
	private void createProgressBar(Bounds viewport) {

		progressGroup = new Entity();
		this.attachChild(progressGroup);

		progressBack = progressBackTexture.createSprite();

		float s = ScaleUtil.fitScale(viewport.getWidth(), viewport.getHeight(), progressBack
				.getWidth(), progressBack.getHeight());

		progressBack.scaleSize(s);
		EntityPlacer.alignLeftBottom(progressBack, 0, 0, viewport);
		progressGroup.attachChild(progressBack);

		this.progressBar = progressTexture.createRawSprite();
		this.progressBar.scaleSize(s);
		progressBack.attachChild(progressBar);
		progressBar.setAnchorCenter(0, 0);
	}

	private void setBlackBackground() {
		this.setBackground(new Background(0, 0, 0));
	}

	/**
	 * Each call moves the tags by +2 or -1, which turns the angle by 0.2 or 0.1 radians, so the
	 * pairs move in opposite directions at different speeds. The calls come from onManagedDraw, so
	 * the speed follows the frame rate.
	 */
	private void animateBalls() {
		ballOne.setTag(ballOne.getTag() + 2);
		placeBall(ballOne, 0.6268861f, 0.85087717f);

		ballTwo.setTag(ballTwo.getTag() - 1);
		placeBall(ballTwo, 0.75994515f, 0.8684211f);

		ballThree.setTag(ballThree.getTag() - 1);
		placeBall(ballThree, 0.521262f, 0.35526317f);

		ballFour.setTag(ballFour.getTag() + 2);
		placeBall(ballFour, 0.6186557f, 0.36622804f);
	}

	/**
	 * Registers the handle for loadTextures and unloadTextures but does not load it. The overload
	 * below does the same with texture options.
	 */
	public TextureHandle loadTexture(String path) {
		TextureHandle handle = new TextureHandle(path);
		textures.add(handle);
		TextureAssets.keepPrefix(path);
		return handle;
	}

	public TextureHandle loadTexture(String path, TextureOptions options) {
		TextureHandle handle = new TextureHandle(path, options);
		textures.add(handle);
		TextureAssets.keepPrefix(path);
		return handle;
	}

	@Override
	public void refresh() {

		super.refresh();

		setBlackBackground();

		// The order matters: the logo is attached after the background so it draws on top, and it
		// exists before the balls because addBall attaches to it and placeBall reads its bounds.
		Bounds viewport = game.getViewport();

		background = backgroundTexture.createSprite();
		background.applyBounds(viewport);
		background.setAlpha(0);
		this.attachChild(background);

		fadeSprites.add(background);

		logo = logoTexture.createSprite();
		EntityPlacer.centerOn(logo, viewport);
		logo.setAlpha(0);

		this.attachChild(logo);
		fadeSprites.add(logo);

		ballOne = addBall(0.9f);
		ballTwo = addBall(0.9f);
		ballThree = addBall(0.6f);
		ballFour = addBall(0.6f);

		// Places the balls once so they are in position before the first draw.
		animateBalls();

		createProgressBar(viewport);
		// The progress group starts at alpha 0 and is shown when the fade-in listener finishes.
		EntityPlacer.setAlpha(progressGroup, 0);
		// Sending progress 0 also resets the shared lastProgress, since 0 always passes the
		// listener's check.
		progressListener.onProgress(0,
				"\u0417\u0430\u0433\u0440\u0443\u0437\u043a\u0430 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f...");
	}

	public void loadTextures() {
		for (int i = 0; i < textures.size(); i++) {
			((TextureHandle) textures.get(i)).load();
		}
	}

	/**
	 * Releases every registered texture, and the font if one is set.
	 */
	public void unloadTextures() {
		for (int i = 0; i < textures.size(); i++) {
			((TextureHandle) textures.get(i)).release();
		}
		if (font != null) {
			font.unload();
		}
	}

    /**
     * The next update sees this flag and starts the fade-out.
     */
    public void markLoaded() {
        loaded = true;
    }	
	
	@Override
	protected void onManagedDraw(GLState pGLState, Camera pCamera) {
		super.onManagedDraw(pGLState, pCamera);

		// The balls move only between the start of the fade-in and markLoaded.
		if (started && !loaded) {
			animateBalls();
		}
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		super.onManagedUpdate(pSecondsElapsed);

		if (!fadingOut) {
			// The first update registers a 0-to-1 alpha fade on every sprite in fadeSprites; only
			// the first sprite's modifier gets a FadeInListener.
			if (!started) {
				started = true;

				fadeDuration = 2;

				for (int i = 0; i < fadeSprites.size(); i++) {

					AlphaModifier m = new AlphaModifier(fadeDuration, 0f, 1f);
					if (i == 0) {
						m.addModifierListener(new FadeInListener(this));
					}
					m.setAutoUnregisterWhenFinished(true);
					((Sprite2) fadeSprites.get(i)).registerEntityModifier(m);
				}
			}

			// Setting fadingOut makes this block run once. Afterwards the progress group is
			// hidden, the status text fades out, and a 1-to-0 fade is registered, with
			// FadeOutListener on the first sprite.
			if (loaded) {
				fadingOut = true;
				EntityPlacer.setVisible(this.progressGroup, false);
				if (this.statusText != null) {
					EntityPlacer.fade(this.statusText, false);
				}

				for (int i = 0; i < fadeSprites.size(); i++) {
					AlphaModifier m = new AlphaModifier(fadeDuration, 1f, 0f);
					if (i == 0) {
						m.addModifierListener(new FadeOutListener(this));
					}
					m.setAutoUnregisterWhenFinished(true);
					((Sprite2) fadeSprites.get(i)).registerEntityModifier(m);
				}
			}
		}
	}

	/**
	 * Field initializer: the listener refers to this screen.
	 */
	public ProgressListener progressListener = new SplashProgressListener(this);
}
