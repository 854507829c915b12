/*
 * Wraps SharedPreferences so that each call names both the preferences file and the key. Every
 * call opens that file in private mode and writes with commit, which saves synchronously. Int and
 * long arrays are stored as one string of decimal values joined by '#', written through putString
 * and read back through getString. setContext must run before any other call, because each method
 * uses the stored Context.
 */
package org.qq.alib.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PrefsHelper {
    private static PrefsHelper instance;
    private Context context;

    public static PrefsHelper getInstance() {
        if (instance == null) {
            instance = new PrefsHelper();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void clear(String name) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Removes every key in the named file.
        prefs.edit().clear().commit();
    }

    public void putString(String name, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        prefs.edit().putString(key, value).commit();
    }

    public void putIntArray(String name, String key, int[] values) {
        // Example: {3, 14, 15} becomes "3#14#15". No separator follows the last value, and an
        // empty array stores an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0, len = values.length; i < len; ++i) {
            sb.append("" + values[i]);
            if (i != (len - 1)) {
                sb.append("#");
            }
        }
        putString(name, key, sb.toString());
    }

    public void putLongArray(String name, String key, long[] values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, len = values.length; i < len; ++i) {
            sb.append("" + values[i]);
            if (i != (len - 1)) {
                sb.append("#");
            }
        }
        putString(name, key, sb.toString());
    }

    public int[] getIntArray(String name, String key) {
        // getString returns "" for a missing key, so both a missing key and an empty stored array
        // yield null here.
        String data = getString(name, key);
        if (TextUtils.isEmpty(data)) {
            return null;
        } else {
            // Each piece must parse as an int; parseInt throws NumberFormatException on anything
            // else, including a long value outside the int range.
            String[] sValues = data.split("#");
            int[] iValues = new int[sValues.length];
            for (int i = 0, len = iValues.length; i < len; ++i) {
                iValues[i] = Integer.parseInt(sValues[i]);
            }
            return iValues;
        }
    }

    public void putInt(String name, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        prefs.edit().putInt(key, value).commit();
    }

    public void putLong(String name, String key, long value) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        prefs.edit().putLong(key, value).commit();
    }

    public long[] getLongArray(String name, String key) {
        String data = getString(name, key);
        if (TextUtils.isEmpty(data)) {
            return null;
        } else {
            // Decodes the same way as getIntArray, but each piece is parsed with Long.parseLong.
            String[] sValues = data.split("#");
            long[] iValues = new long[sValues.length];
            for (int i = 0, len = iValues.length; i < len; ++i) {
                iValues[i] = Long.parseLong(sValues[i]);
            }
            return iValues;
        }
    }

    public String getString(String name, String key) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // An absent key yields an empty string.
        return prefs.getString(key, "");
    }

    public int getInt(String name, String key, int defVal) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return prefs.getInt(key, defVal);
    }

    public long getLong(String name, String key, long defVal) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return prefs.getLong(key, defVal);
    }

}
