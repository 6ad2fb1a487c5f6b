/*
 * Adds nothing to GameActivity; InventoryQueryTask casts the activity to this type.
 */
package com.QualaLor.BallWorlds;

public class MainActivity extends GameActivity {

}
