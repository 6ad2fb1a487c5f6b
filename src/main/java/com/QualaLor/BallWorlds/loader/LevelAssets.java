/*
 * Indexes the level names in assets_levels.list as LevelProgress entries keyed by that name. load
 * rebuilds the map through LevelLineListener. loadAllExceptKept loads each entry that matches no
 * kept prefix. collect gathers the levels under one path, keeping only those named in a second
 * list file.
 */
package com.QualaLor.BallWorlds.loader;

import com.QualaLor.BallWorlds.g.TextUtil;
import com.QualaLor.BallWorlds.engine.listeners.ProgressListener;
import com.QualaLor.BallWorlds.level.progress.LevelProgress;
import com.QualaLor.BallWorlds.level.progress.LevelProgressList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LevelAssets
{
    /**
     * Filled by LevelLineListener and null until load runs, so every other method needs load to
     * have run first.
     */
    static Map entriesByName;

    /**
     * Never cleared, so each keep call adds another prefix, including repeats.
     */
    private static ArrayList keptNames = new ArrayList();

    public static void load(final ProgressListener progressListener)
    {
        entriesByName = new HashMap();
        AssetListReader.loadLines("assets_levels.list", progressListener, new LevelLineListener());
    }

    public static void keep(final String prefix)
    {
        LevelAssets.keptNames.add(prefix);
    }


    /**
     * Candidates are entries whose name starts with levelPath and that collectedLevels does not
     * already hold. LevelFilterListener then moves into collectedLevels those candidates named in
     * levelList. Candidates the list does not name are dropped together with tempLevelList.
     */
    public static void collect(String levelPath, String levelList, final LevelProgressList collectedLevels)
    {
        final LevelProgressList tempLevelList = new LevelProgressList();

        Set<String> names = entriesByName.keySet();
        for(String key: names)
        {
            if(key.startsWith(levelPath))
            {
                LevelProgress levelProgress = (LevelProgress) entriesByName.get(key);
                if( (levelProgress != null) && !collectedLevels.contains(levelProgress) )
                    tempLevelList.add(levelProgress);
            }
        }

        // A null progress listener is passed, so this read reports no progress.
        AssetListReader.loadLines(levelList, null, new LevelFilterListener(tempLevelList, collectedLevels));
    }

    /**
     * Each entry counts toward progress whether or not it is loaded. With an empty map nothing
     * is reported and no division happens.
     */
    public static void loadAllExceptKept(ProgressListener progressListener)
    {
        int size = entriesByName.keySet().size();
        int processed = 0;
        Set<String> names = entriesByName.keySet();
        for (String name : names)
        {
            if (!TextUtil.startsWithAny(keptNames, name))
                ((LevelProgress) entriesByName.get(name)).load();
            processed++;
            // Example: with 4 entries it reports 25, 50, 75 and 100.
            if (progressListener != null)
                progressListener.onProgress(100f * processed / size, "");
        }
    }

}
