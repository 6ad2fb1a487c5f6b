/*
 * Root menu scene that hosts the home, worlds and level-select subscenes plus two shop modals.
 * refresh builds the backgrounds, a rotating colored sprite and four bubble particle effects,
 * loads the subscenes with shared progress reporting, and queues home. Navigation happens in two
 * steps. The show methods and goBack only record a pending scene. The next onManagedUpdate
 * animates the current scene out, and SceneSwitchCallback then calls showScene to reveal the new
 * one. showScene keeps a history stack for goBack, and the music is suspended or resumed along
 * with the scene's update state.
 */
package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.g.Analytics;
import com.QualaLor.BallWorlds.g.InventoryObserver;
import com.QualaLor.BallWorlds.resources.MusicHandle;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.listeners.ProgressListener;
import com.QualaLor.BallWorlds.engine.sprites.ColoredSprite;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.engine.sprites.SpriteBackground;
import com.QualaLor.BallWorlds.loader.MusicAssets;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.menu.modal.BuyGodmodeScene;
import com.QualaLor.BallWorlds.menu.modal.BuyPremiumScene;
import com.QualaLor.BallWorlds.particle.SpawnEffect;
import com.QualaLor.BallWorlds.scene.LayeredScene;

import java.util.ArrayList;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationByModifier;

public class MenuScene extends LayeredScene
{
    /**
     * Static so other menu classes, such as LevelClick, can reach the shops; each MenuScene
     * constructor overwrites both.
     */
    public static BuyPremiumScene shopScene;
    public static BuyGodmodeScene godmodeShopScene;
    private LayeredScene pendingScene;
    private LayeredScene currentScene;
    /**
     * Navigation history with each subscene at most once, because showScene appends only scenes
     * not already present. Revisiting home from [home, worlds] leaves the stack unchanged.
     */
    private ArrayList sceneStack = new ArrayList();
    /**
     * Counts subscenes already initialised during refresh, so ProgressReporter can give each one
     * its own 30-point band of progress.
     */
    int sceneCount = 0;
    public MusicHandle music = MusicAssets.getMusic("screens/menu/music_put_a_smile_on.ogg");

    private HomeScene homeScene = new HomeScene(this);

    private WorldsScene worldsScene = new WorldsScene(this);

    private LevelSelectScene levelsScene = new LevelSelectScene(this);

    private BuyPremiumScene shop = new BuyPremiumScene(this);
    private BuyGodmodeScene godmodeShop;

    public MenuScene()
    {
        super(null);
        shopScene = shop;
        
        godmodeShop = new BuyGodmodeScene(this);
        godmodeShopScene = godmodeShop;
    }

    private void setPendingScene(LayeredScene scene)
    {
        this.pendingScene = scene;
    }

    /**
     * Refreshes the subscene with the shared progress listener, then attaches it frozen and
     * hidden; it stays inactive until showScene enables it.
     */
    private void initScene(LayeredScene scene, ProgressListener progressListener)
    {
        scene.setProgressListener(progressListener);
        scene.refresh();

        scene.setIgnoreUpdate(true);
        addChildScene(scene);
        scene.setVisible(false);
    }

    /**
     * Switches the visible subscene at once, without an out-animation. Navigation normally reaches
     * it through onManagedUpdate and SceneSwitchCallback, so the old scene animates out first.
     */
    void showScene(LayeredScene scene)
    {
        if (this.currentScene != null)
        {
            this.currentScene.setIgnoreUpdate(true);
            this.currentScene.setVisible(false);
        }
        this.currentScene = scene;

        this.currentScene.onStart();

        this.currentScene.setIgnoreUpdate(false);
        this.currentScene.setVisible(true);
        this.currentScene.animateIn(null);
        
        // Inventory observers are registered with billing each time they are shown; goBack is
        // where a popped observer is removed.
        if (this.currentScene instanceof InventoryObserver)
        	AppContext.activity.billingHelper.addListener((InventoryObserver)this.currentScene);

        if (!this.sceneStack.contains(scene)) {
            this.sceneStack.add(scene);
        }
    }

    private void addBubble(TextureHandle texture)
    {
        // SpawnEffect.bounds is static, so it must be set to this scene's bounds right before each
        // effect is constructed.
        SpawnEffect.bounds.set(this.sceneData);
        SpawnEffect spawnEffect = new SpawnEffect(texture, AppContext.activity.getVertexBufferObjectManager());
        spawnEffect.start();
        spawnEffect.warmUp(10.0F);
        attachChild(spawnEffect.particleSystem);
    }

    private void addBackground()
    {
        Sprite2 sprite = TextureAssets.getTexture("screens/menu/background.png").createSprite();
        sprite.applyBounds(this.sceneData);
        sprite.setIgnoreUpdate(true);
        setBackground(new SpriteBackground(sprite));
    }

