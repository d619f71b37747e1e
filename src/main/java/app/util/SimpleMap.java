package app.util;

import java.util.HashMap;

/**
 * A plain map used as a lookup cache.
 */
public final class SimpleMap<K, V> extends HashMap<K, V> {
}
