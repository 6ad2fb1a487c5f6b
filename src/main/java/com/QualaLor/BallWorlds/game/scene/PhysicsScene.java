/*
 * Runs the box2d world for one level inside GameScene's play box. setNextState only stores a level
 * state; on the next update it is applied, the chain is built and the puzzle board is laid out
 * before the step. On every update the physics world and world state advance, and while the
 * release is idle BallChain.advance ticks. Once advance returns true, the ball release starts and
 * the level counts as finished, and the releaser's listener later calls GameScene.showFinish. A
 * touch that misses every touch area goes to the nearest ball sprite within one ball size.
 */
package com.QualaLor.BallWorlds.game.scene;

import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.engine.sprites.EntityGroup;
import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.resources.SoundHandle;
import com.QualaLor.BallWorlds.g.GeometryUtil;
import com.QualaLor.BallWorlds.gameplay.BallReleaser;
import com.QualaLor.BallWorlds.gameplay.BallChain;
import com.QualaLor.BallWorlds.world.World;
import com.QualaLor.BallWorlds.level.objects.BallContactListener;
import com.QualaLor.BallWorlds.level.objects.LevelApplier;
import com.QualaLor.BallWorlds.level.objects.GameObjectList;
import com.QualaLor.BallWorlds.level.objects.WorldState;
import com.QualaLor.BallWorlds.ball.physics.Ball;
import com.QualaLor.BallWorlds.h.c.b.spawners.ScreenWalls;
import com.QualaLor.BallWorlds.level.progress.LevelProgress;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.list.SmartList;

public class PhysicsScene extends LayeredScene {

  /**
   * refresh sets this to a tenth of the play area's height, so 442 gives 44.2. It is used for
   * clamping, for the touch radius and for the puzzle board.
   */
  public static float ballSize;
  public static float gravityY = -19.6f;
  public static float gravityX = 0;
  /**
   * This vector is built once from gravityX and gravityY, while resetGravity reads the two floats
   * directly.
   */
  public static Vector2 gravity = new Vector2(gravityX, gravityY);
  /** Обрабатываются и очищаются каждый кадр */
  public ArrayList pendingSounds = new ArrayList();
  /** Флаг завершения сцены */
  public boolean levelFinished = false;
  /** Состояние уровня */
  public LevelProgress pendingState = null;
  public GameScene gameScene;
  public EntityGroup mainLayer;
  public EntityGroup effectLayer;
  public EntityGroup contentLayer;
  public EntityGroup hudLayer;
  public EntityGroup overlayLayer;
  public EntityGroup debugLayer;
  public EntityGroup particleLayer;
  public EntityGroup uiLayer;
  public PhysicsWorld physicsWorld;
  public ScrollAxis scrollAxis;
  public WorldState worldState;
  /** Текущий мир */
  public World world;
  public final int velocityIterations = 10;
  public final int positionIterations = 5;
  /**
   * Each refresh replaces it with a fresh duplicate of the world's wall template.
   */
  private ScreenWalls walls;

  /**
   * @param gameScene Родительская сцена
   */
  public PhysicsScene(GameScene gameScene) {
    super(gameScene);
    world = gameScene.world;
    this.gameScene = gameScene;
    levelApplier = new LevelApplier(this);
    worldState = new WorldState();
    mainLayer = new EntityGroup();
    effectLayer = new EntityGroup();
    // The effect, overlay, debug and particle layers skip updates, while the main, content, hud
    // and ui layers update every frame.
    effectLayer.setIgnoreUpdate(true);
    contentLayer = new EntityGroup();
    hudLayer = new EntityGroup();
    overlayLayer = new EntityGroup();
    overlayLayer.setIgnoreUpdate(true);
    debugLayer = new EntityGroup();
    debugLayer.setIgnoreUpdate(true);
    particleLayer = new EntityGroup();
    particleLayer.setIgnoreUpdate(true);
    uiLayer = new EntityGroup();
    // A copy keeps the static gravity vector out of the physics world.
    // Sleep is off, so bodies never sleep, with 8 velocity and 8 position iterations per step.
    physicsWorld = new PhysicsWorld(new Vector2(gravity), false, 8, 8);
    physicsWorld.setContactListener(new BallContactListener());
    scrollAxis = ScrollAxis.HORIZONTAL;
    BallChain.setLevel(this);
    // When the release completes, the listener calls GameScene.showFinish.
    ballReleaser = new BallReleaser(this, new PhysicsSceneListener(this));
  }
  private LevelApplier levelApplier;
  private BallReleaser ballReleaser;

  private void reloadWalls() {
    // The old walls are destroyed first, so repeated refreshes do not leave several sets attached.
    if (walls != null) {
      walls.destroy();
    }
    // The world builder's template is duplicated, so the template itself is never attached.
    walls = (ScreenWalls) world.builder.walls.duplicate();
    walls.attachTo(this);
  }

  @Override
  public void refresh() {
    super.refresh();
    setBackgroundEnabled(false);
    // Attach order sets draw order, from mainLayer at the back to uiLayer in front.
    attachChild(mainLayer);
    attachChild(effectLayer);
    attachChild(contentLayer);
    attachChild(hudLayer);
    attachChild(overlayLayer);
    attachChild(debugLayer);
    attachChild(particleLayer);
    attachChild(uiLayer);
    ballSize = this.sceneData.getHeight() / 10;
    BallChain.initSizes();
    reloadWalls();
  }

