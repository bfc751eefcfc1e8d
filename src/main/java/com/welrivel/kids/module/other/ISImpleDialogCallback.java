package com.welrivel.kids.module.other;

/**
 * Two-button result callback invoked by the dialog fragments in this package.
 */
public interface ISImpleDialogCallback {
    void ok();
    void cancel();
}
