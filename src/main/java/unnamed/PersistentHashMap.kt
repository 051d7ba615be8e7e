package unnamed

/** An implementation of [MutableMap] whose internal data structure enables copy-on-write semantics.
 */
internal class PersistentHashMap<K, V>(map: HashMapNode<K, V>) : AbstractMutableMap<K, V>() {

    /** The internal tree-like data structure. */
    internal var root: Node<K, V> = map.root

    /** The size of this map. */
    override var size: Int = map.size

    /** Ownership marker, replaced whenever a new snapshot is taken. */
    internal var mutability = MutabilityToken()

    /** A reference to the current snapshot. */
    private var mapRef = map

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = EntrySet(this)
    override val keys: MutableSet<K>
        get() = BuilderKeySet(this)
    override val values: MutableCollection<V>
        get() = ValuesCollection(this)

    /** A counter used to track structural modifications. */
    internal var modCount: Int = 0

    /** The previous value reported by the nodes during the last put or remove. */
    internal var removedValue: V? = null

    /** Updates the size of the map and bumps the modification count. */
    internal fun updateSize(size: Int) {
        // Every size update also changes modCount, including clear().
        this.size = size
        modCount++
    }

    /**
     * Hashing uses the nullable hashCode extension, so a null key hashes to 0 and does not throw.
     */
    override fun containsKey(key: K): Boolean = root.contains(key.hashCode(), 0, key)
    override operator fun get(key: K): V? = root.get(key.hashCode(), 0, key)

    override fun clear() {
        root = Node.EMPTY
        updateSize(0)
    }

    /** Returns a snapshot of this [PersistentHashMap], creating a new one when the root changed
     * since the last snapshot. */
    internal fun snapshot(): HashMapNode<K, V> {
        // An unchanged root reuses the last snapshot and keeps the token. A changed root creates a
        // new snapshot together with a fresh MutabilityToken.
        var map = mapRef
        if (root !== map.root) {
            mutability = MutabilityToken()
            map = HashMapNode(root, size)
        }
        mapRef = map
        return map
    }

    override fun put(key: K, value: V): V? {
        // Reset so a stale previous value from an earlier call is never returned for a new key.
        removedValue = null
        root = root.put(key.hashCode(), key, value, 0, this)
        return removedValue
    }

    override fun putAll(from: Map<out K, V>) {
        // Only persistent sources take the node-level merge; any other map is copied entry by
        // entry through super.
        val fromSnapshot = from as? HashMapNode<K, V> ?: (from as? PersistentHashMap<K, V>)?.snapshot()
        if (fromSnapshot != null) {
            val counter = ChangeCounter(0)
            val oldSize = size
            root = root.putAll(fromSnapshot.root, 0, counter, this)
            // counter holds keys present in both maps. Example: 5 entries plus 3, one shared,
            // gives 7.
            val expectedSize = oldSize + fromSnapshot.size - counter.count
            if (oldSize != expectedSize) updateSize(expectedSize)
        } else {
            super.putAll(from)
        }
    }

    /** Removes the entry with the specified [key] and returns its previous value. */
    override fun remove(key: K): V? {
        removedValue = null
        val newRoot = root.remove(key.hashCode(), key, 0, this)
        // A null root from the nodes means the map became empty.
        root = newRoot ?: Node.EMPTY
        return removedValue
    }

    /** Removes an entry with the specified [key] and [value]. */
    override fun remove(key: K, value: V): Boolean {
        val oldSize = size
        val newRoot = root.removeEntry(key.hashCode(), key, value, 0, this)
        root = newRoot ?: Node.EMPTY
        // Success is judged by the size change, since removeEntry updates size through this map.
        return oldSize != size
    }
}
