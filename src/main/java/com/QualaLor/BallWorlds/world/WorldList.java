/*
 * A named ArrayList<World> with no added members or behaviour.
 */
package com.QualaLor.BallWorlds.world;

import java.util.ArrayList;

public class WorldList extends ArrayList<World> {

}
