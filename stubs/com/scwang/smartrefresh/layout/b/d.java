// Stand-in for SmartRefreshLayout 1.x's refresh listener (shrunk name b.d).
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;

public interface d {
    /** Refresh: the layout shows its header until finishRefresh (g) is called. */
    void b(j refreshLayout);
}
