/*
 * Reports whether a value, or anything nested in org.json arrays and objects, is a byte array,
 * walking the structure depth first and stopping at the first hit. hasBinary is the entry point
 * and only delegates to the recursive containsBinary.
 */
package app.json;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonBinaryDetector {

    public static final Logger logger = Logger.getLogger(JsonBinaryDetector.class.getName());

    public static boolean hasBinary(Object value) {
        return containsBinary(value);
    }

    /**
     * Only byte[] counts as binary; null, strings, numbers and any other type give false. Example:
     * {"a":[1,{"b":bytes}]} recurses into "a", then into the inner object, and returns true at
     * "b".
     */
    public static boolean containsBinary(Object value) {
        if (value == null) {
            return false;
        } else if (value instanceof byte[]) {
            return true;
        } else if (value instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) value;
            for (int idx = 0, len = jsonArray.length(); idx < len; idx++) {
                Object nestedValue;
                try {
                    // JSON null entries become Java null, so the recursive call returns false for
                    // them.
                    if (!jsonArray.isNull(idx)) {
                        nestedValue = jsonArray.get(idx);
                    } else {
                        nestedValue = null;
                    }
                } catch (JSONException e) {
                    // A failed read ends the scan of this container with false, and a parent
                    // container treats that as no binary and goes on with its remaining entries.
                    logger.log(Level.WARNING, "An error occured while retrieving data from JSONArray", e);
                    return false;
                }
                if (containsBinary(nestedValue)) {
                    return true;
                }
            }
        } else if (value instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) value;
            for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                String key = iterator.next();
                Object nestedValue;
                try {
                    nestedValue = jsonObject.get(key);
                } catch (JSONException e) {
                    logger.log(Level.WARNING, "An error occured while retrieving data from JSONObject", e);
                    return false;
                }
                if (containsBinary(nestedValue)) {
                    return true;
                }
            }
        }

        return false;
    }
}
