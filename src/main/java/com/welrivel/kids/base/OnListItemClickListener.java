package com.welrivel.kids.base;

/**
 * Click on a list item; the item is passed untyped.
 */
public interface OnListItemClickListener {
    void onItemClick(Object obj);
}
