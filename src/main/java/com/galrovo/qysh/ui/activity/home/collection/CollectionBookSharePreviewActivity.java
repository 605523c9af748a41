/*
 * Shows a preview of a collected book's share card, with a background image, title, author and
 * content, all taken from intent extras. From this screen the user can play the chosen music,
 * share the card, or go back. Callers start it through startCollectionBookSharePreviewActivity,
 * which packs ids, sources and the CollectionListBean into extras that initView reads back under
 * the same keys. A share tap goes to the presenter's addCollectionShare, and the view callback
 * showCollectionShareId then opens a ShareDialog for the given id. Playback uses the
 * MediaPlayerUtil singleton, which is paused in onPause and stopped and released in onDestroy.
 */
package com.galrovo.qysh.ui.activity.home.collection;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseActivity;
import com.galrovo.qysh.bean.CollectionListBean;
import com.galrovo.qysh.dialog.ShareDialog;
import com.galrovo.qysh.ui.iView.home.collection.ICollectionBookSharePreviewView;
import com.galrovo.qysh.ui.presenter.home.collection.CollectionBookSharePreviewPresenter;
import com.galrovo.qysh.utils.DownloadImageUtils;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.audio.MediaPlayerUtil;
import com.galrovo.qysh.widget.MLImageView;

/**
 * 收藏书分享预览
 */
public class CollectionBookSharePreviewActivity extends BaseActivity<CollectionBookSharePreviewPresenter> implements ICollectionBookSharePreviewView {
    /**
     * Extra keys shared by the starter method and initView; if one side changes a key,
     * getStringExtra returns null on the other.
     */
    public static final String COLLECTION_BOOK_ID = "COLLECTION_BOOK_ID";
    public static final String COLLECTION_BOOK_SHARE_MODEL_ID = "COLLECTION_BOOK_SHARE_MODEL_ID";
    public static final String COLLECTION_BOOK_SHARE_MODEL_SOURCE = "COLLECTION_BOOK_SHARE_MODEL_SOURCE";
    public static final String COLLECTION_BOOK_SHARE_MUSIC_ID = "COLLECTION_BOOK_SHARE_MUSIC_ID";
    public static final String COLLECTION_BOOK_SHARE_MUSIC_SOURCE = "COLLECTION_BOOK_SHARE_MUSIC_SOURCE";
    public static final String COLLECTION_BOOK_DETAIL_DATA = "COLLECTION_BOOK_DETAIL_DATA";
    @BindView(R.id.back_iv)
    public ImageView backIv;
    @BindView(R.id.share_tv)
    public TextView shareTv;
    @BindView(R.id.music_iv)
    public ImageView musicIv;
    @BindView(R.id.share_model_iv)
    public MLImageView shareModelIv;
    @BindView(R.id.m_title_tv)
    public TextView mTitleTv;
    @BindView(R.id.author_tv)
    public TextView authorTv;
    @BindView(R.id.content_tv)
    public TextView contentTv;

    /**
     * Created in initData; the share branch of onClick depends on it being set.
     */
    public CollectionBookSharePreviewPresenter presenter;

    /**
     * Filled from intent extras in initView; each is null if the caller passed null.
     */
    public String id, modelId, musicId, modelSource, musicSource;
    public CollectionListBean collectionListBean;
    public ShareDialog shareDialog;
    public MediaPlayerUtil mediaPlayer;

