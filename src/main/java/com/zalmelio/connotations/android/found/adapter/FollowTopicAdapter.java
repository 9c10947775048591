/*
 * Binds FollowBean rows into a recycler list. For each item it sets the data-binding variable, the
 * follow label and the icon, and it passes taps on the row and on the follow label to two optional
 * listeners.
 */
package com.zalmelio.connotations.android.found.adapter;

import android.content.Context;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.found.listener.ItemClickListener;
import com.zalmelio.connotations.base.BaseRecyclerAdapter;
import com.zalmelio.connotations.binding.FollowItemBinding;
import com.zalmelio.connotations.util.GlideImageLoader;

import java.util.List;

public class FollowTopicAdapter extends BaseRecyclerAdapter<FollowBean, FollowItemBinding> {

    private ItemClickListener<FollowBean> itemClickListener;
    private FollowClickListener followClickListener;

    public FollowTopicAdapter(Context context, List<FollowBean> datas) {
        super(context, datas);
    }

    public void setItemClickListener(ItemClickListener<FollowBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setFollowClickListener(FollowClickListener followClickListener) {
        this.followClickListener = followClickListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_followed;
    }

    @Override
    protected void bindItem(FollowItemBinding binding, FollowBean item, int position) {
        binding.setFollow(item);
        // A getFollow() value of 1 shows the followed label; any other value, including 0, shows
        // the follow label.
        binding.tvFollow.setText(item.getFollow() == 1
                ? "已关注"
                : "关注");
        GlideImageLoader.loadImage(context, item.getFollowIcon(), binding.ivIcon);

        // Listeners are set again on every bind and capture position as it was at bind time; if
        // items move without a rebind, the index reported is the old one.
        binding.rootLayout.setOnClickListener(v -> {
            // With no listener set, taps are ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, position);
            }
        });

        binding.tvFollow.setOnClickListener(v -> {
            if (followClickListener != null) {
                followClickListener.onFollowClick(position);
            }
        });
    }

    /**
     * Reports only the row position, not the item itself.
     */
    public interface FollowClickListener {
        void onFollowClick(int position);
    }
}
