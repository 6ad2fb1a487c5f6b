/*
 * Opens the link held in the info_box2d_url string when its text is tapped on the info screen. It
 * reaches the game through the screen it was given.
 */
package com.QualaLor.BallWorlds.menu.modal;

import com.QualaLor.BallWorlds.R;
import com.QualaLor.BallWorlds.engine.listeners.ClickHandler;
import com.QualaLor.BallWorlds.ui.TouchableText;
import com.QualaLor.BallWorlds.g.UrlLauncher;

import static com.QualaLor.BallWorlds.AppContext.getString;

class InfoBox2dListener implements ClickHandler {

    final InfoScreen screen;

    InfoBox2dListener(InfoScreen screen) {
        this.screen = screen;
    }

    /**
     * Looks up the URL string on each tap and returns true, so the click counts as handled.
     */
    @Override
    public boolean onClick(TouchableText text) {
        UrlLauncher.open(screen.game, getString(R.string.info_box2d_url));
        return true;
    }
}
