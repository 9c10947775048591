/*
 * Hosts FavoriteFragment2 and routes back navigation through it. The back key first leaves the
 * fragment's page view, then closes a zoomed image, and only then leaves the screen. The fragment
 * can also trigger back itself through OnBackListener.onBack, which takes the same path.
 */
package com.zalmelio.connotations.android.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.mine.fragment.FavoriteFragment2;
import com.zalmelio.connotations.util.BrightnessUtils;
import com.zalmelio.connotations.util.SpUtils;

public class FavoriteActivity extends AppCompatActivity implements FavoriteFragment2.OnBackListener {

    private FavoriteFragment2 fragment;

    public static void start(Context context){
        Intent starter = new Intent(context,FavoriteActivity.class);
        context.startActivity(starter);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        // A fresh fragment on first creation, otherwise the one restored into the container. The
        // listener is set in both cases so onBack reaches this activity either way.
        fragment = savedInstanceState == null ? FavoriteFragment2.newInstance()
                : (FavoriteFragment2) getSupportFragmentManager().findFragmentById(R.id.container);
        fragment.setOnBackListener(this);
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.container,fragment).commitAllowingStateLoss();
    }

    @Override protected void onResume() {
        super.onResume();
        // With night_model on, the saved night brightness (default 0) is applied; otherwise the
        // value from getBrightness is set again.
        if((boolean)SpUtils.get("night_model",false)){
            BrightnessUtils.setBrightness(this,(int) SpUtils.get("night_model_value",0));
        }else{
            BrightnessUtils.setBrightness(this,BrightnessUtils.getBrightness(this));
        }
    }

    /**
     * Order matters: the page view is checked before the image zoom, and each handled case
     * consumes the press without leaving.
     */
    @Override public void onBackPressed() {
        if(fragment.isInPageView()){
            fragment.onCommentClick();
            return;
        }
        if(fragment.isImageZoomed()){
            fragment.closeImageWatcher();
            return;
        }
        super.onBackPressed();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * A back request from the fragment goes through the same checks as the hardware key.
     */
    @Override public void onBack() {
        onBackPressed();
    }
}
