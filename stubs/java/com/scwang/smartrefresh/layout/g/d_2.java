// Stand-in for SmartRefreshLayout 1.x under its hidden name (com.scwang.smartrefresh.layout.g.d_2):
// the refresh listener, registered with SmartRefreshLayout.a(d_2); b is called when a pull
// starts a refresh.
package com.scwang.smartrefresh.layout.g;

import com.scwang.smartrefresh.layout.a.i;

public interface d_2 {
    void b(i refreshLayout);
}
