/*
 * Login screen. It checks the phone and password input, then asks the presenter to log in. A
 * successful login is handled in a fixed chain: loginSucc stores the login globally and asks for
 * user info, and getUserInfoSucc then opens the main page and closes this screen. On every resume
 * it also asks for the version list. From that list it picks the highest version newer than the
 * installed one and passes it to UpgradeManger, along with a flag saying whether the update is
 * required.
 */
package com.welrivel.kids.module.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseActivity;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.common.UpgradeManger;
import com.welrivel.kids.common.util.APKVersionCodeUtils;
import com.welrivel.kids.common.util.StringUtils;
import com.welrivel.kids.databinding.ActivityLoginBinding;
import com.welrivel.kids.module.login.presenter.ILoginPresenter;
import com.welrivel.kids.module.login.presenter.impl.LoginPresenter;
import com.welrivel.kids.module.login.view.ILoginView;
import com.welrivel.kids.net.model.LatestVersion;
import com.welrivel.kids.net.model.Login;
import com.welrivel.kids.net.model.Version;

import in.workarounds.bundler.Bundler;

import java.util.List;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, ILoginPresenter> implements ILoginView {
    CountDownTimer countDownTimer;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void onSaveState(Bundle state) {
        Bundler.saveState(this, state);
    }

    @Override
    protected void onRestoreState(Bundle savedState) {
        Bundler.restoreState(this, savedState);
    }

    @Override
    protected ILoginPresenter bindPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        // 隐私政策
        mBinding.privacyBtn.setOnClickListener(v -> goPrivacy());
        // 用户协议
        mBinding.protocolBtn.setOnClickListener(v -> goProtocol());
        // 登录
        mBinding.loginBtn.setOnClickListener(v -> {
            String phone = mBinding.phoneEt.getText().toString();
            String password = mBinding.passwordEt.getText().toString();
            // The agreement box is checked first, so an unchecked box blocks login even when every
            // field is valid; only this case uses the plain toast.
            if (!mBinding.agreeCb.isChecked()) {
                showToast("请阅读并同意《童趣用户服务协议》《隐私政策》后登录");
                return;
            }
            // An empty phone gets its own message before the format check runs, so the user sees
            // "please enter" rather than "please enter a correct number".
            if (phone.length() == 0) {
                showMiddleToast(R.drawable.icon_middle_toast_tips, "请输入手机号码");
                return;
            }
            if (!StringUtils.isPhoneNumber(phone)) {
                showMiddleToast(R.drawable.icon_middle_toast_tips, "请输入正确手机号码");
                return;
            }
            // The password is only required to be non-empty; its length and content are not
            // checked here.
            if (password.length() == 0) {
                showMiddleToast(R.drawable.icon_middle_toast_tips, "请输入密码");
                return;
            }
            mPresenter.loginByPassword(phone, password);
        });
    }
    
    private void goPrivacy() {
        Bundler.webActivity("隐私政策", "https://toolkit.vendor.example/privacy-policy").start(activity());
    }
    private void goProtocol() {
        Bundler.webActivity("用户协议", "https://toolkit.vendor.example/tos").start(activity());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, not only on first open, so the upgrade check can
        // repeat.
        mPresenter.getVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loginSucc(Login login) {
        // The login is stored before user info is requested; SplashActivity.goNext counts a user
        // as logged in only when both the login and the user info are stored.
        GlobalManager.getInstance().onLogin(login);
        mPresenter.getUserInfo();
    }

    @Override
    public void getUserInfoSucc() {
        // Reached only after the presenter has stored the user info.
        Bundler.mainActivity().start(activity());
        finishView();
    }

    /**
     * 60 * 1000 ms, which is 60 seconds.
     */
    public static final long GET_CODE_DURATION = 60 * 1000;
    @Override
    public void getCodeSucc() {
    }

    @Override
    public void getVersionSucc(List<Version> list) {
        Log.e("kke", "getVersionSucc");
        for(Version version: list) {
            Log.e("kke", version.toString());
        }

        Version latestVersion = null;
        boolean mustUpdate = false;
        // Entries missing a URL or a version are skipped. mustUpdate turns true if any newer entry
        // is required, even when it is not the highest. Example with 1.2.0 installed and entries
        // 1.3.0 (required) and 1.4.0 (optional): latestVersion becomes 1.4.0 and mustUpdate
        // becomes true.
        for(Version version: list) {
            if (version.getUrl() == null) continue;
            if (version.getVersion() == null) continue;
            // Versions compare part by part as numbers. For example, "1.10.0" > "1.9.0".
            if (APKVersionCodeUtils.compareVersion(version.getVersion(), APKVersionCodeUtils.getVerName()) > 0) {
                // 有更新信息
                if (version.isMust()) {
                    // 必须升级
                    mustUpdate = true;
                }
                // Only a strictly higher version replaces the current pick, so among equal
                // versions the first one seen is kept.
                if (latestVersion != null
                        && APKVersionCodeUtils.compareVersion(version.getVersion(), latestVersion.getVersion()) <= 0) {
                    // 忽略非最大的版本号
                    continue;
                }
                latestVersion = version;
            }
        }
        // When no entry is newer than the installed version, nothing is passed on and no upgrade
        // prompt is started here.
        if (latestVersion != null) {
            UpgradeManger.getVersionInfoSucc(this, LatestVersion.convertFromVersion(latestVersion), mustUpdate);
        }

    }
}
