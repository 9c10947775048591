/*
 * Binds a list of UserBean rows for the good list. It reuses the user video item binding but hides
 * that layout's video parts. A tap on a row's avatar or user name is forwarded as the row position
 * to an optional ItemClickListener.
 */
package com.zalmelio.connotations.android.message.adapter;

import android.content.Context;
import android.view.View;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.base.BaseRecyclerAdapter;
import com.zalmelio.connotations.binding.UserVideoItemBinding;
import com.zalmelio.connotations.util.GlideImageLoader;
import com.zalmelio.connotations.util.TimeUtils;

import java.util.List;

public class GoodListAdapter extends BaseRecyclerAdapter<UserBean, UserVideoItemBinding>{

    private Context adapterContext;
    private NewsItemBean newsItem;

    public GoodListAdapter(Context context, List<UserBean> dataList) {
        super(context, dataList);
        adapterContext = context;
    }

    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public void setNewsItem(NewsItemBean newsItem) {
        this.newsItem = newsItem;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_good_list;
    }

    @Override
    protected void bindItem(UserVideoItemBinding binding, UserBean data, final int position) {
        binding.setUser(data);
        binding.tvDateTime.setText(TimeUtils.formatDateTime(data.getRegisterTime()));
        // Hiding the video image, description and play icon leaves only the user info visible;
        // INVISIBLE still keeps their space in the layout, unlike GONE.
        binding.ivVideoImage.setVisibility(View.INVISIBLE);
        binding.tvDesc.setVisibility(View.INVISIBLE);
        binding.ivPlayIcon.setVisibility(View.INVISIBLE);
        GlideImageLoader.loadImage(adapterContext, data.getUserIcon(), binding.ivIcon);
        // The listener is checked when the tap happens, not at bind time, so it can be set after
        // rows are bound. The position reported is the one captured when the row was bound.
        binding.ivIcon.setOnClickListener(v -> {
            if(itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
        binding.tvUserName.setOnClickListener(v -> {
            if(itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    public interface ItemClickListener{
        void onItemClick(int position);
    }
}
