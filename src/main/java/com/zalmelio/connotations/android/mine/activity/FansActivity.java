/*
 * Hosts a FollowMeFragment for the user id passed in the "queryUserId" extra, and its toolbar
 * navigation closes the screen. The fragment is created and added only on first creation; after
 * recreation the restored instance is looked up in the container. onResume reapplies screen
 * brightness from the night-mode preference every time the screen returns.
 */
package com.zalmelio.connotations.android.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.message.fragment.FollowMeFragment;
import com.zalmelio.connotations.util.BrightnessUtils;
import com.zalmelio.connotations.util.SpUtils;

public class FansActivity extends AppCompatActivity {

    private FollowMeFragment fragment;
    private String userId;

    public static void start(Context context){
        // The no-argument entry passes "" as the user id.
        start(context,"");
    }

    public static void start(Context context, String userId){
        Intent intent = new Intent(context,FansActivity.class);
        intent.putExtra("queryUserId",userId);
        context.startActivity(intent);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());

        loadUserId();

        // Adding only when there is no saved state avoids stacking a second fragment on the one
        // the fragment manager restores.
        if (savedInstanceState == null) {
            fragment = FollowMeFragment.newInstance(userId,"user");
            getSupportFragmentManager().beginTransaction().add(R.id.container,fragment).commitAllowingStateLoss();
        } else {
            fragment = (FollowMeFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    private void loadUserId() {
        if(getIntent() != null){
            userId = getIntent().getStringExtra("queryUserId");
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // With night_model on, the saved night brightness is applied (default 0); otherwise the
        // value read back from BrightnessUtils.getBrightness is applied.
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
