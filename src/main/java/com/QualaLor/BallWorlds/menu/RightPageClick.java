/*
 * Button callback that forwards a click to the owning level grid's nextPage and reports the click
 * as handled by returning true.
 */
package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class RightPageClick
        implements ButtonCallback
{
    final LevelGridScene owner;

    RightPageClick(LevelGridScene owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onClick(Button button)
    {
        this.owner.nextPage();
        return true;
    }
}
