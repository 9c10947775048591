package com.galmeto.kkcommon.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galmeto.kkcommon.R;
import com.galmeto.kkcommon.activity.callback.ActivityCallback;
import com.galmeto.kkcommon.lifecycle.LifecycleCallback;

/**
 * The live SDK's screens: their title bar (layout kk_title_bar: kk_title_text, left_bt, right_bt)
 * and the callback that follows them.
 */
public class BaseActivity extends Activity {
    protected LifecycleCallback callback = new ActivityCallback();

    public void title(int titleId) {
        initTitleBar(getString(titleId));
    }

    public void initTitleBar(String title) {
        initTitleBar(title, null, null);
    }

    /** A null back listener closes the screen; the right button shows only with a listener. */
    public void initTitleBar(String title, View.OnClickListener back, View.OnClickListener right) {
        ((TextView) findViewById(R.id.kk_title_text)).setText(title);
        findViewById(R.id.left_bt).setOnClickListener(back != null ? back : v -> {
            ((ActivityCallback) callback).finished.set(true);
            finish();
        });
        View rightButton = findViewById(R.id.right_bt);
        rightButton.setVisibility(right != null ? View.VISIBLE : View.GONE);
        rightButton.setOnClickListener(right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        callback.onResume();
    }

    @Override
    protected void onPause() {
        callback.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        callback.onDestroy();
        super.onDestroy();
    }
}
