/*
 * Shows a popup listing the users ranked in an actor's room, and for a logged-in viewer the
 * viewer's own entry below the list. show calls loadData, which posts UI-state messages to a
 * main-looper MessageHandler and sends a UserInfoRequest. Its callback fills the RepresentAdapter
 * and posts success, failure or self-info messages. Those messages switch the empty view, the
 * loading dialog and the self container. The handler holds the popup weakly, and onShow and onHide
 * change the popup's animation style, onHide after a 400 ms delay.
 */
package com.galmeto.meshow.room.represent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galmeto.kkcommon.net.request.RequestManager;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.util.Util;
import com.galmeto.kkcommon.widget.LoadingDialog;
import com.galmeto.kkcommon.widget.RoundAngleImageView;
import com.galmeto.meshow.LoginSession;
import com.galmeto.meshow.room.R;
import com.galmeto.meshow.room.UI.vert.mgr.RoomEventManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomManager;
import com.galmeto.meshow.room.helper.RankIconHelper;
import com.galmeto.meshow.room.poplayout.BasePopup;
import com.galmeto.meshow.room.sns.request.UserInfoRequest;
import com.galmeto.meshow.room.sns.httpparser.UserInfoResult;
import com.galmeto.meshow.struct.RoomUser;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Popup for the represent rank list
 */
public class RepresentPopup extends BasePopup implements RoomManager.OnStateListener {

    private int width;

    /** Loading dialog */
    public LoadingDialog loadingDialog;

    private long userId;

    /** Anchor list data */
    private List<RoomUser> items;

    private Context context;

    /** Anchor list view */
    private ListView listView;

    /** List data adapter */
    private RepresentAdapter adapter;

    /** Anchor list empty view */
    private TextView emptyView;

    /** Container for self info */
    private FrameLayout container;

    /** Self info */
    private RoomUser selfInfo;

    private RoomEventManager.AvatarClickCallback callback;

    private MessageHandler handler;

    /**
     * The weak reference lets a queued message run after the popup is gone without keeping it
     * alive. Binding to the main looper makes every view change in handleMessage run on the UI
     * thread.
     */
    private static class MessageHandler extends Handler {
        private WeakReference<RepresentPopup> owner;

        MessageHandler(RepresentPopup owner) {
            super(Looper.getMainLooper());
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            RepresentPopup owner = this.owner.get();
            if (owner == null) {
                return;
            }
            switch (msg.what) {
                case 2: //LOAD.
                    owner.emptyView.setVisibility(View.GONE); //Close emptyView.
                    owner.showLoading(0);
                    break;
                case 3: //LOAD_FAIL.
                    // A failure hides the self container as well, even if message 5 showed it
                    // earlier.
                    owner.emptyView.setVisibility(View.VISIBLE);
                    owner.container.setVisibility(View.GONE);
                    owner.dismissLoading();
                    break;
                case 4: //LOAD_SUCC.
                    owner.emptyView.setVisibility(View.GONE);
                    owner.dismissLoading();
                    break;
                case 5:
                    //Fill self info.
                    owner.container.setVisibility(View.VISIBLE);
                    owner.fillSelfView();
                    break;
                case 6: //SHOW ANIMATION.
                    // Runs 400 ms after onHide, restoring the fade style that onShow cleared.
                    owner.setAnimationStyle(R.style.AnimationRightFade);
                    owner.update();
                    break;
            }
        }
    }

    /**
     * Passes null to BasePopup. The content view is set by the public constructor, and without a
     * handler loadData does nothing.
     */
    protected RepresentPopup() {
        super(null);
    }

    /** The ranking of the room of the actor userId; a tap on a user's avatar goes to callback. */
    public RepresentPopup(Context context, long userId, RoomEventManager.AvatarClickCallback callback) {
        this();
        this.context = context;
        this.userId = userId;
        this.callback = callback;
        // The handler must exist before loadData runs, because loadData returns early when it is
        // null.
        handler = new MessageHandler(this);
        setContentView(LayoutInflater.from(context).inflate(R.layout.kk_represent_popup, null));
    }

