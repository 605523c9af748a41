/*
 * Fills one list of search results using two row layouts, chosen by each item's source. Items
 * whose source equals the book search type show the book layout with a cover image and author. All
 * other items show the word layout, with difficulty stars, the match in the text highlighted, and
 * either the author or the pinyin. notifyData swaps in the list and the query together, so
 * highlighting uses the query that produced the list. Group spacers and the bottom holder come
 * from neighbouring items in data, and taps pass through AntiShake before reaching the optional
 * listener.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.AccResultBean;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.SearchTypes;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.galrovo.qysh.widget.MRatingBar;

import java.util.List;

public class AccResultAdapter extends CommonAdapter<AccResultBean> {

  /**
   * Source of the most recently bound item, -1 before any bind. Rows compare against the previous
   * list item instead, so the result does not depend on bind order.
   */
  public int preType = -1;
  /**
   * The match test uses this text untrimmed, but the replacement uses it trimmed. A query of "moon
   * " is highlighted only in content that contains "moon " with the space, and then only "moon" is
   * wrapped.
   */
  public String searchText = "";
  public OnResultClickListener onResultClickListener;

  public AccResultAdapter(Context context, List<AccResultBean> items) {
    super(context, items, R.layout.item_acc_result);
  }

  /**
   * The adapter keeps the caller's list reference, so later changes to that list show up on the
   * next bind.
   */
  public void notifyData(String searchText, List<AccResultBean> items) {
    this.searchText = searchText;
    this.data = items;
    notifyDataSetChanged();
  }

  public void setOnResultClickListener(OnResultClickListener listener) {
    this.onResultClickListener = listener;
  }

  @Override
  public void onBindItem(ViewHolder holder, int position) {
    AccResultBean item = data.get(position);

    // This branch is chosen per row, so one list can hold both layouts. Each branch hides the
    // other branch's layout, because a recycled row may still show the layout from its last item.
    if (item.getSource().equals(SearchTypes.BOOK.getType())) {
      holder.getView(R.id.words_layout).setVisibility(View.GONE);
      holder.getView(R.id.books_layout).setVisibility(View.VISIBLE);

      holder.setText(R.id.type_tv2, item.getIntroduce());
      ShapedImageView imageView = holder.getView(R.id.mImageView2);
      LoadImageUtils.loadImage(item.getImage(), imageView);

      holder.setText(R.id.content_tv2, item.getContent());
      holder.setText(R.id.sub_content_tv2, context.getString(R.string.search_author_text,
          item.getAuthor()));
      // When the source differs from the previous row in the list, a spacer replaces the divider
      // to mark a new group. The first row never shows a divider.
      if (position > 0 && !item.getSource().equals(data.get(position - 1).getSource())) {
        holder.getView(R.id.top_divider_v2).setVisibility(View.GONE);
        holder.getView(R.id.top_holder_v2).setVisibility(View.VISIBLE);
      } else {
        holder.getView(R.id.top_divider_v2).setVisibility(position == 0 ? View.GONE :
            View.VISIBLE);
        holder.getView(R.id.top_holder_v2).setVisibility(View.GONE);
      }
      // Only the last row shows the bottom holder, which leaves extra space after the list. With
      // five items, only position 4 shows it.
      holder.getView(R.id.bottom_holder_v2).setVisibility(position == data.size() - 1 ?
          View.VISIBLE : View.GONE);
    } else {
      holder.getView(R.id.words_layout).setVisibility(View.VISIBLE);
      holder.getView(R.id.books_layout).setVisibility(View.GONE);

      MRatingBar mRatingBar = holder.getView(R.id.level_bar);
      mRatingBar.setStar(item.getDifficultLevel());

      holder.setText(R.id.type_tv, item.getIntroduce());
      holder.setText(R.id.from_tv, item.getDescribe());

      TextView contentTv = holder.getView(R.id.content_tv);
      TextView subContentTv = holder.getView(R.id.sub_content_tv);

      // Nothing in this method changes sub_content_tv's visibility, so the width cap follows the
      // state the layout or earlier code left. The cap is 10 ems beside visible sub content and
      // 100 ems otherwise.
      if (subContentTv.getVisibility() == View.VISIBLE) {
        contentTv.setMaxEms(10);
      } else {
        contentTv.setMaxEms(100);
      }

      // replace wraps every occurrence of the trimmed query in the formatted
      // accumulation_search_title_text string, and the whole content is then parsed as HTML. For
      // content "bright moon, moon" and query "moon", both "moon" words become formatted markup.
      if (item.getContent().contains(searchText) && !searchText.trim().isEmpty()
          && !item.getContent().isEmpty()) {
        contentTv.setText(Html.fromHtml(item.getContent()
            .replace(searchText.trim(),
                context.getString(R.string.accumulation_search_title_text,
                    searchText.trim()))));
      } else {
        contentTv.setText(item.getContent());
      }

      // A non-empty author is shown through the search_author_text format. Otherwise the pinyin is
      // shown.
      subContentTv.setText(!item.getAuthor().isEmpty() ?
          context.getString(R.string.search_author_text, item.getAuthor()) : item.getPinyin());

      // This uses the same group rule as the book branch, applied to the word-layout views. For
      // sources [book, book, word], position 0 shows neither divider nor spacer, position 1 shows
      // the divider, and position 2 shows the spacer.
      if (position > 0 && !item.getSource().equals(data.get(position - 1).getSource())) {
        holder.getView(R.id.top_divider_v).setVisibility(View.GONE);
        holder.getView(R.id.top_holder_v).setVisibility(View.VISIBLE);
      } else {
        holder.getView(R.id.top_divider_v).setVisibility(position == 0 ? View.GONE :
            View.VISIBLE);
        holder.getView(R.id.top_holder_v).setVisibility(View.GONE);
      }
      holder.getView(R.id.bottom_holder_v).setVisibility(position == data.size() - 1 ?
          View.VISIBLE : View.GONE);
    }

    // This is recorded after the row is laid out, as the source of the most recently bound row.
    preType = item.getSource();

    // The listener is set again on every bind and captures this bind's item and position, so a
    // recycled row reports its current item. If AntiShake.check returns true for the view id, the
    // tap is dropped.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (AntiShake.check(view.getId())) return;
        if (onResultClickListener != null) {
          onResultClickListener.onResultItemClicked(item, position);
        }
      }
    });
  }

  /**
   * Receives the tapped result and the position it had when its row was bound.
   */
  public interface OnResultClickListener {
    void onResultItemClicked(AccResultBean bean, int position);
  }
}
