/*
 * Lets the user crop a local image at a fixed aspect ratio and returns the saved crop's path as a
 * result. The image path, ratio and type come from the launching intent. The bitmap is loaded,
 * rotated by the degree the presenter reads for that path, and shown in the crop view. Cancel
 * posts a bus event and closes. Complete saves the cropped bitmap to the gallery and returns its
 * path under EXTRA_RESULT.
 */
package com.galrovo.qysh.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseActivity;
import com.galrovo.qysh.ui.iView.ICropImageView;
import com.galrovo.qysh.ui.presenter.CropImagePresenter;
import com.galrovo.qysh.utils.CropUtils;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.widget.cropper.CropImageView;

public class CropImageActivity extends BaseActivity<CropImagePresenter> implements ICropImageView {

    @BindView(R.id.crop_ImageView)
    public CropImageView cropImageView;
    @BindView(R.id.cancel_TextView)
    public TextView cancelTextView;
    @BindView(R.id.complete_TextView)
    public TextView completeTextView;

    public static final String EXTRA_RESULT = "select_result";

    public CropImagePresenter presenter;
    public int aspectX;
    public int aspectY;
    public int type;
    public String imagePath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_crop_image;
    }

    @Override
    public void initData() {
        presenter = new CropImagePresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        imagePath  = getIntent().getStringExtra("imagePath");
        // Missing ratio extras default to 1 and 1, so a caller passing neither gets a square crop.
        aspectX = getIntent().getIntExtra("aspectX", 1);
        aspectY = getIntent().getIntExtra("aspectY", 1);
        type = getIntent().getIntExtra("type", 0);

        Bitmap bitmap = CropImagePresenter.getLoacalBitmap(imagePath);
        Bitmap endBitmap = CropImagePresenter.rotateBitmap(bitmap, presenter.getBitmapDegree(imagePath));
        cropImageView.setImageBitmap(endBitmap);
        // 固定长宽比
        cropImageView.setFixedAspectRatio(true);
        // 裁剪比例
        cropImageView.setAspectRatio(aspectX, aspectY);
        cropImageView.setGuidelines(1);

    }

    @OnClick({R.id.cancel_TextView, R.id.complete_TextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_TextView:
                // Code waiting on the bus gets this string instead of a result intent when
                // cropping is cancelled.
                RxBus.getInstance().post("CALLBACK_IMAGE_CROP");
                finish();
                break;
            case R.id.complete_TextView:
                Bitmap croppedImage = cropImageView.getCroppedImage();
                if (croppedImage != null) {
                    CropUtils.saveImageToGallery(this, croppedImage);
                    Intent result = new Intent();
                    // The returned path is whatever CropUtils.getPath reports right after the save
                    // call.
                    result.putExtra(EXTRA_RESULT, CropUtils.getPath().toString());
                    setResult(Activity.RESULT_OK, result);
                    finish();
                } else {
                    // On a null crop the screen stays open with no result set, so the user can try
                    // again.
                    Log.e(className, "onViewClicked: croppedImage is null");
                }
                break;
            default:
                break;
        }
    }
}
