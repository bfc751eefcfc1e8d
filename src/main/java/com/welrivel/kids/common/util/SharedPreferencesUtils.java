/*
 * Stores booleans, strings, longs and whole objects under string keys in one private preferences
 * file. Every save uses apply, so the change is visible at once to later loads in this process and
 * written to disk in the background. spSaveObject and spLoadObject are a pair: one serializes and
 * Base64-encodes, the other reverses both, and saving null removes the key.
 */
package com.welrivel.kids.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.welrivel.kids.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * One preferences file for the whole app, whatever Context is passed. Objects are stored by Java
 * serialization as Base64 text, so they must be Serializable.
 */
public class SharedPreferencesUtils {

    private static final String SP_NAME = "kids_sp";

    /**
     * getApplicationContext can return null, so the passed context is used next, and
     * App.getContext() only when no context was passed.
     */
    private static SharedPreferences getSp(Context context) {
        Context appContext = context != null ? context.getApplicationContext() : null;
        if (appContext == null) {
            appContext = context != null ? context : App.getContext();
        }
        return appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void spSaveBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * false when absent
     */
    public static boolean spLoadBoolean(Context context, String key) {
        // A key saved with another type makes getBoolean throw ClassCastException, so each key
        // must keep one type.
        return getSp(context).getBoolean(key, false);
    }

    public static void spSaveString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * null when absent
     */
    public static String spLoadString(Context context, String key) {
        return getSp(context).getString(key, null);
    }

    public static void spSaveLong(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    /**
     * 0 when absent
     */
    public static long spLoadLong(Context context, String key) {
        return getSp(context).getLong(key, 0L);
    }

    public static void spSaveObject(Context context, String key, Object object) {
        // Removing the key on null means a later spLoadObject returns null, the same as for a key
        // never saved.
        if (object == null) {
            spRemove(context, key);
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            // NO_WRAP gives one line without breaks; spLoadObject decodes with the same flag.
            String value = Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
            getSp(context).edit().putString(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * null when absent or unreadable (e.g. written by an older class version)
     */
    public static Object spLoadObject(Context context, String key) {
        String value = getSp(context).getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
            // The caller must cast the result to the class that was saved.
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void spRemove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }
}
