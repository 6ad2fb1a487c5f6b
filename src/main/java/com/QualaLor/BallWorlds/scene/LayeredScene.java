/*
 * Extends the AndEngine Scene with a second kind of nesting. Besides the single modal child scene
 * of Scene, it keeps a list of layered scenes that are updated and drawn after its own entities
 * and that get keys and touches before it, topmost first. The enabled flag gates keys and the
 * interactive flag gates touches; animateIn and animateOut clear both, and the transition
 * listeners restore them. It reports finish once it has been drawn and then updated, and it
 * forwards progress messages and back presses to optional listeners.
 */
package com.QualaLor.BallWorlds.scene;

import android.view.KeyEvent;

import com.QualaLor.BallWorlds.GameActivity;
import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.listeners.Callback;
import com.QualaLor.BallWorlds.engine.listeners.ProgressListener;
import com.QualaLor.BallWorlds.engine.listeners.SceneCallback;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.loader.SoundAssets;
import com.QualaLor.BallWorlds.ui.Button;
import com.QualaLor.BallWorlds.ui.ScalingButton;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.ZIndexSorter;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.entity.shape.Shape;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class LayeredScene extends Scene {
    /**
     * Copies of the setChildScene flags; they take effect only while a modal child scene is set.
     */
    private boolean pausesParentUpdate;
    private boolean hidesParentDraw;
    private boolean blocksParentTouch;
    private SceneBackListener backListener;
    private SceneFinishedListener finishedListener;
    /**
     * Layered scenes, each expected to be a LayeredScene. List order is draw order, so the last
     * one is drawn on top and is asked first for input.
     */
    private ArrayList childScenes;
    /**
     * Drawn above the layered children in background coordinates and updated with them; null means
     * none.
     */
    private IBackground overlayBackground;
    private boolean enabled;
    private boolean interactive;
    /**
     * Starts with the activity viewport values; setSceneData replaces them in place and calls
     * refresh.
     */
    public Bounds sceneData;
    public GameActivity game;
    private ProgressListener listener;
    /**
     * Drives finish: drawn is set by every draw and updated by every update, while finished blocks
     * a second report until reset.
     */
    private boolean drawn;
    private boolean updated;
    private boolean finished;

    /**
     * Needs AppContext.activity to be set before any scene is built. Binding on down and
     * move keeps feeding a touch to the area that got the down. Front-to-back traversal lets the
     * topmost area answer first.
     */
    public LayeredScene(LayeredScene parentScene) {
        this.sceneData = new Bounds();
        this.childScenes = new ArrayList();
        this.overlayBackground = null;
        this.enabled = true;
        this.interactive = true;
        this.game = AppContext.activity;
        this.sceneData.set(AppContext.activity.getViewport());
        this.setTouchAreaBindingOnActionDownEnabled(true);
        this.setTouchAreaBindingOnActionMoveEnabled(true);
        this.setOnAreaTouchTraversalFrontToBack();
    }

    /**
     * Key hook for this scene itself, reached after the modal and layered children decline. It
     * returns false, so the key stays unhandled unless a subclass overrides it.
     */
    public boolean handleKey(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    /**
     * Both button factories attach the same click sound as feedback.
     */
    public Button createButton(TextureHandle texture) {
        ScalingButton scalingButton = new ScalingButton(texture);
        scalingButton.feedback = SoundAssets.getSound("screens/sound_button_click.ogg");
        return scalingButton;
    }

    public Button createLabelButton(String labelText) {
        ScalingButton scalingButton = new ScalingButton(labelText);
        scalingButton.feedback = SoundAssets.getSound("screens/sound_button_click.ogg");
        return scalingButton;
    }

    public void refresh() {
    }

    public void onStart() {
    }

    /**
     * Without a listener set through setProgressListener, the message is dropped.
     */
    public void sendMessage(final float progress, final String message) {
        if (this.listener != null) {
            this.listener.onProgress(progress, message);
        }
    }

    public void setFinishedListener(final SceneFinishedListener finishedListener) {
        this.finishedListener = finishedListener;
    }

    public void setBackListener(final SceneBackListener backListener) {
        this.backListener = backListener;
    }

    public void setProgressListener(final ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the frame flags so finish can fire again. It also drops the finished listener, so set
     * the listener after calling reset.
     */
    public void reset() {
        this.drawn = false;
        this.updated = false;
        this.finished = false;
        this.finishedListener = null;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The modal child scene gets the key first. If it declines while blocksParentTouch is set, the
     * key stops unhandled, so that flag blocks keys as well as touches. Otherwise visible layered
     * children are tried last to first, then handleKey. The modal child and every layered child
     * must be LayeredScene, or the casts throw.
     */
    public boolean dispatchKey(final int keyCode, final KeyEvent keyEvent) {
        if (this.getEnabled()) {
            if (this.mChildScene != null) {
                if (((LayeredScene) this.mChildScene).dispatchKey(keyCode, keyEvent)) {
                    return true;
                }
                if (this.blocksParentTouch) {
                    return false;
                }
            }
            // topmost layered scene gets the key first
            for (int i = this.childScenes.size() - 1; i >= 0; --i) {
                if (((Scene) this.childScenes.get(i)).isVisible() && ((LayeredScene) this.childScenes.get(i)).dispatchKey(keyCode, keyEvent)) {
                    return true;
                }
            }
            return this.handleKey(keyCode, keyEvent);
        }
        return false;
    }

    @Override
    public void back() {
        super.back();
        if (this.backListener != null) {
            this.backListener.onSceneBack(this);
        }
    }

    public void setActive(final boolean active) {
        this.setInteractive(active);
        this.setEnabled(active);
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public boolean getInteractive() {
        return this.interactive;
    }

    /**
     * A scene already in the list is ignored, so adding it again does not move it to the top.
     */
    public void addChildScene(final Scene scene) {
        if (!this.childScenes.contains(scene)) {
            this.childScenes.add(scene);
        }
    }

    /**
     * A scene already present keeps its place and the index is ignored. An index outside 0..size
     * throws IndexOutOfBoundsException.
     */
    public void addChildSceneAt(final Scene scene, final int index) {
        if (!this.childScenes.contains(scene)) {
            this.childScenes.add(index, scene);
        }
    }

    public void removeChildScene(final Scene scene) {
        if (this.childScenes.contains(scene)) {
            this.childScenes.remove(scene);
        }
    }

    /**
     * Returns the live list, not a copy; adding through it skips the duplicate check.
     */
    public ArrayList getChildScenes() {
        return this.childScenes;
    }

    public Scene getParentScene() {
        return this.mParentScene;
    }

    public void setInteractive(final boolean interactive) {
        this.interactive = interactive;
    }

    public void setOverlayBackground(final IBackground background) {
        this.overlayBackground = background;
    }

    /**
     * Walks the visible layered children, then the modal child. The base version only recurses, so
     * any subclass override runs at each visited node. Hidden layered children and their subtrees
     * are skipped.
     */
    public void resumeChildren() {
        for (int i = 0; i < this.childScenes.size(); ++i) {
            if (((Scene) this.childScenes.get(i)).isVisible()) {
                ((LayeredScene) this.childScenes.get(i)).resumeChildren();
            }
        }
        if (this.mChildScene != null) {
            ((LayeredScene) this.mChildScene).resumeChildren();
        }
    }

    public void suspendChildren() {
        for (int i = 0; i < this.childScenes.size(); ++i) {
            if (((Scene) this.childScenes.get(i)).isVisible()) {
                ((LayeredScene) this.childScenes.get(i)).suspendChildren();
            }
        }
        if (this.mChildScene != null) {
            ((LayeredScene) this.mChildScene).suspendChildren();
        }
    }

    /**
     * Bounces and fades in every attached entity over 0.30 s. Scale goes from the current X scale
     * to a peak and back in two 0.15 s steps, while alpha rises from 0 to 1 in the first step; for
     * a non-Shape child at scale 1.0 that is 1.0 to 1.2 to 1.0. Input stays off until the first
     * child's modifier ends. With no children nothing happens and the callback is never called.
     */
    public void animateIn(final SceneCallback sceneCallback) {
        if (this.getChildCount() != 0) {
            this.setEnabled(false);
            this.setInteractive(false);
            for (int i = 0; i < this.getChildCount(); ++i) {
                // The X scale is the start and end of a uniform scale, so a child with unequal X
                // and Y ends with Y equal to X.
                final float scaleX = this.getChildByIndex(i).getScaleX();
                float peakScale = 1.2f;
                if (this.getChildByIndex(i) instanceof Shape) {
                    peakScale = EntityPlacer.fitScale((Shape) this.getChildByIndex(i));
                }
                final ScaleModifier scaleModifier = new ScaleModifier(0.15f, scaleX, peakScale);
                final SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(scaleModifier, new ScaleModifier(0.15f, peakScale, scaleX));
                final AlphaModifier alphaModifier = new AlphaModifier(0.15f, 0.0f, 1.0f);
                final ParallelEntityModifier modifier = new ParallelEntityModifier(sequenceEntityModifier, alphaModifier);
                modifier.setAutoUnregisterWhenFinished(true);
                // Clearing lets a new transition replace one in progress; the start scale read
                // above is then whatever mid-bounce value the child had.
                this.getChildByIndex(i).clearEntityModifiers();
                // only the first child reports the end of the transition
                if (i == 0) {
                    modifier.addModifierListener(new ShowTransitionListener(this, sceneCallback));
                }
                this.getChildByIndex(i).registerEntityModifier(modifier);
            }
        }
    }

    /**
     * Same bounce as animateIn, but the fade from alpha 1 to 0 waits 0.15 s and runs in the second
     * half. Both branches of the parallel modifier therefore end at 0.30 s, and the first child's
     * listener then restores input and calls the callback.
     */
    public void animateOut(final Callback callback) {
        if (this.getChildCount() != 0) {
            this.setEnabled(false);
            this.setInteractive(false);
            for (int i = 0; i < this.getChildCount(); ++i) {
                final float scaleX = this.getChildByIndex(i).getScaleX();
                float peakScale = 1.2f;
                if (this.getChildByIndex(i) instanceof Shape) {
                    peakScale = EntityPlacer.fitScale((Shape) this.getChildByIndex(i));
                }
                final ScaleModifier scaleModifier = new ScaleModifier(0.15f, scaleX, peakScale);
                final SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(scaleModifier, new ScaleModifier(0.15f, peakScale, scaleX));
                final DelayModifier delayModifier = new DelayModifier(0.15f);
                final AlphaModifier alphaModifier = new AlphaModifier(0.15f, 1.0f, 0.0f);
                final ParallelEntityModifier modifier = new ParallelEntityModifier(sequenceEntityModifier, new SequenceEntityModifier(delayModifier, alphaModifier));
                modifier.setAutoUnregisterWhenFinished(true);
                this.getChildByIndex(i).clearEntityModifiers();
                // only the first child reports the end of the transition
                if (i == 0) {
                    modifier.addModifierListener(new HideTransitionListener(this, callback));
                }
                this.getChildByIndex(i).registerEntityModifier(modifier);
            }
        }
    }

    /**
     * Called from onManagedUpdate once the drawn and updated flags allow it; it is also public for
     * direct calls.
     */
    public void finish() {
        this.finished = true;
        if (this.finishedListener != null) {
            this.finishedListener.onSceneFinished(this);
        }
    }

    public void setSceneData(final Bounds bounds) {
        this.sceneData.set(bounds);
        this.refresh();
    }

    @Override
    protected void onManagedUpdate(final float secondsElapsed) {
        super.onManagedUpdate(secondsElapsed);
        // Layered children and the overlay background update every frame unless a modal child
        // scene was set with pausesParentUpdate. Hidden layered children are still updated.
        if (this.mChildScene == null || !this.pausesParentUpdate) {
            for (int i = 0; i < this.childScenes.size(); ++i) {
                ((Scene) this.childScenes.get(i)).onUpdate(secondsElapsed);
            }
            if (this.overlayBackground != null) {
                this.overlayBackground.onUpdate(secondsElapsed);
            }
        }
        // finished once the scene has been both drawn and updated
        if (!this.finished && this.drawn && this.updated) {
            this.finish();
        }
        // This is set after the check, so the earliest finish comes on the third step of update
        // (updated set), draw (drawn set), update (finish).
        this.updated = true;
    }

    @Override
    protected void onManagedDraw(final GLState gl, final Camera camera) {
        // With a modal child that hides its parent, this block is skipped and only the child scene
        // below is drawn.
        if (this.mChildScene == null || !this.hidesParentDraw) {
            // The background uses the camera's background matrix and an identity model-view, so
            // this scene's transformations do not move it.
            if (this.isBackgroundEnabled()) {
                gl.pushProjectionGLMatrix();
                camera.onApplySceneBackgroundMatrix(gl);
                gl.loadModelViewGLMatrixIdentity();
                this.getBackground().onDraw(gl, camera);
                gl.popProjectionGLMatrix();
            }
            gl.pushProjectionGLMatrix();
            this.onApplyMatrix(gl, camera);
            gl.loadModelViewGLMatrixIdentity();
            gl.pushModelViewGLMatrix();
            this.onApplyTransformations(gl);
            if (this.mChildren == null || !this.mChildrenVisible) {
                this.preDraw(gl, camera);
                this.draw(gl, camera);
                this.postDraw(gl, camera);
            } else {
                // A pending z-index change re-sorts the children once, so the split below sees
                // them in ascending z order.
                if (this.mChildrenSortPending) {
                    ZIndexSorter.getInstance().sort(this.mChildren);
                    this.mChildrenSortPending = false;
                }
                final int size = this.mChildren.size();
                // children with negative z-index are drawn behind the scene itself
                int index = 0;
                while (index < size && ((IEntity) this.mChildren.get(index)).getZIndex() < 0) {
                    ((IEntity) this.mChildren.get(index)).onDraw(gl, camera);
                    ++index;
                }
                this.preDraw(gl, camera);
                this.draw(gl, camera);
                this.postDraw(gl, camera);
                while (index < size) {
                    ((IEntity) this.mChildren.get(index)).onDraw(gl, camera);
                    ++index;
                }
            }
            gl.popModelViewGLMatrix();
            gl.popProjectionGLMatrix();
            // Layered scenes are drawn after the parent's entities in list order, so each one
            // covers those before it.
            for (int i = 0; i < this.childScenes.size(); ++i) {
                ((Scene) this.childScenes.get(i)).onDraw(gl, camera);
            }
            // The overlay background goes above all layered children, with the same matrix setup
            // as the main background.
            if (this.overlayBackground != null) {
                gl.pushProjectionGLMatrix();
                camera.onApplySceneBackgroundMatrix(gl);
                gl.loadModelViewGLMatrixIdentity();
                this.overlayBackground.onDraw(gl, camera);
                gl.popProjectionGLMatrix();
            }
        }
        // The modal child scene is drawn last, on top of everything.
        if (this.mChildScene != null) {
            this.mChildScene.onDraw(gl, camera);
        }
        this.drawn = true;
    }

    /**
     * Touches are ignored while interactive is false, as during a transition. Otherwise the modal
     * child answers first, and if it declines while blocksParentTouch is set, the touch is
     * dropped. Visible layered children are then tried from last to first, and only then this
     * scene's own touch areas through Scene.
     */
    @Override
    public boolean onSceneTouchEvent(final TouchEvent touchEvent) {
        if (this.getInteractive()) {
            if (this.mChildScene != null) {
                if (this.mChildScene.onSceneTouchEvent(touchEvent)) {
                    return true;
                }
                if (this.blocksParentTouch) {
                    return false;
                }
            }
            for (int i = this.childScenes.size() - 1; i >= 0; --i) {
                if (((Scene) this.childScenes.get(i)).isVisible() && ((Scene) this.childScenes.get(i)).onSceneTouchEvent(touchEvent)) {
                    return true;
                }
            }
            return super.onSceneTouchEvent(touchEvent);
        }
        return false;
    }

    /**
     * Keeps its own copies of the flags so the overridden draw, update, key and touch paths can
     * read them.
     */
    @Override
    public void setChildScene(final Scene scene, final boolean hidesParentDraw, final boolean pausesParentUpdate, final boolean blocksParentTouch) {
        super.setChildScene(scene, hidesParentDraw, pausesParentUpdate, blocksParentTouch);
        this.hidesParentDraw = hidesParentDraw;
        this.pausesParentUpdate = pausesParentUpdate;
        this.blocksParentTouch = blocksParentTouch;
    }
}
