package com.welrivel.kids.module.other;

import android.os.Bundle;

/**
 * Saves and restores the instance state of {@linkplain com.welrivel.kids.module.other.LoginProtocolDialogFragment}
 * and provides a builder to create the fragment and a parser for its arguments.
 */
public class LoginProtocolDialogFragmentBundler {
  public static final String TAG = "LoginProtocolDialogFragmentBundler";

  /**
   * Builder used to create instance of {@linkplain com.welrivel.kids.module.other.LoginProtocolDialogFragment} with arguments.
   *
   * @see com.welrivel.kids.module.other.LoginProtocolDialogFragment
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Parser used to extract arguments.
   * Set your arguments with {@link Builder}
   * and extract them using Parser.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * This fragment has no state, so the given bundle, or a new one, is returned unchanged.
   */
  public static Bundle saveState(LoginProtocolDialogFragment instance, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Nothing to restore. The fragment has no fields driven by arguments.
   */
  public static void restoreState(LoginProtocolDialogFragment instance, Bundle state) {
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    /**
     * No-op, since no argument keys exist.
     */
    public void into(LoginProtocolDialogFragment instance) {
    }
  }

  /**
   * Builder to construct new fragment or bundle for this fragment.
   */
  public static class Builder {
    private Builder() {}

    /**
     * Always empty, because this fragment takes no arguments.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public LoginProtocolDialogFragment create() {
      LoginProtocolDialogFragment fragment = new LoginProtocolDialogFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public interface Keys {
  }
}
