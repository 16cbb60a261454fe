package collection;

import java.util.Map;

// A small map, read back like any other.
public interface SimpleMap<K, V> extends Map<K, V> {
}
