/*
 * Lists the pinyin readings from a character's detail data, one row per reading. Only the first
 * row shows the spell_iv icon. onCreateViewHolder inflates item_accumulated_character_spell_view
 * and binds the holder through ButterKnife. Taps on a whole row report the reading, its position
 * and flag 0 to the optional listener.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.CharacterDetailBean;

import java.util.List;

public class AccumulatedCharacterSpellAdapter extends RecyclerView.Adapter<AccumulatedCharacterSpellAdapter.AccumulatedCharacterSpellHolder> {

  public Context context;
  /**
   * This is the caller's list, also returned by getMyResults. The adapter reads it directly and
   * does not copy it.
   */
  public List<CharacterDetailBean.pinyinListBean> listData;
  public AccumulatedCharacterSpellAdapter.MyItemClickListener myItemClickListener;

  public AccumulatedCharacterSpellAdapter(Context context, List<CharacterDetailBean.pinyinListBean> listData){
    this.context = context;
    this.listData = listData;
  }

  @Override
  public int getItemCount() {
    return listData.size();
  }

  public List<CharacterDetailBean.pinyinListBean> getMyResults(){
    return listData;
  }

  public void setOnItemClick(AccumulatedCharacterSpellAdapter.MyItemClickListener listener){
    this.myItemClickListener = listener;
  }

  @Override
  public void onBindViewHolder(@NonNull AccumulatedCharacterSpellHolder holder, int position) {
    CharacterDetailBean.pinyinListBean bean = listData.get(position);
    // Both branches set the visibility. Otherwise a row recycled from position 0 would keep
    // showing the icon at another position.
    if (position == 0){
      holder.spellIv.setVisibility(View.VISIBLE);
    }else{
      holder.spellIv.setVisibility(View.GONE);
    }
    holder.spellTv.setText(bean.getPinyin());

    //itemOnClick
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (myItemClickListener!=null){
          myItemClickListener.onItemClick(view, bean, position, 0);
        }
      }
    });
  }

  @NonNull
  @Override
  public AccumulatedCharacterSpellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The false argument gives the row the parent's layout params without attaching it.
    // RecyclerView attaches the row itself.
    View view = LayoutInflater.from(context).inflate(R.layout.item_accumulated_character_spell_view, parent, false);
    AccumulatedCharacterSpellHolder holder = new AccumulatedCharacterSpellHolder(view);

    return holder;
  }

  //Item点击接口
  public interface MyItemClickListener {
    /**
     * Receives the tapped view, the reading bean, its bound position and a flag, which this
     * adapter always passes as 0.
     */
    void onItemClick(View view, CharacterDetailBean.pinyinListBean bean, int position, int flag);
  }

  //内部类
  public class AccumulatedCharacterSpellHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.spell_iv)
    public ImageView spellIv;
    @BindView(R.id.spell_tv)
    public TextView spellTv;
    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;

    public AccumulatedCharacterSpellHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
