/*
 * Lists out-of-class books, one row per OutSideBookListBean, showing name, description and a
 * center-cropped cover image. onBindViewHolder fills each row and attaches click handlers that
 * forward to the listener set through setOnItemClick. The listener is looked up at click time, not
 * at bind time, so setting it after the list is shown still takes effect, and clicks before any
 * listener is set are dropped.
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
import com.galrovo.qysh.bean.OutSideBookListBean;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.widget.MLImageView;

import java.util.List;

/**
 * 课外书籍列表
 */

public class ExtracurricularBookAdapter extends RecyclerView.Adapter<ExtracurricularBookAdapter.ExtracurricularBookHolder> {
    //声明Context
    public Context context;
    public List<OutSideBookListBean> listData;

    public ExtracurricularBookAdapter(Context context, List<OutSideBookListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    /**
     * 点击事件
     */
    public MyItemClickListener myItemClickListener;

    /**
     * Implemented by the screen that hosts the list; options is the only way the interface tells
     * click kinds apart.
     */
    public interface MyItemClickListener {
        /**
         * 点击事件
         *
         * @param v
         * @param bean     点击的对象
         * @param position 点击的条目位置
         * @param options  0 点击条目
         */
        void onItemClick(View v, OutSideBookListBean bean, int position, int options);
    }

    /**
     * 对外公布调用设置点击监听的方法
     *
     * @param myItemClickListener
     */
    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        // Replaces any earlier listener; passing null stops clicks from being reported.
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * 得到总条数
     */
    @Override
    public int getItemCount() {
        return listData.size();
    }

    //得到数据
    public List<OutSideBookListBean> getMyResults() {
        return listData;
    }

    //填充视图，将布局文件实例化到recyclerView中
    @NonNull
    @Override
    public ExtracurricularBookHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_extracurricular_book_list_view,
                viewGroup, false);
        return new ExtracurricularBookHolder(view);
    }

    //填充数据
    @Override
    public void onBindViewHolder(@NonNull final ExtracurricularBookHolder holder, final int position) {
        // Declared final so the click handlers below can capture it; each handler keeps the bean
        // and position of the row as they were when it was bound.
        final OutSideBookListBean bean = listData.get(position);

        holder.nameTv.setText(bean.getName());
        holder.descTv.setText(bean.getDescribes());

        // The image is reloaded on every bind, so a recycled row never keeps the previous book's
        // cover.
        LoadImageUtils.loadCenterCropImage(context, bean.getImage(), holder.taskIv);

        /**
         * 条目点击事件
         */
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that come before setOnItemClick is called are ignored.
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, bean, position, 0);
                }
            }
        });

        // The cover gets its own handler, which takes the click before the row does; it reports
        // the same values, so a tap on the cover and a tap elsewhere on the row differ only in the
        // View passed.
        holder.taskIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    // options is 0 here as well, so the receiver cannot tell the two click sources
                    // apart by that argument.
                    myItemClickListener.onItemClick(v, bean, position, 0);
                }
            }
        });
    }

    public class ExtracurricularBookHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.task_iv)
        public MLImageView taskIv;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.desc_tv)
        public TextView descTv;

        public ExtracurricularBookHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
