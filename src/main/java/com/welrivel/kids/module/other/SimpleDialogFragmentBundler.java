/*
 * Moves the display settings of SimpleDialogFragment between the fragment and Android Bundles
 * along two separate paths. Builder collects values and create() puts them into a new fragment's
 * arguments. Parser reads such an arguments bundle, and into() copies the entries it finds onto a
 * fragment. saveState and restoreState handle instance state under keys equal to the field names,
 * so the two kinds of bundle are kept apart.
 */
package com.welrivel.kids.module.other;

import android.os.Bundle;

public class SimpleDialogFragmentBundler {
  public static final String TAG = "SimpleDialogFragmentBundler";

  /**
   * Saves the fields of {@link SimpleDialogFragment} to a bundle. If {@code outBundle}
   * is null, creates and returns a new bundle with the values, else adds the values to the existing
   * {@code outBundle}
   * @param source Object to save the fields from.
   * @param outBundle Bundle to save the fields to.
   * @return {@code outBundle} if it's non-null, else the newly created bundle.
   */
  public static Bundle saveState(SimpleDialogFragment source, Bundle outBundle) {
    // Strings are written only when non-null, but okBtnBg, hideCancelBtn and centerContent are
    // always written, so the three primitive keys are present after every save.
    if (outBundle == null) outBundle = new Bundle();
    if (source.title != null) {
      outBundle.putString("title", source.title);
    }
    if (source.content != null) {
      outBundle.putString("content", source.content);
    }
    if (source.tips != null) {
      outBundle.putString("tips", source.tips);
    }
    if (source.okBtnText != null) {
      outBundle.putString("okBtnText", source.okBtnText);
    }
    outBundle.putInt("okBtnBg", source.okBtnBg);
    if (source.cancelBtnText != null) {
      outBundle.putString("cancelBtnText", source.cancelBtnText);
    }
    outBundle.putBoolean("hideCancelBtn", source.hideCancelBtn);
    outBundle.putBoolean("centerContent", source.centerContent);
    return outBundle;
  }

  /**
   * Restores the fields of {@link SimpleDialogFragment} from a bundle. If
   * {@code savedState} is null, nothing happens.
   *
   * @param source Object to restore the fields to.
   * @param savedState Bundle which contains the values for the fields.
   */
  public static void restoreState(SimpleDialogFragment source, Bundle savedState) {
    // A string field that was null at save time has no key, so restore leaves that field at its
    // current value instead of clearing it.
    if (savedState == null) return;
    if (savedState.containsKey("title")) {
      source.title = savedState.getString("title");
    }
    if (savedState.containsKey("content")) {
      source.content = savedState.getString("content");
    }
    if (savedState.containsKey("tips")) {
      source.tips = savedState.getString("tips");
    }
    if (savedState.containsKey("okBtnText")) {
      source.okBtnText = savedState.getString("okBtnText");
    }
    source.okBtnBg = savedState.getInt("okBtnBg", source.okBtnBg);
    if (savedState.containsKey("cancelBtnText")) {
      source.cancelBtnText = savedState.getString("cancelBtnText");
    }
    source.hideCancelBtn = savedState.getBoolean("hideCancelBtn", source.hideCancelBtn);
    source.centerContent = savedState.getBoolean("centerContent", source.centerContent);
  }

  /**
   * Keys for the arguments built by Builder and read by Parser; they are snake_case, unlike the
   * saveState keys for okBtnText, okBtnBg, cancelBtnText, hideCancelBtn and centerContent.
   */
  public interface Keys {
    String TITLE = "title";

    String CONTENT = "content";

    String TIPS = "tips";

    String OK_BTN_TEXT = "ok_btn_text";

    String OK_BTN_BG = "ok_btn_bg";

    String CANCEL_BTN_TEXT = "cancel_btn_text";

    String HIDE_CANCEL_BTN = "hide_cancel_btn";

    String CENTER_CONTENT = "center_content";
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * The bundle is held, not copied; a null bundle is accepted and each getter then returns null or
   * its given default.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * okBtnBg, hideCancelBtn and centerContent are boxed so that an unset value stays null and is
   * left out of the bundle, letting the fragment keep its own default.
   */
  public static class Builder {
    private String title;

    private String content;

    private String tips;

    private String okBtnText;

    private Integer okBtnBg;

    private String cancelBtnText;

    private Boolean hideCancelBtn;

    private Boolean centerContent;

