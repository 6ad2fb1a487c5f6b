/*
 * Builds the info overlay: a centered background, a close button on its top-right corner, a
 * company button at its top, and two columns beneath holding colored text links and credit lines,
 * plus a swaying spaceman image. Each link gets one of the small listener classes in this package,
 * and those listeners reach the game through this screen. refresh() creates every entity and must
 * run before animateIn(), which starts the spaceman's looping rotation. The back key is routed
 * through the close button's listeners, so it closes the screen exactly as a tap does.
 */
package com.QualaLor.BallWorlds.menu.modal;

import android.view.KeyEvent;

import com.QualaLor.BallWorlds.R;
import com.QualaLor.BallWorlds.loader.FontRegistry;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.resources.ManagedFont;
import com.QualaLor.BallWorlds.engine.listeners.SceneCallback;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.scene.OverlayScreen;
import com.QualaLor.BallWorlds.ui.Button;
import com.QualaLor.BallWorlds.ui.TouchableText;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;

import static com.QualaLor.BallWorlds.AppContext.getString;
import static com.QualaLor.BallWorlds.engine.sprites.EntityPlacer.placeLeft;
import static com.QualaLor.BallWorlds.engine.sprites.EntityPlacer.placeRight;
import static com.QualaLor.BallWorlds.engine.sprites.EntityPlacer.placeBottom;
import static com.QualaLor.BallWorlds.engine.sprites.EntityPlacer.alignCenter;
import static com.QualaLor.BallWorlds.engine.sprites.EntityPlacer.centerHorizontally;
import static com.QualaLor.BallWorlds.engine.sprites.EntityPlacer.sceneBoundsOf;
import static com.QualaLor.BallWorlds.engine.sprites.EntityPlacer.placeTop;
import static com.QualaLor.BallWorlds.g.ScreenConfig.scale;

public class InfoScreen extends OverlayScreen  {

    /**
     * Set only in refresh(). animateIn() uses it without a check, so refresh() has to run first.
     */
    private Sprite2 spaceman;

    /**
     * Kept as a field so handleKey() can fire the same listener that a tap on it fires.
     */
    private Button closeButton;
    private Button companyButton;

    public InfoScreen(LayeredScene parentScene) {
        super(parentScene);
    }

