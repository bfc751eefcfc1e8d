/*
 * Dialog that lists the saved accounts from GlobalManager and lets the user switch to one, delete
 * one, or start adding another. Bundler fills the x and y fields before initInjector turns them
 * into absolute margins, and they are saved and restored with instance state. Row clicks arrive
 * through one OnAccountListItemClickListener shared with AccountItemBinder. Switching writes the
 * login, user info and net-disk token into GlobalManager and then notifies the callback. Deleting
 * edits listData and writes the list back to GlobalManager.
 */
package com.welrivel.kids.module.other;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseDialogFragment;
import com.welrivel.kids.base.presenter.IPresenter;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.databinding.DialogFragmentAccountListBinding;
import com.welrivel.kids.module.main.binder.AccountItemBinder;
import com.welrivel.kids.net.model.Account;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class AccountListDialogFragment extends BaseDialogFragment<DialogFragmentAccountListBinding, IPresenter> {

    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * initData replaces this with GlobalManager's list and hands that same reference to the
     * adapter, so removals made here change what the adapter shows.
     */
    private List<Account> listData = new ArrayList<>();

    int x;
    int y;

    ISImpleDialogCallback mCallback;

    private OnAccountListItemClickListener onAccountListItemClickListener = new OnAccountListItemClickListener() {
        @Override
        public void onItemClick(Object o) {
            Account account = (Account) o;
            // Tapping the account that is already logged in does nothing.
            if (account.getUserInfo().getId() != GlobalManager.getInstance().getUserId()) {
                GlobalManager.getInstance().onLogin(account.getLogin());
                GlobalManager.getInstance().onUpdateUserInfo(account.getUserInfo());
                GlobalManager.getInstance().onUpdateNetDiskAccessToken(account.getNetDiskAccessToken());
                // Without a callback, GlobalManager is still switched but the dialog stays open.
                if (mCallback != null) {
                    mCallback.ok();
                    dismissAllowingStateLoss();
                }
            }
        }

        @Override
        public void onDeleteClick(Object o) {
            Account account = (Account) o;
            // Matches by user id, removes only the first match, and notifies the adapter at that
            // same index after the removal so the positions agree.
            for (int i = 0; i < listData.size(); i++) {
                if (listData.get(i).getUserInfo().getId() == account.getUserInfo().getId()) {
                    listData.remove(i);
                    adapter.notifyItemRemoved(i);
                    GlobalManager.getInstance().updateAccountList(listData);
                    break;
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_account_list;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // This must come after Bundler.inject, because that call is what fills x and y from the
        // arguments.
        alignAbsolute = true;
        marginX = x;
        marginY = y;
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
    protected void setView() {
        mBinding.addAccountBtn.setOnClickListener(v -> {
            // Adding is allowed while there are 0 to 2 accounts; at 3 a toast is shown instead.
            // Adding finishes the current activity before the login activity starts.
            if (listData.size() < 3) {
                GlobalManager.getInstance().onAddAccount();
                activity().finishView();
                Bundler.loginActivity().start(activity());
            } else {
                showAccountTooManyTips();
            }
        });

        adapter.register(Account.class, new AccountItemBinder(onAccountListItemClickListener));
        mBinding.list.setLayoutManager(new LinearLayoutManager(activity()));
        mBinding.list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        listData = GlobalManager.getInstance().getAccountList();
        adapter.setItems(listData);
    }

    private void showAccountTooManyTips() {
        showToast("最多可添加3个账号");
    }

    public AccountListDialogFragment setCallback(ISImpleDialogCallback callback) {
        this.mCallback = callback;
        return this;
    }
}
