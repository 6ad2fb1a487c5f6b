/*
 * Opens the info_site_url link when the info screen's company button is released. The site text
 * link opens this same string.
 */
package com.QualaLor.BallWorlds.menu.modal;

import com.QualaLor.BallWorlds.R;
import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;
import com.QualaLor.BallWorlds.g.UrlLauncher;

import static com.QualaLor.BallWorlds.AppContext.getString;

class InfoCompanyListener implements ButtonCallback {

    final InfoScreen screen;

    InfoCompanyListener(InfoScreen screen) {
        this.screen = screen;
    }

    /**
     * Looks up the string on each release and returns true, so the click is reported as handled.
     */
    @Override
    public boolean onClick(Button button) {
        UrlLauncher.open(screen.game, getString(R.string.info_site_url));
        return true;
    }
}
