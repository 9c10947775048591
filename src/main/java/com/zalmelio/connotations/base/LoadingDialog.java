/*
 * Full-screen loading indicator used by the base activity and base fragment: a dialog that cannot
 * be dismissed by touching outside it or pressing back, and that turns a loading image at a steady
 * rate. BaseDialog.onCreate triggers initViews, which sets up the dialog behaviour and then the
 * animation.
 */
package com.zalmelio.connotations.base;

import android.content.Context;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.binding.LoadingBinding;

/**
 * 自定义LoadingDialog
 */

public class LoadingDialog extends BaseDialog<LoadingBinding> {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void initViews() {
        configureDialog();
        startLoadingAnimation();
    }

    /**
     * 配置dialog
     */
    private void configureDialog(){
        setCanceledOnTouchOutside(false);
        setOnKeyListener((dialog, keyCode, event) -> {
            //屏蔽返回键
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
    }

    private void startLoadingAnimation() {
        // The pivot is 0.5 of the view's own width and height, so the image turns about its centre
        // through a full 0 to 360 degrees.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // 匀速转动
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // 持续3秒
        rotateAnimation.setDuration(3000);
        // 无限循环
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        // 结束后保持最终状态
        rotateAnimation.setFillAfter(true);
        // The custom image replaces the progress bar's default indeterminate drawable before the
        // rotation is attached.
        binding.progressBar.setIndeterminateDrawable(
                getContext().getResources().getDrawable(R.mipmap.icon_loading_big));
        binding.progressBar.setAnimation(rotateAnimation);
    }
}
