package com.welrivel.kids.module.netdisk;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseActivity;
import com.welrivel.kids.base.presenter.IPresenter;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.databinding.ActivityNetDiskAuthBinding;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Web login for the netdisk. The access token is taken from the URL the page redirects to.
 */
@RequireBundler
public class NetDiskAuthActivity extends BaseActivity<ActivityNetDiskAuthBinding, IPresenter> {
    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void onSaveState(Bundle save) {
        Bundler.saveState(this, save);
    }

    @Override
    protected void onRestoreState(Bundle saved) {
        Bundler.restoreState(this, saved);
    }

    @Override
    protected void setView() {
        // Scripts and DOM storage are turned on so the login page can run in the WebView.
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setDomStorageEnabled(true); // DOM Storage
        mBinding.webView.getSettings().setLoadsImagesAutomatically(true); // automatic picture loading

        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // the redirect carries the access token, so it is not logged in full
                Log.e("kke", "shouldOverrideUrlLoading url = " + (url.contains("access_token=") ? "<redacted>" : url));
                int indexSucc = url.indexOf("login_success");
                int tokenIndex = url.indexOf("access_token=");

                // Both markers must appear after index 0, so a URL starting with either one is not
                // treated as a login.
                if (indexSucc > 0 && tokenIndex > 0) {
                    // The token is the text between "access_token=" and the next "&" (or the end),
                    // e.g. "...login_success#access_token=abc&expires_in=5" gives "abc".
                    int indexEnd = url.indexOf("&", tokenIndex);
                    String accessToken = url.substring(tokenIndex + "access_token=".length(), indexEnd < 0 ? url.length() : indexEnd);
                    GlobalManager.getInstance().onUpdateNetDiskAccessToken(accessToken);
                    showToast("登录成功");
                    finishView();

                    Bundler.netDiskActivity().start(activity());
                    Log.e("kke", "shouldOverrideUrlLoading accessToken received");
                }

                // Returning false lets the WebView go on loading every URL itself, including after
                // a successful login.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        mBinding.titleBar.title.setText("百度网盘登录");

        // response_type=token is the OAuth 2.0 implicit grant, so the token comes back in the
        // redirect URL instead of through a separate request.
        // The setting kids.netdisk.authUrl points the sign-in page elsewhere (the local server).
        String url = System.getProperty("kids.netdisk.authUrl", "https://openapi.baidu.com/oauth/2.0/authorize") + "?" +
                "response_type=token&" +
                "client_id=YOUR_BAIDU_CLIENT_ID&" +
                "redirect_uri=oob&" +
                "scope=basic,netdisk&display=pad&force_login=1&qrcode=1&qrcodeW=100&qrcodeH=100";
        mBinding.webView.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_disk_auth;
    }
}
