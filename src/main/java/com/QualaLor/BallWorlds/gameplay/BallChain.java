/*
 * Learns a ball pattern from a world state and later snaps matching level balls into exactly that
 * pattern. buildChain stores each selected ball's type and its offset from the ball nearest the
 * bounding-box center. advance, throttled to moveRate attempts per second, calls tryLinkChain,
 * which tries every level ball as the base and fills the remaining slots through findMatchingBall.
 * All state is static and shared: initSizes sets the tolerance, setLevel supplies the ball list
 * that is searched, and buildChain must run before any match can succeed. Matched balls get sprite
 * tag -111, which BallReleaser uses to queue them.
 */
package com.QualaLor.BallWorlds.gameplay;

import android.graphics.PointF;

import com.QualaLor.BallWorlds.g.GeometryUtil;
import com.QualaLor.BallWorlds.game.scene.PhysicsScene;
import com.QualaLor.BallWorlds.level.objects.GameObjectList;
import com.QualaLor.BallWorlds.level.objects.WorldState;
import com.QualaLor.BallWorlds.ball.physics.Ball;
import com.QualaLor.BallWorlds.pool.ListPool;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class BallChain {

    private static PhysicsScene level;
    private static GameObjectList balls; // все объекты на уровне
    private static HashMap<Ball, ChainSlot> linkMap = new HashMap<Ball, ChainSlot>();  // объекты уровня, занявшие слоты цепочки

    /**
     * Both stay zero until initSizes runs; with a zero tolerance findMatchingBall accepts only
     * exact offsets.
     */
    private static float ballSize;
    private static float snapTolerance;
    /**
     * Link attempts per second; 5 gives one attempt per 0.2 s of time accumulated in moveTimer.
     */
    private static float moveRate = 5;
    private static float moveTimer = 0;

    public static void initSizes(){
        ballSize = PhysicsScene.ballSize;
        // A quarter ball per axis, e.g. ballSize 40 allows 10 units either way.
        snapTolerance = ballSize / 4f;
    }

    /**
     * tryLinkChain searches this live list, not the world state passed to buildChain.
     */
    public static void setLevel(PhysicsScene level) {
        BallChain.level = level;
        BallChain.balls = level.worldState.balls;
    }

    // образец цепочки: смещения объектов от ближайшего к центру
    private static ArrayList<ChainSlot> chainLinks = new ArrayList<ChainSlot>();

    /**
     * Rebuilds the pattern from scratch from balls with notChecked false; the first slot is always
     * the base with offset 0,0. An empty selection leaves chainLinks empty, so tryLinkChain
     * returns false.
     */
    public static void buildChain(WorldState worldState) {
        chainLinks.clear();

        GameObjectList objects = ListPool.obtain();
        for (int i = 0; i < worldState.balls.size(); i++) {
            Ball b = (Ball) worldState.balls.get(i);
            if (!b.notChecked) objects.add(b);
        }

        if (objects.size() > 0) {
            Ball firstBall = (Ball) objects.get(0);
            // The box grows from the first ball, so its center is the midpoint of the extreme
            // coordinates, not the average position.
            PointF topLeft =new PointF(  firstBall.sprite.getPosX(), firstBall.sprite.getPosY());
            PointF bottomRight =new PointF( topLeft.x, topLeft.y);
              for (int i = 1; i < objects.size(); i++) {
                  Ball obj =(Ball) objects.get(i);
                          topLeft.x = Math.min(topLeft.x, obj.sprite.getPosX());
                          topLeft.y = Math.min(topLeft.y, obj.sprite.getPosY());
                          bottomRight.x = Math.max(bottomRight.x, obj.sprite.getPosX());
                          bottomRight.y = Math.max(bottomRight.y, obj.sprite.getPosY());

            }
            PointF centerPoint =new PointF( (topLeft.x + bottomRight.x) / 2f, (topLeft.y + bottomRight.y) / 2f);

            float minDistance = Float.MAX_VALUE;
            Ball closestBall = (Ball) objects.get(0);

            // Strict < keeps the earliest ball on ties. Example: x = 0, 10, 30 on one row give
            // center 15; the ball at 10 is 5 away and becomes the base, and the others get offsets
            // -10 and +20.
            for (int i = 0; i < objects.size(); i++) {
                Ball ball = (Ball) objects.get(i);
                float distance = GeometryUtil.distance(ball.sprite.getPosX(), ball.sprite.getPosY(), centerPoint.x, centerPoint.y);
                if (distance < minDistance) {
                    minDistance = distance;
                    closestBall = ball;
                }
            }

            // Removed so the base is not added a second time as an offset slot.
            objects.remove(closestBall);

            ChainSlot baseSlot = new ChainSlot();
            baseSlot.ballType = closestBall.getType();
            chainLinks.add(baseSlot);

            for (int i = 0; i < objects.size(); i++) {
                Ball ball = (Ball) objects.get(i);
                ChainSlot slot = new ChainSlot();
                slot.offsetX = ball.sprite.getPosX() - closestBall.sprite.getPosX();
                slot.offsetY = ball.sprite.getPosY() - closestBall.sprite.getPosY();
                slot.ballType = ball.getType();
                chainLinks.add(slot);
            }
        }

        // The pooled list is handed back on both the empty and non-empty paths.
        ListPool.recycle(objects);

    }

    /**
     * Returns the first candidate in list order whose type equals the slot's and whose position
     * relative to ball lies within snapTolerance of the slot offset on each axis separately, a
     * square window; null if none fits. With tolerance 10 and offset (20, 0), dx must be 10..30
     * and dy -10..10.
     */
    private static Ball findMatchingBall(GameObjectList objects, Ball ball, ChainSlot linkPoint) {
        for (int i = 0; i < objects.size(); i++) {
            Ball candidate = (Ball) objects.get(i);
            if (linkPoint.ballType == candidate.getType()
                    && Math.abs(candidate.sprite.getPosX() - ball.sprite.getPosX() - linkPoint.offsetX) <= snapTolerance
                    && Math.abs(candidate.sprite.getPosY() - ball.sprite.getPosY() - linkPoint.offsetY) <= snapTolerance)
                return candidate;
        }
        return null;
    }

    /**
     * Tries each ball in list order as the base and fills slots 1..n in order with the first
     * fitting candidate, without retrying other choices. The first full match wins: each matched
     * ball moves to base position plus its offset, so the base stays put, and is tagged. Returns
     * false if no base works.
     */
    private static boolean tryLinkChain() {
        if ( chainLinks.size() == 0 ) return false;

        GameObjectList startPointObjs = ListPool.obtain();
        // A snapshot keeps indices stable while candidates is rebuilt on every pass.
        startPointObjs.addAll( balls );

        GameObjectList candidates = ListPool.obtain();

        for (int i = 0; i < startPointObjs.size(); i++) {
            candidates.clear();
            candidates.addAll( startPointObjs);

            Ball startBall = (Ball) candidates.get(i);
            // Index i still points at the base, since candidates is a fresh copy in the same order.
            candidates.remove(i);
            // Cleared for each base so a partial match from an earlier base is never applied.
            linkMap.clear();

            if (startBall.getType() == chainLinks.get(0).ballType) {
                linkMap.put(startBall, chainLinks.get(0));
                boolean allMatched = true;
                for (int j = 1; j < chainLinks.size(); j++) {
                    Ball matchingBall = findMatchingBall(candidates, startBall, chainLinks.get(j));
                    if (matchingBall != null) {
                        linkMap.put(matchingBall, chainLinks.get(j));
                        // Removing the match keeps one ball from filling two slots.
                        candidates.remove(matchingBall);
                    } else {
                        allMatched = false;
                        break;
                    }
                }

                if (allMatched) {
                    Vector2 tmpPos = Vector2Pool.obtain();

                    for (Ball ball : linkMap.keySet()) {
                        ChainSlot linkPoint = linkMap.get(ball);
                        if ( ball != null && ball.body != null ) {
                            tmpPos.x = startBall.sprite.getPosX()+linkPoint.offsetX;
                            tmpPos.y = startBall.sprite.getPosY()+linkPoint.offsetY;
                            ball.setPosition(tmpPos);
                        }
                        // -111: метка объекта, собранного в цепочку
                        ball.sprite.setTag(-111);
                    }

                    // Pooled objects go back before the early return as well as at the end.
                    Vector2Pool.recycle(tmpPos);
                    ListPool.recycle(candidates);
                    ListPool.recycle(startPointObjs);

                    return true;
                }
            }


        }
        ListPool.recycle(candidates);
        ListPool.recycle(startPointObjs);

        return false;
    }


    /**
     * Makes at most one link attempt per call and keeps the leftover time; with dt 0.5 the timer
     * drops to 0.3 after one attempt, so the next call tries again. Returns true only when that
     * attempt linked the chain.
     */
    public static boolean advance(float dt) {
        boolean linked = false;

        moveTimer += dt;
        if (moveTimer >= 1f / moveRate) {
            moveTimer -= 1f / moveRate;
            linked = BallChain.tryLinkChain();
        }

        return linked;
    }

}
