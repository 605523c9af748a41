/*
 * Shows a grid or list of numbered levels and uses passCount to split them into passed and
 * not-yet-passed ones. Rows below passCount use the pass background and white text, and the rest
 * use the normal background and green text. Only the level at index passCount, the next one to
 * play, reports a tap to the listener; later levels show a toast instead. setPassCount should be
 * called before binding, since the colours are chosen at bind time.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.utils.ToastUtils;
import com.galrovo.qysh.widget.SquaredRelativeLayout;

import java.util.List;

public class ActivityLevelsAdapter extends RecyclerView.Adapter<ActivityLevelsAdapter.ActivityLevelsHolder> {
    public Context context;
    /**
     * Only the list's size is used; each label comes from the position, not from the strings.
     */
    public List<String> listData;
    public MyItemClickListener myItemClickListener;
    /**
     * Count of passed levels; positions 0 to passCount-1 are passed, and the default 0 marks none
     * as passed.
     */
    public int passCount;

    public ActivityLevelsAdapter(Context context, List<String> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public List<String> getMyResults() {
        return listData;
    }

    public void setOnItemClick(MyItemClickListener onItemClick) {
        this.myItemClickListener = onItemClick;
    }

    /**
     * Only stores the value; rows already bound keep their old look until they are bound again.
     */
    public void setPassCount(int passCount) {
        this.passCount = passCount;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, String s, int position, int type);

    }

    @NonNull
    @Override
    public ActivityLevelsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_activity_level_list_view, parent, false);
        ActivityLevelsHolder holder = new ActivityLevelsHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityLevelsHolder holder, int position) {
        // With passCount 3, positions 0 to 2 get the pass style and positions 3 and above get the
        // normal style.
        if (position>=passCount) {
            holder.nameTv.setBackgroundResource(R.mipmap.activity_levels_bg);
            holder.nameTv.setTextColor(context.getResources().getColor(R.color.color_1AD67E));
        } else {
            holder.nameTv.setBackgroundResource(R.mipmap.activity_levels_pass_bg);
            holder.nameTv.setTextColor(context.getResources().getColor(R.color.color_white));
        }
        // The label is one-based and zero-padded: position 0 shows "01" and position 9 shows "10".
        holder.nameTv.setText(position + 1 > 9 ? (position + 1) + "" : "0" + (position + 1));

        holder.nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With passCount 3, a tap on position 3 reaches the listener with an empty string
                // and type 0, positions 4 and above show the toast, and positions 0 to 2 do
                // nothing.
                if (position==passCount) {
                    if (myItemClickListener != null) {
                        myItemClickListener.onItemClick(v, "", position, 0);
                    }
                } else if (position>passCount) {
                    // Shows a toast telling the user they have not yet passed the earlier levels.
                    ToastUtils.init(context).show("你还未通过前面的关卡");
                }

            }
        });
    }


    public class ActivityLevelsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.content_layout)
        public SquaredRelativeLayout contentLayout;

        public ActivityLevelsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
