/*
 * Shows a web page inside the app under a title bar with a back arrow. start packs the title and
 * address into Intent extras. onCreate reads them back, sets the title text, enables JavaScript,
 * exposes an AppInfoBridge to page scripts under the name DuanZiObject, and loads the address.
 */
package com.zalmelio.connotations.android.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.util.AppInfoUtils;

public class WebViewActivity extends AppCompatActivity {

    private String title;
    private String url;

    /**
     * The extras use the keys "title" and "url", which onCreate must read with the same strings; a
     * missing extra comes back as null.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");

        // The back arrow goes through onBackPressed, so it acts like the system back key.
        findViewById(R.id.title_back_image).setOnClickListener(view -> onBackPressed());
        ((TextView) findViewById(R.id.center_title)).setText(title);
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new AppInfoBridge(this, AppInfoUtils.getAppName()), "DuanZiObject");
        webView.loadUrl(url);
    }

    public static class AppInfoBridge {

        private String appName;

        private Context context;

        public AppInfoBridge(Context context, String appName) {
            this.context = context;
            this.appName = appName;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }
    }
}
