// Stand-in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh): what the refresh container is doing.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
