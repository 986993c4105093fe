/*
 * Static helpers shared by the tests. serve() and point() move the app's server address after App
 * has started. runUntil() pumps the main looper, with a wall-clock limit, until a condition holds.
 */
package com.pelvevik.ougsu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import configserver.ConfigServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import rxhttp.wrapper.param.RxHttp;

/** What the tests share: the config-server stand-in, and a main looper run until a condition holds. */
final class TestSupport {
    /**
     * Static, so the server from the last serve() call stays up for later tests in the same class
     * loader until serve() replaces it.
     */
    private static ConfigServer server;

    /** Serves json on a free port of this machine and points the app's server setting at it. */
    static void serve(String json) throws IOException {
        // The previous server is stopped before a new one starts, so at most one runs through this
        // helper.
        if (server != null) {
            server.stop();
        }
        server = new ConfigServer(0, json);
        point(server.url());
    }

    /** App.onCreate ran before the test: hand the new address on as it does. */
    static void point(String url) {
        System.setProperty("ougsu.server", url);
        // The property is set first because App.getServerUrl() is read right after it. Without
        // this call, RxHttp would keep the address set at startup.
        RxHttp.setBaseUrl(App.getServerUrl());
    }

    /** Runs the main looper, its clock 100 ms a step, until done holds; fails after 15 s. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // The limit is in real time, separate from the looper clock. Each step sleeps at least 10
        // ms, so 15 s allows at most about 1500 steps, which is up to about 150 s of looper time.
        long end = System.currentTimeMillis() + 15000;
        // One plain idle() runs first, so a condition met by work that is already due passes
        // without moving the clock. For () -> true, this is the whole call.
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short real sleep lets work on other threads, such as HTTP calls, move forward
            // between looper steps. For example, a condition that turns true after 300 ms of
            // posted delays passes after three steps.
            Thread.sleep(10);
        }
    }
}
