/*
 * Bottom-sliding dialog that builds one full-width button per given label and reports the chosen
 * index, or a cancel, to a listener before dismissing. Backgrounds are picked by button position
 * so the stack draws as one group. The context must be an Activity, because it is cast to inflate
 * the layout and to read the display height.
 */
package com.zalmelio.connotations.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalmelio.connotations.R;

/**
 * 发布类型选择框
 */
public class PublishTypeSelectorDialog extends Dialog {


    private OnTypeSelectedListener listener;

    /**
     * Returns the dialog for chaining; the click handlers read the field at click time, so it can
     * be set after construction.
     */
    public PublishTypeSelectorDialog setListener(OnTypeSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public PublishTypeSelectorDialog(Context context, CharSequence[] txtStrs, int txtColor) {
        super(context, R.style.transparentFrameWindowStyle);
        Activity activity = (Activity) context;
        View view = activity.getLayoutInflater().inflate(R.layout.popupwindow_publish_type_seletor, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottom_pop_window_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // A y offset equal to the display height pushes the window to the bottom edge.
        wl.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.btns_ll_nm_publish_type_seletor);
        int size = txtStrs.length;
        for (int i = 0; i < size; i++) {
            Button btn = new Button(context);
            // setAllCaps exists only from API 14; older devices keep the default caps.
            if (Build.VERSION.SDK_INT >= 14)
                btn.setAllCaps(false);

            // Final copy of the loop index so each button's handler reports its own position.
            final int index = i;
            btn.setText(txtStrs[i]);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // One-pixel top margin, since setMargins takes pixels, separates stacked buttons.
            lp.setMargins(0, 1, 0, 0);
            btn.setLayoutParams(lp);
            btn.setTextColor(txtColor);
            // A single button gets bg0; with several, the first gets bg1, the last bg3 and the
            // rest bg2, so three labels use bg1, bg2, bg3.
            int resId = i == 0 ? (size == 1 ? R.drawable.shape_bottom_popdialog_selector_bg0 : R.drawable.shape_bottom_popdialog_selector_bg1)
                    : (i == size - 1 ? R.drawable.shape_bottom_popdialog_selector_bg3 : R.drawable.shape_bottom_popdialog_selector_bg2);
            btn.setBackgroundResource(resId);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onTypeSelected(index);
                    }
                    dismiss();
                }
            });
            linearLayout.addView(btn);
        }
        // Applies the edited window attributes once all buttons are added.
        onWindowAttributesChanged(wl);
        // Tapping outside closes the dialog without calling onCancel; only the cancel button
        // reports it.
        setCanceledOnTouchOutside(true);

        Button cancel_btn = (Button) view.findViewById(R.id.cancel_btn_nm_publish_type_seletor);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
    }


    public interface OnTypeSelectedListener {
        public void onTypeSelected(int index);
        public void onCancel();
    }

}
