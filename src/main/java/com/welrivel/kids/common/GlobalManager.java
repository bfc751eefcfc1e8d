/*
 * Holds the signed-in session in memory and mirrors it to SharedPreferences: the login record, the
 * user profile, a net-disk access token, a saved account list and the last play position of each
 * net-disk file. Setters write the field and persist it at once; getters return the field and,
 * when it is null, load it from preferences, so values survive a restart. The account list is
 * stored as JSON and updated when the user profile or token changes, using the current user id to
 * find the entry. onLogout clears everything including the account list, while onAddAccount keeps
 * the list.
 */
package com.welrivel.kids.common;

import android.util.Log;

import com.welrivel.kids.App;
import com.welrivel.kids.common.util.SharedPreferencesUtils;
import com.welrivel.kids.net.model.Account;
import com.welrivel.kids.net.model.Login;
import com.welrivel.kids.net.model.NetDiskFile;
import com.welrivel.kids.net.model.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登陆信息等全局变量管理类
 */

public class GlobalManager {

    /**
     * Created on the first getInstance call; the constructor reads preferences, so that first call
     * touches storage.
     */
    private static GlobalManager mInstance;

    private Login login;

    private String netDiskAccessToken;

    private UserInfo userInfo;

    /**
     * Kept in memory only: rebuilt by each updateNetDiskUrlToFsMap call and empty after a restart.
     */
    private Map<String, String> netDiskUrlToFsMap = new HashMap<>();

    /**
     * Maps file fs id to saved play position; loaded once in the constructor and written back
     * whole after each update.
     */
    private Map<String, Integer> netDiskFsToCurTimeMap;

    private static final String ACCOUNT_LIST_KEY = "ACCOUNT_LIST_KEY";

    private static final String NET_DISK_ACCESS_TOKEN_KEY = "net_disk_access_token";

    private static final String NET_DISK_FILE_FS_TO_CUR_TIME_KEY = "NET_DISK_FILE_FS_TO_CUR_TIME_KEY";

    public static final String TAG = "GlobalManager";

    public static GlobalManager getInstance() {
        if (mInstance == null) {
            mInstance = new GlobalManager();
        }
        return mInstance;
    }

    private GlobalManager() {
        String mapStr = SharedPreferencesUtils.spLoadString(App.getContext(), NET_DISK_FILE_FS_TO_CUR_TIME_KEY);
        // Gson gives null for a null or empty string, so with nothing saved the map falls to the
        // empty HashMap below.
        netDiskFsToCurTimeMap = new Gson().fromJson(mapStr, new TypeToken<Map<String, Integer>>() {}.getType());
        if (netDiskFsToCurTimeMap == null) {
            netDiskFsToCurTimeMap = new HashMap<>();
        }
    }

    public void onLogin(Login login) {
        this.login = login;
        saveLogin();
    }

