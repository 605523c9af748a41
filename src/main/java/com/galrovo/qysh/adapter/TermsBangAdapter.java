/*
 * Binds a grid of matching tiles, each showing either text or an image, in which the player picks
 * two tiles and the pair counts as a match when both beans have equal index values. Taps collect
 * in selectedList, and prePosition remembers the last tapped tile. The second pick marks both
 * tiles right or wrong, sets lock so that later taps are ignored, and reports the result through
 * OnItemClickListener. The caller must call unlock to clear the round before taps are accepted
 * again. Each bean's status drives its look: -1 hides the tile, 1 is selected, 2 right, 3 wrong,
 * and anything else is unselected.
 */
package com.galrovo.qysh.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.TermsBangBean;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TermsBangAdapter extends CommonAdapter<TermsBangBean> {
    /**
     * Holds at most two beans per round: the second add scores the pair and sets lock, so no third
     * add can happen before unlock.
     */
    public List<TermsBangBean> selectedList = new ArrayList<>();
    public boolean lock = false;
    /**
     * -1 means no tile is remembered as the last tapped one.
     */
    public int prePosition = -1;
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onResult(boolean isRightOrWrong, List<TermsBangBean> selectedList, int position);
    }

    public TermsBangAdapter(Context context, List<TermsBangBean> data) {
        super(context, data, R.layout.item_terms_bang);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Resets only the round state; bean statuses are left as they are, so scored tiles keep their
     * right or wrong look.
     */
    public void unlock() {
        lock = false;
        selectedList.clear();
        prePosition = -1;
    }

    /**
     * Requires prePosition to point at the first pick, which the click handler guarantees by
     * updating it only after this call; both tiles get the same status, 2 for right or 3 for
     * wrong.
     */
    private void setRightOrWrong(boolean isRightOrWrong, int position) {
        lock = true;
        TermsBangBean prePos = data.get(prePosition);
        prePos.setStatus(isRightOrWrong ? 2 : 3);
        data.set(prePosition, prePos);
        TermsBangBean nowPos = data.get(position);
        nowPos.setStatus(isRightOrWrong ? 2 : 3);
        data.set(position, nowPos);
        notifyDataSetChanged();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        final TermsBangBean bean = data.get(position);
        // Positions 0 to 3 get no top margin, and every later position gets 8.
        ViewUtils.setMargin(holder.itemView, 0, position > 3 ? 8 : 0, 0, 0);
        holder.itemView.setVisibility(bean.getStatus() == -1 ? View.INVISIBLE : View.VISIBLE);
        View selectLayout = holder.getView(R.id.select_layout);
        // The selection frame is restyled only for visible tiles.
        if (holder.itemView.getVisibility() == View.VISIBLE) {
            switch (bean.getStatus()) {
                case 2:
                    selectLayout.setVisibility(View.VISIBLE);
                    selectLayout.setBackground(context.getDrawable(R.drawable.shape_terms_right_bg));
                    break;

                case 3:
                    selectLayout.setVisibility(View.VISIBLE);
                    selectLayout.setBackground(context.getDrawable(R.drawable.shape_terms_wrong_bg));
                    break;

                case 1:
                    selectLayout.setVisibility(View.VISIBLE);
                    selectLayout.setBackground(context.getDrawable(R.drawable.shape_terms_selected_bg));
                    break;

                default:
                    selectLayout.setVisibility(View.INVISIBLE);
                    break;
            }
        }
        TextView textView = holder.getView(R.id.mTextView);
        ShapedImageView imageView = holder.getView(R.id.mImageView);
        if (bean.getContentType().equals(0)) {
            imageView.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.VISIBLE);
            // Font size starts at 20 and drops by 4 for each '&', newline or space, never going
            // below 8: for example, "a&b c" has two separators, giving 20 → 16 → 12.
            int sp = 20;
            String word = bean.getContent();
            for (int i = 0; i < word.length(); i++) {
                String str = String.valueOf(word.charAt(i));
                if (str.contains("&") || str.contains("\n") || str.contains(" ")) {
                    sp = sp > 8 ? (sp - 4) : 8;
                }
            }
            textView.setTextSize(sp);
            // Both '&' and spaces become line breaks, so each separator counted above starts a new
            // line.
            textView.setText(word.replace("&", "\n").replace(" ", "\n"));
        } else {
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.INVISIBLE);
            LoadImageUtils.loadImage(bean.getContent(), imageView);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view here is the tile's root, so the visibility test drops taps on hidden
                // tiles, and lock drops taps once a pair has been scored.
                if (onItemClickListener != null && !lock
                        && view.getVisibility() == View.VISIBLE) {
                    // Tapping the last tapped tile again toggles it. An unselected tile (status 0)
                    // becomes selected and stays remembered, while a selected one is cleared and
                    // prePosition returns to -1. Either way the pending selection is emptied.
                    if (prePosition == position) {
                        prePosition = bean.getStatus() == 0 ? position : -1;
                        selectedList.clear();
                        bean.setStatus(bean.getStatus() == 0 ? 1 : 0);
                        notifyDataSetChanged();
                    } else {
                        selectedList.add(bean);
                        // The second distinct pick scores the pair: equal index values mark both
                        // tiles 2 (right), and unequal values mark both 3 (wrong); the listener
                        // then gets the same comparison result.
                        if (selectedList.size() == 2) {
                            if (selectedList.get(0).getIndex().equals(selectedList.get(1).getIndex())) {
                                setRightOrWrong(true, position);
                            } else {
                                setRightOrWrong(false, position);
                            }
                            onItemClickListener.onResult(selectedList.get(0).getIndex().equals(selectedList.get(1).getIndex()), selectedList, position);
                        } else {
                            bean.setStatus(1);
                            notifyDataSetChanged();
                        }
                        // Updated only after scoring, so setRightOrWrong above still reads the
                        // first pick's position.
                        prePosition = position;
                    }
                }
            }
        });
    }
}
