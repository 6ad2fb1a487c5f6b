/*
 * Creates a SoundHandle for each listed line and stores it in SoundAssets under that line;
 * duplicates replace earlier handles.
 */
package com.QualaLor.BallWorlds.loader;

import com.QualaLor.BallWorlds.resources.SoundHandle;

final class SoundLineListener implements LineCallback
{

    @Override
    public void accept(String line)
    {
        SoundHandle handle = new SoundHandle(line);
        SoundAssets.soundsByName.put(line, handle);
    }
}
