/*
 * Transfers ThreeBtnDialogFragment's five text fields between the fragment and Bundles. Builder
 * gathers texts and create() stores them as the new fragment's arguments. Parser reads such a
 * bundle, and into() copies the entries it finds onto a fragment. saveState and restoreState use
 * keys equal to the field names, which for okBtnText, cancelBtnText and middleBtnText differ from
 * the snake_case Keys constants.
 */
package com.welrivel.kids.module.other;

import android.os.Bundle;

public class ThreeBtnDialogFragmentBundler {
  public static final String TAG = "ThreeBtnDialogFragmentBundler";

  /**
   * Saves the fields of {@link ThreeBtnDialogFragment} to a bundle. If {@code outBundle}
   * is null, creates and returns a new bundle with the values, else adds the values to the existing
   * {@code outBundle}
   * @param source Object to save the fields from.
   * @param outBundle Bundle to save the fields to.
   * @return {@code outBundle} if it's non-null, else the newly created bundle.
   */
  public static Bundle saveState(ThreeBtnDialogFragment source, Bundle outBundle) {
    // Null fields are skipped, so the bundle gains between zero and five String entries.
    if (outBundle == null) outBundle = new Bundle();
    if (source.title != null) {
      outBundle.putString("title", source.title);
    }
    if (source.content != null) {
      outBundle.putString("content", source.content);
    }
    if (source.okBtnText != null) {
      outBundle.putString("okBtnText", source.okBtnText);
    }
    if (source.cancelBtnText != null) {
      outBundle.putString("cancelBtnText", source.cancelBtnText);
    }
    if (source.middleBtnText != null) {
      outBundle.putString("middleBtnText", source.middleBtnText);
    }
    return outBundle;
  }

  /**
   * Restores the fields of {@link ThreeBtnDialogFragment} from a bundle. If
   * {@code savedState} is null, nothing happens.
   *
   * @param source Object to restore the fields to.
   * @param savedState Bundle which contains the values for the fields.
   */
  public static void restoreState(ThreeBtnDialogFragment source, Bundle savedState) {
    // Each field is overwritten only if its key exists, so a field that was null at save time
    // keeps whatever value it holds at restore.
    if (savedState == null) return;
    if (savedState.containsKey("title")) {
      source.title = savedState.getString("title");
    }
    if (savedState.containsKey("content")) {
      source.content = savedState.getString("content");
    }
    if (savedState.containsKey("okBtnText")) {
      source.okBtnText = savedState.getString("okBtnText");
    }
    if (savedState.containsKey("cancelBtnText")) {
      source.cancelBtnText = savedState.getString("cancelBtnText");
    }
    if (savedState.containsKey("middleBtnText")) {
      source.middleBtnText = savedState.getString("middleBtnText");
    }
  }

  /**
   * Keys for the arguments built by Builder and read by Parser.
   */
  public interface Keys {
    String TITLE = "title";

    String CONTENT = "content";

    String OK_BTN_TEXT = "ok_btn_text";

    String CANCEL_BTN_TEXT = "cancel_btn_text";

    String MIDDLE_BTN_TEXT = "middle_btn_text";
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * The bundle is held, not copied; null is allowed and makes every getter return null.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * All values start null and stay out of the bundle unless set to non-null.
   */
  public static class Builder {
    private String title;

    private String content;

    private String okBtnText;

    private String cancelBtnText;

    private String middleBtnText;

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

    public Builder okBtnText(String okBtnText) {
      this.okBtnText = okBtnText;
      return this;
    }

    public Builder cancelBtnText(String cancelBtnText) {
      this.cancelBtnText = cancelBtnText;
      return this;
    }

    public Builder middleBtnText(String middleBtnText) {
      this.middleBtnText = middleBtnText;
      return this;
    }

    /**
     * Creates a new Bundle per call; for example build().title("A").middleBtnText("B").bundle()
     * holds only the keys title and middle_btn_text.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (title != null) {
        bundle.putString(Keys.TITLE, title);
      }
      if (content != null) {
        bundle.putString(Keys.CONTENT, content);
      }
      if (okBtnText != null) {
        bundle.putString(Keys.OK_BTN_TEXT, okBtnText);
      }
      if (cancelBtnText != null) {
        bundle.putString(Keys.CANCEL_BTN_TEXT, cancelBtnText);
      }
      if (middleBtnText != null) {
        bundle.putString(Keys.MIDDLE_BTN_TEXT, middleBtnText);
      }
      return bundle;
    }

    /**
     * The returned fragment's text fields are still null; they come from the arguments once
     * something such as Parser.into reads them.
     */
    public ThreeBtnDialogFragment create() {
      ThreeBtnDialogFragment fragment = new ThreeBtnDialogFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return null == bundle;
    }

    public boolean hasTitle() {
      return !isNull() && bundle.containsKey(Keys.TITLE);
    }

    /**
     * Returns null both when the key is absent and when the bundle is null; hasTitle tells absence
     * apart from a stored value.
     */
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

    public boolean hasOkBtnText() {
      return !isNull() && bundle.containsKey(Keys.OK_BTN_TEXT);
    }

    public String okBtnText () {
      if (isNull()) return null;
      return bundle.getString(Keys.OK_BTN_TEXT);
    }

    public boolean hasCancelBtnText() {
      return !isNull() && bundle.containsKey(Keys.CANCEL_BTN_TEXT);
    }

    public String cancelBtnText () {
      if (isNull()) return null;
      return bundle.getString(Keys.CANCEL_BTN_TEXT);
    }

    public boolean hasMiddleBtnText() {
      return !isNull() && bundle.containsKey(Keys.MIDDLE_BTN_TEXT);
    }

    public String middleBtnText () {
      if (isNull()) return null;
      return bundle.getString(Keys.MIDDLE_BTN_TEXT);
    }

    /**
     * Assigns only fields whose keys are present, so absent keys leave the fragment's values
     * untouched; mCallback is never set here.
     */
    public void into(ThreeBtnDialogFragment fragment) {
      if (hasTitle()) {
        fragment.title = title();
      }
      if (hasContent()) {
        fragment.content = content();
      }
      if (hasOkBtnText()) {
        fragment.okBtnText = okBtnText();
      }
      if (hasCancelBtnText()) {
        fragment.cancelBtnText = cancelBtnText();
      }
      if (hasMiddleBtnText()) {
        fragment.middleBtnText = middleBtnText();
      }
    }
  }
}
