/*
 * Loads accumulation content from NetWorkClient and passes the results to an
 * IAccumulatedDetailView: one detail record, several paged lists, a lesson list and the student's
 * grades. It also builds fixed filter-label lists, sets up the filter RecyclerViews, and opens
 * accumulation screens once storage permission is granted. Every network call subscribes on the io
 * scheduler and observes on the Android main thread, so all view callbacks run on the UI thread.
 * The paged list methods share one rule: page 1 is a refresh, later pages are load-more, and an
 * empty first page clears the list and shows the empty view. Response data is acted on only when
 * the string code equals "0".
 */
package com.galrovo.qysh.ui.presenter.accumulat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.AccumulatedDetailFilterBean;
import com.galrovo.qysh.bean.AccumulatedHomeDetailBean;
import com.galrovo.qysh.bean.AccumulatedPieceBean;
import com.galrovo.qysh.bean.AccumulatedWordsBean;
import com.galrovo.qysh.bean.GradeSelectBean;
import com.galrovo.qysh.bean.base.BaseListDataModel;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.accumulat.AccumulatedCharacterActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulationMultiDetailActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulationSheetDetailActivity;
import com.galrovo.qysh.ui.iView.accumulat.IAccumulatedDetailView;
import com.galrovo.qysh.utils.AccumulatedType;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.GridDividerItemDecoration;
import com.galrovo.qysh.utils.PermissionsHelper;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps no fields of its own. Every method works through the context and view passed to
 * BasePresenter in the constructor, so each request or callback is independent of the others.
 */
public class AccumulatedDetailPresenter extends BasePresenter<IAccumulatedDetailView> {
    /**
     * The view given here receives every network result below, and the context is handed to each
     * BaseSubscriber and used for string lookups in the permission callbacks.
     */
    public AccumulatedDetailPresenter(Context context, IAccumulatedDetailView iView) {
        super(context, iView);
    }

