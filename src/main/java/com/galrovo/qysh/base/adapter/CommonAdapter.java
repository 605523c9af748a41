/*
 * RecyclerView adapter base that holds a list and inflates each row from a single layout id. When
 * a MultipleType is given, the layout id is chosen per item instead. getItemViewType returns that
 * layout id as the view type, and onCreateViewHolder inflates the same id, so view type and layout
 * are one number. Subclasses implement onBindItem to bind a row using the position and the
 * ViewHolder.
 */
package com.galrovo.qysh.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public String tag = getClass().getSimpleName();

    public LayoutInflater inflater;
    public List<T> data;
    public T item;
    /**
     * -1 means no layout has been set yet. Only the constructor taking an int sets it; otherwise
     * onCreateViewHolder fills it from the view type when multipleType is present.
     */
    public int mLayoutId = -1;
    public MultipleType<T> multipleType;
    public Context context;

    public CommonAdapter(Context context, List<T> data) {
        this.data = data;
        this.mLayoutId = -1;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores a single element in item and leaves data null, so getItemCount returns 0 unless data
     * is assigned later.
     */
    public CommonAdapter(Context context, T data) {
        this.item = data;
        this.mLayoutId = -1;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public CommonAdapter(Context context, List<T> data, int mLayoutId) {
        this.data = data;
        this.mLayoutId = mLayoutId;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public CommonAdapter(Context context, List<T> data, MultipleType<T> multipleType) {
        this.data = data;
        this.mLayoutId = mLayoutId;
        this.context = context;
        this.multipleType = multipleType;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * data must be non-null, and no change notification is sent here.
     */
    public void clearData(){
        data.clear();
    }

    @Override
    public int getItemCount() {
        // Null data counts as an empty list.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The per-item layout id becomes the view type. Without a MultipleType, the default view
        // type is used and the single mLayoutId applies.
        if (multipleType != null) {
            return multipleType.getLayoutId(data.get(position), position);
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        onBindItem(holder, position);
    }

    public abstract void onBindItem(ViewHolder h, final int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (multipleType != null) {
            // The incoming view type is the layout id from getItemViewType, so it replaces
            // mLayoutId before inflating.
            mLayoutId = viewType;
        }
        // attachToRoot is false so RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = inflater.inflate(mLayoutId, parent, false);
        return new ViewHolder(view);
    }
}
