/*
 * Shows the meanings of a character as rows. Each row has an index, the meaning text and, when
 * present, an example word in which the character given to setCharacter is coloured. Binding reads
 * that character at bind time, so setCharacter should run before the rows bind.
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
import com.galrovo.qysh.bean.CharacterInfoListBean;
import com.galrovo.qysh.widget.SearchTextView;

import java.util.List;

public class ParaphraseAdapter extends RecyclerView.Adapter<ParaphraseAdapter.ParaphraseHolder> {

    public List<CharacterInfoListBean> listData;

    public Context context;

    /**
     * Passed with the word to setSpecifiedTextsColor; it stays null until setCharacter is called.
     */
    public String character;

    public ParaphraseAdapter(Context context, List<CharacterInfoListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * 返回结果
     */
    public List<CharacterInfoListBean> getMyResults() {
        return listData;
    }

    public static interface MyItemClickListener {
        public void onItemClick(View view, CharacterInfoListBean sParaphrase, int position, int type);
    }

    public MyItemClickListener myItemClickListener;

    /**
     * item点击回调
     */
    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    @Override
    public void onBindViewHolder(@NonNull ParaphraseHolder holder, int position) {
        CharacterInfoListBean characterInfoListBean = listData.get(position);

        holder.contentTv.setText(characterInfoListBean.getContent());
        // Counted from 1 and zero-padded below 10: position 0 shows "01", position 8 shows "09"
        // and position 9 shows "10".
        holder.indexTv.setText((position + 1) >= 10 ? (position + 1) + "" : "0" + (position + 1));

        // The index is hidden when there is only one meaning.
        if (listData.size() > 1) {
            holder.indexTv.setVisibility(View.VISIBLE);
        }else{
            holder.indexTv.setVisibility(View.GONE);
        }

        // The word is hidden when it is null, empty or the literal text "null"; otherwise the
        // highlight colour is set before the highlighting call uses it.
        if (!TextUtils.isEmpty(characterInfoListBean.getWord())) {
            if (characterInfoListBean.getWord().equals("null")) {
                holder.wordTv.setVisibility(View.GONE);
            }else{
                holder.wordTv.setVisibility(View.VISIBLE);
                holder.wordTv.setColor(context.getResources().getColor(R.color.color_FF9114));
                holder.wordTv.setSpecifiedTextsColor(characterInfoListBean.getWord(), character);
            }
        }else{
            holder.wordTv.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public ParaphraseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_paraphrase_text_view, parent, false);
        ParaphraseHolder holder = new ParaphraseHolder(itemView);
        return holder;
    }

    public class ParaphraseHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.index_tv)
        public TextView indexTv;
        @BindView(R.id.content_tv)
        public TextView contentTv;
        @BindView(R.id.word_tv)
        public SearchTextView wordTv;

        public ParaphraseHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
