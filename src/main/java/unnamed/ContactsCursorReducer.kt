package unnamed

import android.database.Cursor
import android.os.Bundle
import java.io.Serializable

/**
 * Either groups cursor rows by id into the map it was created with, or runs the callback
 * it was created with when a result arrives.
 */
class ContactsCursorReducer(map: Serializable) : CursorReader.Reducer,
    FragmentResultListener {
    /**
     * Kept untyped because apply reads it as a map and onFragmentResult reads it as a callback.
     */
    val map: Any = map

    override fun apply(obj: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val map = this.map as MutableMap<Long, MutableSet<CursorReader.Entry>>
        val cursor = obj as Cursor
        // Column 0 is the contact id and columns 1 and 2 form the entry. Rows sharing an id add to
        // one set.
        while (cursor.moveToNext()) {
            val contactId = cursor.getLong(0)
            val entry = CursorReader.Entry(cursor.getString(1), cursor.getString(2))
            map.getOrPut(contactId, ::HashSet).add(entry)
        }
        // Always null. The result lives in the mutated map.
        return null
    }

    override fun onFragmentResult(bundle: Bundle, requestKey: String) {
        @Suppress("UNCHECKED_CAST")
        val callback = map as (() -> Unit)?
        callback?.invoke()
    }

}
