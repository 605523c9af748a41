/*
 * Lets the user dress an avatar figure and save the outfit. The screen loads the current outfit
 * and counters through the presenter, then steps a single RecyclerView through a category list,
 * per-category item lists and suit contents; dressUpLevel tracks which one is shown. Picking an
 * item stores its id in one of the slot fields and loads its image onto the matching view, after
 * which hasClothing decides whether saving is allowed. Saving captures dressUpBodyLayout as a
 * bitmap, writes it to a file and uploads it together with every slot id. Mall exchange messages
 * refresh the counters and, at level 3, the open item list.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.Manifest;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.DressUpItemAdapter;
import com.galrovo.qysh.adapter.DressUpSuitListAdapter;
import com.galrovo.qysh.adapter.DressUpTypeListAdapter;
import com.galrovo.qysh.base.BaseActivity;
import com.galrovo.qysh.bean.DressUpAttireListBean;
import com.galrovo.qysh.bean.DressUpHomeBean;
import com.galrovo.qysh.bean.DressUpSuitListBean;
import com.galrovo.qysh.bean.DressUpTypeBean;
import com.galrovo.qysh.ui.iView.mine.IDressUpView;
import com.galrovo.qysh.ui.presenter.mine.DressUpPresenter;
import com.galrovo.qysh.utils.CropUtils;
import com.galrovo.qysh.utils.DressUpType;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.ScreenShotUtils;
import com.galrovo.qysh.utils.UserManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 装扮
 */
public class DressUpActivity extends BaseActivity<DressUpPresenter> implements IDressUpView {

