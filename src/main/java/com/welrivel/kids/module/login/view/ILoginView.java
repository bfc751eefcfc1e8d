/*
 * Callbacks a login screen implements so its presenter can report a finished login, a sent code
 * request, the version list and loaded user info.
 */
package com.welrivel.kids.module.login.view;

import com.welrivel.kids.base.view.IView;
import com.welrivel.kids.net.model.Login;
import com.welrivel.kids.net.model.Version;

import java.util.List;

public interface ILoginView extends IView {
    void loginSucc(Login login);

    void getCodeSucc();

    void getVersionSucc(List<Version> data);

    void getUserInfoSucc();
}
