/*
 * Fragment that only inflates the fragment_text layout through the base class's inflateView and
 * reports event bus use as disabled. createPresenter and getPresenter both return the same
 * ContentPresenter field, and no TopicView callbacks are declared here.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.contract.TopicView;
import com.zalmelio.connotations.android.main.presenter.ContentPresenter;
import com.zalmelio.connotations.base.BaseFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class TextFragment extends BaseFragment implements TopicView {

    ContentPresenter presenter;

    Context context;

    @Override
    public MvpPresenter createPresenter() {
        return getPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //初始化布局
        return inflateView(R.layout.fragment_text,container,context);
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initContentView(int layoutResID) {

    }

    public ContentPresenter getPresenter() {
        return presenter;
    }
}