    private void addBackgroundOverlay()
    {
        Sprite2 sprite = TextureAssets.getTexture("screens/menu/background_overlay.png").createSprite();
        sprite.applyBounds(this.sceneData);
        sprite.setIgnoreUpdate(true);
        SpriteBackground background = new SpriteBackground(sprite);
        background.setColorEnabled(false);
        setOverlayBackground(background);
    }

    @Override
    public void refresh()
    {
        super.refresh();

        addBackground();
        addBackgroundOverlay();

        ColoredSprite sprite = new ColoredSprite((this.sceneData.getWidth() + this.sceneData.getHeight()) / 2.0F, 35, 241, 126, 0);
        sprite.setPosition(this.sceneData.getCenterX(), this.sceneData.getCenterY());
        // Rotates the sprite by -360 degrees over 35 seconds, looping forever around the scene
        // centre.
        sprite.registerEntityModifier(new LoopEntityModifier(new RotationByModifier(35.0F, -360.0F)));
        attachChild(sprite);

        addBubble(TextureAssets.getTexture("screens/menu/bubble_blue.png"));
        addBubble(TextureAssets.getTexture("screens/menu/bubble_orange.png"));
        addBubble(TextureAssets.getTexture("screens/menu/bubble_red.png"));
        addBubble(TextureAssets.getTexture("screens/menu/bubble_yellow.png"));

        // Reports the base value 10, which ProgressReporter adds each subscene's share onto.
        sendMessage(10.0F, "");
        ProgressReporter progressReporter = new ProgressReporter(this);
        initScene(this.homeScene, progressReporter);
        // sceneCount is bumped between inits so home reports with 0, worlds with 1 and levels with
        // 2, covering 10–40, 40–70 and 70–100.
        this.sceneCount += 1;
        initScene(this.worldsScene, progressReporter);
        this.sceneCount += 1;
        initScene(this.levelsScene, progressReporter);

        // The shop modals are refreshed here but not attached; they are shown later as child
        // scenes on demand, as LevelClick does with the godmode shop.
        this.shop.refresh();
        this.godmodeShop.refresh();
        
        // Only queues home; it becomes visible on the next managed update.
        showHome();
    }

    public void playMusic()
    {
        this.music.play();
    }

    public void pauseMusic()
    {
        this.music.suspend();
    }

    public void showHome()
    {
        // A later request in the same frame replaces an earlier one, since only the pending field
        // is set.
        setPendingScene(this.homeScene);
    	Analytics.trackPage("Menu / HomeScene");
    }

    public void showWorlds()
    {
        setPendingScene(this.worldsScene);
    	Analytics.trackPage("Menu / WorldsScene");
    }

    public void showLevels()
    {
        setPendingScene(this.levelsScene);
    	Analytics.trackPage("Menu / LevelsScene");
    }

    @Override
    public void resumeChildren()
    {
        super.resumeChildren();
        this.music.resume();
    }

    @Override
    public void suspendChildren()
    {
        this.music.pause();
        super.suspendChildren();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Forwards the start to the active subscene so it can refresh its state when the menu is
        // shown again.
        if (this.currentScene != null) {
            this.currentScene.onStart();
        }
    }

    @Override
    protected void onManagedUpdate(float secondsElapsed)
    {
        super.onManagedUpdate(secondsElapsed);
        // With a current scene, the switch waits for that scene's out-animation, and
        // SceneSwitchCallback shows the pending scene when it completes. With no current scene, as
        // on the first update after refresh, the pending scene is shown at once. Clearing
        // pendingScene starts each switch only once.
        if (this.pendingScene != null)
        {
            if (this.currentScene != null)
            {
                this.currentScene.animateOut(new SceneSwitchCallback(this, this.pendingScene));
            }
            else
            {
                showScene(this.pendingScene);
            }
            this.pendingScene = null;
        }
    }

    public void goBack()
    {
        // Does nothing with one scene or none in history. For example, from [home, worlds, levels]
        // it pops levels, unregisters it if it observes inventory, and queues worlds.
        if (this.sceneStack.size() > 1)
        {
            if (this.sceneStack.get(this.sceneStack.size() - 1) instanceof InventoryObserver)
            	AppContext.activity.billingHelper.removeListener((InventoryObserver)this.sceneStack.get(this.sceneStack.size() - 1));
            
            this.sceneStack.remove(this.sceneStack.size() - 1);
            LayeredScene scene = (LayeredScene)this.sceneStack.get(this.sceneStack.size() - 1);
            setPendingScene(scene);
            if( scene == this.homeScene)
            	Analytics.trackPage("Menu / HomeScene");
            else if ( scene == this.worldsScene)
            	Analytics.trackPage("Menu / WorldsScene");
            else if( scene == this.levelsScene)
            	Analytics.trackPage("Menu / LevelsScene");
        }
    }

    @Override
    public void setIgnoreUpdate(boolean ignore)
    {
        // Freezing the menu suspends its music and unfreezing plays it, so music follows whether
        // the menu is updating.
        if (ignore)
            this.music.suspend();
        else {
            this.music.play();
        }
        super.setIgnoreUpdate(ignore);
    }
}
