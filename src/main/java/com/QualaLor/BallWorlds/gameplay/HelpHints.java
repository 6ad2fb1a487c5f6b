/*
 * Maps a level name, compared case-insensitively, to its help text and help image; any other name
 * yields an empty string and a null texture.
 */
package com.QualaLor.BallWorlds.gameplay;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.R;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.level.progress.LevelProgress;
import com.QualaLor.BallWorlds.loader.TextureAssets;

public class HelpHints {

    /**
     * Falcon41 and Cedar14 share the same text resource, while their images differ.
     */
    public static String getHelpText(LevelProgress levelProgress){
        String helpText = "";

        String name = levelProgress.getName();
        if ( name.equalsIgnoreCase("Rover16")) {
            helpText = AppContext.getString(R.string.help_level1);
        } else if ( name.equalsIgnoreCase("Falcon41")) {
            helpText = AppContext.getString(R.string.help_level2);
        } else if ( name.equalsIgnoreCase("Cedar14")) {
            helpText = AppContext.getString(R.string.help_level2);
        }

        return helpText;
    }

    public static TextureHandle getHelpImage(LevelProgress levelProgress){
        TextureHandle textureHandle = null;

        String name = levelProgress.getName();
        if (name.equalsIgnoreCase("Rover16")) {
            // Rover16 has help text but no image, the same image result as an unknown name.
            textureHandle = null;
        } else if (name.equalsIgnoreCase("Falcon41")) {
            textureHandle = TextureAssets.getTexture("screens/game/help/bomb_timer.png");
        } else if (name.equalsIgnoreCase("Cedar14")) {
            textureHandle = TextureAssets.getTexture("screens/game/help/box_bomb_timer.png");
        }
        return textureHandle;

    }
}
