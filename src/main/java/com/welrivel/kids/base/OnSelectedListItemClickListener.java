package com.welrivel.kids.base;

/**
 * Item click for lists that mark the selected item; binders ask isItemSelected when binding.
 */
public interface OnSelectedListItemClickListener extends OnListItemClickListener {
    boolean isItemSelected(Object obj);
}
