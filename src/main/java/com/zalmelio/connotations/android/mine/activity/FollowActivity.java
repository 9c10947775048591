/*
 * Hosts a FollowFragment for the user id given in the "userId" extra. The fragment is added only
 * on first creation; after recreation the restored one is taken from the container. onResume
 * reapplies brightness from the night-mode preference on every return.
 */
package com.zalmelio.connotations.android.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.mine.fragment.FollowFragment;
import com.zalmelio.connotations.util.BrightnessUtils;
import com.zalmelio.connotations.util.SpUtils;

public class FollowActivity extends AppCompatActivity {

    private FollowFragment fragment;
    private String userId;

    public static void start(Context context, String userId){
        Intent intent = new Intent(context,FollowActivity.class);
        intent.putExtra("userId",userId);
        context.startActivity(intent);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);

        loadUserId();
        // Adding only without saved state keeps a single fragment, because the fragment manager
        // restores the earlier one itself.
        if (savedInstanceState == null) {
            fragment = FollowFragment.newInstance(userId);
            getSupportFragmentManager().beginTransaction().add(R.id.container,fragment).commitAllowingStateLoss();
        } else {
            fragment = (FollowFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    private void loadUserId() {
        if(getIntent()!=null){
            // A missing extra becomes "" rather than null before it is handed to the fragment.
            if(getIntent().hasExtra("userId")){
                userId = getIntent().getStringExtra("userId");
            } else {
                userId = "";
            }
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Night mode applies the stored brightness (default 0); otherwise the current value is
        // read and set again.
        if((boolean)SpUtils.get("night_model",false)){
            BrightnessUtils.setBrightness(this,(int) SpUtils.get("night_model_value",0));
        }else{
            BrightnessUtils.setBrightness(this,BrightnessUtils.getBrightness(this));
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }
}
