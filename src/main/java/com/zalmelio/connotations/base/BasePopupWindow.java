/*
 * Base for data-bound popup windows: every constructor stores the context and then builds the
 * content right away, by inflating the subclass layout, setting it as content, making the window
 * focusable and dismissable by touches outside it, binding it and calling initViews. Subclasses
 * supply only the layout id and the view setup.
 */
package com.zalmelio.connotations.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopupWindow<P extends ViewDataBinding> extends PopupWindow {

    /**上下文**/
    protected Context context;
    /**内容视图**/
    protected View contentView;
    protected P binding;
    public BasePopupWindow(Context context) {
        super(context);
        this.context=context;
        // initView runs inside the superclass constructor, so the subclass getLayoutId and
        // initViews run before the subclass's own field initialisers and constructor body, and
        // must not depend on them.
        initView();
    }

    public BasePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }


    private void initView() {
        contentView= LayoutInflater.from(context).inflate(getLayoutId(),null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(params);
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background, together with outside touch, lets touches outside the popup
        // dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        binding = DataBindingUtil.bind(contentView);
        initViews();
    }

    /**
     * 获取布局
     * @return layoutId
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initViews();
}
