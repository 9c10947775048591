/*
 * Shows a screen with a back button and a fixed-mode tab bar tied to a view pager whose pages come
 * from pagerAdapter. onCreateView inflates the layout and then wires up the pager, the tabs and
 * the back button, and the back image finishes the host activity.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.mine.presenter.MineBasePresenter;
import com.zalmelio.connotations.android.mine.view.FollowView;
import com.zalmelio.connotations.binding.TabPagerBackBinding;
import com.zalmelio.connotations.base.BaseFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class FollowFragment extends BaseFragment implements FollowView{

  MineBasePresenter presenter;
  Context context;
  FragmentAdapter pagerAdapter;

  @Override @NonNull public MvpPresenter createPresenter() {
    return getPresenter();
  }

  public static FollowFragment newInstance(String userId){
    Bundle bundle = new Bundle();
    // The user id travels in the fragment arguments under the key "userId".
    bundle.putString("userId", userId);
    FollowFragment followFragment = new FollowFragment();
    followFragment.setArguments(bundle);
    return followFragment;
  }

  @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
    View view = inflateView(R.layout.fragment_follow, container, context);
    initViews();
    return view;
  }

  private void initViews(){
    ((TabPagerBackBinding) binding).viewPager.setAdapter(pagerAdapter);
    ((TabPagerBackBinding) binding).tabLayout.setTabMode(TabLayout.MODE_FIXED);
    // Gives the tab bar an elevation of 10 px, which sets how far it sits above the pager.
    ViewCompat.setElevation(((TabPagerBackBinding) binding).tabLayout,10);
    ((TabPagerBackBinding) binding).tabLayout.setupWithViewPager(((TabPagerBackBinding) binding).viewPager);
    ((TabPagerBackBinding) binding).backImage.setOnClickListener(v -> getActivity().finish());
  }

  @NonNull public MineBasePresenter getPresenter() {
    return presenter;
  }

  @Override protected void initContentView(int layoutId) {

  }
}
