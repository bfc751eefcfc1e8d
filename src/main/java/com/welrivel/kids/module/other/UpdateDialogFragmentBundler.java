package com.welrivel.kids.module.other;

import android.os.Bundle;

import com.welrivel.kids.net.model.LatestVersion;

import in.workarounds.bundler.annotations.Utils;

public class UpdateDialogFragmentBundler {
  public static final String TAG = "UpdateDialogFragmentBundler";

  /**
   * Saves the fields of {@link UpdateDialogFragment} to a bundle. If {@code outBundle}
   * is null, creates and returns a new bundle with the values, else adds the values to the existing
   * {@code outBundle}
   * @param source Object to save the fields from.
   * @param outBundle Bundle to save the fields to.
   * @return {@code outBundle} if it's non-null, else the newly created bundle.
   */
  public static Bundle saveState(UpdateDialogFragment source, Bundle outBundle) {
    if (outBundle == null) outBundle = new Bundle();
    // putSerializable requires LatestVersion to be Serializable.
    if (source.latestVersion != null) {
      outBundle.putSerializable("latestVersion", source.latestVersion);
    }
    return outBundle;
  }

  /**
   * Restores the fields of {@link UpdateDialogFragment} from a bundle. If
   * {@code savedState} is null, nothing happens.
   *
   * @param source Object to restore the fields to.
   * @param savedState Bundle which contains the values for the fields.
   */
  public static void restoreState(UpdateDialogFragment source, Bundle savedState) {
    if (savedState == null) return;
    if (savedState.containsKey("latestVersion")) {
      // The cast assumes the stored value is a LatestVersion. The key "latestVersion" here is not
      // the Keys.LATEST_VERSION value used for arguments.
      source.latestVersion = (LatestVersion) savedState.getSerializable("latestVersion");
    }
  }

  public interface Keys {
    /**
     * Argument key. Parser also reads it through a string literal.
     */
    String LATEST_VERSION = "latest_version";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private LatestVersion latestVersion;

    private Builder() {

    }

    public Builder latestVersion(LatestVersion latestVersion) {
      this.latestVersion = latestVersion;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (latestVersion != null) {
        bundle.putSerializable(Keys.LATEST_VERSION, latestVersion);
      }
      return bundle;
    }

    public UpdateDialogFragment create() {
      UpdateDialogFragment fragment = new UpdateDialogFragment();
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

    public boolean hasLatestVersion() {
      return !isNull() && bundle.containsKey(Keys.LATEST_VERSION);
    }

    public LatestVersion latestVersion () {
      if (hasLatestVersion()) {
        return Utils.silentCast("latestVersion",bundle.getSerializable(Keys.LATEST_VERSION), "com.welrivel.kids.net.model.LatestVersion", null, TAG);
      }
      return null;
    }

    public void into(UpdateDialogFragment fragment) {
      if (hasLatestVersion()) {
        // Left unchanged when the key is absent.
        fragment.latestVersion = latestVersion();
      }
    }
  }
}
