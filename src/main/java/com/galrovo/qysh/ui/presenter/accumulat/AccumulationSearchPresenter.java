/*
 * Provides the search screen's presenter for accumulated material: it queries the server by search
 * type and keyword and builds the fixed list of type choices the screen can offer. getSearchInfo
 * runs the request on an IO thread and delivers results on the Android main thread, passing only
 * successful lists to the view. initAccumulationTypes is plain local construction with no network
 * call, so it can be used to fill the type selector before any search runs.
 */
package com.galrovo.qysh.ui.presenter.accumulat;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.AccResultBean;
import com.galrovo.qysh.bean.AccSearchTypesBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.accumulat.IAccumulationSearchView;
import com.galrovo.qysh.utils.SearchTypes;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccumulationSearchPresenter extends BasePresenter<IAccumulationSearchView> {
    public AccumulationSearchPresenter(Context context, IAccumulationSearchView view) {
        super(context, view);
    }

    /**
     * The type is passed straight to the network call along with the keyword. Results come back
     * through the view's getSearchInfo callback rather than as a return value, so the caller must
     * not expect data when this method returns.
     */
    public void getSearchInfo(int type, String keyword) {
        NetWorkClient.getInstance().getSearchInfo(type,
                keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<AccResultBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<AccResultBean> model) {
                        super.onNext(model);
                        // Only a response whose code is the string "0" reaches the view, and no
                        // other branch is handled here, so a non-zero code leaves the current
                        // results on screen unchanged.
                        if (model.code.equals("0")) {
                            view.getSearchInfo(model.getList());
                        }
                    }
                });
    }


    /**
     * Builds a new list on every call, in a fixed order of eight entries starting with ALL and
     * ending with BOOK, each carrying the enum's name and type.
     */
    public List<AccSearchTypesBean> initAccumulationTypes() {
        List<AccSearchTypesBean> list = new ArrayList<>();

        list.add(new AccSearchTypesBean(SearchTypes.ALL.getName(), SearchTypes.ALL.getType()));
        list.add(new AccSearchTypesBean(SearchTypes.WORD.getName(), SearchTypes.WORD.getType()));
        list.add(new AccSearchTypesBean(SearchTypes.WORDS.getName(), SearchTypes.WORDS.getType()));
        list.add(new AccSearchTypesBean(SearchTypes.PHRASE.getName(), SearchTypes.PHRASE.getType()));
        list.add(new AccSearchTypesBean(SearchTypes.SENTENCE.getName(), SearchTypes.SENTENCE.getType()));
        list.add(new AccSearchTypesBean(SearchTypes.PARAGRAPH.getName(), SearchTypes.PARAGRAPH.getType()));
        list.add(new AccSearchTypesBean(SearchTypes.PIECE.getName(), SearchTypes.PIECE.getType()));
        list.add(new AccSearchTypesBean(SearchTypes.BOOK.getName(), SearchTypes.BOOK.getType()));
        // Marks index 0, the ALL entry, as selected so that a fresh list always starts with
        // exactly one chosen type.
        list.get(0).setSelect(true);
        return list;
    }
}
