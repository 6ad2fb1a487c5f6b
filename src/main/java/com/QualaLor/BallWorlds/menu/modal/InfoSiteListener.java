package com.QualaLor.BallWorlds.menu.modal;

import com.QualaLor.BallWorlds.R;
import com.QualaLor.BallWorlds.engine.listeners.ClickHandler;
import com.QualaLor.BallWorlds.ui.TouchableText;
import com.QualaLor.BallWorlds.g.UrlLauncher;

import static com.QualaLor.BallWorlds.AppContext.getString;

/**
 * Opens the site URL through the screen's game reference. The company button opens this same URL.
 * Returning true marks the click handled.
 */
class InfoSiteListener implements ClickHandler {

    final InfoScreen screen;

    InfoSiteListener(InfoScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onClick(TouchableText text) {
        UrlLauncher.open(screen.game, getString(R.string.info_site_url));
        return true;
    }
}