    @Override
    public void refresh() {
        super.refresh();
        // The base overlay background is switched off, and the sprite attached below is drawn in
        // its place.
        setBackgroundEnabled(false);

        Sprite2 background = TextureAssets.getTexture("screens/menu/info/background.png").createSprite();
        EntityPlacer.centerOn(background, sceneData);
        // It never moves after placement, so update passes skip it.
        background.setIgnoreUpdate(true);
        attachChild(background);

        // Every gap below is a multiple of this value, so spacing follows ScreenConfig.scale.
        final float padding = 3 * scale;

        // This is the layout frame for everything below: the background's rectangle in scene
        // coordinates. The column bounds are further Bounds objects built from it and edited as
        // items are placed.
        Bounds contentBounds = new Bounds(background.getSceneBounds());

        //close
        closeButton = createLabelButton("screens/menu/info/button_close.png");
        // Passes the background's right and top edges, so the button is aligned on that corner
        // rather than placed inside the frame.
        alignCenter(closeButton, contentBounds.right, contentBounds.top, sceneData);
        closeButton.attachTo(this);
        closeButton.setReleaseListener(new InfoCloseListener(this));

        //company button
        companyButton = createLabelButton("screens/menu/info/company.png");
        centerHorizontally(companyButton, contentBounds);
        placeTop(companyButton, padding, contentBounds);
        companyButton.attachTo(this);
        companyButton.setReleaseListener(new InfoCompanyListener(this));

        //contents bounds, below the company button
        Bounds columnBounds = new Bounds(contentBounds);
        // Here y grows upward. The columns start two paddings below the company button's bottom
        // and end two paddings above the background's bottom. With scale 2, padding is 6, so each
        // gap is 12.
        columnBounds.top = sceneBoundsOf(companyButton).bottom - padding * 2;
        columnBounds.bottom += padding * 2;

        Bounds leftColumnBounds = new Bounds(columnBounds);
        // Splitting at the shared center with one padding on each side leaves a gutter of 2 *
        // padding and gives both columns the same width. That is why every link, in either column,
        // caps its width from the right column.
        leftColumnBounds.right = leftColumnBounds.getCenterX() - padding;

        Bounds rightColumnBounds = new Bounds(columnBounds);
        rightColumnBounds.left = rightColumnBounds.getCenterX() + padding;

        //sound link
        ManagedFont font = FontRegistry.fontItalic25;
        TouchableText text = new TouchableText(font, getString(R.string.info_sound));
        // Shrinks the text to at most 90% of a column's width. With a 200-wide column the cap is
        // 180.
        text.fitToWidth(rightColumnBounds.getWidth() * 0.9f);
        centerHorizontally(text, leftColumnBounds);
        // Links stack upward from the column's bottom, and each one sits on the current bottom
        // edge.
        placeBottom(text, 0, leftColumnBounds);
        text.setRgb(255, 108, 0);
        text.attachTo(this);
        text.setOnClick(new InfoSoundListener(this));
        // Raising the bottom edge to one padding above this text makes the next link start above
        // it. Without this step the next link would be drawn over this one.
        leftColumnBounds.bottom = text.getScaledBounds().top + padding;

        //box2d link
        text = new TouchableText(font, getString(R.string.info_box2d));
        text.fitToWidth(rightColumnBounds.getWidth() * 0.9f);
        centerHorizontally(text, leftColumnBounds);
        placeBottom(text, 0, leftColumnBounds);
        text.setRgb(148, 155, 168);
        text.attachTo(this);
        text.setOnClick(new InfoBox2dListener(this));
        leftColumnBounds.bottom = text.getScaledBounds().top + padding;

        //engine link
        text = new TouchableText(font, getString(R.string.info_engine));
        text.fitToWidth(rightColumnBounds.getWidth() * 0.9f);
        centerHorizontally(text, leftColumnBounds);
        placeBottom(text, 0, leftColumnBounds);
        text.setRgb(248, 255, 68);
        text.attachTo(this);
        text.setOnClick(new InfoEngineListener(this));
        leftColumnBounds.bottom = text.getScaledBounds().top + padding;

        //email link
        text = new TouchableText(font, getString(R.string.info_email));
        text.fitToWidth(rightColumnBounds.getWidth() * 0.9f);
        // The right column repeats the same upward stacking, starting from its own bottom edge.
        centerHorizontally(text, rightColumnBounds);
        placeBottom(text, 0, rightColumnBounds);
        text.setRgb(224, 89, 92);
        text.attachTo(this);
        text.setOnClick(new InfoEmailListener(this));
        rightColumnBounds.bottom = text.getScaledBounds().top + padding;

        //site link
        text = new TouchableText(font, getString(R.string.info_site));
        text.fitToWidth(rightColumnBounds.getWidth() * 0.9f);
        centerHorizontally(text, rightColumnBounds);
        placeBottom(text, 0, rightColumnBounds);
        text.setRgb(135, 191, 242);
        text.attachTo(this);
        text.setOnClick(new InfoSiteListener(this));
        rightColumnBounds.bottom = text.getScaledBounds().top + padding;

        //flurry link
        text = new TouchableText(font, getString(R.string.info_flurry));
        text.fitToWidth(rightColumnBounds.getWidth() * 0.9f);
        centerHorizontally(text, rightColumnBounds);
        placeBottom(text, 0, rightColumnBounds);
        // This link and the next one share the same color.
        text.setRgb(35, 141, 142);
        text.attachTo(this);
        text.setOnClick(new InfoFlurryListener(this));
        rightColumnBounds.bottom = text.getScaledBounds().top + padding;

        //google links
        text = new TouchableText(font, getString(R.string.info_google));
        text.fitToWidth(rightColumnBounds.getWidth() * 0.9f);
        centerHorizontally(text, rightColumnBounds);
        placeBottom(text, 0, rightColumnBounds);
        text.setRgb(35, 141, 142);
        text.attachTo(this);
        text.setOnClick(new InfoGoogleListener(this));
        rightColumnBounds.bottom = text.getScaledBounds().top + padding;

        //############################
        //#       credits texts      #
        //############################
        TouchableText heading = new TouchableText(font, getString(R.string.info_development));
        placeLeft(heading, 0, leftColumnBounds);
        placeTop(heading, 0, leftColumnBounds);
        attachChild(heading);

        TouchableText nameText = new TouchableText(font, getString(R.string.info_developers_item1));
        placeLeft(nameText, 0, rightColumnBounds);
        placeTop(nameText, 0, rightColumnBounds);
        attachChild(nameText);

        // Both tops take the name's bottom minus one padding, so the next heading and name begin
        // on a shared row.
        leftColumnBounds.top = nameText.getScaledBounds().bottom - padding;
        rightColumnBounds.top = leftColumnBounds.top;

        //design
        heading = new TouchableText(font, getString(R.string.info_design_and_graphics));
        placeLeft(heading, 0, leftColumnBounds);
        placeTop(heading, 0, leftColumnBounds);
        attachChild(heading);

        nameText = new TouchableText(font, getString(R.string.info_design_and_graphics_item1));
        placeLeft(nameText, 0, rightColumnBounds);
        placeTop(nameText, 0, rightColumnBounds);
        attachChild(nameText);

        leftColumnBounds.top = nameText.getScaledBounds().bottom - padding;
        rightColumnBounds.top = leftColumnBounds.top;

        //testing
        heading = new TouchableText(font, getString(R.string.info_levels_and_testing));
        placeLeft(heading, 0, leftColumnBounds);
        placeTop(heading, 0, leftColumnBounds);
        attachChild(heading);

        nameText = new TouchableText(font, getString(R.string.info_levels_and_testing_item1));
        placeLeft(nameText, 0, rightColumnBounds);
        placeTop(nameText, 0, rightColumnBounds);
        attachChild(nameText);
        // The testing section has four names, and only the right column's top advances after each
        // one. The heading stays alone on the first row while the names stack beneath each other.
        rightColumnBounds.top = nameText.getScaledBounds().bottom - padding;

        nameText = new TouchableText(font, getString(R.string.info_levels_and_testing_item2));
        placeLeft(nameText, 0, rightColumnBounds);
        placeTop(nameText, 0, rightColumnBounds);
        attachChild(nameText);
        rightColumnBounds.top = nameText.getScaledBounds().bottom - padding;

        nameText = new TouchableText(font, getString(R.string.info_levels_and_testing_item3));
        placeLeft(nameText, 0, rightColumnBounds);
        placeTop(nameText, 0, rightColumnBounds);
        attachChild(nameText);
        rightColumnBounds.top = nameText.getScaledBounds().bottom - padding;

        nameText = new TouchableText(font, getString(R.string.info_levels_and_testing_item4));
        placeLeft(nameText, 0, rightColumnBounds);
        placeTop(nameText, 0, rightColumnBounds);
        attachChild(nameText);
        rightColumnBounds.top = nameText.getScaledBounds().bottom - padding;

        spaceman = TextureAssets.getTexture("screens/menu/info/image_spaceman.png").createSprite();
        // It is right-aligned one padding inside the background, but its vertical placement uses
        // the whole scene's top edge rather than the background's.
        placeRight(spaceman, padding, contentBounds);
        placeTop(spaceman, 0, sceneData);
        attachChild(spaceman);
    }

    /**
     * Runs the base entry animation, then starts an endless sway on the spaceman: 5 seconds from
     * 20 to -20 degrees and 5 seconds back, a 10-second cycle. Each call registers one more
     * modifier on the same sprite.
     */
    @Override
    public void animateIn(SceneCallback callback) {
        super.animateIn(callback);
        spaceman.registerEntityModifier(
                new LoopEntityModifier(
                        new SequenceEntityModifier(
                                new RotationModifier(5, 20, -20), new RotationModifier(5, -20, 20)
                        )
                )
        );
    }

    /**
     * A back press fires the close button's listeners, so it ends in back() just like a tap, and
     * true consumes the key. Any other key returns false, leaving it to the caller.
     */
    @Override
    public boolean handleKey(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                closeButton.notifyListeners();
                return true;
            default:
                return false;

        }
    }
}
