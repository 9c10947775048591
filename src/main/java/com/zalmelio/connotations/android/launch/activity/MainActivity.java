/*
 * Hosts the bottom-tab screen. onCreate builds one tab view per entry of tabTitles, wires the
 * publish button to a dialog and trims the cache, and onResume selects a tab. selectTab swaps tab
 * highlights and calls showFragment, which lazily creates one of four fragments in a shared
 * container and hides the rest in a single transaction. currentTab and the four fragment fields
 * are shared state that logout, the bottom-bar event and onBackPressed read or reset.
 */
package com.zalmelio.connotations.android.launch.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.FoundFragment;
import com.zalmelio.connotations.android.launch.contract.LaunchListener;
import com.zalmelio.connotations.android.launch.presenter.MainPresenter;
import com.zalmelio.connotations.android.main.bean.HideBottomEvent;
import com.zalmelio.connotations.android.main.fragment.MainFragment;
import com.zalmelio.connotations.android.message.fragment.MessageFragment;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.bean.LogoutEvent;
import com.zalmelio.connotations.android.mine.fragment.MineFragment;
import com.zalmelio.connotations.base.BaseActivity;
import com.zalmelio.connotations.binding.MessageItemBinding;
import com.zalmelio.connotations.binding.PublishBottomBarBinding;
import com.zalmelio.connotations.data.DatabaseHelper;
import com.zalmelio.connotations.dialog.PublishBottomDialog;
import com.zalmelio.connotations.util.CacheUtils;
import com.zalmelio.connotations.util.RxView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.galmeto.meshow.kkopen.KKOpen;
import com.umeng.socialize.UMShareAPI;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements LaunchListener {


    /**
     * presenter, the icon and title arrays, messageService and fragmentManager are set outside
     * this class. tabTitles, both icon arrays and fragmentManager must be non-null before onCreate
     * and onResume use them, and each icon array needs at least tabTitles.length entries.
     */
    MainPresenter presenter;
    int[] selectedIcons;
    int[] normalIcons;
    String[] tabTitles;
    DatabaseHelper messageService;
    FragmentManager fragmentManager;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return getPresenter();
    }

    private MainFragment mainFragment;
    private FoundFragment foundFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;
    
    PublishBottomDialog loadingDialog2;
    /**
     * -1 means no tab has been chosen yet; onResume turns it into tab 0, and selectTab skips
     * restoring an old tab while it is negative.
     */
    private int currentTab = -1;
    private FragmentTransaction transaction;
    private boolean hideBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopMarginEnabled(false);
        inflateContent(R.layout.activity_main);
        KKOpen.getInstance().init(this,false);
        initTabs();
        bindDialogClick();
        clearCacheIfLarge();
    }

    private void clearCacheIfLarge() {
        try {
            // 300 * 1024 * 1024 is 314,572,800, well within int range, so the int product compares
            // correctly against the long size.
            long size = CacheUtils.getCacheSize(this);
            // 缓存超过300M时清理
            if (size > 1024 * 1024 * 300) {
                CacheUtils.clearCache(this);
            }
        } catch (Exception e) {
            // Any failure while measuring or clearing is only logged, so startup continues.
            e.printStackTrace();
        }
    }

    private void bindDialogClick() {
        // The first click opens the dialog; further clicks within the next 800 ms are dropped, so
        // a fast double tap shows it once.
        RxView.clicks(((PublishBottomBarBinding) binding).publishButton)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    loadingDialog2.show();
                });
    }

    private void initTabs() {
        LinearLayout.LayoutParams params;
        int count = tabTitles.length;
        for (int i = 0; i < count; i++) {
            View view = View.inflate(this, R.layout.tab_item, null);
            MessageItemBinding binding2 = DataBindingUtil.bind(view);
            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            if(i==1){
                // Only index 1 gets a right margin, which leaves a gap of the wdp_60_0 dimension
                // between the second and third tabs.
                params.setMargins(0, 0, (int)resources.getDimension(R.dimen.wdp_60_0),0);
            }
            binding2.itemImage.setImageResource(normalIcons[i]);
            binding2.itemText.setText(tabTitles[i]);
            ((PublishBottomBarBinding) binding).bottomLayout.addView(view, params);
            // The index tag is how the click listener recovers the tab. selectTab then uses
            // getChildAt(tab), so the tab views must be the only children of bottomLayout, in
            // index order.
            view.setTag(i);
            view.setOnClickListener(v -> selectTab((int) v.getTag()));
        }

    }

    private void selectTab(int tab) {
        // Tab 2 needs a logged-in user. Any exception from getUserBean sends the user to
        // LoginActivity and returns before currentTab or any highlight changes.
        if (tab == 2) {
            try {
                AppConfiguration.getInstance().getUserBean();
            } catch (Exception e) {
                LoginActivity.start(this);
                e.printStackTrace();
                return;
            }
        }
        ImageView imageView = ((PublishBottomBarBinding) binding).bottomLayout.getChildAt(tab).findViewById(R.id.itemImage);
        if (null != imageView) imageView.setImageResource(selectedIcons[tab]);
        TextView textView = ((PublishBottomBarBinding) binding).bottomLayout.getChildAt(tab).findViewById(R.id.itemText);
        if (null != textView) textView.setTextColor(getResources().getColor(R.color.colorAccent));
        // Example: moving from tab 0 to tab 3 gives tab 3 its selected icon and accent colour,
        // then resets tab 0 to its normal icon and color_1c1c1c. Reselecting the same tab skips
        // the reset but still calls showFragment.
        if (tab != currentTab && currentTab >= 0 && currentTab < tabTitles.length) {
            imageView = ((PublishBottomBarBinding) binding).bottomLayout.getChildAt(currentTab).findViewById(R.id.itemImage);
            if (null != imageView) imageView.setImageResource(normalIcons[currentTab]);
            textView = ((PublishBottomBarBinding) binding).bottomLayout.getChildAt(currentTab).findViewById(R.id.itemText);
            if (null != textView) textView.setTextColor(getResources().getColor(R.color.color_1c1c1c));
        }
        showFragment(tab);
        currentTab = tab;
    }

    private void showFragment(int tab) {
        transaction = fragmentManager.beginTransaction();
        //先隐藏所有的fragment
        hideFragments(transaction);
        switch (tab) {
            case 0:
                // Each fragment is created on first selection and reused afterwards, until logout
                // or onDestroy drops its reference.
                if (mainFragment == null) {
                    mainFragment = new MainFragment();
                    transaction.add(R.id.fragment_container, mainFragment);
                } else {
                    transaction.show(mainFragment);
                }
                break;
            case 1:
                if (foundFragment == null) {
                    foundFragment = new FoundFragment();
                    transaction.add(R.id.fragment_container, foundFragment);
                } else {
                    transaction.show(foundFragment);
                }
                break;
            case 2:
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    transaction.add(R.id.fragment_container, messageFragment);
                } else {
                    transaction.show(messageFragment);
                }
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.fragment_container, mineFragment);
                } else {
                    mineFragment.refreshUserInfo();
                    transaction.show(mineFragment);
                }
                break;
            default:
                break;
        }
        // The switch goes through even after the activity state has been saved, at the cost that
        // it may not be restored with that state.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transction2) {
        if (mainFragment != null) {
            transction2.hide(mainFragment);
        }
        if (foundFragment != null) {
            transction2.hide(foundFragment);
        }
        if (messageFragment != null) {
            transction2.hide(messageFragment);
        }
        if (mineFragment != null) {
            transction2.hide(mineFragment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume selects tab 0, which also creates mainFragment. Later resumes reselect
        // the last tab, which refreshes the mine tab when it is current.
        selectTab(currentTab == -1 ? 0 : currentTab);
    }


    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        // While the current tab is loading or the bottom bar is hidden, Back refreshes the current
        // tab instead of leaving. An empty tab loads more instead.
        if (mainFragment.isCurrentTabLoading() || hideBottom) {
            mainFragment.refreshCurrentTab();
            return;
        }
        if (mainFragment.isCurrentTabEmpty()) {
            mainFragment.loadMoreCurrentTab();
            return;
        }
        // 两次返回间隔不超过1.5秒时退到后台
        if (System.currentTimeMillis() - lastBackPressTime > 1500) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
        } else {
            // Example: when the previous press was 1200 ms ago, the difference is within 1500 ms,
            // so the task moves to the back instead of the activity finishing. A first press, with
            // lastBackPressTime 0, shows the toast instead.
            moveTaskToBack(true);
        }
        lastBackPressTime = System.currentTimeMillis();
    }

    /**
     * Left empty; onCreate sets the layout through inflateContent.
     */
    @Override
    protected void initContentView(int layoutResId) {
    }

    @NonNull
    public MainPresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean isEventBusEnabled() {
        // The @Subscribe handlers below only receive events while the activity is registered with
        // the bus.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mainFragment != null) {
            mainFragment = null;
        }
        if (foundFragment != null) {
            foundFragment = null;
        }
        if (messageFragment != null) {
            messageFragment = null;
        }
        if (mineFragment != null) {
            mineFragment = null;
        }

        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
        }

        KKOpen.getInstance().unInit();
        if(messageService!=null) {
            messageService.release();
            messageService = null;
        }
    }

    /** Removes the login-only tabs, so that the next switch to them makes them anew. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent event) {
        // Tabs 0 and 3 keep their fragments, and the highlighted tab is left unchanged.
        transaction = fragmentManager.beginTransaction();
        if (messageFragment != null) transaction.remove(messageFragment);
        if (foundFragment != null) transaction.remove(foundFragment);
        transaction.commitAllowingStateLoss();
        messageFragment = null;
        foundFragment = null;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsShowComments(HideBottomEvent event) {
        // onBackPressed also reads hideBottom, so while it is true, Back refreshes instead of
        // exiting.
        hideBottom = event.isHideBottom();
        if (hideBottom) {
            ((PublishBottomBarBinding) binding).bottomLayout.setVisibility(View.GONE);
            ((PublishBottomBarBinding) binding).publishButton.setVisibility(View.GONE);
        } else {
            ((PublishBottomBarBinding) binding).bottomLayout.setVisibility(View.VISIBLE);
            ((PublishBottomBarBinding) binding).publishButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives every String posted on the bus, not a dedicated event type. Each such post shows
     * the new-message flag on tab index 2, and nothing in this class hides the flag again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newsMessageFromWebsoket(String event) {
        ImageView imageView = ((PublishBottomBarBinding) binding).bottomLayout.getChildAt(2).findViewById(R.id.newMessageFlag);
        if (null != imageView) imageView.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share library can finish callbacks that return through this activity.
        UMShareAPI.get(this).onActivityResult( requestCode, resultCode, data);
    }
}
