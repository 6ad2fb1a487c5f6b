/*
 * Holds the width and height parsed from one name|width|height line. Integer.decode also accepts
 * hex with 0x or octal with a leading 0, and a line with fewer than two bars throws.
 */
package com.QualaLor.BallWorlds.loader;

public class TextureInfo
{
    public int width;
    public int height;

    // line format: name|width|height
    public String parse(String line)
    {
        int index1 = line.indexOf("|");
        String name = line.substring(0, index1);
        int index2 = line.indexOf("|", index1+1);
        // Example: bg.png|512|256 gives the name bg.png, width 512 and height 256.
        width = Integer.decode(line.substring(index1+1, index2));
        height = Integer.decode(line.substring(index2+1, line.length()));
        return name;
    }

}
