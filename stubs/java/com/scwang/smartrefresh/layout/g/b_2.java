// Stand-in for SmartRefreshLayout 1.x under its hidden name (com.scwang.smartrefresh.layout.g.b_2):
// the load-more listener, registered with SmartRefreshLayout.a(b_2); a is called when the list
// reaches its end and a load-more starts.
package com.scwang.smartrefresh.layout.g;

import com.scwang.smartrefresh.layout.a.i;

public interface b_2 {
    void a(i refreshLayout);
}