  public void setGravity(float x, float y) {
    Vector2 g = Vector2Pool.obtain(x, y);
    // box2d copies the vector into the world, so the pooled vector can be recycled straight away.
    physicsWorld.setGravity(g);
    Vector2Pool.recycle(g);
  }

  @Override
  public void setSceneData(Bounds sceneData) {
    super.setSceneData(sceneData);
  }

  /**
   * The state is only stored here and applied on the next update, after the finish flag and
   * the ball release are reset.
   */
  public void setNextState(LevelProgress state) {
    levelFinished = false;
    ballReleaser.reset();
    pendingState = state;
  }

  public void clampToBounds(Vector2 pos) {
    // The margin is a quarter of the ball size. With ballSize 44, a position 3 inside the left
    // edge moves to left plus 11. The y checks treat bottom as the smaller value.
    float s = ballSize / 4;
    if (pos.x - s < this.sceneData.left) {
      pos.x = this.sceneData.left + s;
    }
    if (pos.x + s > this.sceneData.right) {
      pos.x = this.sceneData.right - s;
    }
    if (pos.y - s < this.sceneData.bottom) {
      pos.y = this.sceneData.bottom + s;
    }
    if (pos.y + s > this.sceneData.top) {
      pos.y = this.sceneData.top - s;
    }
  }

  public boolean getFinished() {
    return levelFinished;
  }

  public void resetGravity() {
    setGravity(gravityX, gravityY);
  }

  @Override
  protected void onManagedUpdate(float pSecondsElapsed) {
    // A pending state is applied only once: objects are set up, the chain is built and the board
    // is laid out before stepping. The field is then cleared, so later frames take the plain path.
    if (pendingState != null) {
      levelApplier.apply(pendingState);
      BallChain.buildChain(worldState);
      gameScene.layoutPuzzle(worldState);
      worldState.update(pSecondsElapsed);
      physicsWorld.onUpdate(pSecondsElapsed);
      pendingState = null;
    } else {
      physicsWorld.onUpdate(pSecondsElapsed);
      worldState.update(pSecondsElapsed);
    }
    super.onManagedUpdate(pSecondsElapsed);
    // The chain check ticks only while the release is idle; a true result starts it.
    if (!ballReleaser.isStarted()) {
      if (BallChain.advance(pSecondsElapsed)) {
        ballReleaser.start();
      }
    }
    if (ballReleaser.isStarted()) {
      // Once the release has started, levelFinished stays true until setNextState clears it.
      levelFinished = true;
    }
    ballReleaser.update(pSecondsElapsed);
    // Sounds queued during the frame play once, between beginFrame and endFrame, and are then
    // dropped.
    worldState.beginFrame();
    for (int i = 0; i < pendingSounds.size(); i++) {
      ((SoundHandle) pendingSounds.get(i)).play();
    }
    pendingSounds.clear();
    worldState.endFrame();
  }

  @Override
  public boolean onSceneTouchEvent(TouchEvent event) {
    float x = event.getX();
    float y = event.getY();
    ITouchArea touchArea = null;
    SmartList<ITouchArea> mTouchAreas = this.mTouchAreas;
    if (mTouchAreas != null) {
      int spriteCount = mTouchAreas.size();
      if (spriteCount > 0) {
        // Areas are searched from the last registered to the first, and the first one that
        // contains the point wins.
        int areaIndex = spriteCount - 1;
        while (areaIndex >= 0) {
          ITouchArea candidate = mTouchAreas.get(areaIndex);
          if (candidate.contains(x, y)) {
            touchArea = candidate;
            break;
          }
          areaIndex--;
        }

      }
    }
    // Если касание не попало ни в одну область, выбирается ближайший шар
    Ball closest = null;
    float minDistance = 0;
    // The nearest-ball search runs only when no touch area contains the point.
    if (touchArea == null && mTouchAreas != null && mTouchAreas.size() > 0) {
      GameObjectList objects = worldState.balls;
      int areaIndex = objects.size() - 1;
      while (areaIndex >= 0) {
        // Every entry in worldState.balls must be a Ball, or the cast fails.
        Ball ball = (Ball) objects.get(areaIndex);
        if (ball.sprite != null && mTouchAreas.contains(ball.sprite)) {
          // A dragged ball counts as touched, so a finger lifted away from it still releases it.
          float distance = ball.isDragging() ? 0 : GeometryUtil.distance(x, y, ball.sprite.getX(), ball.sprite.getY());
          if (closest == null || distance < minDistance) {
            closest = ball;
            minDistance = distance;
          }
        }
        areaIndex--;
      }

    }
    // With ballSize 44, a nearest ball 30 away gets alwaysContains, so the default dispatch treats
    // its sprite as hit. The flag is cleared right after, so it lasts for this event only. At 50
    // away nothing changes.
    if (closest != null && minDistance < ballSize) {
      closest.sprite.alwaysContains = true;
    } else {
      closest = null;
    }
    boolean result = super.onSceneTouchEvent(event);
    if (closest != null) {
      closest.sprite.alwaysContains = false;
    }
    return result;
  }
}
