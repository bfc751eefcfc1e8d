/*
 * Callbacks a main screen receives after logout, user info loading or a version list lookup
 * succeeds.
 */
package com.welrivel.kids.module.main.view;

import com.welrivel.kids.base.view.IView;
import com.welrivel.kids.net.model.Version;

import java.util.List;

public interface IMainView extends IView {
    void logoutSucc();
    void getUserInfoSucc();
    void getVersionSucc(List<Version> vlist);
}
