// Stand-in for IRecyclerView (com.aspsine.irecyclerview): a RecyclerView with the setters the app
// calls. It has no pull-to-refresh header or load-more footer; the app switches both off.
package com.aspsine.irecyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.support.v7.widget.RecyclerView;

public class IRecyclerView extends RecyclerView {

    public IRecyclerView(Context context) {
        super(context);
    }

    public IRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshEnabled(boolean enabled) {
    }

    public void setLoadMoreEnabled(boolean enabled) {
    }

    public void setIAdapter(Adapter adapter) {
        setAdapter(adapter);
    }
}
