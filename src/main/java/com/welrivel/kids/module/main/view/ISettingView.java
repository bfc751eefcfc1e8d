/*
 * Callbacks a settings screen receives after a logout or a version list lookup succeeds.
 */
package com.welrivel.kids.module.main.view;

import com.welrivel.kids.base.view.IView;
import com.welrivel.kids.net.model.Version;

import java.util.List;

public interface ISettingView extends IView {
    void logoutSucc();
    void getVersionSucc(List<Version> vlist);
}
