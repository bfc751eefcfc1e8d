/*
 * Row and delete-button callbacks for account list items, with the item passed as Object.
 */
package com.welrivel.kids.module.other;

public interface OnAccountListItemClickListener {
    void onItemClick(Object  object);
    void onDeleteClick(Object object);
}
