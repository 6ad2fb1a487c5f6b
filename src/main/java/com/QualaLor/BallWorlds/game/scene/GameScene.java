/*
 * Runs the game screen for one world. The constructor loads the shared default assets, the world's
 * own textures, music and sounds, and all of its levels, then creates the physics, pause, finish
 * and background child scenes. refresh divides the scene into a centred square play box with a
 * strip on each side: one for the puzzle preview and times, the other for the world name, the
 * level and the pause button. loadLevel stores the static level index, updates the label and
 * queues the level state on the physics scene. When the ball release ends, the physics scene's
 * listener calls showFinish, which stores the best time and opens the finish screen. exitLevel
 * unloads what the constructor loaded and disposes the scene.
 */
package com.QualaLor.BallWorlds.game.scene;

import android.view.KeyEvent;

import com.QualaLor.BallWorlds.R;
import com.QualaLor.BallWorlds.loader.FontRegistry;
import com.QualaLor.BallWorlds.loader.SoundAssets;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.loader.MusicAssets;
import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.scene.MessageScreen;
import com.QualaLor.BallWorlds.gamescreens.FinishScreen;
import com.QualaLor.BallWorlds.gamescreens.HowToPlayScreen;
import com.QualaLor.BallWorlds.gamescreens.ImageDialog;
import com.QualaLor.BallWorlds.gamescreens.PauseScreen;
import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.engine.sprites.SpriteBackground;
import com.QualaLor.BallWorlds.engine.sprites.EntityUpdateBackground;
import com.QualaLor.BallWorlds.gameplay.HelpHints;
import com.QualaLor.BallWorlds.layout.BallLayout;
import com.QualaLor.BallWorlds.pool.RectPool;
import com.QualaLor.BallWorlds.ui.Button;
import com.QualaLor.BallWorlds.ui.ShadowText;
import com.QualaLor.BallWorlds.g.Analytics;
import com.QualaLor.BallWorlds.g.InventoryObserver;
import com.QualaLor.BallWorlds.g.ProductList;
import com.QualaLor.BallWorlds.g.ScaleUtil;
import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.g.TextUtil;
import com.QualaLor.BallWorlds.world.World;
import com.QualaLor.BallWorlds.world.WorldRegistry;
import com.QualaLor.BallWorlds.level.objects.WorldState;
import com.QualaLor.BallWorlds.level.progress.LevelProgress;
import com.QualaLor.BallWorlds.background.BaseBackground;
import com.QualaLor.BallWorlds.ScoreStorage;
import com.QualaLor.BallWorlds.AppContext;

import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.exception.AndEngineRuntimeException;

/**
 * As an InventoryObserver it shows or hides the ad when billing products change, and finish
 * removes it from the billing helper's listeners.
 */
public class GameScene extends LayeredScene implements InventoryObserver {

  /** Текущий уровень */
  public static int currentLevel = 0;
  public static int currentWorldIndex = 0;
  private Sprite2 worldNameBackground;
  private ShadowText worldNameLabel;
  private Sprite2 levelBackground;
  private ShadowText levelLabel;
  private Sprite2 timeBackground;
  private Sprite2 timeRecordBackground;
  private ShadowText timeLabel;
  private ShadowText timeRecordLabel;
  /**
   * Only restartLevel sets this, to true, and until then onManagedUpdate leaves elapsedTime and
   * the time label unchanged.
   */
  private boolean timerRunning;
  /**
   * Holds the seconds played on the current level. onLevelStarted resets it to zero, and
   * showFinish compares it with the stored best time.
   */
  private float elapsedTime;
  private Button pauseButton;
  /**
   * These are set in refresh. buildPuzzleArea moves the top of the strip it is given, and
   * buildInfoArea moves its top and bottom, as they stack items, so afterwards puzzleArea and
   * infoArea hold only the space that is left.
   */
  public Bounds playBoxArea = new Bounds();
  public Bounds puzzleArea = new Bounds();
  public Bounds infoArea = new Bounds();
  public World world;
  /** Имя текущей страницы для аналитики */
  private String screenName = "Game / GameScene";
  /**
   * Holds the puzzle frame, the board, the time and info sprites and the pause button. Its own
   * background is off, so the play box and the world theme show through.
   */
  private LayeredScene backgroundScene;
  private Sprite2 puzzleFrame;
  private BallLayout puzzleBoard;
  public PhysicsScene physicsScene;
  public PauseScreen pauseScene;
  public FinishScreen finishScene;

