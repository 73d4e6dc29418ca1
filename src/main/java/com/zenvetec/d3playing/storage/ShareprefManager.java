/*
 * Stores string values in one private SharedPreferences file, shared by both methods. A key that
 * was never set reads back as "" and never as null.
 */
package com.zenvetec.d3playing.storage;

import android.content.Context;

public class ShareprefManager {

    private static final String PREFS = "d3playing";

    public static String getExamData(String key, Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setExamData(String key, String value, Context context) {
        // apply() updates the in-memory copy at once and writes to disk later, so a read made
        // right afterwards already sees the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
