/*
 * Closes the rate screen when its close button is released. The back key also reaches it through
 * the button's listeners.
 */
package com.QualaLor.BallWorlds.menu.modal;

import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class RateCloseListener implements ButtonCallback {

    final RateScreen screen;

    RateCloseListener(RateScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onClick(Button button) {
        screen.back();
        return true;
    }
}
