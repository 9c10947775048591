/*
 * Shows a RecommendFragment built with "" and three flags inside this screen. The fragment's
 * comment listener closes the activity, and the back key first closes an open comment page.
 * Brightness follows the night-mode preference on each resume.
 */
package com.zalmelio.connotations.android.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.fragment.RecommendFragment;
import com.zalmelio.connotations.util.BrightnessUtils;
import com.zalmelio.connotations.util.SpUtils;

public class HistoryActivity extends AppCompatActivity {

    private RecommendFragment fragment;

    public static void start(Context context){
        Intent intent = new Intent(context,HistoryActivity.class);
        context.startActivity(intent);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);


        // First creation builds the fragment; recreation takes the restored one from the
        // container, and the listener below is set on either one.
        fragment = savedInstanceState == null ? RecommendFragment.newInstance("",false,true,true)
                : (RecommendFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        // Whenever the fragment fires this listener, the whole activity finishes.
        fragment.setCommentListener(this::finish);
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.container,fragment).commitAllowingStateLoss();
    }

    @Override protected void onResume() {
        super.onResume();
        if((boolean)SpUtils.get("night_model",false)){
            BrightnessUtils.setBrightness(this,(int) SpUtils.get("night_model_value",0));
        }else{
            BrightnessUtils.setBrightness(this,BrightnessUtils.getBrightness(this));
        }
    }

    /**
     * An open comment page is closed first, and only a second press leaves the screen.
     */
    @Override public void onBackPressed() {
        if (fragment.isCommentShowing()){
            fragment.closeCommentPage();
        }else
            super.onBackPressed();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }
}