  /**
   * Сцена Игры
   * @param world мир
   */
  public GameScene(World world) {
    // No parent scene is passed here, while each child scene created below receives this scene.
    super(null);
    this.world = world;
    // For each asset kind the shared default folder is loaded before the world's own folder, and
    // exitLevel unloads the same prefixes.
    TextureAssets.loadByPrefix("worlds/world_def/");
    TextureAssets.loadByPrefix(world.folder);
    MusicAssets.loadByPrefix("worlds/world_def/");
    MusicAssets.loadByPrefix(world.folder);
    SoundAssets.loadByPrefix("worlds/world_def/");
    SoundAssets.loadByPrefix(world.folder);
    world.levels.loadAll();
    // PhysicsScene's constructor reads world from this scene, so the field must be assigned above.
    // The child scenes are laid out later, in refresh.
    physicsScene = new PhysicsScene(this);
    pauseScene = new PauseScreen(this);
    finishScene = new FinishScreen(this);
    backgroundScene = new LayeredScene(this);
    backgroundScene.setBackgroundEnabled(false);
  }

  /**
   * Draws the play box, shrinks the area the physics scene gets, and adds the physics and
   * background child scenes.
   */
  private void buildPlayBox(Bounds bounds) {
    // Коробка
    Sprite2 playBox = TextureAssets.getTexture("screens/game/play_box_background.png").createSprite();
    EntityPlacer.applyBounds(playBox, playBoxArea);
    attachChild(playBox);

    // A pooled copy is shrunk so the caller's bounds are left unchanged, and the copy is returned
    // to the pool at the end.
    Bounds playArea = RectPool.obtainCopy(bounds);
    // The inset is about 4% of the height. For example, a height of 480 gives 19 on each side and
    // leaves a 442 square.
    float inset = playArea.getHeight() * 0.039583333f;
    playArea.left += inset;
    // top is lowered and bottom is raised, so these bounds keep top above bottom in value, which
    // clampToBounds in PhysicsScene also assumes.
    playArea.top -= inset;
    playArea.right -= inset;
    playArea.bottom += inset;

    // Сцена с физикой
    physicsScene.setSceneData(playArea);
    addChildScene(physicsScene);
    addChildScene(backgroundScene);
    // Рамка
    Sprite2 playBoxFrame = TextureAssets.getTexture("screens/game/play_box_frame.png").createSprite();
    EntityPlacer.applyBounds(playBoxFrame, playBoxArea);
    // The frame goes into the physics scene's particle layer, so it is drawn with the physics
    // layers, in front of those attached before it in PhysicsScene.refresh.
    physicsScene.particleLayer.attachChild(playBoxFrame);
    RectPool.recycle(playArea);
  }

