// Stand-in for TagAdapter (com.zhy.view.flowlayout): hands a TagFlowLayout one view per item and its preselected positions.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> data;
    final Set<Integer> checkedPositions = new HashSet<>();
    TagFlowLayout owner;

    public TagAdapter(List<T> datas) {
        data = datas;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setSelectedList(Set<Integer> set) {
        checkedPositions.clear();
        if (set != null) {
            checkedPositions.addAll(set);
        }
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (owner != null) {
            owner.changeAdapter();
        }
    }
}