    /**
     * Fetches one detail record for the given id and filter values. Note the argument order:
     * category comes before pinyin, meaning and usage, unlike the list calls below where pinyin
     * comes first. There is no onError override, so a failed request reaches the view only through
     * whatever BaseSubscriber does.
     */
    public void accumulationDetail(int id, String gradeId, String volume, String unitId, int category, String pinyin, String meaning, String usage) {
        NetWorkClient.getInstance()
                .accumulationDetail(id, gradeId, volume, unitId, category, pinyin, meaning, usage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AccumulatedHomeDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<AccumulatedHomeDetailBean> response) {
                        super.onNext(response);
                        // The data is shown only when the code is "0" and the data is present. Any
                        // other code, or a null payload, leaves the view unchanged as far as this
                        // method goes.
                        if (response.code.equals("0")) {
                            if (response.getData() != null) {
                                view.showAccumulationDetail(response.getData());
                            }
                        }
                    }
                });
    }


    /**
     * Paged character list with a page size of 100. Trace: page 1 with 35 records calls
     * finishRefresh and then showCharacterList with those 35. Page 2 with 0 records calls
     * showNoMoreData. Page 1 with 0 records calls showCharacterList with an empty list and then
     * showEmptyView.
     */
    public void getAccumulationCharacterList(int id, String gradeId, String volume, String unitId, int category,int page) {
        // The page size is 100 here and in the terms list, and 20 in the other paged lists. The
        // view's end-of-data detection is driven by empty pages, not by this number.
        int rows = 100;
        NetWorkClient.getInstance().getAccumulationCharacterList(id, gradeId, volume, unitId,category, page, rows)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<AccumulatedWordsBean>>>(context) {
                    // On failure, stops whichever indicator this request started: the load-more
                    // footer for page 2 and above, the refresh header for page 1 (and for any page
                    // number below 1).
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Pages are treated as 1-based. Only page > 1 counts as load-more, so a
                        // caller must pass 1 for a refresh.
                        if (page > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<AccumulatedWordsBean>> response) {
                        super.onNext(response);
                        // The refresh is finished before the code is checked. This way a first
                        // page that comes back with a non-"0" code still stops the refresh
                        // indicator.
                        if (page == 1) {
                            view.finishRefresh();
                        }
                        // The rest runs only for code "0". For page > 1 with another code, this
                        // callback makes no view call at all.
                        if (response.code.equals("0")) {
                            if (response != null) {
                                // A page counts as having data only when the records list is
                                // non-null and has at least one element. A null list takes the
                                // same path as an empty one.
                                if (response.getData().getRecords() != null && response.getData().getRecords().size() > 0) {
                                    // The load-more indicator is closed here only when a later
                                    // page brings data. Page 1 was already closed by finishRefresh
                                    // above, so it is not closed twice.
                                    if (page > 1) {
                                        view.finishLoadMore();
                                    }
                                    view.showCharacterList(response.getData().getRecords());
                                } else {
                                    // An empty later page means paging has reached the end. For
                                    // example, page 4 with no records calls showNoMoreData instead
                                    // of finishLoadMore, so the view can stop offering further
                                    // loads.
                                    if (page > 1) {
                                        view.showNoMoreData();
                                    } else {
                                        // An empty first page sends a new empty list before the
                                        // empty view. This lets the view replace rows left from an
                                        // earlier filter, rather than showing stale items behind
                                        // the empty state.
                                        view.showCharacterList(new ArrayList<>());
                                        view.showEmptyView();
                                    }
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Paged book list filtered only by id, grade and volume, with no unit or category, 20 rows per
     * page. The same refresh and load-more branching applies, and the records reach the view
     * through showCharacterList, just as the character list does.
     */
    public void getAccumulationBookList(int id, String gradeId, String volume, int page) {
        // With 20 rows, a page returning fewer than 20 records is still shown normally. Only a
        // later page with zero records triggers showNoMoreData.
        int rows = 20;
        NetWorkClient.getInstance().getAccumulationBookList(id, gradeId, volume, page, rows)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<AccumulatedWordsBean>>>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (page > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<AccumulatedWordsBean>> response) {
                        super.onNext(response);
                        if (page == 1) {
                            view.finishRefresh();
                        }
                        if (response.code.equals("0")) {
                            if (response != null) {
                                if (response.getData().getRecords() != null && response.getData().getRecords().size() > 0) {
                                    if (page > 1) {
                                        view.finishLoadMore();
                                    }
                                    view.showCharacterList(response.getData().getRecords());
                                } else {
                                    if (page > 1) {
                                        view.showNoMoreData();
                                    } else {
                                        view.showCharacterList(new ArrayList<>());
                                        view.showEmptyView();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Paged sentence list, 20 rows per page, filtered additionally by pinyin and meaning. pinyin
     * is passed before category here. Results go through the same showCharacterList,
     * showNoMoreData and showEmptyView branches as the character list.
     */
    public void getAccumulationSentenceList(int id, String gradeId, String volume, String unitId, String pinyin, int category, String meaning, int page) {
        int rows = 20;
        NetWorkClient.getInstance().getAccumulationSentenceList(id, gradeId, volume, unitId, pinyin, category, meaning, page, rows)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<AccumulatedWordsBean>>>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (page > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<AccumulatedWordsBean>> response) {
                        super.onNext(response);
                        if (page == 1) {
                            view.finishRefresh();
                        }
                        if (response.code.equals("0")) {
                            if (response != null) {
                                if (response.getData().getRecords() != null && response.getData().getRecords().size() > 0) {
                                    if (page > 1) {
                                        view.finishLoadMore();
                                    }
                                    view.showCharacterList(response.getData().getRecords());
                                } else {
                                    if (page > 1) {
                                        view.showNoMoreData();
                                    } else {
                                        view.showCharacterList(new ArrayList<>());
                                        view.showEmptyView();
                                    }
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Paged phrase list, 20 rows per page. Its filters match the sentence list without meaning,
     * and the results flow into showCharacterList with the same refresh and load-more rules.
     */
    public void getAccumulationPhraseList(int id, String gradeId, String volume, String unitId, String pinyin, int category, int page) {
        int rows = 20;
        NetWorkClient.getInstance().getAccumulationPhraseList(id, gradeId, volume, unitId, pinyin, category, page, rows)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<AccumulatedWordsBean>>>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (page > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<AccumulatedWordsBean>> response) {
                        super.onNext(response);
                        if (page == 1) {
                            view.finishRefresh();
                        }
                        if (response.code.equals("0")) {
                            if (response != null) {
                                if (response.getData().getRecords() != null && response.getData().getRecords().size() > 0) {
                                    if (page > 1) {
                                        view.finishLoadMore();
                                    }
                                    view.showCharacterList(response.getData().getRecords());
                                } else {
                                    if (page > 1) {
                                        view.showNoMoreData();
                                    } else {
                                        view.showCharacterList(new ArrayList<>());
                                        view.showEmptyView();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Paged paragraph list, with the same parameters, page size and view callbacks as the phrase
     * list. Only the NetWorkClient endpoint differs.
     */
    public void getAccumulationParagraphList(int id, String gradeId, String volume, String unitId, String pinyin, int category, int page) {
        int rows = 20;
        NetWorkClient.getInstance().getAccumulationParagraphList(id, gradeId, volume, unitId, pinyin, category, page, rows)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<AccumulatedWordsBean>>>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (page > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<AccumulatedWordsBean>> response) {
                        super.onNext(response);
                        if (page == 1) {
                            view.finishRefresh();
                        }
                        if (response.code.equals("0")) {
                            if (response != null) {
                                if (response.getData().getRecords() != null && response.getData().getRecords().size() > 0) {
                                    if (page > 1) {
                                        view.finishLoadMore();
                                    }
                                    view.showCharacterList(response.getData().getRecords());
                                } else {
                                    if (page > 1) {
                                        view.showNoMoreData();
                                    } else {
                                        view.showCharacterList(new ArrayList<>());
                                        view.showEmptyView();
                                    }
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Paged terms list using the larger page size of 100, with the same arguments as the character
     * list. The view receives the results through showCharacterList.
     */
    public void getAccumulationTermsList(int id, String gradeId, String volume, String unitId, int category,int page) {
        int rows = 100;
        NetWorkClient.getInstance().getAccumulationTermsList(id, gradeId, volume, unitId,category, page, rows)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<AccumulatedWordsBean>>>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (page > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<AccumulatedWordsBean>> response) {
                        super.onNext(response);
                        if (page == 1) {
                            view.finishRefresh();
                        }
                        if (response.code.equals("0")) {
                            if (response != null) {
                                if (response.getData().getRecords() != null && response.getData().getRecords().size() > 0) {
                                    if (page > 1) {
                                        view.finishLoadMore();
                                    }
                                    view.showCharacterList(response.getData().getRecords());
                                } else {
                                    if (page > 1) {
                                        view.showNoMoreData();
                                    } else {
                                        view.showCharacterList(new ArrayList<>());
                                        view.showEmptyView();
                                    }
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Paged sheet list, 20 rows per page, with the same filters as the phrase list. Unlike the
     * other lists it yields AccumulatedPieceBean records, which go to showPieceList.
     */
    public void getAccumulationSheetList(int id, String gradeId, String volume, String unitId, String pinyin, int category, int page) {
        int rows = 20;
        NetWorkClient.getInstance().getAccumulationSheetList(id, gradeId, volume, unitId, pinyin, category, page, rows)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<AccumulatedPieceBean>>>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (page > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<AccumulatedPieceBean>> response) {
                        super.onNext(response);
                        if (page == 1) {
                            view.finishRefresh();
                        }
                        if (response.code.equals("0")) {
                            if (response != null) {
                                if (response.getData().getRecords() != null && response.getData().getRecords().size() > 0) {
                                    if (page > 1) {
                                        view.finishLoadMore();
                                    }
                                    // Piece records need their own view callback, because
                                    // showCharacterList takes AccumulatedWordsBean.
                                    view.showPieceList(response.getData().getRecords());
                                } else {
                                    if (page > 1) {
                                        view.showNoMoreData();
                                    } else {
                                        // The first-page empty case clears the piece list, not the
                                        // character list, before the empty view is shown.
                                        view.showPieceList(new ArrayList<>());
                                        view.showEmptyView();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Loads the full lesson list for a grade, volume and type in a single unpaged request. It has
     * no refresh or load-more handling and no onError override.
     */
    public void getLessonList(String gradeId, String volume, Integer type) {
        NetWorkClient.getInstance().getLessonList(gradeId, volume, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<AccumulatedPieceBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<AccumulatedPieceBean> response) {
                        super.onNext(response);
                        if (response.code.equals("0")) {
                            // A null or empty list is replaced with a new empty list. On code "0"
                            // the view therefore always receives a non-null list, even when
                            // nothing matched.
                            if (response.getList() != null && response.getList().size() > 0) {
                                view.showLessonList(response.getList());
                            } else {
                                view.showLessonList(new ArrayList<>());
                            }
                        }
                    }
                });
    }


    /**
     * Each filter-list method returns a new ArrayList on every call, with every label unselected.
     * A caller can therefore change selection flags without affecting lists obtained elsewhere.
     * This one holds six labels.
     */
    public List<AccumulatedDetailFilterBean> getTypeList() {
        List<AccumulatedDetailFilterBean> list = new ArrayList<>();
        list.add(new AccumulatedDetailFilterBean("成语", false));
        list.add(new AccumulatedDetailFilterBean("谚语", false));
        list.add(new AccumulatedDetailFilterBean("歇后语", false));
        list.add(new AccumulatedDetailFilterBean("格言", false));
        list.add(new AccumulatedDetailFilterBean("俗语", false));
        list.add(new AccumulatedDetailFilterBean("惯用语", false));

        return list;
    }

    /**
     * A second label set of eight entries, all unselected, built fresh on each call.
     */
    public List<AccumulatedDetailFilterBean> getTypeList1() {
        List<AccumulatedDetailFilterBean> list = new ArrayList<>();
        list.add(new AccumulatedDetailFilterBean("比喻", false));
        list.add(new AccumulatedDetailFilterBean("拟人", false));
        list.add(new AccumulatedDetailFilterBean("夸张", false));
        list.add(new AccumulatedDetailFilterBean("排比", false));
        list.add(new AccumulatedDetailFilterBean("对偶", false));
        list.add(new AccumulatedDetailFilterBean("反复", false));
        list.add(new AccumulatedDetailFilterBean("设问", false));
        list.add(new AccumulatedDetailFilterBean("反问", false));
        return list;
    }

    /**
     * Four labels, all unselected, in a new list each time.
     */
    public List<AccumulatedDetailFilterBean> getTypeList2() {
        List<AccumulatedDetailFilterBean> list = new ArrayList<>();
        list.add(new AccumulatedDetailFilterBean("陈述句", false));
        list.add(new AccumulatedDetailFilterBean("疑问句", false));
        list.add(new AccumulatedDetailFilterBean("祈使句", false));
        list.add(new AccumulatedDetailFilterBean("感叹句", false));
        return list;
    }

    /**
     * Eight labels, all unselected, in a new list each time.
     */
    public List<AccumulatedDetailFilterBean> getTypeList3() {
        List<AccumulatedDetailFilterBean> list = new ArrayList<>();
        list.add(new AccumulatedDetailFilterBean("写人", false));
        list.add(new AccumulatedDetailFilterBean("记事", false));
        list.add(new AccumulatedDetailFilterBean("写景", false));
        list.add(new AccumulatedDetailFilterBean("状物", false));
        list.add(new AccumulatedDetailFilterBean("说明", false));
        list.add(new AccumulatedDetailFilterBean("议论", false));
        list.add(new AccumulatedDetailFilterBean("抒情", false));
        list.add(new AccumulatedDetailFilterBean("想象", false));
        return list;
    }

    /**
     * Two labels, all unselected.
     */
    public List<AccumulatedDetailFilterBean> getTypeList4() {
        List<AccumulatedDetailFilterBean> list = new ArrayList<>();
        list.add(new AccumulatedDetailFilterBean("古诗词", false));
        list.add(new AccumulatedDetailFilterBean("现代文", false));
        return list;
    }

    /**
     * The way lists hold the modes for browsing a filter. This one offers two, with "按课文" first
     * and "按类别" second, neither preselected.
     */
    public List<AccumulatedDetailFilterBean> getWayList() {
        List<AccumulatedDetailFilterBean> list = new ArrayList<>();
        list.add(new AccumulatedDetailFilterBean("按课文", false));
        list.add(new AccumulatedDetailFilterBean("按类别", false));
        return list;
    }

    /**
     * Three modes, with "按修辞手法" placed between the two used in getWayList, all unselected.
     */
    public List<AccumulatedDetailFilterBean> getWayList1() {
        List<AccumulatedDetailFilterBean> list = new ArrayList<>();
        list.add(new AccumulatedDetailFilterBean("按课文", false));
        list.add(new AccumulatedDetailFilterBean("按修辞手法", false));
        list.add(new AccumulatedDetailFilterBean("按类别", false));
        return list;
    }

    /**
     * Two modes, leaving out "按课文", all unselected.
     */
    public List<AccumulatedDetailFilterBean> getWayList2() {
        List<AccumulatedDetailFilterBean> list = new ArrayList<>();
        list.add(new AccumulatedDetailFilterBean("按修辞手法", false));
        list.add(new AccumulatedDetailFilterBean("按类别", false));
        return list;
    }

    /**
     * Two modes: "按课文" and "按表达方式", all unselected.
     */
    public List<AccumulatedDetailFilterBean> getWayList3() {
        List<AccumulatedDetailFilterBean> list = new ArrayList<>();
        list.add(new AccumulatedDetailFilterBean("按课文", false));
        list.add(new AccumulatedDetailFilterBean("按表达方式", false));
        return list;
    }

    /**
     * Gives the three filter grids a three-column vertical GridLayoutManager with a 10dp white
     * divider each, and gives the fourth list a plain LinearLayoutManager. All four have vertical
     * scrolling disabled. Each call adds another decoration, so calling this more than once on the
     * same views stacks the spacing.
     */
    public void initFilterManager(Activity activity, RecyclerView mRvFilter, RecyclerView mRvWay, RecyclerView mFilterRv1, RecyclerView mRvWay1) {
        // Returning false from canScrollVertically stops the grid from scrolling by itself, so all
        // rows are laid out in the space the parent gives it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // 10 is converted from dp to pixels for the current screen density, so the gap keeps the
        // same physical size across devices.
        GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(CommonUtils.dip2px(activity, 10),
                activity.getResources().getColor(R.color.color_white));
        mRvFilter.setLayoutManager(gridLayoutManager);
        mRvFilter.addItemDecoration(gridDividerItemDecoration);

        // Each RecyclerView needs its own GridLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews at once. The decoration is also created again for each
        // list.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager1.setOrientation(GridLayoutManager.VERTICAL);
        GridDividerItemDecoration gridDividerItemDecoration1 = new GridDividerItemDecoration(CommonUtils.dip2px(activity, 10),
                activity.getResources().getColor(R.color.color_white));
        mRvWay.setLayoutManager(gridLayoutManager1);
        mRvWay.addItemDecoration(gridDividerItemDecoration1);


        // The third grid uses the same three-column, non-scrolling setup as the first two.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager2.setOrientation(GridLayoutManager.VERTICAL);
        GridDividerItemDecoration gridDividerItemDecoration2 = new GridDividerItemDecoration(CommonUtils.dip2px(activity, 10),
                activity.getResources().getColor(R.color.color_white));
        mFilterRv1.setLayoutManager(gridLayoutManager2);
        mFilterRv1.addItemDecoration(gridDividerItemDecoration2);

        // The fourth list is a single non-scrolling column with no divider, unlike the three grids
        // above.
        mRvWay1.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

    }

    /**
     * Asks for external storage write and read permissions with a title and explanation text. It
     * opens AccumulatedCharacterActivity with the grade, volume and unit only when the user allows
     * them. A denial shows the permission_request_denied toast and opens nothing.
     */
    public void startAccumulatedCharacterActivityPermissions(Activity activity, String gradeId, String volume, String unitId){
        // The activity is passed twice because PermissionsHelper.getPermissions takes it in two
        // parameter positions. The two strings are the prompt title and message shown to the user.
        PermissionsHelper.getPermissions( activity,activity, "获取文件读取权限", "以便提交作业时上传图片信息"
                , new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean isAllow) {
                        // isAllow comes from PermissionsHelper. The activity is started only on
                        // the true path, so a refused prompt never leads to the next screen.
                        if (isAllow){
                            AccumulatedCharacterActivity.startAccumulatedCharacterActivity(activity,  gradeId,  volume,  unitId);
                        } else {

                            showToast(context.getString(R.string.permission_request_denied));
                        }
                    }
                }
                , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Uses the same storage-permission prompt as above. When the user allows it, the screen to
     * open is chosen from type: the ACCUMULATED_PIECE value opens the sheet detail screen, and
     * every other type opens the multi-detail screen. The grade, type, volume and unit are passed
     * on unchanged.
     */
    public void startAccumulationMultiDetailActivityPermissions(Activity activity, String gradeId, Integer type, String volume, String unitId) {
        PermissionsHelper.getPermissions(activity, activity, "获取文件读取权限", "以便提交作业时上传图片信息"
                , new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean isAllow) {
                        if (isAllow){
                            // Only the piece type is routed to AccumulationSheetDetailActivity.
                            // Every other type value, including ones not listed in
                            // AccumulatedType, falls through to AccumulationMultiDetailActivity.
                            if (type == AccumulatedType.ACCUMULATED_PIECE.getValue()){
                                AccumulationSheetDetailActivity.startAccumulationSheetDetailActivity(activity,  gradeId, type,  volume,  unitId);
                            }else {
                                AccumulationMultiDetailActivity.startAccumulationMultiDetailActivity(activity,  gradeId, type,  volume,  unitId);
                            }
                        } else {

                            showToast(context.getString(R.string.permission_request_denied));
                        }
                    }
                }
                , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Fetches the student's grades and, on code "0", passes the returned list straight to the
     * view. It applies none of the empty-list replacement that getLessonList uses.
     */
    public void getStudentGrade() {
        NetWorkClient.getInstance().getStudentGrade()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<GradeSelectBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<GradeSelectBean> response) {
                        super.onNext(response);
                        if (response.code.equals("0")) {
                            view.getStudentGrade(response.getList());
                        }
                    }
                });
    }

    /**
     * Scope filter with two labels. Unlike the other label lists, its first entry starts selected,
     * so the first entry is chosen by default when the filter is first shown.
     */
    public List<AccumulatedDetailFilterBean> getScopeList() {
        List<AccumulatedDetailFilterBean> list = new ArrayList<>();
        list.add(new AccumulatedDetailFilterBean("课内", true));
        list.add(new AccumulatedDetailFilterBean("课外", false));
        return list;
    }
}
