/*
 * Reads and writes strings, booleans, ints and one model list in a single private
 * SharedPreferences file, which is fetched from the given context on each call. Several methods
 * are other names for the same call: put, save and putString write a string, and get and getString
 * read one; booleans and ints pair the same way. The list is stored as a JSON string, so it shares
 * keys with plain strings and can be read back with getString.
 */
package com.dorrovik.ritmo.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.ritmo_core.model.support.SupportItemsModel;

import java.util.ArrayList;

/**
 * The app's one preference file. Writes are committed at once, since some callers end the
 * process right after writing.
 */
public class PreferenceStore {

    /**
     * A different name here opens a different, empty file, so every stored value would seem gone.
     */
    private static final String FILE_NAME = "ritmo_preferences";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // commit blocks until the value is on disk and returns whether it succeeded, but that
        // result is dropped here and in the other writers.
        preferences(context).edit().putString(key, value).commit();
    }

    public static void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void save(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static String get(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    /**
     * Null when nothing is stored under the key.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).commit();
    }

    public static void put(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static boolean get(Context context, String key, boolean defaultValue) {
        return getBoolean(context, key, defaultValue);
    }

    public static void put(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).commit();
    }

    public static int get(Context context, String key, int defaultValue) {
        // Reading a key that was stored with another type, such as a string, makes
        // SharedPreferences throw ClassCastException.
        return preferences(context).getInt(key, defaultValue);
    }

    public static void remove(Context context, String key) {
        // Removes the key whatever type it held, so later reads give their defaults.
        preferences(context).edit().remove(key).commit();
    }

    /**
     * The list is kept as one Gson array under the key.
     */
    public static void saveList(Context context, String key, ArrayList<SupportItemsModel> list) {
        putString(context, key, new Gson().toJson(list));
    }

    /**
     * Null when nothing is stored under the key.
     */
    public static ArrayList<SupportItemsModel> getList(Context context, String key) {
        // A value under the key that is not a JSON array of this model, such as a plain string
        // written with putString, makes Gson throw.
        return new Gson().fromJson(getString(context, key),
                new TypeToken<ArrayList<SupportItemsModel>>() {}.getType());
    }
}
