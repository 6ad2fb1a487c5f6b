/*
 * Closes the info screen when its close button is released. The back key takes the same path
 * through that button's listeners.
 */
package com.QualaLor.BallWorlds.menu.modal;

import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class InfoCloseListener implements ButtonCallback {

    final InfoScreen screen;

    InfoCloseListener(InfoScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onClick(Button button) {
        screen.back();
        return true;
    }
}
