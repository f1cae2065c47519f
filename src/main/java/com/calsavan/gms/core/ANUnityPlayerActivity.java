/*
 * Listens for in-app deep-link broadcasts while the activity is started and stores any received
 * link for the game code. A receiver is registered in onStart and removed in onStop, so links
 * broadcast while the activity is stopped are not captured here. Each received referral overwrites
 * the static deep-link value on GameClientManager.
 */
package com.calsavan.gms.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.appinvite.AppInviteReferral;
import com.unity3d.player.UnityPlayerNativeActivity;

public class ANUnityPlayerActivity extends UnityPlayerNativeActivity {

    /**
     * Replaced with a new instance on each onStart; unregister must be given this same instance to
     * remove the registration.
     */
    private BroadcastReceiver mDeepLinkReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {


        registerDeepLinkReceiver();

        super.onStart();
    }

    @Override
    protected void onStop() {
        unregisterDeepLinkReceiver();
        super.onStop();
    }

    // Register receivers for deep links.
    private void registerDeepLinkReceiver() {
        Log.d("AndroidNative", "registerDeepLinkReceiver");
        // Create a new BroadcastReceiver to receive a deep link, if any.
        // If this gets called, the deep link is handed to GameClientManager.
        mDeepLinkReceiver = new BroadcastReceiver() {
            @Override
            // Received a deep link.
            public void onReceive(Context context, Intent intent) {
                // Extract deep link from Intent
                if (AppInviteReferral.hasReferral(intent)) {
                    String invitationId = AppInviteReferral.getInvitationId(intent);
                    String deepLink = AppInviteReferral.getDeepLink(intent);
                    Log.d("AndroidNative", "gotDeepLink: " + deepLink + " " + invitationId);
                    // Only the latest link is kept; a later referral replaces an earlier one, and
                    // nothing here clears it.
                    GameClientManager.deepLinkData = deepLink;
                }
            }
        };

        // Must match the action ReferrerReceiver sets on its forwarded intent, or forwarded
        // referrals never reach this receiver.
        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.appinvite.DEEP_LINK_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(mDeepLinkReceiver, intentFilter);
    }

    // unregister receivers for deep links.
    private void unregisterDeepLinkReceiver() {
        Log.d("AndroidNative", "unregisterDeepLinkReceiver");
        // Skips unregistering when no receiver was ever created.
        if(mDeepLinkReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mDeepLinkReceiver);
        }
    }
}
