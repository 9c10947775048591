/*
 * BaseActivity with one more binding type parameter, C; it adds no members, so it behaves the same
 * as BaseActivity.
 */
package com.zalmelio.connotations.base;

import android.databinding.ViewDataBinding;

public abstract class CustomTitleActivity<C extends ViewDataBinding,B extends ViewDataBinding,V extends BaseView,P extends BasePresenter<V>>
        extends BaseActivity<B,V,P> {
}
