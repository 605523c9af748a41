/*
 * Picks a layout id per item, which CommonAdapter uses as the view type.
 */
package com.galrovo.qysh.base.adapter;

public interface MultipleType<T> {
    int getLayoutId(T data, int position);
}
