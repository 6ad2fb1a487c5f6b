package com.QualaLor.BallWorlds.menu.modal;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.SettingsStorage;
import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;
import com.QualaLor.BallWorlds.g.UrlLauncher;

/**
 * Marks the app as rated only when openStore returns true. The screen closes in both cases, and
 * the click counts as handled.
 */
class RateButtonListener implements ButtonCallback {

    final RateScreen screen;

    RateButtonListener(RateScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onClick(Button button) {
        if (UrlLauncher.openStore(AppContext.activity)) {
            SettingsStorage.setAppRated(true);
        }
        screen.back();
        return true;
    }
}
