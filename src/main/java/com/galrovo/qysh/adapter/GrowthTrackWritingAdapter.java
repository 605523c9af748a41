/*
 * Binds one row of a handwriting-practice timeline for each GrowthTrackWritingListBean. Each row
 * gets a date header shown only at the start of each day's group, the time of day, a vertical
 * connector line, a content sentence and a nested three-column image grid. Each timestamp is split
 * on spaces by getDate and getTime, and the date part drives both the header grouping and the
 * connector. Image taps travel from the nested GrowthTrackWritingPicAdapter up through
 * onItemClickListener with this row's position added.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.GrowthTrackWritingListBean;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.QuestionTypeConstant;
import com.galrovo.qysh.widget.GridSpaceItemDecoration;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class GrowthTrackWritingAdapter extends CommonAdapter<GrowthTrackWritingListBean> {

    /**
     * Holds the picture adapter built by the most recently bound row; every onBindItem call
     * replaces it.
     */
    public GrowthTrackWritingPicAdapter mAdapter;

    public GrowthTrackWritingAdapter(Context context, List<GrowthTrackWritingListBean> items) {
        super(context, items, R.layout.item_growth_track_writing);
    }

    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        GrowthTrackWritingListBean growthTrackLogicListBean = data.get(position);
        //找到日期的父布局
        ConstraintLayout date_layout = (ConstraintLayout) holder.getView(R.id.date_layout);
        TextView date_tv = (TextView) holder.getView(R.id.date_tv);
        // The header is hidden only when this row's date matches the date of the row above
        // and that date exists. The first row always shows it.
        String prevDate = position > 0 ? getDate(data.get(position - 1).getTime()) : "";
        boolean equals = prevDate.equals(getDate(growthTrackLogicListBean.getTime()));
        // If the previous row's time is null or empty, getDate gives "", so the header stays
        // visible even when this row's date is also "".
        boolean empty = prevDate.isEmpty();
        date_layout.setVisibility(equals && !empty ? View.GONE : View.VISIBLE);
        // The header text is written only when the header shows, so a hidden header on a recycled
        // view keeps stale text that is never seen.
        if (date_layout.getVisibility() == View.VISIBLE) {
            date_tv.setText(getDate(growthTrackLogicListBean.getTime()));
        }
        //设置时间
        holder.setText(R.id.time_tv, getTime(growthTrackLogicListBean.getTime()));
        //设置动作竖线
        if (position + 1 < data.size()) {
            // The connector shows only when the next row has the same date, joining entries within
            // a day; for dates A, A, B the rows show line, no line, no line, the last because it
            // has no next row.
            holder.getView(R.id.time_line_v).setVisibility(
                    getDate(data.get(position + 1).getTime()).equals(getDate(growthTrackLogicListBean.getTime()))
                            ? View.VISIBLE : View.GONE);
        } else {
            holder.getView(R.id.time_line_v).setVisibility(View.GONE);
        }

        //设置内容
        if (growthTrackLogicListBean.getType() == QuestionTypeConstant.MEMORY_WRITE.getType()) {
            // Memory-write items show the type's name, with the content clause appended only when
            // content is non-empty; the rate is not used here.
            String string = context.getString(
                    R.string.trail_handwriting_content_memory_text,
                    QuestionTypeConstant.getConstant(growthTrackLogicListBean.getType()).getName()
                            + (!TextUtils.isEmpty(growthTrackLogicListBean.getContent())
                            ? context.getString(R.string.trail_handwriting_content_text2,
                            growthTrackLogicListBean.getContent())
                            : "")
            );
            holder.setText(R.id.content_tv, string);
        } else {
            // Other types show name and rate plus a percent sign, and the content clause is added
            // unless the rate is exactly 100: rate 85 gives "85", percent and content, while rate
            // 100 gives "100" and percent only.
            String string = context.getString(
                    R.string.trail_handwriting_content_text,
                    QuestionTypeConstant.getConstant(growthTrackLogicListBean.getType()).getName(),
                    growthTrackLogicListBean.getRate() + context.getString(R.string.percent_text)+ (growthTrackLogicListBean.getRate() != 100 ?
                            context.getString(R.string.trail_handwriting_content_text2, growthTrackLogicListBean.getContent()) : ""));
            holder.setText(R.id.content_tv, string);
        }
        //设置图片
        RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.mRecyclerView);
        // Three columns with vertical scrolling turned off, so the grid does not scroll inside the
        // outer list.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // Row views are recycled, so the 8dp spacing decoration is added only once; without the
        // check every rebind would stack another gap.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtil.dp2px(8f), DensityUtil.dp2px(8f)));
        }
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        // A fresh picture adapter is made on each bind from the image string converted by
        // CommonUtils.StringToList.
        mAdapter = new GrowthTrackWritingPicAdapter(context, CommonUtils.StringToList(growthTrackLogicListBean.getImage()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GrowthTrackWritingPicAdapter.OnItemClickListener() {
            @Override
            public void onImageClick(String url, int pos) {
                if (onItemClickListener != null) {
                    // position is the final parameter captured from this bind and is reported as
                    // parentIndex.
                    onItemClickListener.onPicClicked(url, pos, position);
                }
            }
        });
    }

    /**
     * Returns the text before the first space, so "D T" gives "D"; null or empty input gives "".
     */
    public String getDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        return time.split(" ")[0];
    }

    /**
     * Returns the backing list itself, so changes made through it alter what the adapter binds.
     */
    public List<GrowthTrackWritingListBean> getMyResults() {
        return data;
    }

    /**
     * Returns the second space-separated token, so "D T" gives "T"; null or empty input gives "".
     */
    public String getTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        return time.split(" ")[1];
    }

    public interface OnItemClickListener {
        /**
         * pos is the image's index within the row's grid, and parentIndex is the row's position in
         * this adapter.
         */
        void onPicClicked(String url, int pos, int parentIndex);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
