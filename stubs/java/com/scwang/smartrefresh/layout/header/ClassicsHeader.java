// Stand-in for SmartRefreshLayout's ClassicsHeader (com.scwang.smartrefresh): a text line telling the refresh state and last update time.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ClassicsHeader extends TextView implements RefreshHeader {
    private DateFormat timeFormat = new SimpleDateFormat("'上次更新' M-d HH:mm");
    private Date lastUpdate;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setText("下拉刷新");
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        timeFormat = format;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Every state other than Refreshing, Loading included, stamps a new last-update time here; the
     * library updates that time only when a refresh finishes successfully.
     */
    @Override
    public void onStateChanged(RefreshState state) {
        if (state == RefreshState.Refreshing) {
            setText(lastUpdate == null ? "正在刷新..." : "正在刷新...\n" + timeFormat.format(lastUpdate));
        } else {
            lastUpdate = new Date();
            setText("刷新完成\n" + timeFormat.format(lastUpdate));
        }
    }
}
