// Stand-in for TagFlowLayout (com.zhy.view.flowlayout): shows its adapter's views in wrapping rows, checks tapped tags (max_select, -1 = any number) and reports taps and the selection to its listeners.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private final int maxSelect;
    /**
     * Unlike the library, which saves the checked positions in its instance state and restores
     * them, this selection lives only in this field and is lost when the view is recreated.
     */
    private final Set<Integer> selected = new HashSet<>();
    private OnTagClickListener tagClickListener;
    private OnSelectListener selectListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = getResources().getIdentifier("max_select", "attr", context.getPackageName());
        maxSelect = attr == 0 ? -1 : context.obtainStyledAttributes(attrs, new int[]{attr}).getInt(0, -1);
    }

    private static class TagView extends FrameLayout implements Checkable {
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
            setSelected(checked);
            refreshDrawableState();
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            return checked ? mergeDrawableStates(state, new int[]{android.R.attr.state_checked}) : state;
        }
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.owner = this;
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            MarginLayoutParams lp = tag.getLayoutParams() instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) tag.getLayoutParams())
                    : new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
            tag.setDuplicateParentStateEnabled(true);
            tagView.addView(tag, new FrameLayout.LayoutParams(lp.width, lp.height));
            lp.width = MarginLayoutParams.WRAP_CONTENT;
            lp.height = MarginLayoutParams.WRAP_CONTENT;
            addView(tagView, lp);
            if (adapter.checkedPositions.contains(i)) {
                selected.add(i);
                tagView.setChecked(true);
            }
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped((TagView) v, position);
                }
            });
        }
    }

    private void onTagTapped(TagView tagView, int position) {
        boolean changed = false;
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            selected.remove(position);
            changed = true;
        } else if (maxSelect == 1 && selected.size() == 1) {
            int old = selected.iterator().next();
            ((TagView) getChildAt(old)).setChecked(false);
            selected.clear();
            selected.add(position);
            tagView.setChecked(true);
            changed = true;
        } else if (maxSelect < 0 || selected.size() < maxSelect) {
            selected.add(position);
            tagView.setChecked(true);
            changed = true;
        }
        if (changed && selectListener != null) {
            selectListener.onSelected(new HashSet<>(selected));
        }
        if (tagClickListener != null) {
            tagClickListener.onTagClick(tagView, position, this);
        }
    }
}
