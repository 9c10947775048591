/*
 * Search screen: a SearchFragment fills fragment_container on first creation, and submitted
 * keywords are shown by a single SearchResultFragment in search_container. The first search adds
 * that fragment with a back-stack entry, and later searches reuse it through performSearch. Back
 * first closes the result fragment's image watcher, then removes the result page, and only then
 * finishes.
 */
package com.zalmelio.connotations.android.main.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.fragment.SearchFragment;
import com.zalmelio.connotations.android.main.fragment.SearchResultFragment;
import com.zalmelio.connotations.media.player.PlayerManager;
import com.zalmelio.connotations.wiget.XEditText;

public class SearchActivity extends AppCompatActivity {

    private XEditText mEditText;

    /**
     * Null while no result page is shown. Set by showResult, cleared by onBackPressed, and rebound
     * from search_container after recreation.
     */
    private SearchResultFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initViews();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new SearchFragment())
                    .commitAllowingStateLoss();
        } else {
            fragment = (SearchResultFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.search_container);
        }
    }

    private void initViews() {
        mEditText = (XEditText) findViewById(R.id.edit_text);
        // Only the IME search action is handled. An empty box shows a prompt toast and still
        // consumes the action.
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(v.getText().toString())) {
                    Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show();
                    return true;
                }
                showResult(v.getText().toString());
                return true;
            }
            return false;
        });
        findViewById(R.id.cancel).setOnClickListener(v -> finish());
        // Tapping the clear icon acts like back, so it closes the result page when one is open.
        mEditText.setOnClearDrawableListener(this::onBackPressed);
    }

    /**
     * Puts the keyword in the box first, so the text matches the results shown.
     */
    public void searchKeyword(String keyword) {
        mEditText.setText(keyword);
        showResult(keyword);
    }

    private void showResult(String keyword) {
        if (fragment == null) {
            //创建碎片
            fragment = SearchResultFragment.newInstance(keyword);
            // The back-stack entry is how onBackPressed tells that a result page is showing.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.search_container, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } else {
            fragment.performSearch(keyword);
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment!=null && fragment.isImageWatcherOpen()) {
            fragment.closeImageWatcher();
            return;
        }

        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Besides popping, the fragment is removed explicitly and the field is nulled, so the
            // next search builds a new SearchResultFragment.
            getSupportFragmentManager().popBackStack();
            //删除碎片
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            fragment = null;
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared PlayerManager when search is left.
        PlayerManager.getInstance().stop();
    }
}
