/*
 * Reports the AddWordDialogFragment result: ok with a checked word, or cancel.
 */
package com.welrivel.kids.module.study;

public interface IAddWordDialogCallback {
    void ok(String word);
    void cancel();
}
