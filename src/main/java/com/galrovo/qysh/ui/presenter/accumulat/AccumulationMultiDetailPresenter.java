/*
 * Fetches detail for five kinds of accumulation item (piece, words, phrase, sentence, paragraph),
 * loads collection labels, adds and removes collections, and starts exercises. Each network call
 * runs on the IO scheduler and reports on the main thread, and a view callback fires only when the
 * response code is "0". Adding or removing a collection does not return a result to the view
 * directly. Instead it reloads the same item's detail by collection type, so the view is refreshed
 * through the matching detail callback. Exercises here launch without a storage permission
 * request.
 */
package com.galrovo.qysh.ui.presenter.accumulat;

import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.AccumulationExerciseSubmitBean;
import com.galrovo.qysh.bean.AccumulationMultiDetailBean;
import com.galrovo.qysh.bean.CollectionLabelListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.task.DictationWriteActivity;
import com.galrovo.qysh.ui.activity.task.LiteracyTaskActivity;
import com.galrovo.qysh.ui.activity.task.ReadingTaskActivity;
import com.galrovo.qysh.ui.activity.task.TestTaskActivity;
import com.galrovo.qysh.ui.activity.task.TextInventoryTaskActivity;
import com.galrovo.qysh.ui.iView.accumulat.IAccumulationMultiDetailView;
import com.galrovo.qysh.utils.QuestionTypeConstant;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.SearchTypes;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccumulationMultiDetailPresenter extends BasePresenter<IAccumulationMultiDetailView> {

    public AccumulationMultiDetailPresenter(Context context, IAccumulationMultiDetailView view) {
        super(context, view);
    }

    /**
     * This is the loader used for the PIECE collection type; the result goes to
     * view.getSheetDetail only on code "0".
     */
    public void getSheetDetail(String id) {
        NetWorkClient.getInstance().getSheetDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AccumulationMultiDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<AccumulationMultiDetailBean> bean) {
                        super.onNext(bean);
                        if (bean.code.equals("0"))
                            view.getSheetDetail(bean.data);
                    }
                });
    }

    /**
     * Reloaded for the WORDS collection type; on any code but "0" the view receives nothing.
     */
    public void getTermsDetail(String id) {
        NetWorkClient.getInstance().getTermsDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AccumulationMultiDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<AccumulationMultiDetailBean> bean) {
                        super.onNext(bean);
                        if (bean.code.equals("0"))
                            view.getTermsDetail(bean.data);
                    }
                });
    }

    /**
     * Reloaded for the PHRASE collection type, with the same code rule as the other detail
     * loaders.
     */
    public void getPhraseDetail(String id) {
        NetWorkClient.getInstance().getPhraseDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AccumulationMultiDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<AccumulationMultiDetailBean> bean) {
                        super.onNext(bean);
                        if (bean.code.equals("0"))
                            view.getPhraseDetail(bean.data);
                    }
                });
    }

    /**
     * Reloaded for the SENTENCE collection type, with the same code rule as the other detail
     * loaders.
     */
    public void getSentenceDetail(String id) {
        NetWorkClient.getInstance().getSentenceDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AccumulationMultiDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<AccumulationMultiDetailBean> bean) {
                        super.onNext(bean);
                        if (bean.code.equals("0"))
                            view.getSentenceDetail(bean.data);
                    }
                });
    }

    /**
     * Reloaded for the PARAGRAPH collection type, with the same code rule as the other detail
     * loaders.
     */
    public void getParagraphDetail(String id) {
        NetWorkClient.getInstance().getParagraphDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AccumulationMultiDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<AccumulationMultiDetailBean> bean) {
                        super.onNext(bean);
                        if (bean.code.equals("0"))
                            view.getParagraphDetail(bean.data);
                    }
                });
    }

    /**
     * On code "0" the view always gets a non-null list: a null or empty list from the server is
     * replaced by a new empty ArrayList, so showCollectionLabelList is never called with null from
     * here.
     */
    public void collectionTabList() {
        NetWorkClient.getInstance().collectionTabList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<CollectionLabelListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<CollectionLabelListBean> bean) {
                        super.onNext(bean);
                        // The else pairs with the inner if, so a code other than "0" skips both
                        // branches and the view is not called at all.
                        if (bean.code.equals("0"))
                            if (bean.getList() != null && bean.getList().size() > 0) view.showCollectionLabelList(bean.getList());
                            else view.showCollectionLabelList(new ArrayList<CollectionLabelListBean>());
                    }
                });
    }

    /**
     * Adds item linkId to a collection under the given label id and name; the remaining request
     * arguments are fixed as null and 0 as written.
     */
    public void addCollection(Activity activity, String linkId, final Integer collectionType, String labelId, String labelName) {
        NetWorkClient.getInstance().addCollection(linkId, null, 0, collectionType, labelName, labelId, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel bean) {
                        super.onNext(bean);
                        if (bean.code.equals("0")) {
                            showToast("收藏成功");
                            // After a successful add, posts COLLECTION_ADD on the RxBus and then
                            // reloads the item's detail.
                            RxBus.getInstance().post("COLLECTION_ADD");

                            // Maps collectionType to a detail loader: PIECE to the sheet loader
                            // and WORDS to the terms loader, while PHRASE, SENTENCE and PARAGRAPH
                            // each use their own loader. A type matching none of the five still
                            // shows the toast but reloads nothing. For example, a SENTENCE type
                            // calls getSentenceDetail(linkId), whose result reaches the view
                            // through view.getSentenceDetail.
                            if (collectionType.equals(SearchTypes.PIECE.getType())) getSheetDetail(linkId);
                            else if (collectionType.equals(SearchTypes.WORDS.getType())) getTermsDetail(linkId);
                            else if (collectionType.equals(SearchTypes.PHRASE.getType())) getPhraseDetail(linkId);
                            else if (collectionType.equals(SearchTypes.SENTENCE.getType())) getSentenceDetail(linkId);
                            else if (collectionType.equals(SearchTypes.PARAGRAPH.getType()))
                                getParagraphDetail(linkId);

                        }

                    }
                });

    }

    /**
     * Removes a collection by collectionId and labelId; linkId and collectionType are used only to
     * reload afterwards. The delete flag changes only the toast text: true shows the
     * cancel-collection message, false the collected message. No RxBus event is posted on this
     * path.
     */
    public void deleteCollection(final String linkId, String collectionId, final boolean delete, final Integer collectionType, String labelId) {
        NetWorkClient.getInstance().deleteCollection(collectionId, labelId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel bean) {
                        super.onNext(bean);
                        if (bean.code.equals("0")) {
                            if (delete)
                                showToast("取消收藏成功");
                            else
                                showToast("收藏成功");

                            // Same type-to-loader mapping as in addCollection, so the item's
                            // detail is refetched after a successful removal.
                            if (collectionType.equals(SearchTypes.PIECE.getType())) getSheetDetail(linkId);
                            else if (collectionType.equals(SearchTypes.WORDS.getType())) getTermsDetail(linkId);
                            else if (collectionType.equals(SearchTypes.PHRASE.getType())) getPhraseDetail(linkId);
                            else if (collectionType.equals(SearchTypes.SENTENCE.getType())) getSentenceDetail(linkId);
                            else if (collectionType.equals(SearchTypes.PARAGRAPH.getType()))
                                getParagraphDetail(linkId);

                        }

                    }
                });
    }


    /**
     * Fetches the exercise with the trailing 0 passed unchanged, then launches the task screen
     * directly with no permission step. Null data ends the call with nothing stored or opened.
     */
    public void getAccumulationExercise(String book, String unit, String lesson, String orderkey, Integer type) {

        NetWorkClient.getInstance().getAccumulationExercise(book, unit, lesson, orderkey, type, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> bean) {
                        super.onNext(bean);

                        if (bean.getData() != null) {
                            TaskWorkInfoBean item = bean.getData();

                            // Submit type 1 and a bean built from book, unit, lesson, orderkey and
                            // type are stored before the launch. They are stored even when no base
                            // type matches and no screen opens.
                            MyApplication.getInstance().setSubmitType(1);// 1 代表积累提交

                            MyApplication.getInstance().setAccumulationExerciseSubmitBean(new AccumulationExerciseSubmitBean(book, unit, lesson, orderkey, type));

                            // Routes by base type: read aloud, recite, repeat-after, listen and
                            // interpretation open ReadingTaskActivity, and word recognition opens
                            // LiteracyTaskActivity. Dictation and memory writing open
                            // DictationWriteActivity, exercises open TestTaskActivity and
                            // difficulty evaluation opens TextInventoryTaskActivity. For example,
                            // a RECITE item fails the first four checks and opens the reading
                            // screen.
                            if (item.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType())// 朗读
                                ReadingTaskActivity.startReadingTaskActivity(context, item, null);

                            else if (item.getBaseType() == QuestionTypeConstant.KNOW_WORD.getType())// 识词
                                LiteracyTaskActivity.startLiteracyTaskActivity(context, item, null);

                            else if (item.getBaseType() == QuestionTypeConstant.DICTATION.getType())// 听写
                                DictationWriteActivity.startDictationWriteActivity(context, item, null);

                            else if (item.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType())// 默写
                                DictationWriteActivity.startDictationWriteActivity(context, item, null);

                            else if (item.getBaseType() == QuestionTypeConstant.RECITE.getType())// 背诵
                                ReadingTaskActivity.startReadingTaskActivity(context, item, null);

                            else if (item.getBaseType() == QuestionTypeConstant.REPEAT_AFTER.getType())// 跟读
                                ReadingTaskActivity.startReadingTaskActivity(context, item, null);

                            else if (item.getBaseType() == QuestionTypeConstant.LISTEN.getType())// 听读
                                ReadingTaskActivity.startReadingTaskActivity(context, item, null);

                            else if (item.getBaseType() == QuestionTypeConstant.INTERPRETATION.getType())// 阐释
                                ReadingTaskActivity.startReadingTaskActivity(context, item, null);

                            else if (item.getBaseType() == QuestionTypeConstant.EXERCISES.getType())// 练习
                                TestTaskActivity.startTestTaskActivity(context, item, null);

                            else if (item.getBaseType() == QuestionTypeConstant.DIFFICULTY.getType())// 难度测评
                                TextInventoryTaskActivity.startTextInventoryTaskActivity(context, item, null);
                        }
                    }
                });

    }


}
