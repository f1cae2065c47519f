/*
 * Rewraps an install referrer broadcast as a deep-link intent and rebroadcasts it locally, where
 * the activity's deep-link receiver picks it up.
 */
package com.calsavan.gms.appinvite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.appinvite.AppInviteReferral;

public class ReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Forward the Play Store referrer as a local deep link broadcast.
        Intent appInviteIntent =
                AppInviteReferral.addPlayStoreReferrerToIntent(
                        intent,
                        new Intent("com.google.android.gms.appinvite.DEEP_LINK_ACTION"));
        // The local manager only delivers within this process, so only receivers registered
        // through it, with the same action, receive it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(appInviteIntent);
    }
}
