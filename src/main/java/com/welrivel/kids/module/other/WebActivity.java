/*
 * Shows a page in a WebView under a title bar, using the title, url and needScroll values that
 * Bundler fills.
 */
package com.welrivel.kids.module.other;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseActivity;
import com.welrivel.kids.base.presenter.IPresenter;
import com.welrivel.kids.common.util.SchemeUtil;
import com.welrivel.kids.databinding.ActivityWebBinding;

import in.workarounds.bundler.Bundler;

public class WebActivity extends BaseActivity<ActivityWebBinding, IPresenter> {

  String title;

  String url;

  /**
   * Defaults to false, so the page search below runs only when Bundler sets it to true.
   */
  boolean needScroll = false;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_web;
  }

  @Override
  protected void initInjector() {
    Bundler.inject(this);
  }

  @Override
  protected void onSaveState(Bundle outState) {
    Bundler.saveState(this, outState);
  }

  @Override
  protected void onRestoreState(Bundle savedState) {
    Bundler.restoreState(this, savedState);
  }

  @Override
  protected void setView() {

  }

  @Override
  protected void initData() {
    mBinding.titleBar.title.setText(title);
    mBinding.webView.getSettings().setJavaScriptEnabled(true);
    mBinding.webView.getSettings().setDomStorageEnabled(true);
    mBinding.webView.getSettings().setLoadsImagesAutomatically(true);
    // The client is set before loadUrl so its callbacks apply to the first page.
    mBinding.webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the URL itself, and returning false lets
        // it navigate as usual.
        return SchemeUtil.overrideUrlLoading(WebActivity.this, url);
      }

      @Override
      public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        // Highlight the consent notice on the page
        if (needScroll) {
          // Searches the rendered page for this fixed text and highlights the matches without
          // blocking; it runs on every page that becomes visible, not just the first.
          mBinding.webView.findAllAsync("使用此功能将视为同意分享用户上传之图片给其他迪爸工具箱用户可供其在生成闪卡时选用");
        }
      }
    });
    mBinding.webView.loadUrl(url);

  }
}
