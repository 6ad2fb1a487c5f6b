/*
 * Runs a timed release sequence over the scene's balls. start disables the game scene, makes every
 * ball body static, places boxes and others, places untagged balls at once, and queues the
 * -111-tagged ones while spinning them a full turn over spinDuration. update, called each frame
 * after start, waits out the spin and then places one queued ball at random whenever its delay has
 * elapsed. finish re-enables the scene and notifies the listener.
 */
package com.QualaLor.BallWorlds.gameplay;

import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.game.scene.PhysicsScene;
import com.QualaLor.BallWorlds.level.objects.GameObject;
import com.QualaLor.BallWorlds.level.objects.GameObjectList;
import com.QualaLor.BallWorlds.pool.RandomPool;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.util.Random;

import org.andengine.entity.modifier.RotationModifier;
import org.andengine.util.modifier.ease.EaseExponentialInOut;

/**
 * Freezes the field, spins tagged objects, then places them one at a time. Finishes once the ball
 * list is empty.
 */
public class BallReleaser {

    private PhysicsScene level;

    private GameObjectList pending = new GameObjectList();

    private boolean started = false; // запускался
    private boolean finished = false; // отработал выкидывание и очищение поля

    /**
     * Total budget for all release delays; start sets it to 0.15 s per queued ball, with a minimum
     * of 1 s.
     */
    private float releaseInterval = 5;
    private float elapsed = 0;

    private CompletionListener listener;

    public BallReleaser(PhysicsScene level, CompletionListener listener) {
        this.level = level;
        this.listener = listener;
    }

    /**
     * Delay before the next release while reversedOrder balls remain, so the first release waits
     * longest and later delays shrink geometrically.
     */
    private float delayFor(int reversedOrder) {
        return (float) (Math.pow(base, reversedOrder)*scale);
    }

    private void finish() {
        level.gameScene.setEnabled( true );
        level.gameScene.setInteractive( true );

        finished = true;
        if (listener != null) {
            listener.onFinished();
        }

    }

    float growth = 10;

    float base = 0;
    float scale = 0;

    float spinDuration = 1.5f;
    boolean releasing = false;

    public void start() {
        // The guard makes start one-shot until reset clears the flags.
        if (started) return;
        started = true;

        level.gameScene.setEnabled( false );
        level.gameScene.setInteractive( false );

        for ( GameObject gameObject : (Iterable<GameObject>) level.worldState.balls ){
            if ( gameObject.body == null ) continue;
            gameObject.body.setType(BodyType.StaticBody);
        }

        level.worldState.boxes.placeAll();
        level.worldState.others.placeAll();

        for (int i = 0; i < level.worldState.balls.size(); i++) {
            // -111: метка объекта, собранного в цепочку
            if ( ((GameObject) level.worldState.balls.get(i)).sprite.getTag() != -111 ) {
                ((GameObject) level.worldState.balls.get(i)).setPlaced(true);
            } else {
                this.pending.add( level.worldState.balls.get(i));
                // отмеченные объекты прокручиваются перед выпуском
                Sprite2 sprite = ((GameObject) level.worldState.balls.get(i)).sprite;
                sprite.registerEntityModifier(new RotationModifier(spinDuration, sprite.getRotation(), sprite.getRotation() + 360, EaseExponentialInOut.getInstance()));
            }
        }

        releaseInterval = Math.max(pending.size() * 0.15f, 1f);

        // Example with 4 queued balls: releaseInterval 1, base = 10^(1/4) ≈ 1.78, sum of
        // base^0..base^4 ≈ 21.56, scale ≈ 0.046, giving delays of about 0.46, 0.26, 0.15 and 0.08
        // s. The base^0 term is never used, so the delays total a little under releaseInterval.
        // With nothing queued, base is infinite, but delayFor is then never called.
        base = (float) Math.pow(growth, 1f/pending.size());
        float sum = 0;
        for ( int i = pending.size() ; i >= 0 ; i -- ){
            sum += Math.pow(base, i);
        }
        scale = releaseInterval / sum;
    }

    public void update(float dt) {
        if (!isStarted()) return;
        if (isFinished()) return;

        elapsed += dt;

        // elapsed first measures the spin and is zeroed once, so release timing starts after
        // spinDuration.
        if (!releasing && elapsed > spinDuration) {
            releasing = true;
            this.elapsed = 0;
        }
        if (releasing) {
            if ( pending.size()>0) {
                float delay = delayFor( pending.size());

                // Subtracting instead of zeroing carries any overshoot into the next delay; at
                // most one ball is released per update.
                if ( elapsed >= delay  ) {
                    elapsed -= delay;

                    Random r = RandomPool.obtain();
                    GameObject gameObject = (GameObject) pending.get( r.nextInt( pending.size() ) );
                    gameObject.setPlaced(true);

                    pending.remove(gameObject);

                    RandomPool.recycle(r);
                }
            } else if ( level.worldState.balls.size() == 0 ) {
                finish();
            }

        }
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Clears only the flags; start must be called again to rerun the sequence.
     */
    public void reset() {
        started = false;
        finished = false;
        releasing = false;
    }

}
