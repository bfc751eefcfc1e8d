/*
 * Extends OnSelectedListItemClickListener with a delete-button callback that receives the item as
 * an Object.
 */
package com.welrivel.kids.module.study;

import com.welrivel.kids.base.OnSelectedListItemClickListener;

public interface OnAddWordImageItemClickListener extends OnSelectedListItemClickListener {
    void onDeleteBtnClick(Object item);
}
