/*
 * Size-bounded cache that evicts the least recently used entries. The LinkedHashMap is
 * access-ordered, so get and put move a key to the end and iteration starts at the oldest key.
 * currentSize is the sum of sizeOf over stored values: put adds the new size and subtracts any
 * replaced one, then trimToSize removes entries from the front until the total fits maxSize.
 * Subclasses override sizeOf to weight values and entryRemoved to hear of evictions and
 * replacements.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {

    public final LinkedHashMap cache = new LinkedHashMap<>(100, 0.75f, true);
    public final long maxSize;
    public long currentSize;

    public static final class Entry2<Y> {

        public final Y value;
        public final int size;

        public Entry2(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }

    public LruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public final synchronized Y get(T t) {
        Entry2 entry2 = (Entry2) this.cache.get(t);
        if (entry2 != null) {
            return (Y) entry2.value;
        }
        return null;
    }

    public int sizeOf(Y y) {
        return 1;
    }

    public void entryRemoved(T t, Y y) {
    }

    public final synchronized Y put(T t, Y y) {
        Entry2 entry2;
        int sizeOf = sizeOf(y);
        long itemSize = sizeOf;
        // The check is strictly less-than: with maxSize 3, an item of size 3 is refused, passed to
        // entryRemoved and not stored.
        if (itemSize < this.maxSize) {
            if (y != null) {
                this.currentSize += itemSize;
            }
            Y previousValue = null;
            if (y == null) {
                entry2 = null;
            } else {
                entry2 = new Entry2<>(y, sizeOf);
            }
            Entry2 previous = (Entry2) this.cache.put(t, entry2);
            if (previous != null) {
                this.currentSize -= previous.size;
                // Replacing a value with an equal one sends no notice; a null new value always
                // sends one.
                if (!previous.value.equals(y)) {
                    entryRemoved(t, (Y) previous.value);
                }
            }
            trimToSize(this.maxSize);
            if (previous != null) {
                previousValue = (Y) previous.value;
            }
            return previousValue;
        }
        entryRemoved(t, y);
        return null;
    }

    public final synchronized void trimToSize(long size) {
        // For example, with maxSize 3 and size-1 items, putting a fourth key removes the least
        // recently used key, bringing the total back to 3.
        while (this.currentSize > size) {
            Iterator it = this.cache.entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            Entry2 entry2 = (Entry2) entry.getValue();
            this.currentSize -= entry2.size;
            Object key = entry.getKey();
            it.remove();
            entryRemoved((T) key, (Y) entry2.value);
        }
    }
}
