/*
 * Starts an email to the address held in the info_email string when that text is tapped. The same
 * string is shown as the link's label on screen.
 */
package com.QualaLor.BallWorlds.menu.modal;

import com.QualaLor.BallWorlds.R;
import com.QualaLor.BallWorlds.engine.listeners.ClickHandler;
import com.QualaLor.BallWorlds.ui.TouchableText;
import com.QualaLor.BallWorlds.g.EmailSender;

import static com.QualaLor.BallWorlds.AppContext.getString;

class InfoEmailListener implements ClickHandler {

    final InfoScreen screen;

    InfoEmailListener(InfoScreen screen) {
        this.screen = screen;
    }

    /**
     * The two remaining arguments are passed empty, and returning true marks the tap as handled.
     */
    @Override
    public boolean onClick(TouchableText text) {
        EmailSender.sendEmail(screen.game, getString(R.string.info_email),"","");
        return true;
    }
}
