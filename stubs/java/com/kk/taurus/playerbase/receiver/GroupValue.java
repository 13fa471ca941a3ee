/* Stand-in for the PlayerBase library (com.kk.taurus.playerbase, not served by Maven Central): only what this app calls. */
package com.kk.taurus.playerbase.receiver;

import java.util.HashMap;
import java.util.Map;

/** Named settings shared by a ReceiverGroup and the video view it is set on. */
public class GroupValue {

    private final Map<String, Object> values = new HashMap<>();

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
