/*
 * Builds the rate-the-app overlay: a centered background, a row of five star sprites near its top,
 * a close button, a rate button with its label, and a word-wrapped message between the stars and
 * the rate button. refresh() creates and places every entity. The rate button's listener tries the
 * store and then closes the screen, while the close button and the back key only close it. Layout
 * narrows one Bounds object step by step, so the order of the sections matters.
 */
package com.QualaLor.BallWorlds.menu.modal;

import android.view.KeyEvent;

import com.QualaLor.BallWorlds.R;
import com.QualaLor.BallWorlds.loader.FontRegistry;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.scene.OverlayScreen;
import com.QualaLor.BallWorlds.ui.Button;
import com.QualaLor.BallWorlds.ui.ShadowText;

import org.andengine.entity.text.AutoWrap;
import org.andengine.util.adt.align.HorizontalAlign;

import static com.QualaLor.BallWorlds.AppContext.getString;
import static com.QualaLor.BallWorlds.engine.sprites.EntityPlacer.placeAtBottom;
import static com.QualaLor.BallWorlds.engine.sprites.EntityPlacer.centerHorizontally;
import static com.QualaLor.BallWorlds.engine.sprites.EntityPlacer.placeAtLeft;
import static com.QualaLor.BallWorlds.engine.sprites.EntityPlacer.localBoundsOf;
import static com.QualaLor.BallWorlds.engine.sprites.EntityPlacer.placeBottom;
import static com.QualaLor.BallWorlds.engine.sprites.EntityPlacer.centerOn;
import static com.QualaLor.BallWorlds.engine.sprites.EntityPlacer.placeTop;
import static com.QualaLor.BallWorlds.g.ScreenConfig.scale;

public class RateScreen extends OverlayScreen {

    private ShadowText messageText;

    private Sprite2 stars;

    private Button closeButton;
    private Button rateButton;

    public RateScreen(LayeredScene parentScene) {
        super(parentScene);
    }

    @Override
    public void refresh() {
        super.refresh();
        setBackgroundEnabled(false);

        Sprite2 background = TextureAssets.getTexture("screens/menu/rate/background.png").createSprite();
        EntityPlacer.centerOn(background, sceneData);
        background.setIgnoreUpdate(true);
        attachChild(background);

        // Five times the spacing factor used on the info screen. With scale 1 it is 15.
        final float padding = 15 * scale;

        // This rectangle is narrowed in place further down: its top is reset for the rate button,
        // then its bottom for the message.
        Bounds contentBounds = background.getSceneBounds();

        //stars
        stars = TextureAssets.getTexture("screens/menu/rate/stars.png").createSprite();
        // The field holds the middle star, and later layout reads its bottom edge.
        placeTop(stars, padding, contentBounds);
        centerHorizontally(stars, contentBounds);
        attachChild(stars);
        // Two extra stars go to the right of the middle one, shifted by one and two star widths.
        // With a 40-wide star that is +40 and +80.
        for (int i=0; i<2; i++) {
            Sprite2 star = TextureAssets.getTexture("screens/menu/rate/stars.png").createSprite();
            placeTop(star, padding, contentBounds);
            centerHorizontally(star, contentBounds);
            star.setX(star.getX() + (i+1) * star.getSceneBounds().getWidth());
            attachChild(star);
        }
        // Two more mirror them on the left at -40 and -80, which gives five stars in a row.
        for (int i=0; i<2; i++) {
            Sprite2 star = TextureAssets.getTexture("screens/menu/rate/stars.png").createSprite();
            placeTop(star, padding, contentBounds);
            centerHorizontally(star, contentBounds);
            star.setX(star.getX() - (i+1) * star.getSceneBounds().getWidth());
            attachChild(star);
        }

        //close
        closeButton = createLabelButton("screens/menu/rate/button_close.png");
        // The offsets passed are the frame's full width and height rather than a padding.
        placeAtLeft(closeButton, contentBounds.getWidth(), contentBounds);
        placeAtBottom(closeButton, contentBounds.getHeight(), contentBounds);
        closeButton.attachTo(this);
        closeButton.setReleaseListener(new RateCloseListener(this));

        //rate button
        contentBounds.top = stars.getSceneBounds().bottom + padding;
        // Placed one padding from the bottom of the frame, whose top was just reset from the
        // stars' bottom edge.
        rateButton = createLabelButton("screens/menu/rate/button_rate.png");
        placeBottom(rateButton, padding, contentBounds);
        centerHorizontally(rateButton, contentBounds);
        rateButton.attachTo(this);
        rateButton.setReleaseListener(new RateButtonListener(this));

        //rate label
        ShadowText rateText = new ShadowText(FontRegistry.fontItalic30, getString(R.string.rate_button));
        // The label is attached as a child of the button and centered on the button's local
        // bounds, so it moves with the button.
        centerOn(rateText, localBoundsOf(rateButton));
        rateText.setHorizontalAlign(HorizontalAlign.CENTER);
        rateButton.attachChild(rateText);

        //text message
        contentBounds.bottom = rateButton.getSceneBounds().top - padding;
        // The message is centered in the frame whose top and bottom were last taken from the stars
        // and the rate button, each offset by one padding.
        messageText = new ShadowText(FontRegistry.fontItalic30, getString(R.string.rate_message));
        centerOn(messageText, contentBounds);
        messageText.setHorizontalAlign(HorizontalAlign.CENTER);
        messageText.setAutoWrap(AutoWrap.WORDS);
        // Wraps at whole words within the area minus one padding per side. A 300-wide area at
        // scale 1 wraps at 270.
        messageText.setAutoWrapWidth(contentBounds.getWidth() - padding * 2);
        attachChild(messageText);

    }

    /**
     * A back press fires the close button's listeners, the same as a tap, and true consumes it.
     * Other keys return false so the caller can handle them.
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
