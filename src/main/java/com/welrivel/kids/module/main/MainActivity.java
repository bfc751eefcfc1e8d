/*
 * Home screen. It shows the signed-in user's name, masked phone number and avatar from the
 * GlobalManager cache, and its buttons open the board, settings, study, card, reading and net-disk
 * screens through Bundler builders. Each onResume asks the presenter for the version list and user
 * info. getVersionSucc picks the highest version above the installed one and passes it to
 * UpgradeManger, flagging a forced update if any newer entry is marked must. After a logout
 * result, logoutSucc clears global state, opens the login screen and closes this one.
 */
package com.welrivel.kids.module.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.welrivel.kids.App;
import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseActivity;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.common.KidsUtils;
import com.welrivel.kids.common.UpgradeManger;
import com.welrivel.kids.common.ui.glide.GlideApp;
import com.welrivel.kids.common.util.APKVersionCodeUtils;
import com.welrivel.kids.common.util.ActivityUtils;
import com.welrivel.kids.common.util.Utils;
import com.welrivel.kids.databinding.ActivityMainBinding;
import com.welrivel.kids.module.main.presenter.IMainPresenter;
import com.welrivel.kids.module.main.presenter.impl.MainPresenter;
import com.welrivel.kids.module.main.view.IMainView;
import com.welrivel.kids.module.other.ISImpleDialogCallback;
import com.welrivel.kids.net.model.LatestVersion;
import com.welrivel.kids.net.model.UserInfo;
import com.welrivel.kids.net.model.Version;

import in.workarounds.bundler.Bundler;

