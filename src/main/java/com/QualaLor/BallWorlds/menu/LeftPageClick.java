/*
 * Button callback that forwards a click to the owning level grid's previousPage and reports the
 * click as handled by returning true.
 */
package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.ui.Button;

class LeftPageClick
        implements ButtonCallback
{
    final LevelGridScene owner;

    LeftPageClick(LevelGridScene owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onClick(Button button)
    {
        this.owner.previousPage();
        return true;
    }
}
