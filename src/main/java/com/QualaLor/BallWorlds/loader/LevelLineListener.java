/*
 * Turns each listed line into a LevelProgress stored under that line; a repeated line replaces the
 * earlier entry.
 */
package com.QualaLor.BallWorlds.loader;

import com.QualaLor.BallWorlds.level.progress.LevelProgress;

final class LevelLineListener implements LineCallback
{

    @Override
    public void accept(String line)
    {
        LevelProgress n = new LevelProgress(line);
        LevelAssets.entriesByName.put(line, n);
    }
}
