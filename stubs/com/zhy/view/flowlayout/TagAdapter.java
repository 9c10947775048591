// Stand-in for FlowLayout's TagAdapter (com.zhy.view.flowlayout), with the app's shrunk names
// b() = getCount and c() = notifyDataChanged.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** getCount */
    public int b() {
        return data == null ? 0 : data.size();
    }

    /** notifyDataChanged: the layout makes its tag views again. */
    public void c() {
        if (layout != null) {
            layout.rebuild();
        }
    }

    View view(FlowLayout parent, int position) {
        return getView(parent, position, data.get(position));
    }
}
