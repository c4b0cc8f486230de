/*
 * Shows one agreement page in a WebView, chosen by the intent's "type" extra. Type 1 loads a
 * bundled asset. Type 2 loads a remote privacy page with the app name, company and support QQ as
 * query parameters. Type 123123 fills the same three values into privacyUrlTemplate. Any other
 * type sets no title and loads nothing. JsAppInfo is registered as "DuanZiObject" so page scripts
 * can read the same three values.
 */
package com.evvotor.qingdan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import util.DateUtils;

import com.evvotor.qingdan.R;
import com.evvotor.qingdan.databinding.ActivityPrivacyBinding;
import com.evvotor.qingdan.view.LollipopFixedWebView;

public class HttpPrivacy3Activity extends BaseActivity<ActivityPrivacyBinding> {
    /**
     * Defaults to 1, so starting without an extra opens the user agreement.
     */
    private int type = 1;
    /**
     * The three %s slots are filled in order with app name, company name and support QQ.
     */
    private String privacyUrlTemplate = "http://policy-a.example/vip_agreement.html?n=%s&gs=%s&qq=%s";

    public static void startIntent(Context packageContext, int type) {
        Intent starter = new Intent(packageContext, HttpPrivacy3Activity.class);
        starter.putExtra("type", type);
        packageContext.startActivity(starter);
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            this.type = getIntent().getIntExtra("type", 1);
        }
        LollipopFixedWebView webView = findViewById(R.id.webView);
        // The bridge is added before any URL is loaded, so scripts on the first page can already
        // call it.
        webView.addJavascriptInterface(new JsAppInfo(this, DateUtils.getAppName(), DateUtils.getMetaData("COMPANY_NAME"), DateUtils.getMetaData("KEFU_QQ")), "DuanZiObject");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        // Drops these built-in interface names from the WebView; the DuanZiObject bridge added
        // above is untouched.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        if (type == 1) {
            setCustomTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        } else if (type == 2) {
            setCustomTitle("隐私政策");
            // Builds the same three query parameters as the template by string concatenation
            // instead of String.format.
            webView.loadUrl("http://policy-b.example/todolist.html?n=" + DateUtils.getAppName() + "&gs=" + DateUtils.getMetaData("COMPANY_NAME") + "&qq=" + DateUtils.getMetaData("KEFU_QQ"));
        } else if (type == 123123) {
            setCustomTitle("会员服务协议");
            webView.loadUrl(String.format(privacyUrlTemplate, DateUtils.getAppName(), DateUtils.getMetaData("COMPANY_NAME"), DateUtils.getMetaData("KEFU_QQ")));
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    // Exposes the app name, company and support QQ to the page's JavaScript
    public static class JsAppInfo {
        public String appName;
        public String company;
        public String kefuQq;

        public JsAppInfo(Context context, String appName, String company, String kefuQQ) {
            this.appName = appName;
            kefuQq = kefuQQ;
            this.company = company;
        }

        @JavascriptInterface
        public String getCompany() {
            return company;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQq;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.contentBox, this);
    }
}
