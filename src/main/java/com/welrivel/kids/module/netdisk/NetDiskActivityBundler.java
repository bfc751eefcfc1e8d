/*
 * Builds the Intent that opens NetDiskActivity and parses its extras. Keys declares no keys, so
 * bundle() returns an empty Bundle. saveState only swaps a null state for a new Bundle, and
 * restoreState and Parser.into leave the activity unchanged.
 */
package com.welrivel.kids.module.netdisk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("ALL")
public class NetDiskActivityBundler {

  public static final String TAG = "NetDiskActivityBundler";

  public interface Keys {

  }


  public static Bundle saveState(NetDiskActivity object, Bundle state) {
    // A null state becomes a new Bundle, so callers always get a non-null result back.
    state = state == null ? new Bundle() : state;
    return state;
  }

  public static void restoreState(NetDiskActivity object, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent yields a Parser over null, whose isNull reports true instead of failing.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    } else {
      return parse(intent.getExtras());
    }
  }

  public static class Builder {

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public Intent intent(Context packageContext) {
      Intent intent = new Intent(packageContext, NetDiskActivity.class);
      intent.putExtras(bundle());
      return intent;
    }

    /**
     * Builds the intent from the given context and launches it with startActivity.
     */
    public void start(Context packageContext) {
      packageContext.startActivity(intent(packageContext));
    }
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(NetDiskActivity object) {
    }
  }
}
