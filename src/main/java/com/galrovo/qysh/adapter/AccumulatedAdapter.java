/*
 * Shows cards for accumulated categories. Each card's type name, background images, label icon and
 * count come from an AccumulatedListBean, whose image fields are used as resource ids.
 * onCreateViewHolder inflates item_accumulated_list_view, and the holder fills its fields through
 * ButterKnife. onBindViewHolder fills a holder and reports taps on the content layout to the
 * optional listener, along with the bean, its position and flag 0.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.AccumulatedListBean;

import java.util.List;

public class AccumulatedAdapter extends RecyclerView.Adapter<AccumulatedAdapter.AccumulatedHolder> {

  public Context context;
  /**
   * This is the caller's list, also returned by getMyResults. After changing it, the caller must
   * notify the adapter.
   */
  public List<AccumulatedListBean> listData;
  public MyItemClickListener myItemClickListener;

  public AccumulatedAdapter(Context context, List<AccumulatedListBean> listData){
    this.context = context;
    this.listData = listData;
  }

  @Override
  public int getItemCount() {
    return listData.size();
  }

  public List<AccumulatedListBean> getMyResults(){
    return listData;
  }

  public void setOnItemClick(MyItemClickListener listener){
    this.myItemClickListener = listener;
  }

  @Override
  //列表赋值
  public void onBindViewHolder(@NonNull AccumulatedHolder holder, int position) {
    AccumulatedListBean bean = listData.get(position);
    holder.typeTv.setText(bean.getTypeName());
    // The bean's image getters are passed as drawable resource ids, so each must name an existing
    // resource.
    holder.contentLayout.setBackgroundResource(bean.getBgImage());
    holder.typeLayout.setBackgroundResource(bean.getTypeImage());
    holder.labelIv.setImageResource(bean.getLabelImage());
    // Appending "" makes the count a string. An int passed to setText would be looked up as a
    // string resource id instead.
    holder.countTv.setText(bean.getCount() + "");
    //itemOnClick
    holder.contentLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (myItemClickListener!=null){
          // This adapter always reports flag 0.
          myItemClickListener.onItemClick(view, bean, position, 0);
        }
      }
    });
  }

  //返回一个holder对象
  @Override
  @NonNull
  public AccumulatedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    // The false argument lets the row take the parent's layout params without being attached to
    // it. RecyclerView attaches the row itself.
    View view = LayoutInflater.from(context).inflate(R.layout.item_accumulated_list_view, parent, false);

    AccumulatedHolder holder = new AccumulatedHolder(view);

    return holder;
  }

  //Item点击接口
  public interface MyItemClickListener {
    /**
     * Called with the tapped view, the bean and the position from the last bind, plus a flag.
     */
    void onItemClick(View view, AccumulatedListBean bean, int position, int flag);
  }

  //内部类
  public class AccumulatedHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.label_iv)
    public ImageView labelIv;
    @BindView(R.id.type_tv)
    public TextView typeTv;
    @BindView(R.id.type_layout)
    public RelativeLayout typeLayout;
    @BindView(R.id.count_tv)
    public TextView countTv;
    @BindView(R.id.content_layout)
    public RelativeLayout contentLayout;

    public AccumulatedHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
