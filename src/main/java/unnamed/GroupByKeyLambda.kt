package unnamed

import java.util.HashMap
import java.util.LinkedHashSet

class GroupByKeyLambda(val source: Tu0) : () -> HashMap<Any, LinkedHashSet<w80>> {
    override operator fun invoke(): HashMap<Any, LinkedHashSet<w80>> {
        // HashMap does not keep group order across keys.
        val map = HashMap<Any, LinkedHashSet<w80>>()
        val size = source.a.size
        for (index in 0 until size) {
            val item = source.a[index]
            // Items with a tag are grouped by id and tag, the others by id alone
            val key: Any = if (item.b != null) B60(item.a, item.b) else item.a
            // LinkedHashSet keeps each group in source order and drops items equal to one already
            // in it.
            map.getOrPut(key) { LinkedHashSet() }.add(item)
        }
        return map
    }
}
