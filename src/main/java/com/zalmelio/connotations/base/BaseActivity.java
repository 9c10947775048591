/*
 * Base for MVP activities: it injects dependencies, registers with the shared activity stack and,
 * optionally, with the event bus. It stacks a common overlay layout on top of the subclass content
 * inside the window content frame. The BaseView callbacks switch between the content and the
 * overlay's no-data text. The order is fixed: injection must come before super.onCreate, and a
 * subclass must call inflateContent before any show* method, because those read contentView and
 * baseBinding. onResume applies stored screen brightness, and onDestroy releases the presenter,
 * the dialog, the view tree and the registrations.
 */
package com.zalmelio.connotations.base;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.binding.TitleBarBinding;
import com.zalmelio.connotations.util.BrightnessUtils;
import com.zalmelio.connotations.util.SpUtils;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * activity基类
 */

public abstract class BaseActivity<B extends ViewDataBinding,V extends BaseView,P extends BasePresenter<V>>
        extends MvpActivity<V, P>
        implements BaseView, HasFragmentInjector,HasSupportFragmentInjector{

    public static long lastTimestamp = 0;
    protected Resources resources;
    /**内容视图**/
    protected View contentView;
    /**是否要添加顶部边距**/
    private boolean topMarginEnabled = false;
    /**布局加载器**/
    protected LayoutInflater layoutInflater;
    /**基本的视图**/
    protected FrameLayout contentFrame;
    /**基本的绑定**/
    protected TitleBarBinding baseBinding;
    /**内容视图的绑定**/
    protected B binding;

    Context context;
    LoadingDialog loadingDialog;
    EventBus eventBus;
    ActivityStack activityStack;
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields such as eventBus, activityStack and loadingDialog are only filled here, so this
        // must run before anything below reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Registration is skipped unless a subclass overrides isEventBusEnabled to return true;
        // onDestroy uses the same check to unregister.
        if (isEventBusEnabled()) eventBus.register(this);
        layoutInflater = getLayoutInflater();
        // android.R.id.content is the window's content frame; attachContent adds both the content
        // and the overlay to it.
        contentFrame = findViewById(android.R.id.content);
        resources = getResources();
        activityStack.addActivity(this);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * 设置内容视图
     * @param layoutId 布局id
     */
    protected void inflateContent(int layoutId){
        //加载视图
        attachContent(layoutInflater.inflate(layoutId,null));
    }

    /**
     * 将内容视图添加到内容区域,并加载布局
     * @param contentView 内容视图
     */
    private void attachContent(View contentView) {
        // 加载基本的布局
        View baseView = layoutInflater.inflate(R.layout.activity_base,null);
        // 获取基本布局的binding
        baseBinding = DataBindingUtil.bind(baseView);
        //隐藏标题栏
        baseBinding.titleLayout.setVisibility(View.GONE);
        // -1 is MATCH_PARENT, so the content fills the frame in both directions.
        FrameLayout.LayoutParams layoutParams = null;
        this.contentView = contentView;
        layoutParams = new FrameLayout.LayoutParams(-1, -1);
        // 是否要添加顶部外边距
        if(topMarginEnabled){
            // topMarginEnabled is only read here, so setTopMarginEnabled has to be called before
            // inflateContent to have any effect.
            layoutParams.setMargins(0, (int) resources.getDimension(R.dimen.wdp_20_0), 0, 0);
        }
        // 添加内容以及内容视图
        contentFrame.addView(contentView, layoutParams);
        // The content is added before the base view, so in the FrameLayout the overlay, with its
        // no-data text, draws on top of the content.
        binding = DataBindingUtil.bind(contentView);
        // 添加基本视图
        contentFrame.addView(baseView);
    }

    /**
     * 是否显示顶部外边距
     * @param enabled true : 显示   false : 不显示
     */
    public void setTopMarginEnabled(boolean enabled){
        this.topMarginEnabled = enabled;
    }



    /**
     * 指定是否需要eventBus,默认为false,要使eventBus生效，需要子类返回true
     * @return 是否需要eventBus,默认为false
     */
    protected boolean isEventBusEnabled(){return false;};

    /**
     * Activity销毁，释放相关资源,
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // After the lines below, loadingDialog is null, so a showLoading or hideLoading call that
        // comes after onDestroy would throw a NullPointerException.
        presenter.destroy();
        loadingDialog.dismiss();
        loadingDialog = null;
        //清空资源
        recycleView(contentFrame);
        if(isEventBusEnabled()) eventBus.unregister(this);
        activityStack.removeActivity(this);
    }

    /**
     * 回收指定视图资源
     * @param view 被回收的视图,置为空,方便GC
     */
    protected final void recycleView(View view) {
        if (view.getBackground() != null) {
            // Detaching the drawable callback stops the background drawable from keeping a
            // reference back to the view.
            view.getBackground().setCallback(null);
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(null);
        } else if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                recycleView(vp.getChildAt(i));
            }
            // AdapterView does not support removeAllViews and throws if it is called, so its
            // children are recycled but left attached.
            if (!(view instanceof AdapterView)) {
                vp.removeAllViews();
            }
        }
        activityStack.removeActivity(this);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showError(String msg) {
        // The content is hidden instead of removed, so showContent can bring it back unchanged.
        contentView.setVisibility(View.GONE);
        baseBinding.noDataText.setVisibility(View.VISIBLE);
        baseBinding.noDataText.setText(msg);
    }

    @Override
    public void showNetworkError() {
        contentView.setVisibility(View.GONE);
        baseBinding.noDataText.setVisibility(View.VISIBLE);
        baseBinding.noDataText.setText("网络繁忙,点击重试!");
        baseBinding.noDataText.setOnClickListener(v->{
            // Tapping the message asks the subclass to rebuild its content; the value 1 is passed
            // as the layoutId argument.
            initContentView(1);
        });
    }

    @Override
    public void showContent() {
        contentView.setVisibility(View.VISIBLE);
        baseBinding.noDataText.setVisibility(View.GONE);
    }

    @Override
    public AndroidInjector<android.app.Fragment> fragmentInjector() {
        return frameworkFragmentInjector;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
        //加载夜间模式
        if ((boolean)SpUtils.get("night_model",false)){
            BrightnessUtils.setBrightness(this,(int)SpUtils.get("night_model_value",0));
        }else {
            BrightnessUtils.setBrightness(this, BrightnessUtils.getBrightness(this));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Called by the retry click in showNetworkError with the argument 1.
     */
    protected abstract void initContentView(int layoutId);
}
