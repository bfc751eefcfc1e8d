/*
 * Builds and reads the launch extras for ReadListActivity, which carries no arguments. The Builder
 * always puts an empty Bundle into an Intent aimed at that activity. The Parser only wraps
 * whatever Bundle it is given, and the save, restore and into methods copy nothing.
 */
package com.welrivel.kids.module.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ReadListActivityBundler {
	public static final String TAG = "ReadListActivityBundler";
	public static Builder build() {
		return new Builder();
	}
	/**
	 * A null bundle is replaced by a new empty one, so callers always get a non-null Bundle back.
	 */
	public static Bundle saveState(ReadListActivity activity, Bundle bundle) {
		if (bundle == null) {
			bundle = new Bundle();
		}
		return bundle;
	}
	public static class Builder {
		private Builder() {
		}
		public Bundle bundle() {
			return new Bundle();
		}
		public Intent intent(Context context) {
			Intent intent = new Intent(context, ReadListActivity.class);
			intent.putExtras(bundle());
			return intent;
		}
		public void start(Context context) {
			context.startActivity(intent(context));
		}
	}
	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}
	public static Parser parse(Intent intent) {
		// A null intent gives a Parser whose isNull() is true, instead of failing on getExtras().
		if (intent == null) return new Parser(null);
		else return parse(intent.getExtras());
	}
	public static void restoreState(ReadListActivity activity, Bundle bundle) {
	}

	public static class Parser {
		private Bundle bundle;
		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}
		public boolean isNull() {
			return bundle == null;
		}
		public void into(ReadListActivity activity) {
		}
	}
	public interface Keys {
	}
}