    @Override
    public void show(final View parent) {
        super.show(parent);
        // loadData runs before initViews, yet both the handler messages and the response callbacks
        // use the views and adapter that initViews sets up.
        loadData();
        width = parent.getWidth();
        initViews();
    }

    private void initViews() {
        listView = (ListView) getContentView().findViewById(R.id.kk_represent_list);
        emptyView = (TextView) getContentView().findViewById(R.id.kk_represent_empty);
        container = (FrameLayout) getContentView().findViewById(R.id.kk_represent_self);
        // The adapter survives repeated shows, and the list view is rebound to it each time.
        if (adapter == null) {
            adapter = new RepresentAdapter(context);
        }
        listView.setAdapter(adapter);
    }

    /** Load list data. */
    public void loadData() {
        //Load if handler not null.
        if (handler == null) {
            return;
        }
        //Check network.
        if (Util.getNetworkType(context) == 0) {
            Message msg = handler.obtainMessage();
            msg.what = 3;
            msg.arg1 = R.string.kk_error_no_network;
            if (handler != null) {
                handler.sendMessage(msg);
            }
            return;
        }
        //Load list data.
        handler.sendEmptyMessage(2);
        if (LoginSession.getInstance().isLogin()) {
            //Return user list and self info.
            RequestManager.getInstance().execute(new UserInfoRequest(context, userId, LoginSession.getInstance().getUserId(),
                    this::onLoadedWithSelf));
        } else {
            RequestManager.getInstance().execute(new UserInfoRequest(context, userId, this::onLoaded));
        }
    }

    /**
     * Messages are posted in the order 5, then 4 or 3. With an empty list, the later 3 hides the
     * self container that 5 just showed.
     */
    private void onLoadedWithSelf(UserInfoResult userInfoResult) throws Exception {
        this.items = userInfoResult.getUserList();
        this.selfInfo = userInfoResult.selfUser;
        if (selfInfo != null) {
            handler.sendEmptyMessage(5);
        }
        if (items != null && items.size() > 0) {
            handler.sendEmptyMessage(4);
            adapter.setItems(items);
            listView.setSelection(0);
            // Both click handlers forward the tapped user id to the callback given to the
            // constructor.
            adapter.setClickListener(this::onSelfAvatarClicked);
        } else {
            handler.sendEmptyMessage(3);
        }
    }

    private void onSelfAvatarClicked(long userId) {
        callback.onClick(userId);
    }

    private void onLoaded(UserInfoResult userInfoResult) throws Exception {
        this.items = userInfoResult.getUserList();
        if (items != null && items.size() > 0) {
            handler.sendEmptyMessage(4);
            adapter.setItems(items);
            listView.setSelection(0);
            adapter.setClickListener(this::onAvatarClicked);
        } else {
            handler.sendEmptyMessage(3);
        }
    }

    private void onAvatarClicked(long userId) {
        callback.onClick(userId);
    }

    @Override
    public void onHide() {
        if (handler != null) {
            // Removing a pending message first means repeated hides restart the 400 ms delay
            // instead of queuing several updates.
            handler.removeMessages(6);
            handler.sendEmptyMessageDelayed(6, 400);
        }
    }

    @Override
    public void onShow() {
        // Style 0 turns the animation off right away while the popup is visible.
        setAnimationStyle(0);
        update();
    }

