// Stand-in for SmartRefreshLayout 1.x's load-more listener (shrunk name b.b_2).
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;

public interface b_2 {
    /** Load more: the layout shows its footer until finishLoadMore (h) is called. */
    void a(j refreshLayout);
}