  /**
   * Stacks items downward and moves the caller's bounds.top below each one, so this changes
   * puzzleArea. Padding is 5 dp, e.g. 10 at density 2.
   */
  private void buildPuzzleArea(Bounds bounds) {
    float padding = 5 * ScreenConfig.density;
    puzzleFrame = TextureAssets.getTexture("screens/game/puzzle_frame.png").createSprite();
    puzzleFrame.setIgnoreUpdate(true);
    // The frame is scaled to fit the strip minus the padding on both sides.
    puzzleFrame.setScale(
        ScaleUtil.fitScale(bounds.getWidth() - padding * 2, bounds.getHeight() - padding * 2, puzzleFrame.getWidth(), puzzleFrame.getHeight()));
    EntityPlacer.alignLeftTop(puzzleFrame, padding, padding, bounds);
    backgroundScene.attachChild(puzzleFrame);
    bounds.top = puzzleFrame.getSceneBounds().bottom - padding;
    
    Bounds puzzleBounds = RectPool.obtainCopy(puzzleFrame.getSceneBounds());
    // One sixteenth of the frame width is taken off each side, so a 160-wide frame leaves a
    // 140-wide board.
    float puzzleInset = puzzleBounds.getWidth() / 16;
    puzzleBounds.inset(puzzleInset, puzzleInset);
    puzzleBoard = new BallLayout(puzzleBounds);
    puzzleBoard.setIgnoreUpdate(true);
    // The board starts empty, and layoutPuzzle fills it once PhysicsScene applies a level state.
    puzzleBoard.clearLayout();
    backgroundScene.attachChild(puzzleBoard);
    RectPool.recycle(puzzleBounds);
    // Задник для времени
    timeBackground = TextureAssets.getTexture("screens/game/time_background.png").createSprite();
    timeBackground.setIgnoreUpdate(true);
    timeBackground.setScale(ScaleUtil.fitScale(bounds.getWidth() - padding * 2, bounds.getHeight(),
        timeBackground.getWidth(), timeBackground.getHeight()));
    EntityPlacer.placeTop(timeBackground, 0, bounds);
    EntityPlacer.placeLeft(timeBackground, 0,bounds);
    backgroundScene.attachChild(timeBackground);
    bounds.top = timeBackground.getSceneBounds().bottom - padding;
    // Надпись для времени
    timeLabel = new ShadowText(FontRegistry.fontItalic30, ":1234567890", ":1234567890");
    timeLabel.setText("0:00");
    // The label's left edge sits at 75% of the background's width, and the next line centres it
    // vertically on that background.
    EntityPlacer.placeAtLeft(timeLabel, EntityPlacer.localBoundsOf(timeBackground).getWidth() * 0.75f, EntityPlacer.localBoundsOf(timeBackground));
    EntityPlacer.centerVertically(timeLabel, EntityPlacer.localBoundsOf(timeBackground));
    timeLabel.setHorizontalAlign(HorizontalAlign.CENTER);
    timeBackground.attachChild(timeLabel);
    bounds.top = timeBackground.getSceneBounds().bottom - padding;
    // Задник для рекорда
    timeRecordBackground = TextureAssets.getTexture("screens/game/time_record_background.png").createSprite();
    timeRecordBackground.setIgnoreUpdate(true);
    // Stays hidden until onLevelStarted shows it for a level that was already completed.
    timeRecordBackground.setVisible(false);
    timeRecordBackground.setScale(ScaleUtil.fitScale(bounds.getWidth() - padding * 2, bounds.getHeight(),
        timeRecordBackground.getWidth(), timeRecordBackground.getHeight()));
    // It is placed at the top of the space left after the time background, so it sits just below
    // that background.
    EntityPlacer.placeTop(timeRecordBackground, 0, bounds);
    EntityPlacer.placeLeft(timeRecordBackground, 0,bounds);
    backgroundScene.attachChild(timeRecordBackground);
    // Надпись для рекорда
    timeRecordLabel = new ShadowText(FontRegistry.fontItalic30, "00:00", ":1234567890");
    // For the record label the left edge sits at 65% of the record background's width.
    EntityPlacer.placeAtLeft(timeRecordLabel, EntityPlacer.localBoundsOf(timeRecordBackground).getWidth() * 0.65f, EntityPlacer.localBoundsOf(timeRecordBackground));
    EntityPlacer.centerVertically(timeRecordLabel, EntityPlacer.localBoundsOf(timeRecordBackground));
    timeRecordBackground.attachChild(timeRecordLabel);
  }

  /**
   * Информация мира, уровня
   */
  private void buildInfoArea(Bounds bounds) {
    float padding = 5 * ScreenConfig.density;
    // Названия для мира
    worldNameBackground = TextureAssets.getTexture("screens/game/world_name_background.png").createSprite();
    worldNameBackground.setIgnoreUpdate(true);
    worldNameBackground.setScale(ScaleUtil.fitScale(bounds.getWidth() - padding * 2, bounds.getHeight(),
        worldNameBackground.getWidth(), worldNameBackground.getHeight()));
    EntityPlacer.placeTop(worldNameBackground, 0, bounds);
    EntityPlacer.placeLeft(worldNameBackground, 0, bounds);
    backgroundScene.attachChild(worldNameBackground);

    // Each space becomes a line break, so a two-word world name takes two lines. fitToBox then
    // limits the text to 70% of the background's width and 80% of its height.
    worldNameLabel = new ShadowText(FontRegistry.fontItalic40, world.name.replace(" ", "\n"));
    worldNameLabel.setHorizontalAlign(HorizontalAlign.CENTER);
    // A negative leading pulls the lines closer together.
    worldNameLabel.setLeading(-10);
    EntityPlacer.centerOn(worldNameLabel, EntityPlacer.localBoundsOf(worldNameBackground));
    worldNameLabel.setRgb(247, 255, 53);
    worldNameLabel.fitToBox(worldNameBackground.getSceneBounds().getWidth() * 0.7f, worldNameBackground.getSceneBounds().getHeight() * 0.8f);
    worldNameBackground.attachChild(worldNameLabel);
    // Задник для уровня
    bounds.top = worldNameBackground.getSceneBounds().bottom - padding;
    levelBackground = TextureAssets.getTexture("screens/game/level_background.png").createSprite();
    levelBackground.setIgnoreUpdate(true);
    // The level background is fitted to 65% of the strip width, with the padding as its left
    // margin.
    levelBackground.setScale(ScaleUtil.fitScale(bounds.getWidth() * 0.65f, bounds.getHeight(),
        levelBackground.getWidth(), levelBackground.getHeight()));
    EntityPlacer.placeLeft(levelBackground, padding, bounds);
    EntityPlacer.placeTop(levelBackground, 0, bounds);
    backgroundScene.attachChild(levelBackground);
    // Надпись для уровня
    levelLabel = new ShadowText(FontRegistry.fontItalic30, "1/15", 100);
    levelLabel.setHorizontalAlign(HorizontalAlign.CENTER);
    levelLabel.setLeading(-10);
    levelBackground.attachChild(levelLabel);
    // This call needs levelBackground and levelLabel to exist already, since updateLevelLabel
    // centres the label on that background.
    updateLevelLabel(currentLevel);
    // Кнопка паузы
    bounds.top = levelBackground.getSceneBounds().bottom - padding;
    pauseButton = this.createLabelButton("screens/game/button_pause.png");
    EntityPlacer.placeTop(pauseButton, 0, bounds);
    EntityPlacer.placeRight(pauseButton, padding, bounds);
    pauseButton.attachTo(backgroundScene);
    pauseButton.setReleaseListener(new PauseButtonListener(this));
    // The info strip is cut off at the top of the pause button.
    bounds.bottom = pauseButton.getSceneBounds().top;
  }

