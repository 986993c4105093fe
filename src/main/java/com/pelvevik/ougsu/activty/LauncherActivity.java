/*
 * Splash screen that decides whether and how ads run before MainActivity opens. initView resets
 * the ad timing statics and sends one of two config requests. Each response writes shared static
 * flags on AdConfig and AdActivity (closeAd, adMode, splashEnabled, adDelayMillis), then
 * proceedToAd waits 500 ms and calls initAdSdk. That step either goes straight to the main screen
 * or starts analytics and the ad SDK and, when allowed, loads a splash ad. Every path, including
 * request, SDK and ad failures and the ad being closed, ends in navigateToMain.
 */
package com.pelvevik.ougsu.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import io.reactivex.rxjava3.observers.DefaultObserver;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.pelvevik.ougsu.MainActivity;
import com.pelvevik.ougsu.R;
import com.pelvevik.ougsu.ad.AdActivity;
import com.pelvevik.ougsu.ad.AdConfig;
import com.pelvevik.ougsu.ad.AdSdkManager;
import com.pelvevik.ougsu.ad.ScreenUtils;
import com.pelvevik.ougsu.base.BaseActivity;
import com.pelvevik.ougsu.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import java.util.Map;

public class LauncherActivity extends BaseActivity {
    /**
     * Shared by the error handlers of both fetch methods. Starting at 1, a request is tried three
     * times in total: two errors raise the count to 2 and then 3, and the third error finds 3 > 2
     * and moves on without config.
     */
    private int retryCount = 1;

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Starts the main screen first, then empties the splash container so a shown ad view is
     * detached, then finishes with no exit animation because of the finish override below.
     */
    private void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Used when a dedicated config key exists. It posts that key and maps the response onto
     * AdConfig, but unlike fetchAppConfig it does not store the app name or the per-store values.
     */
    private void fetchAdConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AdConfig.getConfigKey());
        // RxLife.toMain delivers callbacks on the main thread and disposes the request when the
        // activity is destroyed, so the handlers can touch views and static flags directly.
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
            public void onComplete() {
            }

            public void onNext(AdConfigModel model) {
                // Only a 200 code with a non-null obj map changes adMode, the delay and the splash
                // settings. Any other response just sets closeAd from the closeAd field, which can
                // also turn it back to false.
                if (model.getCode() == 200) {
                    Map<String, String> obj = model.getObj();

                    if (obj != null) {
                        // Closing ads here needs both a status of "0" and the value under this
                        // build's channel name equal to "2.4", compared case-insensitively.
                        if ("0".equals(obj.get("status"))) {
                            if ("2.4".equalsIgnoreCase(obj.get(LauncherActivity.this.getString(R.string.channel)))) {
                                AdConfig.closeAd = true;
                            }
                        }
                        // In this branch closeAd is only ever set to true, never cleared.
                        if (model.getCloseAd() == 1) {
                            AdConfig.closeAd = true;
                        }
                        // The vacation value is the default. A string from "1" to "5" under adMode
                        // replaces it, while anything else, such as "7" or a missing key, keeps
                        // the vacation value.
                        AdConfig.adMode = model.getVacation();
                        String adMode = obj.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adMode = 2;
                        } else if ("3".equals(adMode)) {
                            AdConfig.adMode = 3;
                        } else if ("4".equals(adMode)) {
                            AdConfig.adMode = 4;
                        } else if ("5".equals(adMode)) {
                            AdConfig.adMode = 5;
                        }
                        String adDelay = obj.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                // The server sends minutes; for example, "5" gives 5 * 60 * 1000 =
                                // 300000 ms. A non-numeric value is logged and the previous delay
                                // is kept.
                                AdActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // The splash is on if zol is empty and adMode is not 3, or whenever
                        // AdConfig reports no channel config. For example, zol "x" together with a
                        // channel config turns it off.
                        if ((TextUtils.isEmpty(obj.get("zol")) && AdConfig.adMode != 3) || !AdConfig.hasChannelConfig()) {
                            AdConfig.splashEnabled = true;
                        } else {
                            AdConfig.splashEnabled = false;
                        }
                    } else {
                        AdConfig.closeAd = model.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.closeAd = model.getCloseAd() == 1;
                }
                // Runs after every response that arrives, whatever its code, so a bad config still
                // leads on to the ad step.
                proceedToAd();
            }

            @Override
            public void onError(Throwable e) {
                if (retryCount > 2) {
                    proceedToAd();
                } else {
                    retryCount++;
                    fetchAdConfig();
                }
            }
        });
    }

    /**
     * Analytics starts only on the ad path, and the channel string resource is reported as the
     * channel.
     */
    private void initUmeng() {
        //SDK初始化
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), 1, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Reads closeAd only after both the config response and proceedToAd have set it; when it is
     * true, neither analytics nor the ad SDK is started.
     */
    private void initAdSdk() {
        if (!AdConfig.closeAd) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            AdSdkManager.init((new TTAdSdk.Callback() {
                public void fail(int code,
                                 String message) {
                    Log.i("广告TAG", "初始化失败");
                    // Sets the flag so that later reads treat ads as off for the rest of this run.
                    AdConfig.closeAd = true;
                    // The SDK callback may arrive off the main thread, so the screen switch is
                    // posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            navigateToMain();
                        }
                    });
                }

                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    // splashEnabled was set by the config response; when it is false the splash is
                    // skipped and the main screen opens.
                    if (AdConfig.splashEnabled) {
                        loadSplashAd();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                navigateToMain();
                            }
                        });

                    }
                }
            }));
        } else {
            navigateToMain();
        }
    }

    /**
     * Requests a splash that covers the whole screen as the helpers report it, with the express
     * size given in dp and the image size in raw pixels.
     */
    private void loadSplashAd() {
        int widthPx = ScreenUtils.getScreenWidth(this);
        int heightPx = ScreenUtils.getScreenHeight(this);
        float width = ScreenUtils.getScreenWidthDp(this);
        float height = ScreenUtils.pxToDp(this, heightPx);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(widthPx, heightPx).build();

        TTAdNative adNative = AdSdkManager.getAdManager().createAdNative(this);
        adNative.loadSplashAd(
                adSlot, new TTAdNative.CSJSplashAdListener() {
                    // Loading alone shows nothing; the ad is placed only once rendering succeeds.
                    public void onSplashLoadSuccess(
                            CSJSplashAd ad) {
                    }

                    public void onSplashLoadFail(CSJAdError error) {
                        navigateToMain();
                    }

                    public void onSplashRenderSuccess(CSJSplashAd ad) {
                        if (ad == null) {
                            return;
                        }

                        // The container is made visible just before the SDK draws into it, and the
                        // main screen opens when the ad is closed.
                        mSplashContainer.setVisibility(View.VISIBLE);
                        ad.showSplashView(mSplashContainer);
                        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                            public void onSplashAdShow(CSJSplashAd ad) {
                                Log.d("广告TAG", "onAdShow");
                            }

                            // Every close type leads to the main screen.
                            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                                navigateToMain();
                            }

                            public void onSplashAdClick(CSJSplashAd ad) {
                                Log.d("广告TAG", "onAdClicked");
                            }
                        });
                    }

                    // Load failures and render failures both fall through to the main screen, so a
                    // missing ad never stops the launch.
                    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                        navigateToMain();
                    }
                }, 3500
        );
    }

    /**
     * Used when the config key is "1" or no splash code id is set. It posts the package name as
     * the key and, besides the ad settings handled as in fetchAdConfig, stores the app name and
     * the huawei, vivo, xiaomi, oppo and three values on AdConfig.
     */
    private void fetchAppConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", "com.pelvevik.ougsu");
        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(AdConfigModel model) {
                        if (model.getCode() == 200) {
                            Map<String, String> obj = model.getObj();

                            if (obj != null) {
                                // Keys missing from the map pass null to these setters.
                                AdConfig.setAppName(obj.get("appName"));
                                AdConfig.setHuawei(obj.get("huawei"));
                                AdConfig.setVivo(obj.get("vivo"));
                                AdConfig.setXiaomi(obj.get("xiaomi"));
                                AdConfig.setOppo(obj.get("oppo"));
                                AdConfig.setThree(obj.get("three"));

                                if (model.getCloseAd() == 1) {
                                    AdConfig.closeAd = true;
                                }
                                //设置假期广告
                                AdConfig.adMode = model.getVacation();
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.adMode = 5;
                                }

                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        AdActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Same rule as in fetchAdConfig, evaluated after the store values
                                // above have been written.
                                if ((TextUtils.isEmpty(obj.get("zol")) && AdConfig.adMode != 3) || !AdConfig.hasChannelConfig()) {
                                    AdConfig.splashEnabled = true;
                                } else {
                                    AdConfig.splashEnabled = false;
                                }
                            } else {
                                AdConfig.closeAd = model.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.closeAd = model.getCloseAd() == 1;
                        }
                        proceedToAd();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shares retryCount with fetchAdConfig, but only one of the two runs per
                        // launch, so each gets its three attempts.
                        if (retryCount > 2) {
                            proceedToAd();
                        } else {
                            retryCount++;
                            fetchAppConfig();
                        }
                    }
                });
    }

    /**
     * Runs once config is known or has been given up on. With no splash code id, ads are forced
     * off; initAdSdk then follows after 500 ms.
     */
    private void proceedToAd() {
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.closeAd = true;
        }
        // The no-argument Handler binds to the calling thread's looper, which here is the main
        // thread, so initAdSdk runs there too.
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        // When this activity is only brought to the front of an existing task, finishing at once
        // keeps the splash flow from running again over the screens already open.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Zeroing the shared ad timing statics and setting firstLaunch starts this run's ad timing
        // from scratch.
        AdActivity.lastAdShowTime = 0;
        AdActivity.lastAdCloseTime = 0;
        AdActivity.firstLaunch = true;

        // The choice only affects which config request runs; both end in proceedToAd.
        if ("1".equals(AdConfig.getConfigKey()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            fetchAppConfig();
        } else {
            fetchAdConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations turns off the exit transition, so the hand-off to
        // MainActivity has no animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this comes ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
