/*
 * Bottom sheet that lets the user start publishing a picture, video or text post. Choosing any
 * option first dismisses the sheet, then checks for a signed-in user through AppConfiguration; if
 * that check throws, the login screen opens instead of the chosen publishing screen. The close
 * button and a tap on the root layout only dismiss.
 */
package com.zalmelio.connotations.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;
import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;
import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;
import com.zalmelio.connotations.base.BaseDialog;
import com.zalmelio.connotations.binding.VideoCardBinding;

/**
 * 发布类型选择Dialog*/
public class PublishBottomDialog extends BaseDialog<VideoCardBinding> implements View.OnClickListener{
    public PublishBottomDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_layout;
    }

    @Override
    protected void initViews() {
        Window window = getWindow();
        WindowManager.LayoutParams params = null;
        if( window != null ){
            window.setGravity( Gravity.BOTTOM );
            params = window.getAttributes();
        }
        if( params != null ){
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes( params  );
        }

        // All three rows share onClick, which dispatches on the clicked view's id.
        binding.videoLayout.setOnClickListener( this );
        binding.picLayout.setOnClickListener( this );
        binding.wordLayout.setOnClickListener( this );

        binding.closeButton.setOnClickListener( view -> {
            dismiss();//关闭
        });
        binding.rootLayout.setOnClickListener( view -> {
            dismiss();//关闭
        });
    }

    @Override
    public void onClick(View view) {
        // Dismisses before the login check, so the sheet closes whichever screen opens next.
        dismiss();
        try{

            // The returned user is discarded; only whether the call throws matters.
            AppConfiguration.getInstance().getUserBean();
        } catch ( Exception e ){
            e.printStackTrace();
            LoginActivity.start( context );
            return;
        }

        // An id other than pic, video or word only dismisses the sheet.
        switch ( view.getId()){
            case R.id.pic: {//选择图片发布
                SelectPicActivity.start( context );
            }
            break;
            case R.id.video:{//选择视频发布
                SelectVideoActivity.start( context );
            }
            break;
            case R.id.word: {//选择文字发布
                PublishEditActivity.start2( context );
            }
            break;
        }
    }
}
