/*
 * Shows a centered confirmation dialog that clears the app cache through CacheUtils when
 * confirmed, then tells an optional listener. setMessage and setConfirmListener return the dialog
 * for chaining; the message is applied to the title only inside initViews.
 */
package com.zalmelio.connotations.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.base.BaseDialog;
import com.zalmelio.connotations.binding.TitleConfirmBinding;
import com.zalmelio.connotations.util.CacheUtils;
import com.scwang.smartrefresh.layout.c.b_2;

public class ClearCacheDialog extends BaseDialog<TitleConfirmBinding> {

    private String message;

    private OnConfirmListener confirmListener;

    public ClearCacheDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    public ClearCacheDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_clear_cache;
    }

    @Override
    protected void initViews() {
        Window window = getWindow();
        WindowManager.LayoutParams params = null;
        // The window may be null; its width comes from b_2.a(280) and its height wraps the
        // content.
        if( window != null ){
            window.setGravity(Gravity.CENTER );
            params = window.getAttributes();
        }
        if( params != null ){
            params.width = b_2.a( 280 );
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        binding.confirmButton.setOnClickListener(view -> {
            //确定事件
            try{
                // The listener runs only if clearing did not throw; dismiss runs in every case.
                CacheUtils.clearAllCache( context );
                if( confirmListener != null ){
                    confirmListener.onConfirm();
                }
            } catch ( Exception e){
                e.printStackTrace();
            }
            dismiss();
        });
        binding.cancelButton.setOnClickListener( view -> {
            //取消事件
            dismiss();
        });
        // Null or empty messages keep the title the layout already has.
        if ( !TextUtils.isEmpty( message )){
            binding.titleView.setText( message );
        }
    }

    public ClearCacheDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public interface OnConfirmListener{
        void onConfirm();
    }
}
