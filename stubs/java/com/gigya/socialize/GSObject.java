// Plain stand-in for Gigya's GSObject: string values kept in a JSON object.
package com.gigya.socialize;

import org.json.JSONException;
import org.json.JSONObject;

public class GSObject {
    private final JSONObject json = new JSONObject();

    public void put(String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getString(String key) throws GSKeyNotFoundException {
        if (!json.has(key)) throw new GSKeyNotFoundException("GSObject does not contain a value for key " + key);
        return json.optString(key);
    }

    public String toJsonString() {
        return json.toString();
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