import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, IMainPresenter> implements IMainView {
    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void onSaveState(Bundle outState) {
        Bundler.saveState(this, outState);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        Bundler.restoreState(this, savedInstanceState);
    }

    @Override
    protected IMainPresenter bindPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setView() {
        mBinding.avatar.setOnClickListener(v -> {
            showAccountListDialog();
        });
        mBinding.userinfoLayout.setOnClickListener(v -> {
            showAccountListDialog();
        });
        mBinding.boardBtn.setOnClickListener(v -> Bundler.boardActivity().start(activity()));
        mBinding.settingBtn.setOnClickListener(v -> Bundler.settingActivity().start(activity()));

        // Three buttons open the same study screen and differ only in the flag and title they
        // pass.
        mBinding.mouthBtn.setOnClickListener(v -> {
            Bundler.studyActivity(true, "磨嘴巴").start(activity());
        });
        mBinding.eyeBtn.setOnClickListener(v -> {
            Bundler.studyActivity(true, "磨眼睛").start(activity());
        });
        mBinding.earBtn.setOnClickListener(v -> {
            Bundler.studyActivity(false, "磨耳朵").start(activity());
        });
        mBinding.cardBtn.setOnClickListener(v -> Bundler.cardActivity().start(activity()));
        mBinding.bookBtn.setOnClickListener(v -> {
            Bundler.readListActivity().start(activity());
        });
        mBinding.speakBtnLayout.showGray(true);
        mBinding.netDiskBtn.setOnClickListener(v -> {
            goNetDisk();
        });
    }

    @Override
    protected void initData() {
        // Draws at once from the cached GlobalManager user. The requests in onResume follow
        // afterwards.
        updateUserInfoUI();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs on every return to this screen, not only the first time, so the version
        // check and the user-info request repeat each time.
        mPresenter.getVersion();
        mPresenter.getUserInfo();
    }

    private void updateUserInfoUI() {
        UserInfo userInfo = GlobalManager.getInstance().getUserInfo();
        mBinding.nickname.setText(userInfo.getChildrenName());
        mBinding.phone.setText(KidsUtils.getStarPhone(userInfo.getPhone()));
        GlideApp.with(this).load(userInfo.getAvatar()).placeholder(R.drawable.default_avatar).circleCrop().into(mBinding.avatar);
        // The nickname view is hidden when the name is empty, so no blank line shows.
        mBinding.nickname.setVisibility(TextUtils.isEmpty(userInfo.getChildrenName()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Places the account dialog just to the right of the user block: its x is the block's screen x
     * plus its width plus 50, and its y is the block's top. For example, a block at x=100 with
     * width 300 gives x=450.
     */
    private void showAccountListDialog() {
        int[] location = new int[2];
        mBinding.userinfoLayout.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        Log.e("kke", "x = " + x + ", y = " + y);
        Bundler.accountListDialogFragment(x + mBinding.userinfoLayout.getWidth() + 50, y).create()
                .setCallback(new ISImpleDialogCallback() {
            @Override
            public void ok() {
                // After a confirm, the header is redrawn from GlobalManager. Besides initData,
                // this is the only place the header is refreshed, because getUserInfoSucc does
                // nothing.
                updateUserInfoUI();
            }

            @Override
            public void cancel() {

            }
        }).show(getSupportFragmentManager(), "account_list");
    }

    private void showLogoutDialog() {
        Bundler.simpleDialogFragment("是否确定退出账号?").create()
                .setCallback(new ISImpleDialogCallback() {
            @Override
            public void ok() {
                mPresenter.logout();
            }

            @Override
            public void cancel() {

            }
        }).show(getSupportFragmentManager(), "logout");
    }

    /**
     * Members with no stored net-disk token go to the auth screen, and members with a token go
     * straight to the disk screen. Non-members get a message dialog that has no cancel button.
     */
    private void goNetDisk() {
        if (GlobalManager.getInstance().getUserInfo().isMember()) {
            if(TextUtils.isEmpty(GlobalManager.getInstance().getNetDiskAccessToken())) {
                Bundler.netDiskAuthActivity().start(activity());
            } else {
                Bundler.netDiskActivity().start(activity());
            }
        } else {
            Bundler.simpleDialogFragment("百度网盘作为星星英语训练的资原补充和扩展，仅限星星工具箱会员使用。").hideCancelBtn(true).create().show(getSupportFragmentManager(), "member");
        }
    }

    @Override
    public void onBackPressed() {
        // On a TV, back asks for confirmation and then quits the app. Elsewhere it simulates a
        // Home press, so this activity is not finished.
        if (Utils.isTv(this)) {
            Bundler.simpleDialogFragment("是否" + "退出" + getString(R.string.app_name)).create()
                    .setCallback(new ISImpleDialogCallback() {
                @Override
                public void ok() {
                    App.quitApp();
                }

                @Override
                public void cancel() {

                }
            }).show(getSupportFragmentManager(), "quit");
        } else {
            ActivityUtils.simulateHomeClick(this);
        }
    }

    @Override
    public void getVersionSucc(List<Version> data) {
        Log.e("kke", "getVersionSucc");
        for (Version version : data) {
            Log.e("kke", version.toString());
        }

        Version latestVersion = null;
        boolean mustUpdate = false;

        // Entries missing a url or a version are skipped. Example with 1.2.0 installed and entries
        // [1.3.0 must, 1.4.0, 1.1.0]: 1.1.0 is not newer, latestVersion ends as 1.4.0, and
        // mustUpdate is true because the newer 1.3.0 is must, even though it is not the latest.
        for (Version version : data) {
            if (version.getUrl() == null || version.getVersion() == null) continue;

            if (APKVersionCodeUtils.compareVersion(version.getVersion(), APKVersionCodeUtils.getVerName()) > 0) {
                // needUpdate
                if (version.isMust()) {
                    mustUpdate = true;
                }
                if (latestVersion == null || APKVersionCodeUtils.compareVersion(version.getVersion(), latestVersion.getVersion()) > 0) {
                    latestVersion = version;
                }
            }
        }
        // When nothing is newer, no upgrade prompt appears.
        if (latestVersion != null) {
            UpgradeManger.getVersionInfoSucc(this, LatestVersion.convertFromVersion(latestVersion), mustUpdate);
        }
    }

    @Override
    public void getUserInfoSucc() {
    }

    @Override
    public void logoutSucc() {
        // Global user state is cleared before the login screen starts, then finishView closes the
        // home screen.
        GlobalManager.getInstance().onLogout();

        Bundler.loginActivity().start(activity());
        finishView();
    }
}
