/*
 * Builds the main screen's objects. provideActivity maps a MainFragment to its host activity and
 * keeps the fragment. provideFragmentAdapter assembles paired tab titles and child fragments
 * shaped by the system configuration. provideRotateAnimation loads a rotation animation from
 * whatever Context the graph binds. MainContextFactory and RotateAnimationFactory call into this
 * module.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.main.bean.SysConfigBean;
import com.zalmelio.connotations.android.main.fragment.MainFragment;
import com.zalmelio.connotations.android.main.fragment.RecommendFragment;
import com.zalmelio.connotations.android.main.fragment.RoomListFragment;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {

    /**
     * Written only by provideActivity; it holds the fragment from the latest call.
     */
    private MainFragment mainFragment;

    public MainModule(){

    }

    @Provides
    public Context provideActivity(MainFragment fragment){
        // Stores the fragment before returning its activity; getActivity() is null while the
        // fragment is detached, and MainContextFactory rejects that.
        this.mainFragment = fragment;
        return fragment.getActivity();
    }

    @Provides
    public FragmentAdapter provideFragmentAdapter(Fragment fragment){
        // Resources are read through fragment.getContext(), so the fragment must be attached when
        // this runs.
        Context context = fragment.getContext();
        // A null configuration is treated the same as the kk tab being disabled in both checks
        // below.
        SysConfigBean sysConfigBean = AppConfiguration.getSysConfig();
        // Titles and fragments are matched by list index, so both lists must grow under the same
        // conditions and in the same order.
        List<String> titles = new ArrayList<>();
        if(sysConfigBean != null && sysConfigBean.isEnablekk())
            titles.add(context.getResources().getString(R.string.text_tab_kklive));
        titles.add(context.getResources().getString(R.string.text_tab_recommend));
        titles.add(context.getResources().getString(R.string.text_tab_video));
        titles.add(context.getResources().getString(R.string.text_tab_picture));
        titles.add(context.getResources().getString(R.string.text_tab_text));
        List<Fragment> fragments = new ArrayList<>();
        // Worked case: enabled gives five tabs (kklive with RoomListFragment, recommend with
        // RecommendFragment(""), then video, image, text); disabled gives four, and the recommend
        // slot uses the three-argument newInstance.
        if(sysConfigBean != null && sysConfigBean.isEnablekk()) {
            fragments.add(RoomListFragment.newInstance());
            fragments.add(RecommendFragment.newInstance(""));
        }else{
            fragments.add(RecommendFragment.newInstance("", false, true));
        }
        fragments.add(RecommendFragment.newInstance("video"));
        fragments.add(RecommendFragment.newInstance("image"));
        fragments.add(RecommendFragment.newInstance("text"));
        // The child fragment manager nests the tab fragments under this fragment rather than the
        // activity.
        return new FragmentAdapter(fragment.getChildFragmentManager(), titles, fragments);
    }


    @Provides
    public Animation provideRotateAnimation(Context context){
        // loadAnimation inflates a new Animation object on every call, so callers do not share
        // animation state.
        Animation rotate = AnimationUtils.loadAnimation(context, R.anim.rotate_360_anim);
        return rotate;
    }

}
