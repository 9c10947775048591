/*
 * Shows a MineDetailFragment either for the signed-in user or for a given user id. startWithUserId
 * puts the id in the "getUserInfo" extra; startCurrentUser puts the two flags in instead. After
 * recreation the restored fragment is reused and nothing is added. The fragment gets the first
 * chance at the back key.
 */
package com.zalmelio.connotations.android.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment;
import com.zalmelio.connotations.util.BrightnessUtils;
import com.zalmelio.connotations.util.SpUtils;

public class MineDetailActivity extends AppCompatActivity {

    MineDetailFragment fragment;
    private boolean isCurrentUser;
    private boolean isClickComment;
    private String userId;

    public static void startWithUserId(Context context, String userId){
        Intent intent = new Intent(context,MineDetailActivity.class);
        intent.putExtra("getUserInfo",userId);
        context.startActivity(intent);
    }

    public static void startCurrentUser(Context context, boolean isCurrentUser, boolean isClick){
        Intent intent = new Intent(context,MineDetailActivity.class);
        intent.putExtra("isCurrentUser",isCurrentUser);
        intent.putExtra("isClickComment",isClick);
        context.startActivity(intent);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_detail);

        loadArguments();

        // The restored fragment is taken from the container and the early return skips adding
        // another one.
        if (savedInstanceState != null) {
            fragment = (MineDetailFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            return;
        }
        // When isCurrentUser is false, including every start through startWithUserId, the fragment
        // is built for userId. That id is null when startCurrentUser was called with false.
        if(isCurrentUser){
            fragment = MineDetailFragment.newInstance(true,isClickComment);
        }else
            fragment = MineDetailFragment.newInstanceForUser(userId);
        getSupportFragmentManager().beginTransaction().add(R.id.container,fragment).commitAllowingStateLoss();
    }

    private void loadArguments() {
        // Missing flags default to false, and a missing id reads as null.
        isCurrentUser = getIntent().getBooleanExtra("isCurrentUser",false);
        isClickComment = getIntent().getBooleanExtra("isClickComment",false);
        userId = getIntent().getStringExtra("getUserInfo");
    }

    @Override protected void onResume() {
        super.onResume();
        // Night mode applies the stored brightness (default 0); otherwise the current value is set
        // again.
        if((boolean)SpUtils.get("night_model",false)){
            BrightnessUtils.setBrightness(this,(int) SpUtils.get("night_model_value",0));
        }else{
            BrightnessUtils.setBrightness(this,BrightnessUtils.getBrightness(this));
        }
    }

    @Override public void onBackPressed() {
        // If the fragment handles the back key, it refreshes its current page and the activity
        // stays open; otherwise the screen closes as usual.
        if(fragment.handleBackPressed()){
            fragment.refreshCurrentPage();
        }else{
            super.onBackPressed();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }
}