  /**
   * Sets the world theme as this scene's background. A world without a theme makes refresh throw.
   */
  private void setSceneBackground() {
    BaseBackground bg = world.getTheme();
    if (bg == null) {
      throw new AndEngineRuntimeException("Не призвоен фон мира");
    }
    setBackground(new EntityUpdateBackground(bg));
  }

  /** Создаёт задник для меню */
  private void addOverlay() {
    // The overlay sprite is stretched over the whole viewport. Colour is disabled, so no plain
    // colour fill is drawn under it.
    Sprite2 overlayBackground = TextureAssets.getTexture("screens/menu/background_overlay.png").createSprite();
    overlayBackground.applyBounds(ScreenConfig.getViewport());
    overlayBackground.setIgnoreUpdate(true);
    SpriteBackground background = new SpriteBackground(overlayBackground);
    background.setColorEnabled(false);
    setOverlayBackground(background);
  }

  /**
   * Pauses the world music in every case. The pause screen opens only if no other child scene is
   * open and the level is not finished, so repeated presses do not stack screens and the finish
   * screen is not covered. Called from the back and menu keys, the pause button and
   * setIgnoreUpdate(true).
   */
  final void openPauseMenu() {
    if (world.music.worldMusic != null) {
      world.music.worldMusic.pause();
    }
    if (this.getChildScene() == null && !physicsScene.levelFinished) {
      pauseScene.animateIn(null);
      setChildScene(pauseScene, false, false, true);
      Analytics.trackPage("Game / Modal / PauseScene");
    }
  }

  /**
   * playBoxArea is a square as tall as the scene, centred horizontally, with the strips left and
   * right of it. For 800x480 it spans 160 to 640, puzzleArea 0 to 160 and infoArea 640 to 800. The
   * play box must be built first, since the other areas use its edges.
   */
  @Override
  public void refresh() {
    super.refresh();
    setSceneBackground();
    addOverlay();
    playBoxArea.set(sceneData);
    playBoxArea.left = playBoxArea.getCenterX() - playBoxArea.getHeight() / 2;
    playBoxArea.right = playBoxArea.left + playBoxArea.getHeight();
    this.buildPlayBox(playBoxArea);
    puzzleArea.set(sceneData);
    puzzleArea.right = playBoxArea.left;
    this.buildPuzzleArea(puzzleArea);
    infoArea.set(sceneData);
    infoArea.left = playBoxArea.right;
    this.buildInfoArea(infoArea);
    // The pause and finish screens are laid out only after this scene's areas are built.
    pauseScene.refresh();
    finishScene.refresh();
  }

  /**
   * index is zero-based. With 15 levels, index 0 shows the localized level word, a line break and
   * 1/15.
   */
  public void updateLevelLabel(int index) {
    String levelString = AppContext.getString(R.string.game_level) + "\n" + String.valueOf(index + 1) + "/"
        + String.valueOf(world.levels.size());
    levelLabel.setText(levelString);
    EntityPlacer.centerOn(levelLabel, EntityPlacer.localBoundsOf(levelBackground));
    // After centring, the label is shifted by 5% of the background's height.
    levelLabel.setY(levelLabel.getY() - levelBackground.getSceneBounds().getHeight() * 0.05f);
  }