    public void onUpdateUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        saveUserInfo();
        updateAccountListIfNeed();
    }

    public void onUpdateNetDiskAccessToken(String accessToken) {
        Log.e("kke", "onUpdateNetDiskAccessToken, has token = " + (accessToken != null));
        this.netDiskAccessToken = accessToken;
        saveNetDiskAccessToken();
        updateAccountListByNetDiskAccessToken(accessToken);
    }

    /**
     * Nulls the three fields and removes their stored copies plus the account list, so the lazy
     * getters find nothing to reload.
     */
    public void onLogout(){
        login = null;
        userInfo = null;
        netDiskAccessToken = null;
        SharedPreferencesUtils.spRemove(App.getContext(), "login");
        SharedPreferencesUtils.spRemove(App.getContext(), "user");
        SharedPreferencesUtils.spRemove(App.getContext(), NET_DISK_ACCESS_TOKEN_KEY);
        SharedPreferencesUtils.spRemove(App.getContext(), ACCOUNT_LIST_KEY);
    }

    /**
     * 添加账户时清除用户信息但是不清除账户列表
     */
    public void onAddAccount() {
        // Nulling the fields matters as much as removing the keys, because the getters reload from
        // preferences only when a field is null.
        login = null;
        userInfo = null;
        netDiskAccessToken = null;
        SharedPreferencesUtils.spRemove(App.getContext(), "login");
        SharedPreferencesUtils.spRemove(App.getContext(), "user");
        SharedPreferencesUtils.spRemove(App.getContext(), NET_DISK_ACCESS_TOKEN_KEY);
    }

    private void saveLogin() {
        SharedPreferencesUtils.spSaveObject(App.getContext(), "login", login);
    }

    private void saveUserInfo() {
        SharedPreferencesUtils.spSaveObject(App.getContext(), "user", userInfo);
    }

    private void saveNetDiskAccessToken() {
        SharedPreferencesUtils.spSaveString(App.getContext(), NET_DISK_ACCESS_TOKEN_KEY, netDiskAccessToken);
    }

    /**
     * If the field is null the stored object is loaded and cached; it stays null when nothing was
     * saved.
     */
    public Login getLogin() {
        if (login == null) {
            login = (Login) SharedPreferencesUtils.spLoadObject(App.getContext(), "login");
        }
        return login;
    }

    public UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = (UserInfo) SharedPreferencesUtils.spLoadObject(App.getContext(), "user");
        }
        return userInfo;
    }

    public String getNetDiskAccessToken() {
        // Logs only whether a token is present, never its value.
        Log.e("kke", "getNetDiskAccessToken1, has token = " + (netDiskAccessToken != null));
        if (netDiskAccessToken == null) {
            netDiskAccessToken = SharedPreferencesUtils.spLoadString(App.getContext(), NET_DISK_ACCESS_TOKEN_KEY);
        }
        Log.e("kke", "getNetDiskAccessToken2, has token = " + (netDiskAccessToken != null));
        return netDiskAccessToken;
    }

    public Integer getUserId() {
        UserInfo user = getUserInfo();
        return user != null ? user.getId() : null;
    }

    public String getToken() {
        Login login = getLogin();
        return login != null ? login.getToken() : null;
    }

    /**
     * Reads the stored JSON on every call. If no list is stored but both user and login are held
     * in the fields, it seeds a one-entry list from them and saves it, so the first account shows
     * up without an explicit add.
     */
    public List<Account> getAccountList() {
        String listStr = SharedPreferencesUtils.spLoadString(App.getContext(), ACCOUNT_LIST_KEY);
        List<Account> list = new Gson().fromJson(listStr, new TypeToken<List<Account>>() {}.getType());
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() == 0 && userInfo != null && login != null) {
            list = new ArrayList<>();
            list.add(Account.create(userInfo, login));
            updateAccountList(list);
        }
        return list;
    }

    /**
     * Adds the current user unless an entry with the same id exists: with stored ids 3 and 7, user
     * 7 leaves the list as is, while user 9 appends a third entry and saves.
     */
    private void updateAccountListIfNeed() {
        List<Account> list = getAccountList();
        boolean needAdd = true;
        for (Account account : list) {
            if (account.getUserInfo().getId() == getUserId().intValue()) {
                needAdd = false;
                break;
            }
        }
        if (needAdd) {
            list.add(Account.create(userInfo, login));
            updateAccountList(list);
        }
    }

    /**
     * Writes the token into the entry whose user id matches the current user, then saves; if none
     * matches, the list is saved unchanged.
     */
    private void updateAccountListByNetDiskAccessToken(String accessToken) {
        List<Account> list = getAccountList();
        for (Account account : list) {
            if (account.getUserInfo().getId() == getUserId().intValue()) {
                account.setNetDiskAccessToken(accessToken);
                break;
            }
        }
        updateAccountList(list);
    }

    /**
     * Replaces the stored list as a whole; nothing is merged with the earlier value.
     */
    public void updateAccountList(List<Account> list) {
        String listStr = new Gson().toJson(list);
        SharedPreferencesUtils.spSaveString(App.getContext(), ACCOUNT_LIST_KEY, listStr);
    }

    /**
     * Rebuilds the map from play URL to fs id; files sharing a URL keep the last fs id seen.
     */
    public void updateNetDiskUrlToFsMap(List<NetDiskFile> netDiskFileList) {
        netDiskUrlToFsMap.clear();
        for (NetDiskFile netDiskFile : netDiskFileList) {
            netDiskUrlToFsMap.put(netDiskFile.getPlayUrl(), netDiskFile.getFsId());
        }
    }

    public Map<String, String> getNetDiskUrlToFsMap() {
        return netDiskUrlToFsMap;
    }

    /**
     * Merges positions into the map, overwriting entries with the same fs id and keeping the rest,
     * then saves the whole map.
     */
    public void updateNetDiskFsToCurTime(List<NetDiskFile> netDiskFileList) {
        for (NetDiskFile netDiskFile : netDiskFileList) {
            netDiskFsToCurTimeMap.put(netDiskFile.getFsId(), netDiskFile.getCurrentFrameTime());
        }
        String listStr = new Gson().toJson(netDiskFsToCurTimeMap);
        SharedPreferencesUtils.spSaveString(App.getContext(), NET_DISK_FILE_FS_TO_CUR_TIME_KEY, listStr);
    }

    /**
     * Returns nothing; it writes saved positions back into the given files and leaves files with
     * no saved entry untouched.
     */
    public void getNetDiskFsToCurTime(List<NetDiskFile> netDiskFileList) {
        for (NetDiskFile netDiskFile : netDiskFileList) {
            Integer curTime = netDiskFsToCurTimeMap.get(netDiskFile.getFsId());
            if (curTime != null) {
                netDiskFile.setCurrentFrameTime(curTime);
            }
        }
    }
}