    public void showLoading(int msgId) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }

        // msgId 0 selects the default loading text; any other value is used as a string resource
        // id.
        if (msgId == 0) {
            loadingDialog.setMessage(context.getString(R.string.kk_loading));
        } else {
            loadingDialog.setMessage(context.getString(msgId));
        }

        // The back key can cancel the dialog, but a tap outside it cannot.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Fill self info.
     */
    private void fillSelfView() {

        View selfBottom = null;
        // Clears the previous entry so that a second fill does not stack two views.
        container.removeAllViews();
        ImageView anchorIdx;
        RoundAngleImageView avatar;
        TextView name, absorbFansCount, shareCount, txtAnchor, watchNum;

        // When both counts are zero, the compact layout with only avatar and name is used.
        // Otherwise the full layout with counts and rank is used.
        if (selfInfo.absorbFansCount == 0 && selfInfo.shareCount == 0) {
            //not care absorb and share
            selfBottom = LayoutInflater.from(context).inflate(R.layout.kk_represent_self_layout_y, null);

            avatar = selfBottom.findViewById(R.id.avatar);

            name = selfBottom.findViewById(R.id.name);

            name.setText(selfInfo.nickname);

            int resId;

            if (selfInfo.sex == 1) {
                /*sex, man*/
                resId = ResourceUtil.getDrawableId("kk_head_avatar_men");
            } else {
                /*sex, woman*/
                resId = ResourceUtil.getDrawableId("kk_head_avatar_women");
            }

            if (selfInfo.avatarUrl != null) {
                Glide.with(context.getApplicationContext()).load(selfInfo.avatarUrl).asBitmap().placeholder(resId).into(avatar);
            } else {
                Glide.with(context.getApplicationContext()).load(Integer.valueOf(resId)).asBitmap().into(avatar);
            }

            container.addView(selfBottom);


        } else {
            //show absorb and share
            selfBottom = LayoutInflater.from(context).inflate(R.layout.kk_represent_self_layout_x, null);

            avatar = selfBottom.findViewById(R.id.avatar);

            name = selfBottom.findViewById(R.id.name);
            absorbFansCount = selfBottom.findViewById(R.id.absorb_fans_count);
            shareCount = selfBottom.findViewById(R.id.share_count);
            anchorIdx = selfBottom.findViewById(R.id.anchor_idx);
            watchNum = selfBottom.findViewById(R.id.watch_num);
            txtAnchor = selfBottom.findViewById(R.id.txt_anchor);

            int resId;

            if (selfInfo.sex == 1) {
                /*sex, man*/
                resId = ResourceUtil.getDrawableId("kk_head_avatar_men");
            } else {
                /*sex, woman*/
                resId = ResourceUtil.getDrawableId("kk_head_avatar_women");
            }

            if (selfInfo.avatarUrl != null) {
                Glide.with(context.getApplicationContext()).load(selfInfo.avatarUrl).asBitmap().placeholder(resId).into(avatar);
            } else {
                Glide.with(context.getApplicationContext()).load(Integer.valueOf(resId)).asBitmap().into(avatar);
            }

            name.setText(selfInfo.nickname);

            // rank is 1-based, while the helper takes a zero-based position like the adapter's, so
            // rank 1 maps to index 0.
            int rankResId = RankIconHelper.getRankIcon(selfInfo.rank - 1);
            // A watch count of zero shows the "not listed" text, whatever the rank.
            if (selfInfo.watchNum == 0) {
                anchorIdx.setVisibility(View.GONE);
                txtAnchor.setText(R.string.kk_not_listed);
            } else if (rankResId != -1) {
                // Ranks 3 and above show the number as text, so rank 5 shows "5". Ranks 1 and 2
                // show the icon. When the helper returns -1, neither view is set.
                if (selfInfo.rank >= 3) {
                    anchorIdx.setVisibility(View.GONE);
                    txtAnchor.setText(String.valueOf(selfInfo.rank));
                } else {
                    anchorIdx.setVisibility(View.VISIBLE);
                    anchorIdx.setImageResource(rankResId);
                    txtAnchor.setText("");
                }
            }

            // Same format as the adapter rows: label, count, unit.
            absorbFansCount.setText(context.getResources().getString(R.string.kk_absorb_fans_count) + selfInfo.absorbFansCount +
                    context.getResources().getString(R.string.kk_person));

            shareCount.setText(context.getResources().getString(R.string.kk_share_count) + selfInfo.shareCount +
                    context.getResources().getString(R.string.kk_time));

            watchNum.setText(String.valueOf(selfInfo.watchNum));

            container.addView(selfBottom);
        }
    }
}
