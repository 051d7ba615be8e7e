/*
 * Map view pairing an unfiltered map with an entry predicate, where key removals are written
 * through to the unfiltered map. The constructor hands the unfiltered entry set and the predicate
 * to D.b and keeps the result. The entry set view forwards to that stored result and wraps each
 * iterated entry in a FilteredEntry. The key set view applies the predicate itself and removes
 * through the unfiltered map's entry iterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class FilteredEntryMap<K, V> extends AbstractFilteredMap<K, V> {
    public static final int DEFAULT_FLAGS;
    /**
     * Taken once in the constructor and returned by all three delegate accessors of every entry
     * set view this map creates.
     */
    public final com.google.common.collect.D.a filteredEntries;

    static {
        DEFAULT_FLAGS = 0;
    }

    public FilteredEntryMap(Map unfiltered, Filters.EntryFilter entryPredicate) {
        super(unfiltered, entryPredicate);
        this.filteredEntries = com.google.common.collect.D.b(unfiltered.entrySet(), this.predicate);
    }

    @Override
    public final Set<Map.Entry<K, V>> createEntrySet() {
        return new FilteredEntrySet();
    }

    @Override
    public final Set<K> createKeySet() {
        return new FilteredKeySet();
    }

    public final class FilteredKeySet extends com.google.common.collect.t<K, V> {
        @Override
        public final Object[] toArray() {
            // Copies through this view's iterator into a list first, so the array holds exactly
            // what iteration yields.
            return ListUtils.newArrayList(iterator()).toArray();
        }

        @Override
        public final <T> T[] toArray(T[] array) {
            return (T[]) ListUtils.newArrayList(iterator()).toArray(array);
        }

        public FilteredKeySet() {
            super(FilteredEntryMap.this);
        }

        @Override
        public final boolean remove(Object o) {
            AbstractFilteredMap filteredMap = FilteredEntryMap.this;
            // A key is removed from the unfiltered map only when the filtered map's containsKey
            // accepts it; otherwise false is returned and nothing changes.
            if (!filteredMap.containsKey(o)) {
                return false;
            }
            filteredMap.unfiltered.remove(o);
            return true;
        }

        /**
         * Walks the unfiltered entries and removes, through the iterator, those that pass the
         * predicate and whose key is in collection: for {a=1, b=2, c=3} with a predicate accepting
         * values above 1 and collection {a, b}, only b goes and true is returned.
         */
        @Override
        public final boolean removeAll(Collection<?> collection) {
            AbstractFilteredMap filteredMap = FilteredEntryMap.this;
            Map map = filteredMap.unfiltered;
            Filter predicate = filteredMap.predicate;
            int i = FilteredEntryMap.DEFAULT_FLAGS;
            boolean changed = false;
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry next = (Map.Entry) it.next();
                if (predicate.apply(next) && collection.contains(next.getKey())) {
                    it.remove();
                    changed = true;
                }
            }
            return changed;
        }

        /**
         * Mirror of removeAll: removes predicate-accepted entries whose key is not in collection,
         * while rejected entries survive whatever the collection holds.
         */
        @Override
        public final boolean retainAll(Collection<?> collection) {
            AbstractFilteredMap filteredMap = FilteredEntryMap.this;
            Map map = filteredMap.unfiltered;
            Filter predicate = filteredMap.predicate;
            int i = FilteredEntryMap.DEFAULT_FLAGS;
            boolean changed = false;
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry next = (Map.Entry) it.next();
                if (predicate.apply(next) && !collection.contains(next.getKey())) {
                    it.remove();
                    changed = true;
                }
            }
            return changed;
        }
    }

    public final class FilteredEntrySet extends ForwardingSet<Map.Entry<K, V>> {
        @Override
        public final Object delegate() {
            return FilteredEntryMap.this.filteredEntries;
        }

        @Override
        public final Collection delegateCollection() {
            return FilteredEntryMap.this.filteredEntries;
        }

        @Override
        public final Set<Map.Entry<K, V>> delegateSet() {
            return FilteredEntryMap.this.filteredEntries;
        }

        @Override
        public final Iterator<Map.Entry<K, V>> iterator() {
            // Each entry from the shared delegate is wrapped in a new FilteredEntry built from
            // this iterator and the raw entry.
            return new TransformedIterator(FilteredEntryMap.this.filteredEntries.iterator()) {
                @Override
                public final Object transform(Object obj) {
                    return new FilteredEntry(this, (Map.Entry) obj);
                }
            };
        }
    }
}
