// Stand-in for Unity's engine activity (not served, not rebuilt): a plain Activity that loads no native library.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty subclass here, unlike Unity's, which creates and drives the player view.
 */
public class UnityPlayerNativeActivity extends Activity {
}
