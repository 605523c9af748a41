/*
 * A popup with one tappable text view that hands the click, with no data, to an optional listener.
 * The string list passed in goes to the base class and is not read here.
 */
package com.galrovo.qysh.popupWindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePopupWindow;

import java.util.List;

public class DailyAccuMorePopupWindow extends BasePopupWindow<String> {

    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClicked();
    }

    public DailyAccuMorePopupWindow(Context context, List<String> list) {
        super(context, list);
    }

    /**
     * Attaches the click handler to learn_list_tv in the view it is given. The listener field is
     * read at click time, so setting it after construction still takes effect, and a click with no
     * listener does nothing.
     */
    @Override
    public void initBase(View view, List<String> list) {
        TextView learnListTv = view.findViewById(R.id.learn_list_tv);
        learnListTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClicked();
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.popup_daily_acc_more;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
