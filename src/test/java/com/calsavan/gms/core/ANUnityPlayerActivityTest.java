/*
 * Robolectric tests that drive ANUnityPlayerActivity through its lifecycle, feed it Play Store
 * install referrer broadcasts and check what ends up in GameClientManager.deepLinkData. Each test
 * starts from a resumed activity built in startGame. It relies on stopGame to tear that activity
 * down and clear the static link, because the field outlives a single test. Referrers are sent
 * double-encoded, and the main looper is idled after each send so delivery finishes before the
 * assertions run.
 */
package com.calsavan.gms.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import de.lorlavia.totem.Manifest;

@RunWith(RobolectricTestRunner.class)
public class ANUnityPlayerActivityTest {

    private static final String LINK = "https://example.com/totem?level=3";
    /**
     * Decoding once yields invitation_id=inv-42&deep_link_id= followed by the still-encoded link,
     * and decoding that value again gives LINK.
     */
    private static final String INVITATION =
            "invitation_id%3Dinv-42%26deep_link_id%3Dhttps%253A%252F%252Fexample.com%252Ftotem%253Flevel%253D3";

    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<ANUnityPlayerActivity> game;

    @Before
    public void startGame() {
        // setup() runs create, start and resume, so the activity is already listening when a test
        // sends its first referrer.
        game = Robolectric.buildActivity(ANUnityPlayerActivity.class).setup();
    }

    // LocalBroadcastManager and deepLinkData are static: leave no receiver registered and no link behind.
    @After
    public void stopGame() {
        game.pause().stop().destroy();
        GameClientManager.deepLinkData = null;
    }

    private void sendReferrer(String referrer) {
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
        // sendBroadcast only queues the intent, and idling the main looper delivers it before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void manifestDeclaresLauncherReceiverAndPermission() throws Exception {
        PackageManager pm = app.getPackageManager();
        assertEquals("de.lorlavia.totem", app.getPackageName());
        assertEquals(ANUnityPlayerActivity.class.getName(),
                pm.getLaunchIntentForPackage("de.lorlavia.totem").getComponent().getClassName());
        // Exactly one receiver in this package must answer the referrer action.
        assertEquals(1, pm.queryBroadcastReceivers(
                new Intent("com.android.vending.INSTALL_REFERRER").setPackage("de.lorlavia.totem"), 0).size());
        assertNotNull(pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0));
    }

    @Test
    public void referrerHandsLatestDeepLinkToGame() {
        sendReferrer(INVITATION);
        assertEquals(LINK, GameClientManager.deepLinkData);
        sendReferrer("invitation_id%3Dinv-43%26deep_link_id%3Dhttps%253A%252F%252Fexample.com%252Ftotem%253Flevel%253D4");
        assertEquals("https://example.com/totem?level=4", GameClientManager.deepLinkData);
    }

    @Test
    public void organicInstallLeavesDeepLinkAsItWas() {
        sendReferrer(INVITATION);
        // This referrer has no invitation_id, so the link stored from the earlier invite stays.
        sendReferrer("utm_source%3Dgoogle-play%26utm_medium%3Dorganic");
        assertEquals(LINK, GameClientManager.deepLinkData);
    }

    @Test
    public void invitationWithoutDeepLinkStoresNull() {
        sendReferrer(INVITATION);
        // An invite without deep_link_id still overwrites the field, clearing the earlier link.
        sendReferrer("invitation_id%3Dinv-44");
        assertNull(GameClientManager.deepLinkData);
    }

    @Test
    public void referralWhileStoppedIsIgnoredUntilRestart() {
        // Sending while stopped shows that delivery depends on the activity being started again.
        game.pause().stop();
        sendReferrer(INVITATION);
        assertNull(GameClientManager.deepLinkData);
        game.restart().resume();
        sendReferrer(INVITATION);
        assertEquals(LINK, GameClientManager.deepLinkData);
    }
}
