/*
 * Shows a GoodListFragment for one message group and news item. start packs both values into the
 * launching Intent, and onCreate reads them back through parseIntent and hands them to the
 * fragment on first creation.
 */
package com.zalmelio.connotations.android.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.message.fragment.GoodListFragment;

public class GoodListActivity extends AppCompatActivity {

    private GoodListFragment fragment;
    private String messageGroupId;
    private NewsItemBean newsItem;

    /**
     * These extra keys must match the ones parseIntent reads, and newsItem is read back with
     * getSerializableExtra.
     */
    public static void start(Context context, String messageGroupId, NewsItemBean newsItem){
        Intent intent = new Intent(context, GoodListActivity.class);
        intent.putExtra("messageGroupId", messageGroupId);
        intent.putExtra("newsItem", newsItem);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_list);
        parseIntent();
        // On recreation the fragment manager restores the fragment itself, so the else branch only
        // looks it up by container id; adding it again would place a second copy in the container.
        if (savedInstanceState == null) {
            fragment = GoodListFragment.newInstance(messageGroupId, newsItem);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment).commitAllowingStateLoss();
        } else {
            fragment = (GoodListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    private void parseIntent() {
        // With no intent, both fields stay null and are passed as null to newInstance.
        if (getIntent() != null){
            messageGroupId = getIntent().getStringExtra("messageGroupId");
            newsItem = (NewsItemBean) getIntent().getSerializableExtra("newsItem");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
