/*
 * Shows one web page in a WebView, with all settings taken from the launching intent: the URL, a
 * fixed title or the page's own, whether the title bar shows, and text to share. Back first walks
 * the page history and only closes the screen when none is left.
 */
package com.galmeto.meshow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;

/**
 * A web page in the live SDK: "ActionWebview.url" with the title "ActionWebview.title", or the
 * page's own title ("ActionWebview.isShowH5Title"); the title bar shows unless "ActionWebview.isShow"
 * is false, and offers to share "…ActionWebview.shareContent" when it is given.
 */
public class ActionWebview extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_action_webview);
        Intent intent = getIntent();
        // Read under the fully qualified key, unlike the other extras, which use the short
        // ActionWebview. prefix.
        final String shareContent = intent.getStringExtra("com.galmeto.meshow.ActionWebview.shareContent");
        // With no share text the title bar gets a null action; otherwise the action opens the
        // system chooser to send the text as plain text.
        initTitleBar(intent.getStringExtra("ActionWebview.title"), null, TextUtils.isEmpty(shareContent) ? null : v ->
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, shareContent), null)));
        findViewById(R.id.kk_title_bar).setVisibility(intent.getBooleanExtra("ActionWebview.isShow", true) ? View.VISIBLE : View.GONE);
        final boolean pageTitle = intent.getBooleanExtra("ActionWebview.isShowH5Title", false);
        webView = (WebView) findViewById(R.id.kk_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links loading in this WebView rather than handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Replaces the title only when isShowH5Title was true; otherwise the fixed title
                // stays.
                if (pageTitle) {
                    ((TextView) findViewById(R.id.kk_title_text)).setText(title);
                }
            }
        });
        webView.loadUrl(intent.getStringExtra("ActionWebview.url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