  @Override
  public void onInventoryChanged(ProductList catalog) {
    // The ad shows only while the product is not owned.
    boolean hasFPCard = catalog.findProduct(AppContext.activity.premiumSku).owned;
    AppContext.activity.setAdVisible(!hasFPCard);
  }

  /**
   * Resets the timer, shows the stored record for a completed level, queues the state on the
   * physics scene and restarts the music and the start sound. It then opens whichever how-to-play,
   * hint and help screens this level needs.
   */
  public void onLevelStarted(LevelProgress state) {
    elapsedTime = 0;
    timeRecordBackground.setVisible(state.isCompleted());
    if (state.isCompleted()) {
      timeRecordLabel.setText(TextUtil.formatTime(state.getTime()));
    }
    physicsScene.setNextState(state);
    if (world.music.worldMusic != null) {
      world.music.worldMusic.suspend();
      world.music.worldMusic.play();
    }
    if (world.sounds.levelStartSound != null) {
      world.sounds.levelStartSound.suspend();
      world.sounds.levelStartSound.play();
    }
    // The how-to-play screen opens only on the first level of the first registered world.
    // currentLevel must already be set, as loadLevel does.
    if (WorldRegistry.worlds.get(0) == world && currentLevel == 0) {
      HowToPlayScreen howToPlayScene = new HowToPlayScreen(this);
      howToPlayScene.refresh();
      howToPlayScene.animateIn(null);
      setChildScene(howToPlayScene, false, false, true);
    }
    // A hint of one character or less is not shown.
    if (world.hint.length() > 1 && currentLevel == 0) {
      MessageScreen hintScene = new MessageScreen(this, world.hint, FontRegistry.fontItalic40);
      hintScene.refresh();
      hintScene.animateIn(null);
      // Over the how-to-play screen when it is shown, so closing the hint leaves it open.
      (hasChildScene() ? getChildScene() : this).setChildScene(hintScene, false, false, true);
    }
    String msg = HelpHints.getHelpText(state);
    TextureHandle statusTexture = HelpHints.getHelpImage(state);
    // An empty status text shows no dialog.
    if (msg.length() > 0) {
      ImageDialog dialog = new ImageDialog(this, msg, FontRegistry.fontItalic30, statusTexture);
      dialog.refresh();
      dialog.animateIn(null);
      setChildScene(dialog, false, false, true);
    }
  }

  /**
   * PhysicsScene calls this during its update when it applies a pending level state. The board
   * uses the static ballSize that PhysicsScene.refresh sets.
   */
  public void layoutPuzzle(WorldState worldState) {
    puzzleBoard.layoutBalls(worldState, PhysicsScene.ballSize);
  }

