/*
 * Draws one bar card per AccumulationCardBean in a RecyclerView. onBindViewHolder picks the card's
 * name from the first AccumulatedType whose value equals the bean's type. It then sizes
 * accumulatedView's height from the finished share of finished plus not finished, and prints the
 * finished count. getHeight turns that share into a percentage. The percentage goes through
 * CommonUtils.dip2px, and the result becomes the layout height. A listener can be stored through
 * setOnItemClick, but binding does not read it.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.AccumulationCardBean;
import com.galrovo.qysh.utils.AccumulatedType;
import com.galrovo.qysh.utils.CommonUtils;

import java.math.BigDecimal;
import java.util.List;

public class MineAccumulateCardAdapter extends RecyclerView.Adapter<MineAccumulateCardAdapter.MineAccumulateCardHolder> {

    public Context context;
    public List<AccumulationCardBean> listData;

    public MineAccumulateCardAdapter(Context context, List<AccumulationCardBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    public List<AccumulationCardBean> getMyResults() {
        return listData;
    }

    @Override
    public void onBindViewHolder(@NonNull final MineAccumulateCardHolder holder, final int position) {
        // The bean's finish and notFinished counts drive both the bar height and the count text
        // below.
        AccumulationCardBean bean = listData.get(position);
        //设置文字
        if (bean.getType() == AccumulatedType.ACCUMULATED_CHARACTER.getValue()) {
            holder.nameTv.setText(AccumulatedType.ACCUMULATED_CHARACTER.getName());
        } else if (bean.getType() == AccumulatedType.ACCUMULATED_WORDS.getValue()) {
            holder.nameTv.setText(AccumulatedType.ACCUMULATED_WORDS.getName());
        } else if (bean.getType() == AccumulatedType.ACCUMULATED_SENTENCE.getValue()) {
            holder.nameTv.setText(AccumulatedType.ACCUMULATED_SENTENCE.getName());
        } else if (bean.getType() == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue()) {
            holder.nameTv.setText(AccumulatedType.ACCUMULATED_PARAGRAPH.getName());
        } else if (bean.getType() == AccumulatedType.ACCUMULATED_PIECE.getValue()) {
            holder.nameTv.setText(AccumulatedType.ACCUMULATED_PIECE.getName());
        } else if (bean.getType() == AccumulatedType.ACCUMULATED_PHRASE.getValue()) {
            holder.nameTv.setText(AccumulatedType.ACCUMULATED_PHRASE.getName());
        } else if (bean.getType() == AccumulatedType.ACCUMULATED_BOOK.getValue()) {
            holder.nameTv.setText(AccumulatedType.ACCUMULATED_BOOK.getName());
        }

        int heightDp = 0;
        // The finished count and the total must be positive, otherwise the bar height is 0. This
        // guard also keeps getHeight from dividing by zero.
        if (bean.getFinish() > 0 && bean.getFinish() + bean.getNotFinished() > 0) {
            // Example: finish 3 and notFinished 1 give getHeight(3, 4). The ratio 0.75 becomes
            // 75.0, which is then passed to dip2px.
            float height = getHeight(bean.getFinish(), bean.getFinish() + bean.getNotFinished());
            heightDp = CommonUtils.dip2px(context, height);
        }
        //设置高度
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.accumulatedView.getLayoutParams();
        linearParams.height = heightDp;
        // The cast above needs accumulatedView's parent to be a LinearLayout. Passing the params
        // back through setLayoutParams makes the view lay itself out again with the new height.
        holder.accumulatedView.setLayoutParams(linearParams);

        //累计数量
        holder.totalQuantityView.measure(0, 0);

        //设置累计数量
        holder.accumulatedCountTv.setText(bean.getFinish() + "");
    }

    /**
     * Divides num1 by num2, rounded half-up to 2 decimals, then multiplies by 100 and rounds
     * again. The result is always a whole percentage. For example, 2/3 gives 0.67 and then 67.0,
     * and 1/3 gives 33.0. A num2 of 0 would throw ArithmeticException, which the caller's guard
     * prevents.
     */
    public float getHeight(int num1, int num2) {
        //计算百分比
        double decimalPlace = new BigDecimal(num1).divide(new BigDecimal(num2), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        BigDecimal b = new BigDecimal(decimalPlace);
        double h = b.multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        return (float) h;
    }

    @NonNull
    @Override
    public MineAccumulateCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach, since RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_accumulate_card_list_view, parent, false);
        return new MineAccumulateCardHolder(view);
    }

    public MyItemClickListener myItemClickListener;

    /**
     * Stores the listener; nothing in this adapter calls it.
     */
    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, AccumulationCardBean bean, int pos, int postion);
    }

    public class MineAccumulateCardHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.total_quantity_view)
        public View totalQuantityView;
        @BindView(R.id.accumulated_count_tv)
        public TextView accumulatedCountTv;
        @BindView(R.id.accumulated_view)
        public View accumulatedView;
        @BindView(R.id.bar_layout)
        public LinearLayout barLayout;

        public MineAccumulateCardHolder(@NonNull View view) {
            super(view);
            // Fills the five @BindView fields through the generated view binding, so they must not
            // be private.
            ButterKnife.bind(this, view);
        }
    }

}
