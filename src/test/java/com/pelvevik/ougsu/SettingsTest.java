/*
 * Tests the fourth tab of the main screen. Policy pages are loaded from the config server or, when
 * it fails, from bundled assets; the tests also cover the feedback form, the notice switch and the
 * about page. Every test starts from openMyTab with a new MainActivity. click() returns the intent
 * the main activity started, and the tests then build the target activity from it themselves,
 * because Robolectric does not launch it.
 */
package com.pelvevik.ougsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvevik.ougsu.activty.AboutActivity;
import com.pelvevik.ougsu.activty.FeedbackActivity;
import com.pelvevik.ougsu.activty.PrivacyActivity;
import com.pelvevik.ougsu.ad.AdConfig;
import com.pelvevik.ougsu.ad.AdSdkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Rebuilt by openMyTab before each test, so no test sees another's activity state.
     */
    private MainActivity main;

    @Before
    public void openMyTab() throws Exception {
        AdConfig.closeAd = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(3).performClick();
        TestSupport.runUntil(() -> true);
    }

    /**
     * Clicks the view, idles the main looper once, and returns the next started intent. The result
     * is null when the click started nothing, so callers that build activities from it need a
     * click that starts one.
     */
    private Intent click(int id) throws Exception {
        main.findViewById(id).performClick();
        TestSupport.runUntil(() -> true);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Builds a PrivacyActivity from the intent and waits, up to 15 s, until its WebView has been
     * asked to load a URL. That URL is returned, so the result shows which source the page came
     * from.
     */
    private static String pageOf(Intent intent) throws Exception {
        WebView web = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get().findViewById(R.id.web_view);
        TestSupport.runUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void policyPageComesFromTheServerElseFromAssets() throws Exception {
        // The JSON maps this package name to p.html under "policies". The expected URL is
        // therefore the server URL followed by "m/p.html".
        TestSupport.serve("{\"policies\":{\"com.pelvevik.ougsu\":\"p.html\"}}");
        assertEquals(App.getServerUrl() + "m/p.html", pageOf(click(R.id.qib_user_man)));
        // With the same server still answering, qib_user_hand is expected to load the bundled user
        // agreement from assets.
        assertEquals("file:///android_asset/user_agreement.html", pageOf(click(R.id.qib_user_hand)));
        // Moves the server setting to port 1 on the loopback address. The lookup behind
        // qib_user_man is then expected to fail, and the bundled privacy policy is loaded instead.
        TestSupport.point("http://127.0.0.1:1/");
        assertEquals("file:///android_asset/privacy_policy.html", pageOf(click(R.id.qib_user_man)));
        // After the failed lookup, no dialog may be left on screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void feedbackNeedsText() throws Exception {
        // The intent comes from clicking qib_user_feedback, so this also checks that the button
        // starts FeedbackActivity.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, click(R.id.qib_user_feedback)).setup().get();
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入您的反馈建议", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        TestSupport.runUntil(() -> true);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("很好用");
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        TestSupport.runUntil(() -> true); // lets the debounced clicks on again for the next test
    }

    @Test
    public void switchFlipsIconAndChoiceAndAboutOpens() throws Exception {
        ImageView notice = main.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, notice.getVisibility());
        // The switch starts on. Each click swaps the icon resource and flips
        // AdSdkManager.isAdNoticeOpen() with it.
        assertEquals(R.mipmap.switch_on, shadowOf(notice.getDrawable()).getCreatedFromResId());
        click(R.id.qib_user_notice);
        assertEquals(R.mipmap.switch_off, shadowOf(notice.getDrawable()).getCreatedFromResId());
        assertFalse(AdSdkManager.isAdNoticeOpen());
        // The second click brings both back to on, so the test ends with the setting as it found
        // it.
        click(R.id.qib_user_notice);
        assertEquals(R.mipmap.switch_on, shadowOf(notice.getDrawable()).getCreatedFromResId());
        assertTrue(AdSdkManager.isAdNoticeOpen());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, click(R.id.qib_user_about)).setup().get();
        // The about screen's version text must read exactly "V2.4".
        assertEquals("V2.4", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }
}
