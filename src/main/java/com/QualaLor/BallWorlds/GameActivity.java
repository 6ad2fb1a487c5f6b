/*
 * Runs the game on an AndEngine surface, with an ad banner laid over it and in-app billing for two
 * products. onCreate sets up shared context, analytics and billing. The engine then calls
 * onCreateEngineOptions, onCreateResources and onCreateScene, which put the splash under a
 * SplashScene root. Once startAction is set, the root's update runs it, which shows the menu and
 * sets gameReady; until then key, pause and resume handling leave the scenes alone. Scene changes
 * go through fade overlays whose completion callbacks remove the overlay and reactivate the
 * incoming scene: showScene goes from the menu to a level, and showSceneAnimated goes back to the
 * menu.
 */
package com.QualaLor.BallWorlds;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.QualaLor.BallWorlds.loader.FontRegistry;
import com.QualaLor.BallWorlds.loader.TextureInfoRegistry;
import com.QualaLor.BallWorlds.g.Analytics;
import com.QualaLor.BallWorlds.g.BillingHelper;
import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.scene.MessageScreen;
import com.QualaLor.BallWorlds.scene.SceneFactory;
import com.QualaLor.BallWorlds.scene.SplashScreen;
import com.QualaLor.BallWorlds.game.scene.GameScene;
import com.QualaLor.BallWorlds.menu.MenuScene;
import com.QualaLor.BallWorlds.world.WorldRegistry;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.AudioOptions;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Hosts the engine, the scene stack, the ad banner and billing. The menu scene sits in menuScene
 * and the played level in gameScene.
 */
public class GameActivity extends SimpleBaseGameActivity {
	/**
	 * Camera size in design units, copied from ScreenConfig after it has been updated from the
	 * display metrics.
	 */
	private int cameraWidth;
	private int cameraHeight;
    /**
     * Root of the scene tree. The splash, then the menu or a level at index 0, and any fade
     * overlays after it are its children.
     */
    LayeredScene rootScene;
    SplashScreen splashScreen;
    MenuScene menuScene;
    GameScene gameScene;

    /**
     * Polled by SplashScene on each update. It is set by initStartAction and cleared after it has
     * run once.
     */
    public ReadyCallback startAction = null;

    /**
     * Created in onSetContentView, so it is null before that; onDestroy checks for this.
     */
    AdView adView;
    /**
     * One instance reused by getViewport, so each call overwrites the Bounds handed out by the
     * previous call.
     */
    private Bounds viewport = new Bounds();

    /**
     * Set by StartGameAction after the menu is first shown. Before that, keys are ignored and
     * pause and resume do not touch the scenes.
     */
    boolean gameReady = false;

    /**
     * Compared, ignoring case, with the SKU of each purchased product in PurchaseCallback to pick
     * the completion message.
     */
    public String premiumSku = "premium";
    public String godmodeSku = "godmode";

    public BillingHelper billingHelper;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppContext.init(this);
        Analytics.startSession(this);
        TextureInfoRegistry.load(null);

