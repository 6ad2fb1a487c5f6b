package com.QualaLor.BallWorlds.menu.modal;

import com.QualaLor.BallWorlds.R;
import com.QualaLor.BallWorlds.engine.listeners.ClickHandler;
import com.QualaLor.BallWorlds.ui.TouchableText;
import com.QualaLor.BallWorlds.g.UrlLauncher;

import static com.QualaLor.BallWorlds.AppContext.getString;

/**
 * Opens the sound credit URL through the screen's game reference. Returning true marks the click
 * as handled.
 */
class InfoSoundListener implements ClickHandler {

    final InfoScreen screen;

    InfoSoundListener(InfoScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onClick(TouchableText text) {
        UrlLauncher.open(screen.game, getString(R.string.info_sound_url));
        return true;
    }
}
