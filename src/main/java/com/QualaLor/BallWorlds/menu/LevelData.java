/*
 * Per-button state for the level grid: unlock and reachability flags plus the level's progress
 * record, which starts null.
 */
package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.level.progress.LevelProgress;

class LevelData
{
    boolean unlocked;
    boolean reachable;
    LevelProgress info;
    final LevelGridScene gridScene;

    LevelData(LevelGridScene gridScene)
    {
        this.gridScene = gridScene;
        this.info = null;
    }
}
