/*
 * Shows a list of topics through BaseRecyclerAdapter, which binds each bean into a
 * TopicFollowItemBinding. Each bind fills the row, sets the follow button label, and wires two
 * click handlers that send the bound position to topicListener. In add mode every button shows the
 * add-topic label instead of the follow state.
 */
package com.zalmelio.connotations.android.main.adapter;

import android.content.Context;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.zalmelio.connotations.base.BaseRecyclerAdapter;
import com.zalmelio.connotations.binding.TopicFollowItemBinding;
import com.zalmelio.connotations.util.GlideImageLoader;

import java.util.List;

public class TopicAdapter extends BaseRecyclerAdapter<TopicBean, TopicFollowItemBinding> {

    public static final String CLASS_NAME = TopicAdapter.class.getSimpleName();

    private TopicItemListener topicListener;

    /**
     * Changing this doesn't redraw rows. Already bound rows show the new label only when they are
     * bound again.
     */
    private boolean addMode;

    public void setAddMode(boolean addMode) {
        this.addMode = addMode;
    }

    public TopicAdapter(Context context, List<TopicBean> beans) {
        super(context, beans);
    }

    public void setTopicListener(TopicItemListener topicListener) {
        this.topicListener = topicListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_topic;
    }

    @Override
    protected void bindItem(TopicFollowItemBinding binding, TopicBean bean, int position) {
        binding.setTopic(bean);
        if(addMode){
            binding.tvFollow.setText("添加话题");
        }else {
            binding.tvFollow.setText(bean.isFollow() ? "已关注" : "关注");
        }
        // A count of 0 leaves the description empty. For example, 15 shows "15" followed by the
        // suffix.
        binding.tvTopicDesc.setText(bean.getTopicCount() == 0 ? "" : String.valueOf(bean.getTopicCount()) + "条热门内容");
        GlideImageLoader.loadImage(context, bean.getTopicIcon(), binding.ivIcon);
        // Both handlers report the position given at bind time, not one looked up at click time.
        // They are set again on every bind, and clicks are ignored while no listener is set.
        binding.rootLayout.setOnClickListener(v -> {
            if (topicListener != null) {
                topicListener.onItemClick(position);
            }
        });

        binding.tvFollow.setOnClickListener(v -> {
            if (topicListener != null) {
                topicListener.onFollowClick(position);
            }
        });
    }

    public  interface TopicItemListener {
        void onItemClick(int position);

        void onFollowClick(int position);
    }
}
