// Stand-in for SmartRefreshLayout 1.x under its hidden name (com.scwang.smartrefresh.layout.a.i):
// the refresh container as the hidden-name listeners g.d_2 / g.b_2 receive it.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface i extends RefreshLayout {
}
