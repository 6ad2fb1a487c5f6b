/*
 * Maps a subscene's load percent onto menu progress; for example, worlds (sceneCount 1) at 50
 * percent gives 10 + 30 + 15 = 55.
 */
package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.engine.listeners.ProgressListener;

class ProgressReporter
        implements ProgressListener
{
    final MenuScene menu;

    ProgressReporter(MenuScene menu)
    {
        this.menu = menu;
    }

    @Override
    public void onProgress(float percent, String message)
    {
        this.menu.sendMessage(10.0F + this.menu.sceneCount * 30.0F + 0.3F * percent, message);
    }
}
