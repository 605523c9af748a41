/*
 * Renders the result entries of one task row, and a single type fixed at construction decides the
 * layout and binding for every item. onCreateViewHolder ignores viewType and maps type to one of
 * three holders. FALLIBILITY, POLYPHONY and any unlisted type get the item_1 holder, EXTEND and
 * MATCH get the item_2 expand holder, and CONCLUDE gets the item_3 theme holder. onBindViewHolder
 * branches on the holder's class and then on type again, splitting '&'-separated expand strings
 * into pieces. TextInventoryTaskAdapter builds a new instance for each row it binds and passes its
 * result list by reference.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.ResultListBean;
import com.galrovo.qysh.utils.TextInventoryTaskStatus;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TextInventoryTaskItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for every inflation, and reached by the anonymous TagAdapter through getAdapterContext.
     */
    public Context context;
    /**
     * The constructor replaces the initial empty list with its argument, so a null argument makes
     * getItemCount throw.
     */
    public List<ResultListBean> listData = new ArrayList<>();

    /**
     * Compared with TextInventoryTaskStatus values in both onCreateViewHolder and
     * onBindViewHolder; changing it after holders exist makes later binds take branches that may
     * not match those holders.
     */
    public int type;

    public TextInventoryTaskItemAdapter(Context context, List<ResultListBean> data, int type) {
        this.context = context;
        this.listData = data;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public List<ResultListBean> getMyResults() {
        return listData;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because viewType is not consulted, all holders of one adapter share a class, and
        // RecyclerView can reuse any of them for any position.
        if (type == TextInventoryTaskStatus.FALLIBILITY.getValue()) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_text_inventory_task_item_1_list_view, parent, false);
            TextInventoryTaskItemHolder holder = new TextInventoryTaskItemHolder(itemView);
            return holder;
        } else if (type == TextInventoryTaskStatus.POLYPHONY.getValue()) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_text_inventory_task_item_1_list_view, parent, false);
            TextInventoryTaskItemHolder holder = new TextInventoryTaskItemHolder(itemView);
            return holder;
        } else if (type == TextInventoryTaskStatus.EXTEND.getValue()) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_text_inventory_task_item_2_list_view, parent, false);
            TextInventoryTaskItemExpandHolder holder = new TextInventoryTaskItemExpandHolder(itemView);
            return holder;
        } else if (type == TextInventoryTaskStatus.MATCH.getValue()) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_text_inventory_task_item_2_list_view, parent, false);
            TextInventoryTaskItemExpandHolder holder = new TextInventoryTaskItemExpandHolder(itemView);
            return holder;
        } else if (type == TextInventoryTaskStatus.CONCLUDE.getValue()) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_text_inventory_task_item_3_list_view, parent, false);
            TextInventoryTaskItemThemeHolder holder = new TextInventoryTaskItemThemeHolder(itemView);
            return holder;
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_text_inventory_task_item_1_list_view, parent, false);
            TextInventoryTaskItemHolder holder = new TextInventoryTaskItemHolder(itemView);
            return holder;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ResultListBean resultListBean = listData.get(position);
        if (holder instanceof TextInventoryTaskItemHolder) {
            TextInventoryTaskItemHolder textInventoryTaskItemHolder = (TextInventoryTaskItemHolder) holder;
            // nameTv is filled for every type that reaches this holder; what else is shown depends
            // on type.
            textInventoryTaskItemHolder.nameTv.setText(resultListBean.getLessonContent());
            if (type == TextInventoryTaskStatus.FALLIBILITY.getValue()) {
                textInventoryTaskItemHolder.contentTv.setText(resultListBean.getExpand());
                // Correct and error text appear only when both are non-empty; if either is
                // missing, both views are hidden. For example, correct "a" with an empty error
                // hides both.
                if (!TextUtils.isEmpty(resultListBean.getExpandCorrect()) && !TextUtils.isEmpty(resultListBean.getExpandError())) {
                    textInventoryTaskItemHolder.rightTv.setVisibility(View.VISIBLE);
                    textInventoryTaskItemHolder.errorTv.setVisibility(View.VISIBLE);
                    textInventoryTaskItemHolder.rightTv.setText(resultListBean.getExpandCorrect());
                    textInventoryTaskItemHolder.errorTv.setText(resultListBean.getExpandError());
                } else {
                    textInventoryTaskItemHolder.rightTv.setVisibility(View.GONE);
                    textInventoryTaskItemHolder.errorTv.setVisibility(View.GONE);
                }
                // Copies rightTv's visibility onto errorTv, keeping the pair shown or hidden
                // together.
                textInventoryTaskItemHolder.errorTv.setVisibility(textInventoryTaskItemHolder.rightTv.getVisibility());
            } else if (type == TextInventoryTaskStatus.POLYPHONY.getValue()) {
                // Reset first so a recycled holder shows no stale answer views or content when the
                // strings below are missing or mismatched.
                textInventoryTaskItemHolder.rightTv.setVisibility(View.GONE);
                textInventoryTaskItemHolder.errorTv.setVisibility(View.GONE);
                textInventoryTaskItemHolder.contentTv.setText("");
                if (!TextUtils.isEmpty(resultListBean.getExpand()) && !TextUtils.isEmpty(resultListBean.getExpandCorrect())) {
                    // String.split takes a regex, but '&' has no special meaning in one; trailing
                    // empty pieces are dropped, so "a&b&" yields two pieces.
                    String[] split = resultListBean.getExpand().split("&");
                    String[] split1 = resultListBean.getExpandCorrect().split("&");
                    StringBuffer stringBuffer = new StringBuffer();
                    // If the two lists differ in length, contentTv stays empty in this bind.
                    if (split.length == split1.length) {
                        for (int i = 0; i < split.length; i++) {
                            // Pairs pieces by index: expand "a&b" with correct "x&y" gives "a（x）
                            // b（y）    ", each pair followed by four spaces.
                            stringBuffer.append(split[i] + "（" + split1[i] + "）    ");
                        }
                        textInventoryTaskItemHolder.contentTv.setText(stringBuffer.toString());
                    }
                }
            }
        } else if (holder instanceof TextInventoryTaskItemExpandHolder) {
            // For EXTEND the title and its line are set visible, and for MATCH they are set gone,
            // on every bind, so the holder's state does not rely on earlier binds.
            if (type == TextInventoryTaskStatus.EXTEND.getValue()) {
                TextInventoryTaskItemExpandHolder expandHolder = (TextInventoryTaskItemExpandHolder) holder;
                expandHolder.titleTv.setVisibility(View.VISIBLE);
                expandHolder.lineView1.setVisibility(View.VISIBLE);
                expandHolder.titleTv.setText(resultListBean.getLessonContent());
                // EXTEND shows lessonContent as the title and getType in contentTv, while MATCH
                // puts lessonContent in contentTv instead.
                expandHolder.contentTv.setText(resultListBean.getType());
            } else if (type == TextInventoryTaskStatus.MATCH.getValue()) {
                TextInventoryTaskItemExpandHolder expandHolder = (TextInventoryTaskItemExpandHolder) holder;
                expandHolder.titleTv.setVisibility(View.GONE);
                expandHolder.lineView1.setVisibility(View.GONE);
                expandHolder.contentTv.setText(resultListBean.getLessonContent());
            }
            // Runs for both EXTEND and MATCH: getExpand is split on '&' into tags, so "red&blue"
            // gives two tags, an empty string gives one empty tag, and a string made only of '&'
            // gives no pieces.
            String[] split = resultListBean.getExpand().split("&");
            List<String> dataList = new ArrayList<>();
            // With zero pieces, no new adapter is set and the flow layout keeps whatever adapter
            // it had before.
            if (split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    dataList.add(split[i]);
                }
                // Each tag is a TextView inflated from text_inventory_expand_task_tv_flowlayout,
                // using the holder's flow layout for layout params without attaching it.
                TagAdapter<String> mTagAdapter1 = new TagAdapter<String>(dataList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String str) {
                        TextView mTv = (TextView) LayoutInflater.from(getAdapterContext(TextInventoryTaskItemAdapter.this))
                                .inflate(R.layout.text_inventory_expand_task_tv_flowlayout,
                                        ((TextInventoryTaskItemExpandHolder) holder).taskFlowlayout, false);
                        mTv.setText(str);
                        return mTv;
                    }
                };
                ((TextInventoryTaskItemExpandHolder) holder).taskFlowlayout.setAdapter(mTagAdapter1);
            }

        } else if (holder instanceof TextInventoryTaskItemThemeHolder) {
            // CONCLUDE items show only lessonContent, and lineView is left as inflated.
            TextInventoryTaskItemThemeHolder textInventoryTaskItemThemeHolder = (TextInventoryTaskItemThemeHolder) holder;
            textInventoryTaskItemThemeHolder.contentTv.setText(resultListBean.getLessonContent());
        }
    }

    /**
     * Holder for CONCLUDE items, with two bound views.
     */
    public class TextInventoryTaskItemThemeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_tv)
        public TextView contentTv;
        @BindView(R.id.line_view)
        public View lineView;

        public TextInventoryTaskItemThemeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder shared by EXTEND and MATCH; lineView2 is bound but onBindViewHolder does not change
     * it.
     */
    public class TextInventoryTaskItemExpandHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        public TextView titleTv;
        @BindView(R.id.line_view_1)
        public View lineView1;
        @BindView(R.id.content_tv)
        public TextView contentTv;
        @BindView(R.id.task_flowlayout)
        public TagFlowLayout taskFlowlayout;
        @BindView(R.id.line_view_2)
        public View lineView2;

        public TextInventoryTaskItemExpandHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder for FALLIBILITY, POLYPHONY and the fallback type.
     */
    public class TextInventoryTaskItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.content_tv)
        public TextView contentTv;
        @BindView(R.id.right_tv)
        public TextView rightTv;
        @BindView(R.id.error_tv)
        public TextView errorTv;

        public TextInventoryTaskItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Static accessor that lets the anonymous TagAdapter reach this adapter's context.
     */
    public static Context getAdapterContext(TextInventoryTaskItemAdapter adapter) {
        return adapter.context;
    }
}
