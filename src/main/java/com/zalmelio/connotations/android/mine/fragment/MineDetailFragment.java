/*
 * Shows one user's profile header (counts, avatar, name, gender icon, description) above a tabbed
 * ViewPager, with a button that opens profile editing on the logged-in user's own page and
 * otherwise sends follow and unfollow requests. The current user's profile comes from the stored
 * login in AppConfiguration, and any other user's profile is requested through
 * FollowPresenter.loadUserInfo; either way it reaches bindUserInfo, directly or through showUser.
 * bindUserInfo also fills userId and followId, which the follow button, showFollow and the fans
 * and follow entries read later. The selected page index is tracked so that back handling and
 * closing act on the visible tab's image watcher.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.fragment.MyNewsCommentFragment;
import com.zalmelio.connotations.android.main.fragment.RecommendFragment;
import com.zalmelio.connotations.android.mine.activity.EditUserInfoActivity;
import com.zalmelio.connotations.android.mine.activity.FansActivity;
import com.zalmelio.connotations.android.mine.activity.FollowActivity;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.presenter.FollowPresenter;
import com.zalmelio.connotations.android.mine.view.FollowActionView;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.binding.CommentDetailBinding;
import com.zalmelio.connotations.util.GlideImageLoader;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.scwang.smartrefresh.layout.a.j;

public class MineDetailFragment extends BaseFragment implements View.OnClickListener, FollowActionView, com.scwang.smartrefresh.layout.b.d {

    FragmentAdapter adapter;
    FollowPresenter presenter;
    Context context;

    /**
     * Chooses between drawing the stored login with an edit button and loading another user's
     * profile by userId.
     */
    boolean isCurrentUser;
    /**
     * When true the pager starts on its last tab instead of the first.
     */
    boolean isClickComment;
    String userId;
    private UserBean userInfo;
    /**
     * Id of the follow relation, taken from the loaded profile or from the last follow response,
     * and sent with every follow or unfollow request.
     */
    private String followId;
    /**
     * Index of the selected tab, written by the page listener and starting at 0.
     */
    private int currentPosition;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return getPresenter();
    }

    /**
     * Stores only the user id, under the key "getUserInfo"; the "isCurrentUser" and
     * "isClickComment" keys that newInstance writes are absent from these arguments.
     */
    public static MineDetailFragment newInstanceForUser(String userId) {
        Bundle args = new Bundle();
        args.putString("getUserInfo", userId);
        MineDetailFragment fragment = new MineDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No user id is stored here; for the current user bindUserInfo takes it from the stored
     * profile.
     */
    public static MineDetailFragment newInstance(boolean isCurrentUser, boolean isClickComment) {
        Bundle args = new Bundle();
        args.putBoolean("isCurrentUser", isCurrentUser);
        args.putBoolean("isClickComment", isClickComment);
        MineDetailFragment fragment = new MineDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflateView(R.layout.fragment_mine_detail, container, context);
        try {
            // With nobody logged in this throws and userInfo keeps its previous value, null on a
            // fresh instance; bindUserInfo then leaves the header untouched.
            userInfo = AppConfiguration.getInstance().getUserBean();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupViewPager();
        setupClickListeners();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The current user's header is drawn at once from the stored copy, but any other user must
        // be fetched first because only userId is known.
        if (isCurrentUser) {
            bindUserInfo(userInfo);
        } else {
            refreshUserData();
        }
    }

    /**
     * Called from onViewCreated for other users, from onResume for every user and from the refresh
     * callback b, so even the current user's profile is reloaded each time the fragment resumes.
     */
    private void refreshUserData() {
        presenter.loadUserInfo(userId);
    }

    private void bindUserInfo(UserBean user) {
        // A null user leaves every view and both ids as they were.
        if (user != null) {
            // Kept for later: the follow button and the fans and follow entries read userId, and
            // follow requests carry followId.
            userId = user.getUserId();
            followId = user.getFollowId();
            ((CommentDetailBinding) binding).fansCountText.setText(String.valueOf(user.getFansCount()));
            ((CommentDetailBinding) binding).followCountText.setText(String.valueOf(user.getFollowCount()));
            ((CommentDetailBinding) binding).goodCountText.setText(String.valueOf(user.getGoodCount()));
            // The gender icon below is the girl icon only for exactly "女" (female); any other
            // value, null included, gets the boy icon.
            GlideImageLoader.loadImage(
                    context,
                    user.getUserIcon(),
                    ((CommentDetailBinding) binding).userIcon
            );
            ((CommentDetailBinding) binding).toolbar.setTitle(user.getUserName());
            ((CommentDetailBinding) binding).sexIcon.setImageResource("女".equals(user.getGender()) ? R.mipmap.ic_girl_gender : R.mipmap.ic_boy_gender);
            ((CommentDetailBinding) binding).realNameText.setText(user.getOwnDesc());
            // The label doubles as follow state, since the click handler and showFollow read it
            // back: "关注" (follow) means not followed, "已关注" (followed) means followed, and "编辑资料"
            // (edit profile) marks the user's own page.
            if (isCurrentUser) {
                ((CommentDetailBinding) binding).followText.setText("编辑资料");
            } else {
                ((CommentDetailBinding) binding).followText.setText(user.isFollow() ? "已关注" : "关注");
            }
        }
    }

    /**
     * Runs from onCreateView after inflation; the adapter is attached before the final
     * setCurrentItem so the starting index falls inside its page count.
     */
    private void setupViewPager() {
        ((CommentDetailBinding) binding).viewPager.setAdapter(adapter);
        ((CommentDetailBinding) binding).tabLayout.setTabMode(TabLayout.MODE_FIXED);
        ((CommentDetailBinding) binding).tabLayout.setupWithViewPager(((CommentDetailBinding) binding).viewPager);
        ((CommentDetailBinding) binding).viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Lets handleBackPressed and refreshCurrentPage find the visible page through
                // adapter.getItem.
                MineDetailFragment.this.currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        ((CommentDetailBinding) binding).swipeToLoadLayout.a(this);
        ((CommentDetailBinding) binding).swipeToLoadLayout.b(false);
        ((CommentDetailBinding) binding).swipeToLoadLayout.c(true);
        ((CommentDetailBinding) binding).toolbar.setNavigationOnClickListener(v -> getActivity().finish());
        ((CommentDetailBinding) binding).followText.setOnClickListener(v -> {
            // Reading the stored user throws when nobody is logged in; ask for a login first.
            try {
                AppConfiguration.getInstance().getUserBean();
            } catch (Exception e) {
                e.printStackTrace();
                LoginActivity.startForResult(this);
                return;
            }
            if (isCurrentUser) {
                EditUserInfoActivity.start(context);
            } else {
                // Sends "1" when the label reads exactly "关注" and "0" otherwise, with the type
                // "user" and the current followId; the label is not changed here but in
                // showFollow.
                presenter.followUser(
                        userId,
                        "user",
                        "关注".equals(((CommentDetailBinding) binding).followText.getText().toString()) ? "1" : "0",
                        followId);
            }
        });
        ((CommentDetailBinding) binding).viewPager.setCurrentItem(isClickComment ? adapter.getCount() - 1 : 0);
    }

    private void setupClickListeners() {
        ((CommentDetailBinding) binding).fansLayout.setOnClickListener(this);
        ((CommentDetailBinding) binding).followLayout.setOnClickListener(this);
    }

    /**
     * Returns true only when the visible page is a RecommendFragment or MyNewsCommentFragment
     * whose image watcher reports open; every other page gives false.
     */
    public boolean handleBackPressed() {
        Fragment fragment = adapter.getItem(currentPosition);
        if (fragment instanceof RecommendFragment) {
            return ((RecommendFragment) fragment).isImageWatcherOpen();
        } else if (fragment instanceof MyNewsCommentFragment) {
            return ((MyNewsCommentFragment) fragment).getImageWatcherShown();
        }
        return false;
    }

    /**
     * Only closes the image watcher of the visible page when it is one of those two types; nothing
     * is reloaded.
     */
    public void refreshCurrentPage() {
        Fragment fragment = adapter.getItem(currentPosition);
        if (fragment instanceof RecommendFragment) {
            ((RecommendFragment) fragment).closeImageWatcher();
        }
        if (fragment instanceof MyNewsCommentFragment) {
            ((MyNewsCommentFragment) fragment).closeImageWatcher();
        }
    }

    public boolean N_() {
        return false;
    }

    @Override
    protected void initContentView(int layoutId) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back from the edit screen or a fans list shows
        // current counts; for the current user showUser also saves the result.
        refreshUserData();
    }

    @NonNull
    public FollowPresenter getPresenter() {
        return presenter;
    }


    /**
     * Pull-to-refresh callback: reloads the profile, tells the adapter its pages changed and
     * schedules a call on the refresh layout 800 ms later.
     */
    @Override
    public void b(@NonNull j refreshLayout) {
        refreshUserData();
        adapter.notifyDataSetChanged();
        ((CommentDetailBinding) binding).swipeToLoadLayout.postDelayed(() -> ((CommentDetailBinding) binding).swipeToLoadLayout.g(), 800);
    }

    @Override
    public void showFollow(FollowBean followBean) {
        // Kept so the next toggle sends the id from this response.
        followId = followBean.getFollowId();
        ((CommentDetailBinding) binding).followText.setText("关注".equals(((CommentDetailBinding) binding).followText.getText().toString()) ? "已关注" : "关注");
        try {
            // The fans count is read back from its label; text that does not parse as an int is
            // caught and the label stays as it was.
            int fansNum = Integer.valueOf(((CommentDetailBinding) binding).fansCountText.getText().toString());
            // Follow 0 means one fan fewer, anything else one more, floored at zero: "5" with
            // follow 1 becomes "6", while "0" with follow 0 gives -1 and is shown as "0".
            if (followBean.getFollow() == 0) {
                fansNum--;
            } else {
                fansNum++;
            }
            ((CommentDetailBinding) binding).fansCountText.setText(fansNum < 0 ? "0" : String.valueOf(fansNum));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showUser(UserBean bean) {
        // Only the user's own profile is written back to the stored login; another user's data is
        // only displayed.
        if (isCurrentUser) {
            // The saved account and password stay: the next start logs in with them.
            bean.setUserAccount(userInfo.getUserAccount());
            bean.setUserPW(userInfo.getUserPW());
            AppConfiguration.getInstance().setUserBean(bean).save();
            this.userInfo = bean;
        }
        bindUserInfo(bean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.constraintFans:
                // The current user's fans list opens with an empty id and another user's with
                // userId.
                FansActivity.start(context, isCurrentUser ? "" : userId);
                break;
            case R.id.constraintFollow:
                // The follow list always gets userId, which bindUserInfo set from the loaded
                // profile.
                FollowActivity.start(context, userId);
                break;
            default:
                break;
        }
    }
}
