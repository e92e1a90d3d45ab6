/*
 * Serializes a model with Gson, keeps only the top-level keys whose values are non-empty strings,
 * and returns them parsed back by Gson as a generic Object. Numbers, booleans, nulls and nested
 * objects are dropped; on a JSONException, the keys kept so far are returned.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFilter<T> {

    public Object filterStrings(T model) {
        JSONObject filteredJson = new JSONObject();
        try {
            JSONObject originalJson = new JSONObject(new Gson().toJson(model));
            Iterator<String> iter = originalJson.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                Class classType = originalJson.get(key).getClass();

                if (String.class == classType && !originalJson.get(key).equals(""))
                    filteredJson.put(key, originalJson.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new Gson().fromJson(filteredJson.toString(), Object.class);
    }

}