    /**
     * Private, so instances come only from build().
     */
    private Builder() {

    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder tips(String tips) {
      this.tips = tips;
      return this;
    }

    public Builder okBtnText(String okBtnText) {
      this.okBtnText = okBtnText;
      return this;
    }

    public Builder okBtnBg(int val) {
      this.okBtnBg = val;
      return this;
    }

    public Builder cancelBtnText(String cancelBtnText) {
      this.cancelBtnText = cancelBtnText;
      return this;
    }

    public Builder hideCancelBtn(boolean val) {
      this.hideCancelBtn = val;
      return this;
    }

    public Builder centerContent(boolean val) {
      this.centerContent = val;
      return this;
    }

    /**
     * Builds a new Bundle on each call holding only the values set to non-null; for example
     * build().title("Hi").hideCancelBtn(true).bundle() holds exactly the keys title and
     * hide_cancel_btn.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (title != null) {
        bundle.putString(Keys.TITLE, title);
      }
      if (content != null) {
        bundle.putString(Keys.CONTENT, content);
      }
      if (tips != null) {
        bundle.putString(Keys.TIPS, tips);
      }
      if (okBtnText != null) {
        bundle.putString(Keys.OK_BTN_TEXT, okBtnText);
      }
      if (okBtnBg != null) {
        bundle.putInt(Keys.OK_BTN_BG, okBtnBg);
      }
      if (cancelBtnText != null) {
        bundle.putString(Keys.CANCEL_BTN_TEXT, cancelBtnText);
      }
      if (hideCancelBtn != null) {
        bundle.putBoolean(Keys.HIDE_CANCEL_BTN, hideCancelBtn);
      }
      if (centerContent != null) {
        bundle.putBoolean(Keys.CENTER_CONTENT, centerContent);
      }
      return bundle;
    }

    /**
     * The fragment's fields stay unset here; they are filled only when something reads the
     * arguments, such as Parser.into.
     */
    public SimpleDialogFragment create() {
      SimpleDialogFragment fragment = new SimpleDialogFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Each has* method and getter checks this first, so a null bundle never reaches a Bundle call.
     */
    public boolean isNull() {
      return null == bundle;
    }

    public boolean hasTitle() {
      return !isNull() && bundle.containsKey(Keys.TITLE);
    }

    public String title () {
      if (isNull()) return null;
      return bundle.getString(Keys.TITLE);
    }

    public boolean hasContent() {
      return !isNull() && bundle.containsKey(Keys.CONTENT);
    }

    public String content () {
      if (isNull()) return null;
      return bundle.getString(Keys.CONTENT);
    }

    public boolean hasTips() {
      return !isNull() && bundle.containsKey(Keys.TIPS);
    }

    public String tips () {
      if (isNull()) return null;
      return bundle.getString(Keys.TIPS);
    }

    public boolean hasOkBtnText() {
      return !isNull() && bundle.containsKey(Keys.OK_BTN_TEXT);
    }

    public String okBtnText () {
      if (isNull()) return null;
      return bundle.getString(Keys.OK_BTN_TEXT);
    }

    public boolean hasOkBtnBg() {
      return !isNull() && bundle.containsKey(Keys.OK_BTN_BG);
    }

    /**
     * Returns def when the bundle is null or lacks the key; with no ok_btn_bg key, okBtnBg(5)
     * returns 5.
     */
    public int okBtnBg (int def) {
      if (isNull()) return def;
      return bundle.getInt(Keys.OK_BTN_BG, def);
    }

    public boolean hasCancelBtnText() {
      return !isNull() && bundle.containsKey(Keys.CANCEL_BTN_TEXT);
    }

    public String cancelBtnText () {
      if (isNull()) return null;
      return bundle.getString(Keys.CANCEL_BTN_TEXT);
    }

    public boolean hasHideCancelBtn() {
      return !isNull() && bundle.containsKey(Keys.HIDE_CANCEL_BTN);
    }

    public boolean hideCancelBtn (boolean def) {
      if (isNull()) return def;
      return bundle.getBoolean(Keys.HIDE_CANCEL_BTN, def);
    }

    public boolean hasCenterContent() {
      return !isNull() && bundle.containsKey(Keys.CENTER_CONTENT);
    }

    public boolean centerContent (boolean def) {
      if (isNull()) return def;
      return bundle.getBoolean(Keys.CENTER_CONTENT, def);
    }

    /**
     * Copies only keys present in the bundle, so absent ones keep the fragment's current values.
     * The primitive getters get the fragment's own value as default, which comes back only when
     * the stored value cannot be read as that type.
     */
    public void into(SimpleDialogFragment fragment) {
      if (hasTitle()) {
        fragment.title = title();
      }
      if (hasContent()) {
        fragment.content = content();
      }
      if (hasTips()) {
        fragment.tips = tips();
      }
      if (hasOkBtnText()) {
        fragment.okBtnText = okBtnText();
      }
      if (hasOkBtnBg()) {
        fragment.okBtnBg = okBtnBg(fragment.okBtnBg);
      }
      if (hasCancelBtnText()) {
        fragment.cancelBtnText = cancelBtnText();
      }
      if (hasHideCancelBtn()) {
        fragment.hideCancelBtn = hideCancelBtn(fragment.hideCancelBtn);
      }
      if (hasCenterContent()) {
        fragment.centerContent = centerContent(fragment.centerContent);
      }
    }
  }
}
