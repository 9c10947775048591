/*
 * Builds the search-result screen's objects. The Context is the fragment's activity, and the
 * search key comes from its arguments. Three adapters are each created per call over a new empty
 * ArrayList, so no two adapters share a backing list.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.adapter.TopicAdapter;
import com.zalmelio.connotations.android.main.adapter.UserAdapter;
import com.zalmelio.connotations.android.main.fragment.SearchResultFragment;

import java.util.ArrayList;

public class SearchResultModule {

    public Context provideSearchResultContext(SearchResultFragment fragment){
        // Null while the fragment is not attached to an activity.
        return fragment.getActivity();
    }

    public NewsAdapter provideSearchResultListAdapter(Context context){
        // NewsAdapter takes the list first and the context second, the reverse of the user and
        // topic adapters below.
        return new NewsAdapter(new ArrayList<>(),context);
    }

    public UserAdapter provideSearchResultGridAdapter(Context context){
        return new UserAdapter(context,new ArrayList<>());
    }

    public TopicAdapter provideSearchResultTopicAdapter(Context context){
        return new TopicAdapter(context,new ArrayList<>());
    }

    public String provideSearchResultKey(SearchResultFragment fragment){
        // Absent arguments, an absent key and a null value all yield an empty string, so the
        // result is never null.
        return fragment.getArguments() != null ? fragment.getArguments().getString("search_key","") : "";
    }

}
