/*
 * Binds package description rows from PackageDetailDescBean items. Each row shows an image, loaded
 * from the bean's URL when it has one and from its local drawable resource otherwise, and text
 * rendered as HTML.
 */
package com.galrovo.qysh.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.adapter.CommonAdapter;
import com.galrovo.qysh.base.adapter.ViewHolder;
import com.galrovo.qysh.bean.PackageDetailDescBean;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.ViewUtils;

import java.util.List;

public class PackageDetailDescAdapter extends CommonAdapter<PackageDetailDescBean> {

    public PackageDetailDescAdapter(Context context, List<PackageDetailDescBean> data) {
        super(context, data, R.layout.item_package_detail_desc);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        PackageDetailDescBean descBean = data.get(position);
        // Rows at positions 0 and 1 get a top margin of 0; every later row gets 30.
        ViewUtils.setMargin(holder.itemView, 0, (position == 0 || position == 1) ? 0 : 30, 0, 0);
        // 有网络图片时加载网络图片，否则使用本地资源
        ImageView mImageView = (ImageView) holder.getView(R.id.mImageView);
        // getImage must be non-null; an empty string selects the resource from getRes.
        if (!descBean.getImage().isEmpty()) {
            LoadImageUtils.loadImage(descBean.getImage(), mImageView);
        } else {
            mImageView.setImageResource(descBean.getRes());
        }
        String contentStr = descBean.getContent();
        // Newlines become <br /> so that Html.fromHtml keeps the line breaks. Spaces become breaks
        // only when the text has no newline: "a b" shows as two lines, while "a\nb c" keeps its
        // space.
        if (contentStr.contains("\n")) {
            contentStr = contentStr.replace("\n", "<br />");
        } else if (contentStr.contains(" ")) {
            contentStr = contentStr.replace(" ", "<br />");
        }
        TextView mTextView = (TextView) holder.getView(R.id.mTextView);
        mTextView.setText(Html.fromHtml(contentStr));
    }
}
