/*
 * Starts the app from its launcher intent against a local config server and follows it to the main
 * activity. It prints the top bar title, every tab label and the titles of the rows laid out in
 * list1 and list2 to standard output. It asserts nothing beyond the launcher starting some
 * activity within 15 s. The server is started once for the class and its address stored in the
 * ougsu.server system property before any activity is built.
 */
package com.pelvevik.ougsu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.ougsu.activty.LauncherActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import configserver.ConfigServer;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: the host's part. Serves the stand-in config, launches the app, prints the main screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @BeforeClass
    public static void serve() throws Exception {
        // Port 0 lets the server take a free port. The JSON is read as UTF-8 from a path relative
        // to the working directory, and the server is never stopped here.
        ConfigServer server = new ConfigServer(0, new String(Files.readAllBytes(Paths.get("stubs/configserver/config.json")), "UTF-8"));
        System.setProperty("ougsu.server", server.url());
    }

    @Test
    public void start() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent[] next = new Intent[1];
        // The one-element array carries the intent out of the lambda, which may only capture
        // effectively final locals. The wait ends as soon as the launcher has started anything.
        TestSupport.runUntil(() -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null);
        // MainActivity is built from the launcher's own intent, so it gets whatever action and
        // extras the launcher set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        TestSupport.runUntil(() -> true);
        QMUITopBarLayout topBar = main.findViewById(R.id.topBar);
        System.out.println("Top bar: " + topBar.getTitleView().getText());
        ViewGroup tabs = main.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            System.out.println("Tab: " + ((TextView) tabs.getChildAt(i)).getText());
        }
        for (int id : new int[]{R.id.list1, R.id.list2}) {
            RecyclerView list = main.findViewById(id);
            // getChildCount counts only the rows laid out, not the adapter's items, so only
            // visible rows are printed.
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println("Item: " + ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText());
            }
        }
    }
}
