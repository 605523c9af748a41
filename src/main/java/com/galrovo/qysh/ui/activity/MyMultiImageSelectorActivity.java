/*
 * Shows the device's images in a three-column grid and lets the user tick them, returning the
 * ticked paths to the caller. initData reads the mode and limit and builds the grid adapter over
 * the shared images list. It then loads images at once, or first asks for storage read permission;
 * onRequestPermissionsResult either loads them or closes the screen. Every tap goes through
 * toggle, which edits selected, redraws the whole grid and refreshes the commit button through
 * showCount. The adapter reads selected on each bind, so a tick's badge number is its place in
 * selected plus one.
 */
package com.galrovo.qysh.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;

/**
 * Picks images from the album. Extras: "select_count_mode" (1 multiple, 0 single) and
 * "max_select_count"; the chosen file paths come back in the "select_result" string list.
 */
public class MyMultiImageSelectorActivity extends BaseHeaderActivity {
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_RESULT = "select_result";

    public HeaderView headerView;
    public TextView commitTv;
    /**
     * Backing list of the adapter; loadImages clears and refills it in place, so the adapter keeps
     * the same reference.
     */
    public ArrayList<String> images = new ArrayList<>();
    /**
     * Paths in tap order; this order gives the badge numbers and the order of the returned list.
     */
    public ArrayList<String> selected = new ArrayList<>();
    public CommonAdapter<String> adapter;
    public int maxCount;
    public boolean multi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_multi_image_selector;
    }

    @Override
    public void initData() {
        // Defaults to 9 images and multi mode when the caller passes no extras.
        maxCount = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
        multi = getIntent().getIntExtra(EXTRA_SELECT_MODE, 1) == 1;
        headerView = findViewById(R.id.header_view);
        commitTv = findViewById(R.id.commit_tv);
        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit does nothing with an empty selection, in addition to showCount disabling
                // the button.
                if (selected.isEmpty()) return;
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, selected));
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.m_RecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CommonAdapter<String>(this, images, R.layout.item_multi_image_selector) {
            @Override
            public void onBindItem(ViewHolder holder, int position) {
                final String path = data.get(position);
                LoadImageUtils.loadCenterCropImage(context, path, (ImageView) holder.getView(R.id.image_iv));
                // indexOf gives the tick position, so the third path tapped shows 3; -1 means
                // unticked and clears the badge.
                int index = selected.indexOf(path);
                TextView selectTv = holder.getView(R.id.select_tv);
                selectTv.setSelected(index >= 0);
                selectTv.setText(index >= 0 ? String.valueOf(index + 1) : "");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggle(path);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        showCount();
        // Loading waits for the permission result when read access is not yet granted; the request
        // code 1 is not checked in the callback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    public void toggle(String path) {
        // A second tap on a ticked path unticks it in both modes; remove returns false for a path
        // not held, which sends a new path to the branches below.
        if (selected.remove(path)) {
            adapter.notifyDataSetChanged();
        } else if (!multi) {
            selected.clear();
            selected.add(path);
            adapter.notifyDataSetChanged();
        } else if (selected.size() < maxCount) {
            selected.add(path);
            adapter.notifyDataSetChanged();
        } else {
            showToast("最多选择" + maxCount + "张图片");
        }
        // Runs after every branch so the counter and button state follow the list.
        showCount();
    }

    public void showCount() {
        // Multi mode shows the count against the limit, for example 2 of 9.
        commitTv.setText(multi ? "完成(" + selected.size() + "/" + maxCount + ")" : "完成");
        commitTv.setEnabled(!selected.isEmpty());
    }

    public void loadImages() {
        images.clear();
        // Asks the media store for the file path column of every image with a positive size,
        // newest first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.SIZE + ">0", null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is DATA, the only column in the projection.
                images.add(cursor.getString(0));
            }
            cursor.close();
        }
        // Runs even when the query returned null, which leaves an empty grid.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read because only one permission is requested; an empty result
        // array counts as denied and closes the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            showToast(getString(R.string.permission_request_denied));
            finish();
        }
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        headerView.setTitleLabelText("选择图片");
        return headerView;
    }
}
