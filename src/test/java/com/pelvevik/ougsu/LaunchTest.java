/*
 * Robolectric tests of the launch flow against a local config server: closed ads skip the ad SDK,
 * the splash holds MainActivity back until it is clicked, splash and adMode follow the sent
 * values, and an unanswered config request is tried three times before MainActivity opens.
 */
package com.pelvevik.ougsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvevik.ougsu.activty.LauncherActivity;
import com.pelvevik.ougsu.ad.AdConfig;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * %s takes the obj entries and %d the closeAd value of the config for this app's key.
     */
    private static final String CONFIG = "{\"configs\":{\"com.pelvevik.ougsu\":{\"obj\":{%s},\"closeAd\":%d}}}";

    @Before
    public void reset() {
        // These are static, so each test starts from ads open and splash off.
        AdConfig.closeAd = false;
        AdConfig.splashEnabled = false;
    }

    private static LauncherActivity launch() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    /**
     * Waits until the launcher starts MainActivity and then checks that the launcher is finishing.
     */
    private static void awaitMain(LauncherActivity launcher) throws InterruptedException {
        Intent[] next = new Intent[1];
        TestSupport.runUntil(() -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void closedAdsOpenMainWithoutStartingTheSdk() throws Exception {
        TestSupport.serve(String.format(CONFIG, "\"vivo\":\"1\"", 1));
        awaitMain(launch());
        assertTrue(AdConfig.closeAd);
        // No log under the ad tag means the ad SDK was never started.
        assertTrue(ShadowLog.getLogsForTag("广告TAG").isEmpty());
    }

    @Test
    public void splashShowsAndMainOpensWhenItCloses() throws Exception {
        TestSupport.serve(String.format(CONFIG, "\"vivo\":\"1\"", 0));
        LauncherActivity launcher = launch();
        ViewGroup splash = launcher.findViewById(R.id.splash_container);
        TestSupport.runUntil(() -> splash.getChildCount() > 0);
        assertEquals("广告", ((TextView) splash.getChildAt(0)).getText().toString());
        // Nothing has started yet, because MainActivity waits for the splash.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // Clicking the splash view closes it, which lets MainActivity open.
        splash.getChildAt(0).performClick();
        awaitMain(launcher);
    }

    @Test
    public void splashFollowsZolAdModeAndChannel() throws Exception {
        // A vivo value together with zol keeps the splash off.
        TestSupport.serve(String.format(CONFIG, "\"vivo\":\"1\",\"zol\":\"1\"", 0));
        awaitMain(launch());
        assertFalse(AdConfig.splashEnabled);
        // A vivo value with adMode 3 also keeps the splash off and sets adMode to 3.
        TestSupport.serve(String.format(CONFIG, "\"vivo\":\"1\",\"adMode\":\"3\"", 0));
        awaitMain(launch());
        assertFalse(AdConfig.splashEnabled);
        assertEquals(3, AdConfig.adMode);
        // With only zol sent, the splash does come on.
        TestSupport.serve(String.format(CONFIG, "\"zol\":\"1\"", 0));
        launch();
        TestSupport.runUntil(() -> AdConfig.splashEnabled);
    }

    @Test
    public void unansweredConfigIsAskedThreeTimesThenMainOpens() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // Port 0 lets the system pick a free port.
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", exchange -> {
            calls.incrementAndGet();
            // Every request gets 503, and the length of -1 means no body is sent.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        down.start();
        // Points the app's server address at this failing server.
        TestSupport.point("http://127.0.0.1:" + down.getAddress().getPort() + "/");
        awaitMain(launch());
        // Exactly three requests are made before MainActivity opens.
        assertEquals(3, calls.get());
        down.stop(0);
    }
}
