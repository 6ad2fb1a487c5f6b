/*
 * Class with an empty body, so it defines no data or methods.
 */
package com.QualaLor.BallWorlds.engine.listeners;

public class Pools {
}
