package com.welrivel.kids.module.other;

/**
 * Result callback for a dialog with ok, middle and cancel buttons.
 */
public interface IThreeBtnDialogCallback {
    void ok();
    void middle();
    void cancel();
}
