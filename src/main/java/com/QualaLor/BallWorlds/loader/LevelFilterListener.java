/*
 * For each line read, moves the level with that name from the candidate list to the result list.
 * Because the level leaves source, a repeated name adds it only once, and unknown names are
 * ignored.
 */
package com.QualaLor.BallWorlds.loader;

import com.QualaLor.BallWorlds.level.progress.LevelProgress;
import com.QualaLor.BallWorlds.level.progress.LevelProgressList;

final class LevelFilterListener implements LineCallback
{
    final LevelProgressList source;
    final LevelProgressList target;

    LevelFilterListener(LevelProgressList tempEntries, LevelProgressList entries)
    {

        this.source = tempEntries;
        this.target = entries;
    }

    @Override
    public void accept(String line)
    {
        LevelProgress levelProgress = source.findByName(line);
        if (levelProgress != null)
        {
            target.add(levelProgress);
            source.remove(levelProgress);
        }
    }
}
