/*
 * Declares an empty package-private class with no members.
 */
package com.QualaLor.BallWorlds.gameplay;

class Placeholder {
}
