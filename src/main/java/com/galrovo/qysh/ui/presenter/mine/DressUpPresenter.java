/*
 * Loads and saves the dress-up screen's data and hands each result to the IDressUpView. Every
 * request runs on the IO scheduler and delivers on the Android main thread, and the view is only
 * touched when the response code is "0". Saving can begin in two ways: saveAttire directly, or
 * upload, which first sends the photos to the image server and then calls saveAttire with the
 * first returned image path. A successful save posts "SAVE_ATTIRE" on RxBus, shows a toast,
 * reloads the home data with dataType 1 and then calls showSaveAttire.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.DressUpAttireListBean;
import com.galrovo.qysh.bean.DressUpHomeBean;
import com.galrovo.qysh.bean.DressUpSuitListBean;
import com.galrovo.qysh.bean.UploadImageBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IDressUpView;
import com.galrovo.qysh.utils.Constants;
import com.galrovo.qysh.utils.RxBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @ClassName: DressUpPresenter
 * @Description: presenter
 */

public class DressUpPresenter extends BasePresenter<IDressUpView> {

    /**
     * The context passed here is the one each BaseSubscriber below is built with and that
     * showToast relies on.
     */
    public DressUpPresenter(Context context, IDressUpView iView) {
        super(context, iView);
    }


    /**
    * @Desrciption 获取装扮首页数据
    */
    public void getDressUpHomeData(final int dataType) {
        // The request does not use dataType; it is passed unchanged to showDressUpHomeData so the
        // view can tell which load produced the data, for example 1 for the reload that follows a
        // save.
        NetWorkClient.getInstance().getDressUpHomeData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<DressUpHomeBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<DressUpHomeBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // A response whose code is not "0", or whose data is null, leaves the view
                        // as it was.
                        if (baseObjectModel.code.equals("0")) {
                            if (baseObjectModel.getData() != null)
                                DressUpPresenter.this.view.showDressUpHomeData(baseObjectModel.getData(), dataType);
                        }
                    }
                });
    }

    /**
     * @Desrciption 获取装扮列表
     */
    public void getExchangeAttire(final int id) {
        NetWorkClient.getInstance().getExchangeAttire(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<DressUpAttireListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<DressUpAttireListBean> baseListModel) {
                        super.onNext(baseListModel);
                        if (baseListModel.code.equals("0")) {
                            // A null or empty list is replaced by a new empty ArrayList, so the
                            // view always gets a non-null list and can clear what it showed
                            // before.
                            if (baseListModel.getList() != null && baseListModel.getList().size() > 0) {
                                DressUpPresenter.this.view.showDressUpAttireList(baseListModel.getList());
                            } else {
                                DressUpPresenter.this.view.showDressUpAttireList(new ArrayList<>());
                            }
                        }
                    }
                });
    }

    /**
     * @Desrciption 获取套装集合数据
     */
    public void getExchangeSuit() {
        NetWorkClient.getInstance().getExchangeSuit()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<DressUpSuitListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<DressUpSuitListBean> baseListModel) {
                        super.onNext(baseListModel);
                        if (baseListModel.code.equals("0")) {
                            // Unlike the attire list, a null or empty suit list makes no view
                            // call, so any suits already shown stay on screen.
                            if (baseListModel.getList() != null && baseListModel.getList().size() > 0) {
                                DressUpPresenter.this.view.showDressUpSuitList(baseListModel.getList());
                            }
                        }
                    }
                });
    }

    /**
     * @Desrciption 保存装扮
     */
    public void saveAttire(Long custId, Long id, Long suitClamp, Long attireClamp, Long skirtClamp, Long shoeClamp, Long exclusiveClamp, String faceUrl) {
        // All clamp ids and faceUrl go to the server as given; faceUrl is either the caller's own
        // value or the image path returned by upload.
        NetWorkClient.getInstance().saveAttire(custId, id, suitClamp, attireClamp, skirtClamp, shoeClamp, exclusiveClamp, faceUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            // The event is posted before the reload, so other RxBus subscribers
                            // hear about the save even while the home data is still loading.
                            RxBus.getInstance().post("SAVE_ATTIRE");
                            DressUpPresenter.this.showToast("保存成功!");
                            // Reloads with dataType 1 so the view can tell this refresh apart from
                            // its own first load.
                            DressUpPresenter.this.getDressUpHomeData(1);
                            DressUpPresenter.this.view.showSaveAttire();
                        }
                    }
                });
    }

    /**
     * @Desrciption 上传图片，成功后保存装扮
     */
    public void upload(List<String> photoList, Long custId, Long id, Long suitClamp, Long attireClamp, Long skirtClamp, Long shoeClamp, Long exclusiveClamp) {
        // 把每个图片文件封装成RequestBody，媒体类型为 "image/*"
        List<RequestBody> imageParts = new ArrayList<>();
        // Holds a single text part, "images", sent with the file parts in the multipart request.
        List<RequestBody> partMapList = new ArrayList<>();
        // With a null or empty photoList, no request is sent and saveAttire is never called, so
        // nothing is saved.
        if (photoList != null && !photoList.isEmpty() && photoList.size() > 0) {
            for (String path : photoList) {
                File file = new File(path);
                RequestBody photo = RequestBody.create(MediaType.parse("image/*"), file);
                imageParts.add(photo);
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "images");
            partMapList.add(requestBody);
            NetWorkClient.getInstance().submitImage(Constants.DEFAULT_IMG_SERVER_URL, imageParts, partMapList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseListModel<UploadImageBean>>(context) {
                        @Override
                        public void onNext(BaseListModel<UploadImageBean> base) {
                            super.onNext(base);
                            // This response's code is not checked; an empty or null list means the
                            // attire is not saved, and when several images come back only the
                            // first one's source path is used as faceUrl.
                            if (base.getList() != null && base.getList().size() > 0) {
                                List<UploadImageBean> list = base.getList();
                                DressUpPresenter.this.saveAttire(custId, id, suitClamp, attireClamp, skirtClamp, shoeClamp, exclusiveClamp, list.get(0).getSourcePath());
                            }
                        }
                    });
        }
    }
}
