package com.welrivel.kids.module.other;

import android.os.Bundle;

/**
 * Saves and restores the instance state of {@linkplain com.welrivel.kids.module.other.AccountListDialogFragment}
 * and provides a builder to create the fragment and a parser for its arguments.
 */
public class AccountListDialogFragmentBundler {
  public static final String TAG = "AccountListDialogFragmentBundler";

  /**
   * Builder used to create instance of {@linkplain com.welrivel.kids.module.other.AccountListDialogFragment} with arguments.
   *
   * @see com.welrivel.kids.module.other.AccountListDialogFragment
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
   * A null state gets a fresh Bundle, so a non-null Bundle is always returned.
   */
  public static Bundle saveState(AccountListDialogFragment instance, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    state.putInt(Keys.X, instance.x);
    state.putInt(Keys.Y, instance.y);
    return state;
  }

  public static void restoreState(AccountListDialogFragment instance, Bundle state) {
    if (state == null){
      return;
    }
    // If a key is missing, the instance keeps its current value instead of resetting to 0.
    instance.x = state.getInt(Keys.X, instance.x);
    instance.y = state.getInt(Keys.Y, instance.y);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasX() {
      return !isNull() && this.bundle.containsKey(Keys.X);
    }

    /**
     * A null bundle yields defaultValue.
     */
    public int x(int defaultValue) {
      if (isNull()) return defaultValue;
      return this.bundle.getInt(Keys.X, defaultValue);
    }

    public boolean hasY() {
      return !isNull() && this.bundle.containsKey(Keys.Y);
    }

    public int y(int defaultValue) {
      if (isNull()) return defaultValue;
      return this.bundle.getInt(Keys.Y, defaultValue);
    }

    /**
     * Only keys actually present overwrite the fragment's fields.
     */
    public void into(AccountListDialogFragment instance) {
      if (hasX()) {
        instance.x = x(instance.x);
      }
      if (hasY()) {
        instance.y = y(instance.y);
      }
    }
  }

  /**
   * Builder to construct new fragment or bundle for this fragment.
   */
  public static class Builder {
    /**
     * Boxed so that an unset coordinate is left out of the bundle rather than written as 0.
     */
    private Integer x;

    private Integer y;

    private Builder() {}

    public Builder x(int x) {
      this.x = x;
      return this;
    }

    public Builder y(int y) {
      this.y = y;
      return this;
    }

    /**
     * An empty bundle is valid: the fragment then keeps its field defaults.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (x != null) {
        bundle.putInt(Keys.X, x);
      }
      if (y != null) {
        bundle.putInt(Keys.Y, y);
      }
      return bundle;
    }

    public AccountListDialogFragment create() {
      AccountListDialogFragment fragment = new AccountListDialogFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public interface Keys {
    String X = "x";

    String Y = "y";
  }
}
