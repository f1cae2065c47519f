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

    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<ANUnityPlayerActivity> game;

    @Before
    public void startGame() {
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String invitation(String id, String link) {
        return "invitation_id%3D" + id + "%26deep_link_id%3D" + link.replace(":", "%253A")
                .replace("/", "%252F").replace("?", "%253F").replace("=", "%253D");
    }

    @Test
    public void manifestDeclaresLauncherReceiverAndPermission() throws Exception {
        PackageManager pm = app.getPackageManager();
        assertEquals("de.lorlavia.totem", app.getPackageName());
        assertEquals(ANUnityPlayerActivity.class.getName(),
                pm.getLaunchIntentForPackage("de.lorlavia.totem").getComponent().getClassName());
        assertEquals(1, pm.queryBroadcastReceivers(
                new Intent("com.android.vending.INSTALL_REFERRER").setPackage("de.lorlavia.totem"), 0).size());
        assertNotNull(pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0));
    }

    @Test
    public void referrerHandsLatestDeepLinkToGame() {
        sendReferrer(invitation("inv-42", LINK));
        assertEquals(LINK, GameClientManager.deepLinkData);
        sendReferrer(invitation("inv-43", "https://example.com/totem?level=4"));
        assertEquals("https://example.com/totem?level=4", GameClientManager.deepLinkData);
    }

    @Test
    public void organicInstallLeavesDeepLinkAsItWas() {
        sendReferrer(invitation("inv-42", LINK));
        sendReferrer("utm_source%3Dgoogle-play%26utm_medium%3Dorganic");
        assertEquals(LINK, GameClientManager.deepLinkData);
    }

    @Test
    public void invitationWithoutDeepLinkStoresNull() {
        sendReferrer(invitation("inv-42", LINK));
        sendReferrer("invitation_id%3Dinv-44");
        assertNull(GameClientManager.deepLinkData);
    }

    @Test
    public void referralWhileStoppedIsIgnoredUntilRestart() {
        game.pause().stop();
        sendReferrer(invitation("inv-42", LINK));
        assertNull(GameClientManager.deepLinkData);
        game.restart().resume();
        sendReferrer(invitation("inv-42", LINK));
        assertEquals(LINK, GameClientManager.deepLinkData);
    }
}
