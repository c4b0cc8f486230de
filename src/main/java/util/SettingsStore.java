/*
 * Wraps the default MMKV instance behind static getters and setters. The static store field is
 * assigned only in the constructor, so getInstance must run before any other call; until then
 * store is null and every accessor throws NullPointerException.
 */
package util;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.Set;

public class SettingsStore {
    public static volatile SettingsStore instance;
    public static MMKV store;

    public SettingsStore() {
        store = MMKV.defaultMMKV();
    }

    public static Integer getInt(String key) {
        // A missing key reads as 0.
        return store.decodeInt(key, 0);
    }

    public static Long getLong(String key) {
        return store.decodeLong(key, 0L);
    }

    public static Set<String> getStringSet(String key) {
        // A missing key reads as an empty set, never null, which lets callers test isEmpty
        // directly.
        return store.decodeStringSet(key, Collections.<String>emptySet());
    }

    /**
     * Dispatches on the runtime type to the matching MMKV encode overload and stores any other
     * type as its toString text. A null value matches no branch and throws on toString.
     */
    public static void put(String key, Object value) {
        if (value instanceof String) {
            store.encode(key, (String) value);
        } else if (value instanceof Integer) {
            store.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            store.encode(key, (Boolean) value);
        } else if (value instanceof Float) {
            store.encode(key, (Float) value);
        } else if (value instanceof Long) {
            store.encode(key, (Long) value);
        } else if (value instanceof Double) {
            store.encode(key, (Double) value);
        } else if (value instanceof byte[]) {
            store.encode(key, (byte[]) value);
        } else {
            store.encode(key, value.toString());
        }
    }

    public static void putStringSet(String key, Set<String> value) {
        store.encode(key, value);
    }

    /**
     * Double-checked locking; the volatile instance field makes the second null check see a fully
     * built object.
     */
    public static SettingsStore getInstance() {
        if (instance == null) {
            synchronized (SettingsStore.class) {
                if (instance == null) {
                    instance = new SettingsStore();
                }
            }
        }
        return instance;
    }
}
