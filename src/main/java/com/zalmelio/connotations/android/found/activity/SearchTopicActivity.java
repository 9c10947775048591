/*
 * Shows a single RecommendFragment for one named topic. It is started through one of two start
 * overloads, which put either a FollowBean or a TopicBean into the intent. onCreate reads
 * whichever extra is present and uses its name both as the title and as the fragment's argument.
 * It attaches that fragment to the container unless the fragment manager has already restored one.
 * Back presses go to the fragment first, so an open comment page closes before the activity
 * finishes.
 */
package com.zalmelio.connotations.android.found.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.zalmelio.connotations.android.main.fragment.RecommendFragment;

/**话题详情页面
 */

public class SearchTopicActivity extends AppCompatActivity {

    private RecommendFragment recommendFragment;

    private FollowBean followBean;
    private TopicBean topicBean;

    /**
     * Stores the bean under the "followBean" key, which readIntentExtras reads back with
     * getParcelableExtra.
     */
    public static void start(Context context, FollowBean followBean) {
        Intent starter = new Intent(context, SearchTopicActivity.class);
        starter.putExtra("followBean", followBean);
        context.startActivity(starter);
    }

    public static void start(Context context, TopicBean topicBean) {
        Intent starter = new Intent(context, SearchTopicActivity.class);
        starter.putExtra("topicBean", topicBean);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_topic);
        readIntentExtras();
        setupBackButton();
        // When both extras are present the FollowBean wins, because it is checked first.
        if (followBean != null) {
            ((TextView) findViewById(R.id.tvTitle)).setText(followBean.getFollowName());
            recommendFragment = RecommendFragment.newInstance(followBean.getFollowName(), true);
        } else if (topicBean != null) {
            ((TextView) findViewById(R.id.tvTitle)).setText(topicBean.getTopicName());
            recommendFragment = RecommendFragment.newInstance(topicBean.getTopicName(), true);
        }
        // After a configuration change or a process restore, the fragment manager has already
        // re-added the earlier fragment to the container. Reusing that one keeps a second copy
        // from being stacked on top of it.
        RecommendFragment restored = savedInstanceState == null ? null
                : (RecommendFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (restored != null) {
            recommendFragment = restored;
        } else {
            // commitAllowingStateLoss lets the add go ahead even after state has been saved; the
            // cost is that such a commit can be lost on restore.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, recommendFragment)
                    .commitAllowingStateLoss();
        }
    }

    private void setupBackButton() {
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
        });
    }


    private void readIntentExtras() {
        if (getIntent() != null) {
            followBean = getIntent().getParcelableExtra("followBean");
            topicBean = getIntent().getParcelableExtra("topicBean");
        }
    }

    @Override
    public void onBackPressed() {
        // A null fragment and a hidden comment page both fall through to finish().
        if (recommendFragment != null) {
            if (recommendFragment.isCommentShowing()) {
                recommendFragment.closeCommentPage();
            }else {
                finish();
            }
        }else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recommendFragment = null;
    }
}
