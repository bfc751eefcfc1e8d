/*
 * Checks how GlobalManager keeps the signed-in token, user and net-disk token, and how it appends
 * each signed-in user to a saved account list. signIn stores a login the same way the app does:
 * onLogin, then onUpdateUserInfo. Both tests start from onLogout in setUp, because the singleton
 * keeps its fields between tests.
 */
package com.welrivel.kids.common;

import com.welrivel.kids.TestEnv;
import com.welrivel.kids.net.model.Account;
import com.welrivel.kids.net.model.Login;
import com.welrivel.kids.net.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class GlobalManagerTest {

    @Before
    public void setUp() {
        TestEnv.logout();
    }

    @Test
    public void secondParentAppendedOnceAndReadBackAfterRestart() throws Exception {
        signIn(1001, "t1");
        // Signing the same user in twice must not add a second entry, so the list below has size 1
        // and not 2.
        signIn(1001, "t1"); // the user refreshed, as MainPresenter does
        // onAddAccount clears the current token and user but keeps the saved list, so the next
        // sign-in is appended as a second entry.
        gm().onAddAccount();
        assertNull(gm().getToken());
        assertNull(gm().getUserInfo());
        assertEquals(1, gm().getAccountList().size());
        signIn(1002, "t2");

        // Setting the static singleton field to null makes the next getInstance build a fresh
        // manager, so the asserts below only pass if all the state was saved.
        Field instance = GlobalManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null); // a new process reads everything back from SharedPreferences
        assertEquals("t2", gm().getToken());
        assertEquals(1002, gm().getUserInfo().getId());
        List<Account> list = gm().getAccountList();
        assertEquals(2, list.size());
        assertEquals(1001, list.get(0).getUserInfo().getId());
        assertEquals("t1", list.get(0).getLogin().getToken());
        assertEquals(1002, list.get(1).getUserInfo().getId());
    }

    @Test
    public void netDiskTokenKeptPerAccountAcrossSwitch() {
        signIn(1001, "t1");
        gm().onUpdateNetDiskAccessToken("nd1");
        gm().onAddAccount();
        assertNull(gm().getNetDiskAccessToken());
        signIn(1002, "t2");
        assertNull(gm().getNetDiskAccessToken());

        // Switching back calls the same three setters as a sign-in, in the same order, with the
        // values stored in the first entry.
        Account first = gm().getAccountList().get(0); // switch back as AccountListDialogFragment does
        gm().onLogin(first.getLogin());
        gm().onUpdateUserInfo(first.getUserInfo());
        gm().onUpdateNetDiskAccessToken(first.getNetDiskAccessToken());
        assertEquals("t1", gm().getToken());
        assertEquals("nd1", gm().getNetDiskAccessToken());
        assertEquals(2, gm().getAccountList().size());
        // The second entry never had a net-disk token, so the switch must not have copied nd1 into
        // it.
        assertNull(gm().getAccountList().get(1).getNetDiskAccessToken());
    }

    private static GlobalManager gm() {
        return GlobalManager.getInstance();
    }

    /** As LoginActivity and LoginPresenter store a login: the token first, then the user. */
    private static void signIn(int id, String token) {
        // The phone is built from the id, so 1001 gives 13800001001 and each user has a different
        // phone.
        Login login = new Login();
        login.setToken(token);
        UserInfo user = new UserInfo();
        user.setId(id);
        user.setPhone("1380000" + id);
        gm().onLogin(login);
        gm().onUpdateUserInfo(user);
    }
}
