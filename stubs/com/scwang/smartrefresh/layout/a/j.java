// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (shrunk name a.j): the type its listeners receive.
package com.scwang.smartrefresh.layout.a;

public interface j {
}
