/*
 * Hosts a SettingFragment in the container of the activity_history layout. The fragment is added
 * only on first creation; after recreation the restored one is looked up. Brightness follows the
 * night-mode preference on every resume.
 */
package com.zalmelio.connotations.android.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.mine.fragment.SettingFragment;
import com.zalmelio.connotations.util.BrightnessUtils;
import com.zalmelio.connotations.util.SpUtils;

public class SettingActivity extends AppCompatActivity {

    private SettingFragment fragment;

    public static void start(Context context){
        Intent intent = new Intent(context,SettingActivity.class);
        context.startActivity(intent);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        // Adding only without saved state stops a duplicate fragment from sitting over the
        // restored one.
        if (savedInstanceState == null) {
            fragment = new SettingFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container,fragment).commitAllowingStateLoss();
        } else {
            fragment = (SettingFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Night mode applies the stored brightness value (default 0); otherwise the value read
        // from getBrightness is set again.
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