    /**
     * The bean travels as a Serializable extra, matching the getSerializableExtra cast in
     * initView.
     */
    public static void startCollectionBookSharePreviewActivity(Context context, String id, String modelId, String modelSource, String musicId, String musicSource, CollectionListBean collectionListBean) {
        Intent intent = new Intent(context, CollectionBookSharePreviewActivity.class);
        intent.putExtra(COLLECTION_BOOK_ID, id);
        intent.putExtra(COLLECTION_BOOK_SHARE_MODEL_ID, modelId);
        intent.putExtra(COLLECTION_BOOK_SHARE_MODEL_SOURCE, modelSource);
        intent.putExtra(COLLECTION_BOOK_SHARE_MUSIC_ID, musicId);
        intent.putExtra(COLLECTION_BOOK_SHARE_MUSIC_SOURCE, musicSource);
        intent.putExtra(COLLECTION_BOOK_DETAIL_DATA, collectionListBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_book_share_preview;
    }

    @Override
    public void initData() {
        // The activity is passed both as the context and as the view the presenter reports back
        // to.
        presenter = new CollectionBookSharePreviewPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra(COLLECTION_BOOK_ID);
        modelId = getIntent().getStringExtra(COLLECTION_BOOK_SHARE_MODEL_ID);
        modelSource = getIntent().getStringExtra(COLLECTION_BOOK_SHARE_MODEL_SOURCE);
        musicId = getIntent().getStringExtra(COLLECTION_BOOK_SHARE_MUSIC_ID);
        musicSource = getIntent().getStringExtra(COLLECTION_BOOK_SHARE_MUSIC_SOURCE);
        // The bean is used below without a null check, so a caller passing null makes getTitle
        // throw here.
        collectionListBean = (CollectionListBean) getIntent().getSerializableExtra(COLLECTION_BOOK_DETAIL_DATA);
        LoadImageUtils.loadCenterCropImage(CollectionBookSharePreviewActivity.this, modelSource, shareModelIv);
        // A null or empty title hides the view with GONE, so it takes no layout space instead of
        // showing blank.
        if (TextUtils.isEmpty(collectionListBean.getTitle())) {
            mTitleTv.setVisibility(View.GONE);
        } else {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(collectionListBean.getTitle());
        }
        if (TextUtils.isEmpty(collectionListBean.getAuthor())) {
            authorTv.setVisibility(View.GONE);
        } else {
            authorTv.setVisibility(View.VISIBLE);
            authorTv.setText(collectionListBean.getAuthor());
        }
        // Content is set unconditionally, so this view stays visible even when the text is empty.
        contentTv.setText(collectionListBean.getContent());
        // Fetched only here; the download callback and the lifecycle methods check it for null
        // before use.
        mediaPlayer = MediaPlayerUtil.getInstance();
    }

    @OnClick({R.id.back_iv, R.id.share_tv, R.id.music_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.share_tv:
                // Arguments go in the order music id, model id, book id, which differs from the
                // field order.
                presenter.addCollectionShare(musicId, modelId, id);
                break;
            case R.id.music_iv:
                // The music is first downloaded to a local file and played from the returned path;
                // only the success callback is handled here.
                DownloadImageUtils.downloadWav(CollectionBookSharePreviewActivity.this, musicSource, new DownloadImageUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String path) {
                        if (mediaPlayer != null) {
                            // Re-fetches the singleton when its player is gone, but playback
                            // itself goes through the static playLocationUrl.
                            if (mediaPlayer.getPlayer() == null) {
                                mediaPlayer = MediaPlayerUtil.getInstance();
                            }
                            MediaPlayerUtil.playLocationUrl(CollectionBookSharePreviewActivity.this, path);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void showCollectionShareId(String shareId) {
        // Dismisses the dialog from an earlier share tap so only one is shown.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        shareDialog = new ShareDialog();
        // The link appends shareId to a fixed page address, and the model image is reused as the
        // share picture.
        shareDialog.showThis(getSupportFragmentManager(), ShareDialog.class.getSimpleName(),
                getString(R.string.text_mine_collection_book),
                getString(R.string.text_collection_book_share_desc),
                "https://app.example/h5-student/#/collectShare?id=" + shareId,
                modelSource, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops only while playing, but releases whenever the singleton was fetched.
        if (mediaPlayer != null) {
            if (mediaPlayer.getPlayer() != null)
                if (mediaPlayer.getPlayer().isPlaying()) {
                    MediaPlayerUtil.stop();
                }
            MediaPlayerUtil.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only while playing; nothing here resumes playback when the activity returns.
        if (mediaPlayer != null)
            if (mediaPlayer.getPlayer() != null)
                if (mediaPlayer.getPlayer().isPlaying()) {
                    MediaPlayerUtil.pause();
                }
    }
}
