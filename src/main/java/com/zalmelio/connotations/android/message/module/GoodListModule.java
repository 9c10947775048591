/*
 * Derives what a GoodListFragment needs from the fragment itself: its activity as context, a new
 * empty adapter, and the message group id and news item from its arguments. Each method is called
 * by its own Factory on every get().
 */
package com.zalmelio.connotations.android.message.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.message.adapter.GoodListAdapter;
import com.zalmelio.connotations.android.message.fragment.GoodListFragment;

import java.util.ArrayList;

public class GoodListModule {
    public Context provideContext(GoodListFragment fragment) {
        return fragment.getActivity();
    }

    public GoodListAdapter provideAdapter(Context context) {
        return new GoodListAdapter(context, new ArrayList<>());
    }

    /**
     * Returns "" when there are no arguments or no messageGroupId entry.
     */
    public String provideMessageGroupId(GoodListFragment fragment) {
        if (fragment.getArguments() != null){
            return fragment.getArguments().getString("messageGroupId", "");
        }
        return "";
    }

    /**
     * If there is no arguments bundle or no newsItem entry, this returns a new empty NewsItemBean
     * rather than null. Each such call creates a separate object.
     */
    public NewsItemBean provideNewsItem(GoodListFragment fragment) {
        if (fragment.getArguments() != null){
            NewsItemBean newsItem = (NewsItemBean) fragment.getArguments().getSerializable("newsItem");
            return newsItem == null? new NewsItemBean():newsItem;
        }
        return new NewsItemBean();
    }
}
