/*
 * Shows either the privacy policy or the user agreement in a WebView. initView picks the document
 * from the type extra, sets the title and sends a form request whose umengid names the document. A
 * 200 response loads the server page, while any other code or an error loads a bundled asset
 * instead. After each page finishes loading, the WebViewClient calls two page-side JavaScript
 * functions that write the company name and app name into the text.
 */
package com.pelvevik.ougsu.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import io.reactivex.rxjava3.observers.DefaultObserver;

import com.pelvevik.ougsu.App;
import com.pelvevik.ougsu.R;
import com.pelvevik.ougsu.base.BaseActivity;
import com.pelvevik.ougsu.entity.ChannelIdConfig;
import com.pelvevik.ougsu.entity.PolicyInfoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        // 获取传递过来的类型，0表示隐私政策，1表示用户协议
        int type = getIntent().getIntExtra("type", 0);

        WebSettings webSettings = webView.getSettings();
        // JavaScript is needed for the setCompany and textModify calls made after each load.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        // 设置 WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String company = getString(R.string.company);
                webView.evaluateJavascript("setCompany('" + company + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                String appName = getString(R.string.app_name);
                webView.evaluateJavascript("textModify('" + appName + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
        // The WebViewClient is installed before either load starts, so even the first page gets
        // the injected names.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }

        // 设置返回按钮
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    /**
     * The loading overlay shown here is hidden by whichever terminal callback arrives: onComplete
     * after a response, or onError, since an observer receives only one of them.
     */
    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        RxHttpFormParam request = RxHttp.postForm("api/getPolicyInfo");
        request.add("umengid", "com.pelvevik.ougsu");
        request.add("channelId", ChannelIdConfig.getValue());
        request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onComplete() {
                        // 请求完成
                        System.out.println("onComplete");
                        hideLoading();
                    }

                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        // For a 200 code the page path is joined to the server URL under "m/"; for
                        // example, pageUrl "policy.html" gives the server URL followed by
                        // "m/policy.html". getObj must be non-null in this case.
                        if (policyInfoModel.getCode() == 200) {
                            String pageUrl = App.getServerUrl() + "m/" + policyInfoModel.getObj().getPageUrl();
                            webView.loadUrl(pageUrl);
                        } else {
                            // A non-200 response falls back to the bundled copy, so a policy is
                            // still shown.
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: " + e.getMessage());
                        hideLoading();
                        // Network and parse errors use the same bundled fallback as a non-200
                        // code.
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });
    }

    /**
     * Same flow as loadPrivacyPolicy, differing only in the umengid and the fallback asset, so a
     * change to one usually belongs in both.
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        RxHttpFormParam request = RxHttp.postForm("api/getPolicyInfo");
        request.add("umengid", "com.pelvevik.ougsu.UserRule");
        request.add("channelId", ChannelIdConfig.getValue());  // 添加 channelId 参数
        request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onComplete() {
                        // 请求完成
                        System.out.println("onComplete");
                        hideLoading();
                    }

                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        if (policyInfoModel.getCode() == 200) {
                            String pageUrl = App.getServerUrl() + "m/" + policyInfoModel.getObj().getPageUrl();
                            webView.loadUrl(pageUrl);
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: " + e.getMessage());
                        hideLoading();
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }
                });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * A type of 0 opens the privacy policy and any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