        // init billing API
        final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        // PurchaseCallback receives the helper's purchase and error callbacks and turns them into
        // on-screen messages; both SKUs are registered here, before any purchase can be started.
        billingHelper = new BillingHelper(this, base64EncodedPublicKey, new PurchaseCallback(this));
        billingHelper.addProduct(premiumSku);
        billingHelper.addProduct(godmodeSku);
    }

    @Override
    public Engine onCreateEngine(EngineOptions pEngineOptions) {
        return new Engine(pEngineOptions);
    }

	/**
	 * Camera and resolution policy both use the design size, so RatioResolutionPolicy scales the
	 * surface to the screen while keeping the design width-to-height ratio. LANDSCAPE_SENSOR
	 * allows either landscape direction.
	 */
	@Override
	public EngineOptions onCreateEngineOptions() {
        // setup views
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics( displayMetrics );
        ScreenConfig.updateFromMetrics(displayMetrics); // before we can query width, height

        cameraWidth = ScreenConfig.designWidth;
		cameraHeight = ScreenConfig.designHeight;

		final Camera camera = new Camera(0, 0, cameraWidth, cameraHeight);

        // Lock Landscape

		final EngineOptions options = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR,
                                       new RatioResolutionPolicy(cameraWidth, cameraHeight),
                                       camera);

		// Requests multisampled rendering and turns on dithering to smooth edges and colour
		// gradients.
		options.getRenderOptions().getConfigChooserOptions().setRequestedMultiSampling(true);
		options.getRenderOptions().setDithering(true);
		
		final AudioOptions audioOptions = options.getAudioOptions();
		audioOptions.setNeedsSound(true);
		audioOptions.setNeedsMusic(true);
		// Allows up to 20 sound streams to play at the same time.
		audioOptions.getSoundOptions().setMaxSimultaneousStreams(20);
		
		return options;
	}

    /**
     * The engine calls this before onCreateScene, so the splash textures are already loaded when
     * onCreateScene refreshes and shows the splash.
     */
    @Override
    public void onCreateResources() {
        splashScreen = new SplashScreen(null);
        splashScreen.loadTextures();
    }

    @Override
    public Scene onCreateScene() {
        // The root is a SplashScene because its update hook is what later runs startAction and
        // leaves the splash.
        rootScene = new SplashScene(this, null);

        splashScreen.refresh();
        rootScene.addChildScene(splashScreen);

        Analytics.trackPage("SplashScene");

        return rootScene;
    }

    @Override
    protected void onDestroy() {
        Analytics.endSession(this);

        // adView is still null if onSetContentView never ran.
        if (adView != null)
            adView.destroy();

        billingHelper.dispose();

        // After the normal teardown the process is ended, so static fields such as
        // MenuScene.shopScene start from scratch on the next launch.
        super.onDestroy();

        // Kill process
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
            keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
            return super.onKeyUp(keyCode, event); // do not pass to scenes
        
        // scenes are not ready for input yet
        if (! gameReady)
            return false;

        // Scenes get the first try at every other key; dispatchKey reports whether one of them
        // consumed it.
        boolean handled = getRootScene().dispatchKey(keyCode, event);

        if (! handled) {
            // An unhandled Back key returns false instead of reaching super, so Activity's default
            // back handling is not run.
            if (keyCode == KeyEvent.KEYCODE_BACK)
                return false;
            
            return super.onKeyUp(keyCode, event);
        }
        
        // Reached only when a scene consumed the key, so this always returns true.
        return handled;
    }

    /**
     * Refreshes the shared Bounds from ScreenConfig on every call. A caller that keeps the result
     * will see it change on the next call.
     */
    public Bounds getViewport() {
        viewport.set(ScreenConfig.getViewport());
    	return viewport;
    }

    /**
     * Only 0 and 1 are handled; any other value does nothing. Showing 0 fades out the menu, and
     * LevelOpenCallback then calls this with 1.
     */
    public void showScene(int scene) {
        // First half of going from the menu to a level: the menu is frozen and a fade overlay
        // starts updating at once. LevelOpenCallback runs when that fade completes.
        if (scene == 0) {
            menuScene.setActive(false); // disable during animation
            
            LayeredScene fadeScene = SceneFactory.createFadeOverlay(true, new LevelOpenCallback(this), true);
            rootScene.addChildScene(fadeScene);
            SceneFactory.enableUpdate(fadeScene);
        }

        // Second half: the menu stops updating and leaves the tree, and a second overlay is added
        // that is not enabled here but is handed to GameSceneDismissCallback.
        // GameSceneReadyCallback later removes the overlay, activates the level and restarts it.
        if (scene == 1) {
            menuScene.setIgnoreUpdate(true);
            rootScene.removeChildScene(menuScene);
            
            LayeredScene fadeScene = SceneFactory.createFadeOverlay(false, new GameSceneReadyCallback(this), true);
            rootScene.addChildScene(fadeScene);
            
            // Built from WorldRegistry.currentWorld(), so the world must already be chosen when
            // showScene(1) runs.
            gameScene = new GameScene(WorldRegistry.currentWorld());
            gameScene.refresh();
            gameScene.setFinishedListener(new GameSceneDismissCallback(this, fadeScene));
            gameScene.setActive(false); // disable during animation

            // Index 0 places the level ahead of the overlay in the root's child list.
            rootScene.addChildSceneAt(gameScene, 0);
            
            Analytics.trackPage("Game / GameScene");
            
            // release resources
            System.gc();
        }
    }

    /**
     * Scene 0 leaves a level through a fade whose MenuReturnCallback calls this again with 1 and
     * true; with no level open, it goes straight to 1. Scene 1 puts the menu back behind a fade
     * overlay, and animated controls that overlay. Other values do nothing.
     */
    public void showSceneAnimated(int scene, boolean animated) {
        if (scene == 0) {
            if (gameScene != null) {
                gameScene.setActive(false); // disable during animation

                LayeredScene fadeScene = SceneFactory.createFadeOverlay(true, new MenuReturnCallback(this), true);
                rootScene.addChildScene(fadeScene);
                SceneFactory.enableUpdate(fadeScene);
            }
            else {
                showSceneAnimated(1, animated);
            }
        }

        if (scene == 1) {
            // This overlay does not update yet. SceneDismissCallback enables it when the menu
            // reports finished, and its completion runs SceneReadyCallback, which removes it and
            // activates the menu.
            LayeredScene fadeScene = SceneFactory.createFadeOverlay(false, new SceneReadyCallback(this), animated);
            rootScene.addChildScene(fadeScene);
            
            // The splash is removed and its textures unloaded on the first call only. After that
            // splashScreen is null.
            if (splashScreen != null) {
                rootScene.removeChildScene(splashScreen);
                splashScreen.unloadTextures();
                splashScreen = null;
            }

            // The menu is re-added at index 0 and reset on every call, because showScene(1)
            // removed it from the tree.
            menuScene.setIgnoreUpdate(false); // resume updates
            menuScene.onStart();
            menuScene.setActive(false); // don't update until finished
            rootScene.addChildSceneAt(menuScene, 0);
            menuScene.reset();
            menuScene.setFinishedListener(new SceneDismissCallback(this, fadeScene));

            // gameScene is non-null only when returning from a level.
            if (gameScene != null) {
                // Example: in a world of 10 levels, leaving level 9 when all 10 are completed
                // makes the menu go back a step.
                if (GameScene.currentLevel == gameScene.world.levels.size()-1 &&
                    gameScene.world.levels.isAllCompleted()) {
                    menuScene.goBack();
                }

                // The level leaves the tree and exitLevel runs before the reference is dropped, so
                // the next showScene(1) builds a fresh GameScene.
                rootScene.removeChildScene(gameScene);
                gameScene.exitLevel();
                gameScene = null;
            }

            Analytics.trackPage("Menu / MenuScene");

            System.gc();
        }
    }

    /**
     * Treats t as a percentage: lerp(0, 200, 50) = 0 + 200 / 100 * 50 = 100, and t = 100 gives b.
     */
    final float lerp(float a, float b, float t) {
        return a + (b - a) / 100 * t;
    }

    /**
     * Does nothing while shopScene is null. An open shop or godmode shop scene is closed and the
     * message shows on its parent. Otherwise it shows on the root's first child.
     */
    void showMessage(String msg) {
        // check for presence of shopScene or godmodeShopScene
        if (MenuScene.shopScene == null)
            return;

        // The message goes on whichever shop scene currently has a parent: the shop is closed with
        // back(), and the dialog is attached to its former parent.
        Scene parent = MenuScene.shopScene.getParentScene();
        LayeredScene scene = null;

        // If neither shop has a parent, scene stays null and the first child of the root is used
        // instead.
        if (parent != null) {
            scene = MenuScene.shopScene;
        } else {
            parent = MenuScene.godmodeShopScene.getParentScene();
            if (parent != null) {
                scene = MenuScene.godmodeShopScene;
            }
        }

        LayeredScene parentScene;
        if (scene != null) {
            scene.back();
            parentScene = (LayeredScene) parent;
        } else {
            // fall back to the first child of the root scene
            parentScene = (LayeredScene) (rootScene.getChildScenes().get(0));
        }

        MessageScreen dialog = new MessageScreen(parentScene, msg, FontRegistry.fontItalic30);
        dialog.refresh();

        dialog.animateIn(null);
        parentScene.setChildScene(dialog, false, false, true);
    }

    public void setAdVisible(boolean visible) {
        // views must be changed on the UI thread
        runOnUiThread(new AdVisibilityTask(this, visible));
    }

    public LayeredScene getRootScene() {
        return rootScene;
    }

    // gives other classes access to the protected render view
    RenderSurfaceView getSurfaceView() {
        return mRenderSurfaceView;
    }

    /**
     * Both methods start InventoryQueryTask, which reads splashScreen.progressListener.
     * splashScreen is set to null the first time showSceneAnimated(1) runs, so these must be
     * called before that.
     */
    public void refreshPurchases() {
        queryPurchases();
    }

    public void queryPurchases() {
        runOnUiThread(new InventoryQueryTask(this));
    }

    /**
     * The action does not run here; SplashScene runs it on its next update and then clears
     * startAction.
     */
    public void initStartAction() {
        startAction = new StartGameAction(this);
    }

    /**
     * Starts a purchase of the premium SKU through billingHelper; checkGodmode does the same for
     * the godmode SKU.
     */
    public void checkPremium() {
        billingHelper.purchase(premiumSku);
    }

    public void checkGodmode() {
        billingHelper.purchase(godmodeSku);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (! billingHelper.handleActivityResult(requestCode, resultCode, data) ) {
            // not handled, do default handling
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Scenes are resumed only once gameReady is set, matching onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (gameReady)
            getRootScene().resumeChildren();
    }

    @Override
    protected void onPause() {
        // Children are suspended before super.onPause, so the scenes stop ahead of the activity's
        // own pause handling.
        if (gameReady)
            getRootScene().suspendChildren();

        super.onPause();
    }

    /**
     * Builds the view tree by hand: a FrameLayout holding the render surface first and the banner
     * second, so the banner is drawn over the top centre of the game.
     */
    @Override
    protected void onSetContentView() {
        final FrameLayout mLayout = new FrameLayout(this);
        final FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

        adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

        adView.refreshDrawableState();
        adView.setVisibility(View.VISIBLE);

        final FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        // Request an ad
        AdRequest adRequest = new AdRequest();
        // The ad starts loading here even though the banner is hidden straight after the layout is
        // set.
        adView.loadAd(adRequest); // start loading ad

        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine, this);

        final FrameLayout.LayoutParams surfaceLayoutParams = new FrameLayout.LayoutParams((android.view.ViewGroup.MarginLayoutParams) SimpleBaseGameActivity.createSurfaceViewLayoutParams());
        mLayout.addView(mRenderSurfaceView, surfaceLayoutParams);
        mLayout.addView(adView, layoutParams);

        this.setContentView(mLayout, frameLayoutParams);

        // hidden by default
        setAdVisible(false);

        // setSystemUiVisibility and its listener exist only from API level 11.
        if (Build.VERSION.SDK_INT >= 11) {
            mRenderSurfaceView.setOnSystemUiVisibilityChangeListener(new SystemUiListener(this));

            // Low-profile mode dims the system bars; SystemUiListener reapplies it 2.5 seconds
            // after each visibility change.
            mRenderSurfaceView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }

    }

}
