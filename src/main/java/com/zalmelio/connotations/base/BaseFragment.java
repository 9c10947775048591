/*
 * Base for MVP fragments: dependencies are injected on attach, and the subclass view is wrapped in
 * a FrameLayout with a shared overlay whose no-data text shows errors. Visibility hints are turned
 * into onFirstVisible, onVisible and onInvisible callbacks, but only once wrapView has run.
 * Subclasses must build their root through inflateView or wrapView, because the show* methods and
 * the visibility callbacks depend on fields set there. Event bus registration, when a subclass
 * enables it, starts in onCreate and ends in onDestroy.
 */
package com.zalmelio.connotations.base;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.binding.EmptyViewBinding;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;

import org.greenrobot.eventbus.EventBus;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Fragment基类
 */

public abstract class BaseFragment<B extends ViewDataBinding,V extends BaseView,P extends BasePresenter<V>>
        extends MvpFragment<V, P> implements BaseView, HasSupportFragmentInjector{
    /**
     * 是否已经被加载过一次，第二次就不再去请求数据了
     */
    public boolean hasLoaded;
    protected Resources resources;
    /**内容视图**/
    protected View contentView;
    Context context;
    LoadingDialog loadingDialog;
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    EventBus eventBus;
    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so loadingDialog, eventBus and fragmentInjector
        // are set before onCreate uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
    protected B binding;
    protected EmptyViewBinding baseBinding;

    /** 视图是否已创建 */
    private boolean viewCreated;

    /**
     * 界面状态
     */
    public int normalState = 1;
    /**
     * currentState starts at normalState, which is 1; errorState is 2.
     */
    public int errorState = 2;
    public int currentState = normalState;

    /** 包装后的根视图 */
    private FrameLayout fragmentRootView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getResources();
        // This depends on eventBus having been injected in onAttach, which runs before onCreate.
        if (isEventBusEnabled()) eventBus.register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewCreated) {
            // Hints that arrive before wrapView has set viewCreated are dropped and not replayed
            // later.
            return;
        }
        if (getUserVisibleHint()) {
            if (!hasLoaded) {
                // Example: the first visible hint calls onFirstVisible and then onVisible; every
                // later visible hint calls only onVisible, because hasLoaded stays true.
                onFirstVisible();
            }
            hasLoaded = true;
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * 可见时触发
     */
    public void onVisible() {

    }

    /**
     * 不可见触发
     */
    public void onInvisible() {

    }

    /**
     * 第一次可见时触发
     */
    public void onFirstVisible() {

    }


    /**
     * 加载布局
     * @param layoutResourceId 布局的资源id
     * @param container        父布局,用于生成正确的LayoutParams
     * @param context          context
     * @return root view 根视图
     */
    protected View inflateView(int layoutResourceId, ViewGroup container, Context context) {
        // The container is passed only to get correct LayoutParams; false keeps the inflated view
        // detached, so wrapView can add it to its own frame.
        View inflate = LayoutInflater.from(context).inflate(layoutResourceId, container, false);
        return wrapView(inflate, context);
    }


    /**
     * 指定是否需要eventBus,默认为false,要使eventBus生效，需要子类返回true
     * @return 是否需要eventBus,默认为false
     */
    public boolean isEventBusEnabled(){return false;};

    /**
     * 包装原始视图，在其上叠加基本布局。
     * @param view       原始视图
     * @param context    Context
     * @return wrapped view
     */
    protected View wrapView(View view, Context context) {
        if (view == null) {
            // With a null view, viewCreated stays false and the visibility callbacks stay off.
            return null;
        }
        resources = getResources();
        // 加载基本的布局
        View baseView = LayoutInflater.from(context).inflate(R.layout.fragment_base, null);
        // 获取基本布局的binding
        baseBinding = DataBindingUtil.bind(baseView);
        //将原始视图设置为内容视图
        contentView = view;
        binding = DataBindingUtil.bind(view);
        fragmentRootView = new FrameLayout(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        // The content is added first and the overlay second, so the overlay draws on top of it.
        fragmentRootView.addView(contentView, layoutParams);
        // The underline flag is added to the existing paint flags.
        baseBinding.noDataText.getPaint().setFlags(baseBinding.noDataText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);   //下划线
        fragmentRootView.addView(baseView);
        // Setting this flag is what turns on the visibility callbacks in setUserVisibleHint.
        viewCreated = true;
        return fragmentRootView;
    }

    @Override
    public void showLoading() {
        // The check keeps show from being called on a dialog that is already open, for example
        // when two requests start one after the other.
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showError(String msg) {
        contentView.setVisibility(View.GONE);
        // Unlike the activity version, the whole overlay root is shown here, not just the text.
        baseBinding.rootLayout.setVisibility(View.VISIBLE);
        baseBinding.noDataText.setText(msg);
    }

    @Override
    public void showNetworkError() {
        contentView.setVisibility(View.GONE);
        baseBinding.rootLayout.setVisibility(View.VISIBLE);
        baseBinding.noDataText.setText("网络繁忙,点击重试!");
        // Tapping the message asks the subclass to rebuild its content, passing 1.
        baseBinding.noDataText.setOnClickListener(v -> initContentView(1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        // After loadingDialog is set to null below, a showLoading or hideLoading call would throw
        // a NullPointerException.
        loadingDialog.dismiss();
        loadingDialog = null;
        if(isEventBusEnabled()) eventBus.unregister(this);
    }

    protected abstract void initContentView(int layoutId);


    @Override
    public void showContent() {
        contentView.setVisibility(View.VISIBLE);
        baseBinding.rootLayout.setVisibility(View.GONE);
    }

}
