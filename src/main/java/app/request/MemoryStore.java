/*
 * Process-wide key-value cache kept in one HashMap behind a lazily created, synchronized
 * singleton; each accessor locks on the map itself.
 */
package app.request;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MemoryStore {

    public HashMap<String, Object> cache;

    public static MemoryStore instance;

    public MemoryStore() {
        cache = new HashMap<>();
    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized MemoryStore getInstance() {
        if (instance == null) {
            instance = new MemoryStore();
        }
        return instance;
    }

    public Object get(String key) {
        synchronized (cache) {
            if (cache.containsKey(key)) {
                return cache.get(key);
            } else {
                return null;
            }
        }
    }

    public void clear() {
        synchronized (cache) {
            cache.clear();
        }
    }

    public void put(String key, Object value) {
        synchronized (cache) {
            // Null keys and null values are dropped without notice, so put never stores a null
            // value and get returns null only for a missing key.
            if (key != null && value != null) {
                cache.put(key, value);
            }
        }
    }

    public Set<Map.Entry<String, Object>> entries() {
        synchronized (cache) {
            // The returned set is the map's own view, not a copy, so it reflects later puts and
            // removals.
            return cache.entrySet();
        }
    }

    public void remove(String cacheKey) {
        synchronized (cache) {
            if (cache.containsKey(cacheKey)) {
                cache.remove(cacheKey);
            }
        }
    }
}
