/*
 * Binds FollowBean items into the follow row layout through BaseRecyclerAdapter, showing an icon,
 * a name, a creation time and a follow button. The button's label depends on getFollow(), and the
 * button is made invisible on the logged-in user's own entry. Taps on the whole row and on the
 * button go to an optional FollowActionListener with the position of this bind; the adapter never
 * changes follow state itself.
 */
package com.zalmelio.connotations.android.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.base.BaseRecyclerAdapter;
import com.zalmelio.connotations.binding.TopicCreateBinding;
import com.zalmelio.connotations.util.GlideImageLoader;
import com.zalmelio.connotations.util.TimeUtils;

import java.util.List;

public class FollowAdapter extends BaseRecyclerAdapter<FollowBean, TopicCreateBinding> {
    public static final String TAG = FollowAdapter.class.getSimpleName();
    private FollowActionListener followListener;

    public FollowAdapter(Context context, List<FollowBean> list) {
        super(context, list);
    }

    public void setFollowListener(FollowActionListener followListener) {
        this.followListener = followListener;
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.adapter_follow_me;
    }

    @Override
    protected void bindItem(TopicCreateBinding binding, FollowBean followBean, final int position) {
        GlideImageLoader.loadImage(context, followBean.getFollowIcon(), binding.ivIcon);
        // Only a value of exactly 1 counts as followed; any other number shows the follow label.
        binding.tvFollow.setText(followBean.getFollow() == 1 ? "已关注" : "关注");
        // If the lookup throws or the user id is empty, visibility is not set here and keeps
        // whatever value the view already had.
        try {
            UserBean userBean = AppConfiguration.getInstance().getUserBean();
            if (!TextUtils.isEmpty(userBean.getUserId())) {
                // INVISIBLE keeps the button's space in the row, unlike GONE.
                binding.tvFollow.setVisibility(userBean.getUserId().equals(followBean.getUserId()) ? View.INVISIBLE : View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.tvTopicName.setText(followBean.getFollowName());
        binding.tvCreateTime.setText(TimeUtils.formatDateTime(followBean.getCreateTime()));
        // Both listeners are replaced on each bind and capture this bind's position; they check
        // for a listener at tap time, so setFollowListener may be called after binding.
        binding.rootLayout.setOnClickListener(view -> {if(null != followListener){followListener.onItemClick(position);}});
        binding.tvFollow.setOnClickListener(view -> {if(null != followListener){followListener.onFollowClick(position);}});
    }

    public interface FollowActionListener {
        void onFollowClick(int position);

        void onItemClick(int position);
    }
}
