package com.zalmelio.connotations.android.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.message.bean.NoReadMessageBean;
import com.zalmelio.connotations.base.BaseRecyclerAdapter;
import com.zalmelio.connotations.binding.NoReadMessageItemBinding;
import com.zalmelio.connotations.util.GlideImageLoader;
import com.zalmelio.connotations.util.TimeUtils;

import java.util.List;

/**
 * Binds unread message groups, each showing its latest message and a preview of the post it refers
 * to.
 */
public class MessageAdapter extends BaseRecyclerAdapter<NoReadMessageBean, NoReadMessageItemBinding> {

    private ActionListener actionListener;

    public MessageAdapter(Context context, List<NoReadMessageBean> dataList) {
        super(context, dataList);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_message;
    }

    @Override
    protected void bindItem(NoReadMessageItemBinding binding, NoReadMessageBean newsItem, final int position) {
        binding.setNoReadMessage(newsItem);
        binding.tvDateTime.setText(TimeUtils.formatDateTime(newsItem.getCreateTime()));
        binding.tvDesc.setVisibility(TextUtils.isEmpty(newsItem.getMessageDesc())?View.GONE:View.VISIBLE);
        // The badge shows only for a positive unread count; at zero or below it is hidden, though
        // its text is still set.
        binding.tvNoReadCount.setVisibility(newsItem.getNoReadCount() > 0?View.VISIBLE:View.GONE);
        binding.tvNoReadCount.setText(String.valueOf(newsItem.getNoReadCount()));
        // Null or empty types become "" because switching on a null String throws
        // NullPointerException; any type other than "good" or "comment" leaves the content
        // drawable as it was.
        switch (TextUtils.isEmpty(newsItem.getMessageType())?"":newsItem.getMessageType()){
            case "good":
                Drawable drawable = context.getResources().getDrawable(R.mipmap.message_icon_digg);
                binding.tvContent.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            case "comment":
                binding.tvContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
        }
        // All three preview views are reset first because rows are reused; each branch below turns
        // on only what it needs.
        binding.ivVideoImage.setVisibility(View.INVISIBLE);
        binding.tvDesc.setVisibility(View.INVISIBLE);
        binding.ivPlayIcon.setVisibility(View.INVISIBLE);
        // A deleted source post shows only the fixed text and takes no taps: a reused row drops the
        // listeners it was given for another position.
        if (newsItem.isNewsDelete()){
            binding.tvDesc.setText("原帖\n已删除");
            binding.tvDesc.setVisibility(View.VISIBLE);
            binding.rootLayout.setOnClickListener(null);
            binding.ivIcon.setOnClickListener(null);
            binding.tvTitle.setOnClickListener(null);
            return;
        }
        NewsItemBean fromNews = newsItem.getFromNews();
        // With no source news, the preview views all stay hidden.
        if (fromNews != null){
            if("image".equals(fromNews.getNewsType())){
                List<String> picUrls = fromNews.getPicUrls();
                List<String> tnPicUrls = fromNews.getThumbnailPicUrls();
                // The thumbnail is preferred over the first full picture; if both lists are empty
                // nothing loads, yet the image view is still made visible.
                if(tnPicUrls != null && !tnPicUrls.isEmpty()){
                    GlideImageLoader.loadImageWithPlaceholder(context, tnPicUrls.get(0), binding.ivVideoImage);
                } else {
                    if(picUrls != null && !picUrls.isEmpty()){
                        GlideImageLoader.loadImageWithPlaceholder(context, picUrls.get(0), binding.ivVideoImage);
                    }
                }
                binding.ivVideoImage.setVisibility(View.VISIBLE);
            }else if("video".equals(fromNews.getNewsType())){
                List<String> picUrls = fromNews.getPicUrls();
                if(picUrls != null && !picUrls.isEmpty()){
                    GlideImageLoader.loadImageWithPlaceholder(context, picUrls.get(0), binding.ivVideoImage);
                }else {
                    // A video with no pictures passes its video URL to the image loader instead.
                    GlideImageLoader.loadImageWithPlaceholder(context, fromNews.getVideoUrl(), binding.ivVideoImage);
                }
                binding.ivPlayIcon.setVisibility(View.VISIBLE);
                binding.ivVideoImage.setVisibility(View.VISIBLE);
            }else if("text".equals(fromNews.getNewsType())){
                binding.tvDesc.setText(fromNews.getContents());
                binding.tvDesc.setVisibility(View.VISIBLE);
            }
        }
        // A tap on the row goes to onItemClick; taps on the avatar and the title both go to
        // onActionClick.
        binding.rootLayout.setOnClickListener(v -> {
            if (actionListener!= null){
                actionListener.onItemClick(position);
            }
        });
        binding.ivIcon.setOnClickListener(v -> {
            if (actionListener!= null){
                actionListener.onActionClick(position);
            }
        });
        binding.tvTitle.setOnClickListener(v -> {
            if (actionListener!= null){
                actionListener.onActionClick(position);
            }
        });
    }

    public interface ActionListener{
        void onItemClick(int position);
        void onActionClick(int position);
    }
}
