/*
 * Binds UserBean items into the user row layout through BaseRecyclerAdapter, showing a name, a fan
 * count, an icon, an optional description line and a follow button labelled from isFollow(). Taps
 * on the button and on the whole row go to an optional UserActionListener with the position from
 * this bind. The adapter never changes follow state itself, so the list must be updated and
 * rebound to change the label.
 */
package com.zalmelio.connotations.android.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.base.BaseRecyclerAdapter;
import com.zalmelio.connotations.binding.UserInfoItemBinding;
import com.zalmelio.connotations.util.GlideImageLoader;

import java.util.List;

public class UserAdapter extends BaseRecyclerAdapter<UserBean, UserInfoItemBinding> {
    public static final String TAG = UserAdapter.class.getSimpleName();
    private UserActionListener userListener;

    public UserAdapter(Context context, List<UserBean> list) {
        super(context, list);
    }

    public void setUserListener(UserActionListener userListener) {
        this.userListener = userListener;
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.adapter_user;
    }

    @Override
    protected void bindItem(UserInfoItemBinding binding, UserBean item, final int position) {
        binding.tvUserName.setText(item.getUserName());
        // Example: a fan count of 12 shows "粉丝：12".
        binding.tvFansCount.setText("粉丝："+String.valueOf(item.getFansCount()));
        GlideImageLoader.loadImage(context, item.getUserIcon(), binding.ivIcon);
        // A null or empty description hides the line with GONE, so it takes no space in the row.
        binding.tvReallyName.setVisibility(TextUtils.isEmpty(item.getOwnDesc())?View.GONE:View.VISIBLE);
        binding.tvReallyName.setText(item.getOwnDesc());
        binding.tvFollow.setText(item.isFollow() ? "已关注" : "关注");
        // Both listeners are replaced on each bind and check for a listener at tap time, so
        // setUserListener can be called after rows are bound.
        binding.tvFollow.setOnClickListener(view -> {
            if(null != userListener){
                userListener.onFollowClick(position);
            }
        });
        binding.rootLayout.setOnClickListener(view -> {
            if(null != userListener){
                userListener.onItemClick(position);
            }
        });
    }

    public interface UserActionListener {
        void onItemClick(int position);

        void onFollowClick(int position);
    }
}