    @BindView(R.id.body_iv)
    public ImageView bodyIv;
    @BindView(R.id.back_iv)
    public ImageView backIv;
    @BindView(R.id.dress_up_ranking_iv)
    public ImageView dressUpRankingIv;
    @BindView(R.id.dress_up_store_iv)
    public ImageView dressUpStoreIv;
    @BindView(R.id.save_iv)
    public ImageView saveIv;
    @BindView(R.id.dress_up_ranking_layout)
    public RelativeLayout dressUpRankingLayout;
    @BindView(R.id.dress_up_store_layout)
    public RelativeLayout dressUpStoreLayout;
    @BindView(R.id.dress_up_body_layout)
    public RelativeLayout dressUpBodyLayout;
    @BindView(R.id.dress_up_gather_layout)
    public RelativeLayout dressUpGatherLayout;
    @BindView(R.id.jelly_bean_layout)
    public RelativeLayout jellyBeanLayout;
    @BindView(R.id.person_layout)
    public RelativeLayout personLayout;
    @BindView(R.id.clothes_dialog_layout)
    public LinearLayout clothesDialogLayout;
    @BindView(R.id.clothes_layout)
    public RelativeLayout clothesLayout;
    @BindView(R.id.m_RecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.return_tv)
    public TextView returnTv;
    @BindView(R.id.suit_label_tv)
    public TextView suitLabelTv;
    @BindView(R.id.clothes_desc_tv)
    public TextView clothesDescTv;
    @BindView(R.id.clothes_usercp_tv)
    public TextView clothesUsercpTv;
    @BindView(R.id.clothes_name_tv)
    public TextView clothesNameTv;
    @BindView(R.id.clothes_iv)
    public ImageView clothesIv;
    @BindView(R.id.avatar_iv)
    public CircleImageView avatarIv;
    @BindView(R.id.avatar_frame_iv)
    public ImageView avatarFrameIv;
    @BindView(R.id.hair_iv)
    public ImageView hairIv;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.usercp_tv)
    public TextView usercpTv;
    @BindView(R.id.jacket_iv)
    public ImageView jacketIv;
    @BindView(R.id.trousers_iv)
    public ImageView trousersIv;
    @BindView(R.id.shoe_iv)
    public ImageView shoeIv;
    @BindView(R.id.gather_tv)
    public TextView gatherTv;
    @BindView(R.id.jelly_bean_tv)
    public TextView jellyBeanTv;

    /**
     * Selected item id per slot, filled from the home data and changed by item picks; null means
     * the slot is empty and is passed to upload as null.
     */
    public Long avatarId;
    public Long avatarFrameId;
    public Long hairId;
    public Long dressId;
    /**
     * suitId excludes dressId and trousersId: choosing a suit nulls both, and choosing a jacket or
     * trousers nulls suitId.
     */
    public Long suitId;
    public Long trousersId;
    public Long shoesId;
    /**
     * Category last picked in the type list, kept so onRxMessage can request the same item list
     * again.
     */
    public int dressUpType;
    /**
     * Which list the RecyclerView shows: 1 category list, 2 suit list, 3 items of one category, 4
     * items of one suit; return_tv steps back from these values.
     */
    public int dressUpLevel = 1;

    public DressUpPresenter presenter;
    public DressUpItemAdapter dressUpItemAdapter;
    /**
     * Suit list from the last showDressUpSuitList call, kept so return_tv can rebuild level 2 when
     * leaving a suit's contents.
     */
    public List<DressUpSuitListBean> dressUpSuitList;
    public DressUpSuitListAdapter dressUpSuitListAdapter;
    public DressUpTypeListAdapter dressUpTypeListAdapter;
    public List<DressUpTypeBean> dressUpTypeList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_dress_up;
    }

    @Override
    public void initView() {
        // One vertical layout manager serves all three adapters, which are swapped on
        // mRecyclerView as the level changes.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        dressUpTypeList = DressUpType.getDressUpTypeList();

        dressUpItemAdapter = new DressUpItemAdapter(this, new ArrayList<>());
        dressUpItemAdapter.setOnSelectionSelectedListener(new DressUpItemAdapter.OnSelectionSelectedListener() {
            @Override
            public void onSelection(DressUpAttireListBean data, int pos) {
                // Type picks the slot: 0 avatar, 1 frame, 2 hair, 3 jacket, 4 trousers, 5 shoes, 6
                // suit; each branch records the id and loads the image onto that slot's view.
                switch (data.getType()) {
                    case 0: {
                        avatarId = data.getId();
                        LoadImageUtils.loadCircleImage(DressUpActivity.this, data.getImage(), avatarIv);
                    }
                    break;
                    case 1: {
                        avatarFrameId = data.getId();
                        LoadImageUtils.loadImage(DressUpActivity.this, data.getImage(), avatarFrameIv);
                    }
                    break;
                    case 2: {
                        hairId = data.getId();
                        LoadImageUtils.loadImage(DressUpActivity.this, data.getImage(), hairIv);
                    }
                    break;
                    case 3: {
                        dressId = data.getId();
                        LoadImageUtils.loadImage(DressUpActivity.this, data.getImage(), jacketIv);
                        // A jacket replaces any suit, so the suit id is dropped; the suit image on
                        // jacketIv is overwritten by the jacket just loaded.
                        suitId = null;
                    }
                    break;
                    case 4: {
                        trousersId = data.getId();
                        LoadImageUtils.loadImage(DressUpActivity.this, data.getImage(), trousersIv);
                        trousersIv.setVisibility(View.VISIBLE);
                        // Trousers end a suit: with a suit active, its id is cleared and jacketIv
                        // is reloaded with an empty path, leaving dressId as it was.
                        if (suitId != null) {
                            suitId = null;
                            LoadImageUtils.loadImage(DressUpActivity.this, "", jacketIv);
                        }
                    }
                    break;
                    case 5: {
                        shoesId = data.getId();
                        LoadImageUtils.loadImage(DressUpActivity.this, data.getImage(), shoeIv);
                    }
                    break;
                    case 6: {
                        // The suit is drawn on jacketIv and clears both jacket and trousers ids,
                        // so hasClothing counts it on its own.
                        suitId = data.getId();
                        trousersId = null;
                        dressId = null;
                        LoadImageUtils.loadImage(DressUpActivity.this, data.getImage(), jacketIv);
                        LoadImageUtils.loadImage(DressUpActivity.this, "", trousersIv);
                    }
                    break;
                }
                // Re-evaluated after every pick, so the save button follows the new slot state at
                // once.
                hasClothing();
            }

            @Override
            public void OnLongClick(DressUpAttireListBean data, int pos) {
                clothesNameTv.setText(data.getName());
                clothesUsercpTv.setText("魅力值 " + data.getCharm());
                clothesDescTv.setText(data.getDescribes());
                LoadImageUtils.loadCenterCropImage(DressUpActivity.this, data.getIcon(), clothesIv, R.mipmap.default_image);
                // The suit label is shown only for type 6 items, and hidden otherwise so it does
                // not carry over from an earlier long press.
                if (data.getType() == 6) {
                    suitLabelTv.setVisibility(View.VISIBLE);
                } else {
                    suitLabelTv.setVisibility(View.GONE);
                }
                clothesLayout.setVisibility(View.VISIBLE);

            }
        });

        dressUpSuitListAdapter = new DressUpSuitListAdapter(this, new ArrayList<>());
        dressUpSuitListAdapter.setOnSelectionSelectedListener(new DressUpSuitListAdapter.OnSelectionSelectedListener() {
            @Override
            public void onSelection(DressUpSuitListBean data, int pos) {
                // Marks the suit's pieces already worn by comparing each with the current slot id;
                // only types 0, 1, 2, 3 and 5 are compared, so items of other types keep their
                // incoming flag.
                for (int i = 0; i < data.getList().size(); i++) {
                    switch (data.getList().get(i).getType()) {
                        case 0: {
                            if (avatarId != null && avatarId.equals(data.getList().get(i).getId())) {
                                data.getList().get(i).setSelect(true);
                            }
                        }
                        break;
                        case 1: {
                            if (avatarFrameId != null && avatarFrameId.equals(data.getList().get(i).getId())) {
                                data.getList().get(i).setSelect(true);
                            }
                        }
                        break;
                        case 2: {
                            if (hairId != null && hairId.equals(data.getList().get(i).getId())) {
                                data.getList().get(i).setSelect(true);
                            }
                        }
                        break;
                        case 3: {
                            if (dressId != null && dressId.equals(data.getList().get(i).getId())) {
                                data.getList().get(i).setSelect(true);
                            }
                        }
                        break;
                        case 5: {
                            if (shoesId != null && shoesId.equals(data.getList().get(i).getId())) {
                                data.getList().get(i).setSelect(true);
                            }
                        }
                        break;
                    }
                }
                // Shows the suit's pieces in the item adapter at level 4, so return_tv goes back
                // to the suit list instead of the category list.
                dressUpItemAdapter.setType(1);
                dressUpItemAdapter.getMyResults().clear();
                dressUpItemAdapter.getMyResults().addAll(data.getList());
                mRecyclerView.setAdapter(dressUpItemAdapter);
                dressUpLevel = 4;
                returnTv.setVisibility(View.VISIBLE);
            }
        });

        dressUpTypeListAdapter = new DressUpTypeListAdapter(this, dressUpTypeList);
        mRecyclerView.setAdapter(dressUpTypeListAdapter);
        dressUpTypeListAdapter.setOnSelectionSelectedListener(new DressUpTypeListAdapter.OnSelectionSelectedListener() {
            @Override
            public void onSelection(DressUpTypeBean data, int pos) {
                // Stores the category before the request so a later mall exchange can reload the
                // same category.
                dressUpType = data.getType();
                presenter.getExchangeAttire(data.getType());
            }
        });

        // Relies on presenter already existing from initData; with type 0 the reply fills
        // counters, slot ids and images.
        presenter.getDressUpHomeData(0);
    }

    @Override
    public void initData() {
        // The presenter receives this activity as its view, so its replies come back through
        // showDressUpHomeData, showDressUpAttireList, showDressUpSuitList and showSaveAttire.
        presenter = new DressUpPresenter(this, this);
        presenter.init();
    }

    @OnClick({R.id.back_iv, R.id.save_iv, R.id.dress_up_ranking_layout, R.id.dress_up_store_layout, R.id.clothes_layout, R.id.return_tv, R.id.clothes_dialog_layout})
    public void onClick(View view) {
        // The annotation also binds dress_up_gather_layout's sibling clothes_dialog_layout, but no
        // case matches it, so clicks on it do nothing here.
        switch (view.getId()) {
            case R.id.back_iv: {//返回
                finish();
            }
            break;
            case R.id.save_iv: {//保存
                // Storage permission is asked first; only when granted is the figure captured and
                // uploaded, otherwise a toast reports the denial.
                PermissionsHelper.getPermissions(this, this, "获取文件读取权限", "以便保存装扮图片上传保存", new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean isAgree) {
                        if (isAgree) {
                            // The body layout turns white only for the capture and goes back to
                            // transparent right after, so the saved image has a solid background
                            // while the screen keeps its normal look.
                            dressUpBodyLayout.setBackgroundColor(getResources().getColor(R.color.color_white));
                            Bitmap shareBitmap = ScreenShotUtils.shotScreenLayoutBitmap(DressUpActivity.this, dressUpBodyLayout);
                            dressUpBodyLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                            // If the capture fails, the method logs and returns before any file is
                            // written or upload is made.
                            if (shareBitmap == null) {
                                Log.e(className, "getShareBitmap: " + null);
                                return;
                            }

                            String fileImagePath = CropUtils.bitmap2File(DressUpActivity.this, shareBitmap, "dress_up_body_image");
                            List<String> list = new ArrayList<>();
                            list.add(fileImagePath);
                            // Every slot id is sent, including nulls for empty slots, so the
                            // server gets the whole outfit beside the image.
                            presenter.upload(list, avatarId, avatarFrameId, hairId, dressId, shoesId, trousersId, suitId);
                        } else {
                            showToast(getString(R.string.permission_request_denied));
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            break;
            case R.id.dress_up_ranking_layout: {//排行榜
                navigateTo(DressUpRankingActivity.class);
            }
            break;
            case R.id.dress_up_store_layout: {//商城
                navigateTo(DressUpMallActivity.class);
            }
            break;
            case R.id.return_tv: {//返回套装列表
                // Steps back one level: 2 and 3 both go to the category list and hide the button,
                // 4 goes to the saved suit list, 1 does nothing.
                switch (dressUpLevel) {
                    case 1: {
                    }
                    break;
                    case 2: {
                        dressUpLevel = 1;
                        returnTv.setVisibility(View.INVISIBLE);
                        mRecyclerView.setAdapter(dressUpTypeListAdapter);
                    }
                    break;
                    case 3: {
                        dressUpLevel = 1;
                        returnTv.setVisibility(View.INVISIBLE);
                        mRecyclerView.setAdapter(dressUpTypeListAdapter);
                    }
                    break;
                    case 4: {
                        dressUpLevel = 2;
                        returnTv.setVisibility(View.VISIBLE);
                        dressUpSuitListAdapter.getMyResults().clear();
                        // Uses the list kept by showDressUpSuitList; at level 4 it was set
                        // earlier, since level 4 is only reached from the suit adapter.
                        dressUpSuitListAdapter.getMyResults().addAll(dressUpSuitList);
                        mRecyclerView.setAdapter(dressUpSuitListAdapter);
                    }
                    break;
                }
            }
            break;
            case R.id.clothes_layout: {//关闭服饰详情
                clothesLayout.setVisibility(View.GONE);
            }
            break;
        }
    }

    @Override
    public void onRxMessage(String message) {
        super.onRxMessage(message);
        // After a mall exchange the bean count is read from UserManager, an open item list is
        // fetched again, and counters are refreshed with type 1, which leaves slot ids and images
        // alone.
        if (message.equals("DRESS_UP_MALL_EXCHANGE_SUCCESS")) {
            jellyBeanTv.setText("" + UserManager.getIns().getUser().getBeans());
            if (dressUpLevel == 3) {
                presenter.getExchangeAttire(dressUpType);
            }
            presenter.getDressUpHomeData(1);
        }
    }

    @Override
    public void showSaveAttire() {
        // Disables saving after a save, grey icon included; the next pick runs hasClothing again
        // and can re-enable it.
        saveIv.setImageResource(R.mipmap.dress_up_save_gary_btn);
        saveIv.setEnabled(false);
    }

    @Override
    public void showDressUpHomeData(DressUpHomeBean bean, int type) {
        // Type 0 is the full load used on start: counters, name, every slot id and images; any
        // other type only refreshes the three counters.
        if (type == 0) {
            gatherTv.setText("" + bean.getAllCharm());
            jellyBeanTv.setText("" + bean.getBeans());
            usercpTv.setText("魅力值 " + bean.getCharm());
            nameTv.setText(UserManager.getIns().getUser().getName());

            // Slot ids are taken from the reply even when null, which resets any local picks to
            // the saved outfit.
            avatarId = bean.getAvatarId();
            avatarFrameId = bean.getAvatarFrameId();
            hairId = bean.getHairId();
            dressId = bean.getDressId();
            trousersId = bean.getTrousersId();
            shoesId = bean.getShoesId();
            suitId = bean.getSuitId();

            LoadImageUtils.loadCircleImage(this, bean.getAvatar(), avatarIv);
            // Images load only when a path is present, so an empty field leaves that view as it
            // was.
            if (!TextUtils.isEmpty(bean.getAvatarFrame())) {
                LoadImageUtils.loadImage(this, bean.getAvatarFrame(), avatarFrameIv);
            }
            if (!TextUtils.isEmpty(bean.getShoes())) {
                LoadImageUtils.loadImage(this, bean.getShoes(), shoeIv);
            }
            // A saved suit is drawn on jacketIv and hides trousersIv; without a suit, trousers are
            // shown and jacket and trousers images load separately.
            if (!TextUtils.isEmpty(bean.getSuit())) {
                LoadImageUtils.loadImage(this, bean.getSuit(), jacketIv);
                trousersIv.setVisibility(View.GONE);
            } else {
                trousersIv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getDress())) {
                    LoadImageUtils.loadImage(this, bean.getDress(), jacketIv);
                }
                if (!TextUtils.isEmpty(bean.getTrousers())) {
                    LoadImageUtils.loadImage(this, bean.getTrousers(), trousersIv);
                }
            }

            if (!TextUtils.isEmpty(bean.getHair())) {
                LoadImageUtils.loadImage(this, bean.getHair(), hairIv);
            }

            // The loaded outfit equals the saved one, so saving starts disabled until a pick
            // changes it.
            saveIv.setImageResource(R.mipmap.dress_up_save_gary_btn);
            saveIv.setEnabled(false);
        } else {
            gatherTv.setText("" + bean.getAllCharm());
            jellyBeanTv.setText("" + bean.getBeans());
            usercpTv.setText("魅力值 " + bean.getCharm());
        }
    }

    @Override
    public void showDressUpAttireList(List<DressUpAttireListBean> list) {
        // Flags each item whose id equals the current id of its slot, so the adapter can mark what
        // is worn; all seven types are compared here.
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i).getType()) {
                case 0: {
                    if (avatarId != null && avatarId.equals(list.get(i).getId())) {
                        list.get(i).setSelect(true);
                    }
                }
                break;
                case 1: {
                    if (avatarFrameId != null && avatarFrameId.equals(list.get(i).getId())) {
                        list.get(i).setSelect(true);
                    }
                }
                break;
                case 2: {
                    if (hairId != null && hairId.equals(list.get(i).getId())) {
                        list.get(i).setSelect(true);
                    }
                }
                break;
                case 3: {
                    if (dressId != null && dressId.equals(list.get(i).getId())) {
                        list.get(i).setSelect(true);
                    }
                }
                break;
                case 4: {
                    if (trousersId != null && trousersId.equals(list.get(i).getId())) {
                        list.get(i).setSelect(true);
                    }
                }
                break;
                case 5: {
                    if (shoesId != null && shoesId.equals(list.get(i).getId())) {
                        list.get(i).setSelect(true);
                    }
                }
                break;
                case 6: {
                    if (suitId != null && suitId.equals(list.get(i).getId())) {
                        list.get(i).setSelect(true);
                    }
                }
                break;
            }
        }
        // Switches to level 3 and replaces the item adapter's contents; notifyDataSetChanged runs
        // before setAdapter so the refilled data is applied even when the adapter is already
        // attached.
        dressUpLevel = 3;
        returnTv.setVisibility(View.VISIBLE);
        dressUpItemAdapter.setType(0);
        dressUpItemAdapter.getMyResults().clear();
        dressUpItemAdapter.getMyResults().addAll(list);
        dressUpItemAdapter.notifyDataSetChanged();
        mRecyclerView.setAdapter(dressUpItemAdapter);
    }

    @Override
    public void showDressUpSuitList(List<DressUpSuitListBean> list) {
        // Level 2: the list is both kept in dressUpSuitList and copied into the adapter, so
        // returning from a suit's contents can refill it.
        dressUpLevel = 2;
        returnTv.setVisibility(View.VISIBLE);
        dressUpSuitList = list;
        dressUpSuitListAdapter.getMyResults().clear();
        dressUpSuitListAdapter.getMyResults().addAll(list);
        mRecyclerView.setAdapter(dressUpSuitListAdapter);
    }

    /**
     * Saving needs hair, shoes and either a suit or both jacket and trousers; avatar and frame are
     * not checked.
     */
    private void hasClothing() {
        // Example: hairId 5, shoesId 8, suitId null, dressId 3, trousersId null gives false, so
        // the grey icon is set; choosing trousers then makes it true and lights the button.
        if (hairId != null && shoesId != null && (suitId != null || (dressId != null && trousersId != null))) {
            saveIv.setImageResource(R.mipmap.dress_up_save_light_btn);
            saveIv.setEnabled(true);
        } else {
            saveIv.setImageResource(R.mipmap.dress_up_save_gary_btn);
            saveIv.setEnabled(false);
        }
    }
}
