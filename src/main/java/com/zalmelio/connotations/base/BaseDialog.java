/*
 * Base for data-bound dialogs: when the dialog is created it inflates the subclass layout, binds
 * it and sets it as the content, then hands over to initViews. Subclasses supply only the layout
 * id and the view setup.
 */
package com.zalmelio.connotations.base;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.zalmelio.connotations.R;

public abstract class BaseDialog<B extends ViewDataBinding> extends Dialog {
    protected Context context;
    protected B binding;
    public BaseDialog(@NonNull Context context) {
        // Without an explicit theme, the app's own dialog style is used.
        super(context, R.style.myDialogTheme);
        this.context=context;
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(getLayoutId(),null);
        // The binding is created before setContentView and initViews, so initViews can always use
        // binding.
        binding = DataBindingUtil.bind(view);
        setContentView(view);
        initViews();
    }

    /**
     * 获取布局ID
     * @return layoutId
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initViews();
}
