/*
 * Reads and writes typed values under string keys. Every write goes through apply, so it returns
 * before reaching disk while reads in the same process see the value at once. Doubles, objects and
 * lists are all written through putString as text, so each can be read back only by its matching
 * getter.
 */
package my.welvovex.ramadanraya.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Values in the app's default SharedPreferences; objects and lists are stored as Gson JSON.
 */
public class TinyDB {

    private SharedPreferences preferences;
    /**
     * One Gson instance serves every object and list read and write.
     */
    private Gson gson = new Gson();

    public TinyDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * A missing key gives "".
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Stored as text, so no precision is lost.
     */
    public double getDouble(String key, double defaultValue) {
        String value = preferences.getString(key, null);
        // A stored string that is not a number, such as one written by putString("x", "abc"),
        // makes parseDouble throw NumberFormatException.
        return value == null ? defaultValue : Double.parseDouble(value);
    }

    public void putDouble(String key, double value) {
        // String.valueOf keeps enough digits to parse back the same double; for example, 0.1 is
        // stored as "0.1".
        putString(key, String.valueOf(value));
    }

    /**
     * A missing key gives null.
     */
    public Object getObject(String key, Class<?> classOfObject) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, classOfObject);
    }

    public void putObject(String key, Object object) {
        putString(key, gson.toJson(object));
    }

    /**
     * Each item is read as classOfObject; a missing key gives an empty list.
     */
    public ArrayList<Object> getListObject(String key, Class<?> classOfObject) {
        ArrayList<Object> list = new ArrayList<>();
        String json = preferences.getString(key, null);
        if (json != null) {
            // Gson cannot recover item types from a raw ArrayList<Object>, so the array is parsed
            // and each element is converted with the given class.
            for (JsonElement item : new JsonParser().parse(json).getAsJsonArray()) {
                list.add(gson.fromJson(item, classOfObject));
            }
        }
        return list;
    }

    /**
     * Items are written by their runtime fields, so a list of mixed types still reads back as one
     * class only.
     */
    public void putListObject(String key, ArrayList<Object> list) {
        putString(key, gson.toJson(list));
    }

    public void remove(String key) {
        // A removed key reads back as each getter's default: "", false, the given double, null or
        // an empty list.
        preferences.edit().remove(key).apply();
    }
}