  @Override
  public boolean handleKey(int keyCode, KeyEvent event) {
    // The back and menu keys both open the pause menu and are reported as handled; any other key
    // returns false.
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK: {
        this.openPauseMenu();
        return true;
      }
      case KeyEvent.KEYCODE_MENU: {
        this.openPauseMenu();
        return true;
      }
    }
    return false;
  }

  /**
   * Undoes the constructor: it drops child scenes, unloads the same asset prefixes and the level
   * data, and disposes this scene last.
   */
  public void exitLevel() {
    // The ad is hidden before assets are unloaded and the scene is disposed.
    AppContext.activity.setAdVisible(false);
    // The override below also sends this scene's page to analytics.
    clearChildScene();
    TextureAssets.unloadByPrefix("worlds/world_def/");
    TextureAssets.unloadByPrefix(world.folder);
    MusicAssets.unloadByPrefix("worlds/world_def/");
    MusicAssets.unloadByPrefix(world.folder);
    SoundAssets.unloadByPrefix("worlds/world_def/");
    SoundAssets.unloadByPrefix(world.folder);
    world.levels.releaseAll();
    dispose();
  }

  public void loadLevel(int index) {
    // currentLevel is set before onLevelStarted runs, because that method checks it to decide on
    // the first-level screens.
    currentLevel = index;
    updateLevelLabel(currentLevel);
    onLevelStarted((LevelProgress) world.levels.get(currentLevel));
    // The page name uses a one-based number, so description Ice and index 2 give "Game /
    // GameScene(Ice3)".
    screenName = "Game / GameScene(" + world.description + String.valueOf(index+1) + ")";
    Analytics.trackPage(screenName);
    
  }

  /**
   * Refreshes ad visibility from the billing products and reloads the current level. It is the
   * only place that starts the timer.
   */
  public void restartLevel() {
    onInventoryChanged(AppContext.activity.billingHelper.products);
    loadLevel(currentLevel);
    timerRunning = true;
  }

  @Override
  public void clearChildScene() {
    super.clearChildScene();
    Analytics.trackPage(screenName);
  }

  /**
   * Resumes the world music, then leaves the pause screen through its back method.
   */
  public void goBack() {
    if (world.music.worldMusic != null) {
      world.music.worldMusic.resume();
    }
    pauseScene.back();
  }

  public void showFinish() {
    if (world.music.worldMusic != null) {
      world.music.worldMusic.suspend();
    }
    if (world.sounds.levelEndSound != null) {
      world.sounds.levelEndSound.play();
    }
    // Настройки нового рекорда
    LevelProgress state = (LevelProgress) world.levels.get(currentLevel);
    // With a stored best of 42.5 s, an elapsedTime of 38.1 is a new record and 38.1 is stored,
    // while 50 keeps 42.5 and is not a record. A first completion always counts as a record.
    boolean isNewRecord = !state.isCompleted() || (state.isCompleted() && elapsedTime < state.getTime());
    // Сохранение результата в процессе игры
    if (!state.isCompleted() || (state.isCompleted() && elapsedTime < state.getTime())) {
      state.setTime(elapsedTime);
    }
    // The level is marked completed only after the checks above, so they see the state from before
    // this run. ScoreStorage.save then persists it.
    state.setCompleted(true);
    ScoreStorage.save();
    // The level is passed one-based, together with the stored best after the update and a flag for
    // the last level.
    finishScene.showResult(currentLevel + 1, elapsedTime, state.getTime(), isNewRecord, currentLevel == world.levels.size() - 1);
    finishScene.animateIn(null);
    setChildScene(finishScene, false, false, true);
    Analytics.trackPage("Game / Modal / FinishScene");
    // Аналитика
    Analytics.trackLevelCompleted(world.description, currentLevel);
    // The time is cut to whole seconds, so 38.9 becomes 38.
    Analytics.trackLevelTime(world.description, currentLevel, (int) state.getTime());
  }

  public void nextLevel() {
    // The index is capped at the last level, so with 15 levels an index of 14 loads level 14
    // again.
    int nextLevel = Math.min(currentLevel + 1, world.levels.size() - 1);
    loadLevel(nextLevel);
  }

  @Override
  public void resumeChildren() {
    // Resuming turns updates back on. Suspending goes through setIgnoreUpdate(true), which also
    // suspends the music and opens the pause menu.
    super.resumeChildren();
    setIgnoreUpdate(false);
  }

  @Override
  public void suspendChildren() {
    super.suspendChildren();
    setIgnoreUpdate(true);
  }

  @Override
  public void finish() {
    AppContext.activity.billingHelper.removeListener(this);
    super.finish();
  }

  @Override
  protected void onManagedUpdate(float pSecondsElapsed) {
    // The physics scene is frozen while any child scene is open. This is set before the update, so
    // it takes effect in this frame.
    physicsScene.setIgnoreUpdate(hasChildScene());
    super.onManagedUpdate(pSecondsElapsed);
    // Time counts only after restartLevel, while the level is unfinished and nothing covers the
    // game.
    if (timerRunning && !physicsScene.getFinished() && !hasChildScene()) {
      elapsedTime += pSecondsElapsed;
      String time = TextUtil.formatTime(elapsedTime);
      // The label is rewritten only when the formatted time differs from the text already shown.
      if (!time.equalsIgnoreCase((String) timeLabel.getText())) {
        timeLabel.setText(time);
      }
    }
  }

  public void retry() {
    // Unlike restartLevel, this leaves the timer flag and ad visibility as they are.
    loadLevel(currentLevel);
  }

  public void goToMainMenu() {
    AppContext.activity.showSceneAnimated(0, true);
  }

  @Override
  public void setIgnoreUpdate(boolean value) {
    // true suspends the world music, if there is any, and opens the pause menu; false only passes
    // through to the base class.
    if (value) {
      if (world != null) {
        if (world.music.worldMusic != null) {
          world.music.worldMusic.suspend();
        }
      }
    }
    if (value) {
      openPauseMenu();
    }
    super.setIgnoreUpdate(value);
  }
}
