/*
 * A settings screen listing five string items, each drawn by SettingItemBinder. A tap reaches
 * onListItemClickListener, which switches on the same string constants. Two items open web pages,
 * the version item asks the presenter for versions, and the logout and delete-account items show
 * dialogs. The version result is handled as on the home screen, but with an extra true argument
 * and a toast when nothing is newer. A confirmed logout calls the presenter, and logoutSucc clears
 * global state and starts LoginActivity with the other activities cleared.
 */
package com.welrivel.kids.module.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseActivity;
import com.welrivel.kids.base.OnListItemClickListener;
import com.welrivel.kids.common.Constant;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.common.UpgradeManger;
import com.welrivel.kids.common.util.APKVersionCodeUtils;
import com.welrivel.kids.common.util.ActivityUtils;
import com.welrivel.kids.databinding.ActivitySettingBinding;
import com.welrivel.kids.module.login.LoginActivity;
import com.welrivel.kids.module.main.binder.SettingItemBinder;
import com.welrivel.kids.module.main.presenter.ISettingPresenter;
import com.welrivel.kids.module.main.presenter.impl.SettingPresenter;
import com.welrivel.kids.module.main.view.ISettingView;
import com.welrivel.kids.module.other.ISImpleDialogCallback;
import com.welrivel.kids.net.model.LatestVersion;
import com.welrivel.kids.net.model.Version;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SettingActivity extends BaseActivity<ActivitySettingBinding, ISettingPresenter> implements ISettingView {
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Each string is both the shown item and the click key. A value added here needs a matching
     * case in onListItemClickListener, or tapping it does nothing.
     */
    private List<String> listData = new ArrayList<>();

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
    protected ISettingPresenter bindPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void setView() {
        adapter.register(String.class, new SettingItemBinder(onListItemClickListener));

        mBinding.list.setLayoutManager(new LinearLayoutManager(activity()));
        mBinding.list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mBinding.titleBar.title.setText("设置");

        // The order of these adds is the order the rows appear on screen.
        listData.add(Constant.SETTING_ITEM_PROTOCOL);
        listData.add(Constant.SETTING_ITEM_PRIVACY);
        listData.add(Constant.SETTING_ITEM_VERSION);
        listData.add(Constant.SETTING_ITEM_LOGOUT);
        listData.add(Constant.SETTING_ITEM_DELETE_ACCOUNT);

        adapter.setItems(listData);
    }

    private void showLogoutDialog() {
        Bundler.simpleDialogFragment("是否确定退出账号?").create()
                .setCallback(new ISImpleDialogCallback() {
            @Override
            public void ok() {
                // Logout is requested only on confirm, and the result arrives in logoutSucc.
                mPresenter.logout();
            }

            @Override
            public void cancel() {

            }
        }).show(getSupportFragmentManager(), "logout");
    }

    /**
     * A notice-only dialog: it has no cancel button, its text is not centered, and pressing OK
     * triggers nothing. No presenter call is made.
     */
    private void showDeleteAccountDialog() {
        String msg = "·您仅可注销您本人的星星工具箱账号\n·注销后，您将无法继续登陆、使用该账号\n·注销后，该账号下的信息、数据等将全部删除，且无法恢复\n·注销需要一定周期，请耐心等待\n如您还需注销账号，请将您账号手机号码和注销理由发送至邮箱support@toolkit.example申请注销账号哦，工作人员收到后会尽快给您处理。一旦注销成功，您将无法继续使用该账号进行登陆，请谨慎操";

        Bundler.simpleDialogFragment(msg)
                .title("温馨提示")
                .tips("账号一旦注销，将无法恢复，请谨慎操作")
                .okBtnText("我已知晓")
                .hideCancelBtn(true)
                .centerContent(false)
                .create()
                .show(getSupportFragmentManager(), "logout");
    }

    @Override
    public void getVersionSucc(List<Version> data) {
        Log.e("kke", "getVersionSucc");
        for (Version version : data) {
            Log.e("kke", version.toString());
        }

        Version latestVersion = null;
        boolean mustUpdate = false;

        // Same choice as on the home screen: entries without a url or a version are skipped, the
        // highest version above the installed one wins, and a must flag on any newer entry forces
        // the update.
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
        if (latestVersion != null) {
            // Differs from the home screen's call only by the trailing true argument.
            UpgradeManger.getVersionInfoSucc(this, LatestVersion.convertFromVersion(latestVersion), mustUpdate, true);
        } else {
            // Unlike the home screen, an empty result here is reported. A tap on the version item
            // therefore shows either an upgrade prompt or this toast.
            showToast("当前已是最新版本");
        }
    }

    @Override
    public void logoutSucc() {
        GlobalManager.getInstance().onLogout();
        // Unlike the home screen's logout, no finishView is called. startActivityClearOther is
        // what takes this screen away.
        ActivityUtils.startActivityClearOther(this, LoginActivity.class);
    }

    private OnListItemClickListener onListItemClickListener = new OnListItemClickListener() {
        @Override
        public void onItemClick(Object obj) {
            // Only String is registered with the adapter, so the cast holds for items from this
            // list.
            String type = (String) obj;
            switch (type) {
                case Constant.SETTING_ITEM_PROTOCOL:
                    Bundler.webActivity("用户协议", "https://toolkit.example/tos").start(activity());
                    break;
                case Constant.SETTING_ITEM_PRIVACY:
                    Bundler.webActivity("隐私政策", "https://toolkit.example/privacy-policy").start(activity());
                    break;
                case Constant.SETTING_ITEM_VERSION:
                    mPresenter.getVersion();
                    break;
                case Constant.SETTING_ITEM_LOGOUT:
                    showLogoutDialog();
                    break;
                case Constant.SETTING_ITEM_DELETE_ACCOUNT:
                    showDeleteAccountDialog();
                    break;
                // Strings with no case are ignored.
                default:
                    break;
            }
        }
    };
}
