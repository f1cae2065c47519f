/*
 * Holds static state that referrer handling writes and game code reads.
 */
package com.calsavan.gms.core;

public class GameClientManager {

    // The latest App Invite deep link, read by the game.
    public static String deepLinkData;
}
