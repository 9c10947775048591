/*
 * Inflates a fixed layout and does nothing else: it loads no data, returns false for EventBus, and
 * leaves the content hook empty.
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
import com.zalmelio.connotations.android.main.presenter.ListPresenter;
import com.zalmelio.connotations.android.main.contract.ProfileView;
import com.zalmelio.connotations.base.BaseFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class PictureFragment extends BaseFragment implements ProfileView {
    ListPresenter presenter;

    Context context;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Returns the presenter field unchanged through getPresenter.
        return getPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_picture, container, context);
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returns false, while the news list fragment returns true and defines subscriber methods.
        return false;
    }

    @Override
    protected void initContentView(int layoutResID) {

    }

    @NonNull
    public ListPresenter getPresenter() {
        return presenter;
    }
}
