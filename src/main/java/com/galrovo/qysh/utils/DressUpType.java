/*
 * Builds the fixed list of seven attire-type tabs, each a label, a numeric type from 0 to 6 and an
 * icon resource, with the first tab selected.
 */
package com.galrovo.qysh.utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.DressUpTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Attire types: 0 avatar, 1 frame, 2 hair, 3 dress, 4 trousers, 5 shoes, 6 suit.
 */
public class DressUpType {

    /**
     * Creates a new list on each call, so a caller can change selection flags without affecting
     * lists handed to other callers.
     */
    public static List<DressUpTypeBean> getDressUpTypeList() {
        List<DressUpTypeBean> list = new ArrayList<>();
        list.add(new DressUpTypeBean("头像", 0, R.mipmap.dress_up_type_avatar));
        list.add(new DressUpTypeBean("头像框", 1, R.mipmap.dress_up_type_frame));
        list.add(new DressUpTypeBean("发型", 2, R.mipmap.dress_up_type_hair));
        list.add(new DressUpTypeBean("上衣", 3, R.mipmap.dress_up_type_dress));
        list.add(new DressUpTypeBean("裤子", 4, R.mipmap.dress_up_type_trousers));
        list.add(new DressUpTypeBean("鞋子", 5, R.mipmap.dress_up_type_shoes));
        list.add(new DressUpTypeBean("套装", 6, R.mipmap.dress_up_type_suit));
        // Only the first entry, type 0, is marked selected here.
        list.get(0).setSelect(true);
        return list;
    }
}
