/*
 * Keeps entries in an array that grows by one slot for each new key. put finds a key by a linear
 * Objects.equals scan, so a null key works too. AbstractMap answers get, size and containsKey by
 * walking entrySet.
 */
package collection;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

// Keeps its entries in an array, in the order their keys came.
public final class ArrayBackedMap<K, V> extends AbstractMap<K, V> implements SimpleMap<K, V> {
    public SimpleEntry<K, V>[] entries = new SimpleEntry[0];

    @Override
    public final V put(K key, V value) {
        // A key already there keeps its place and takes the new value.
        for (SimpleEntry<K, V> entry : this.entries) {
            if (Objects.equals(entry.getKey(), key)) {
                return entry.setValue(value);
            }
        }
        this.entries = Arrays.copyOf(this.entries, this.entries.length + 1);
        this.entries[this.entries.length - 1] = new SimpleEntry<>(key, value);
        return null;
    }

    @Override
    public final Set<Entry<K, V>> entrySet() {
        // Each call builds a new set over the array's entries, in array order.
        return new LinkedHashSet<>(Arrays.asList(this.entries));
    }
}
