/*
 * Static helpers that build strings and store int values into a map or an Intent; message
 * callbacks are discarded.
 */
package unnamed

import android.content.Intent
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics

object ExtrasHelper : MessageCallbacks.Listener {

    /**
     * Appends the int and then the suffix, so ("a", 5, "b") yields "a5b".
     */
    @JvmStatic
    fun concatWithInt(message: String, extra: Int, suffix: String): String {
        val res = StringBuilder(message)
        return res.append(extra).append(suffix).toString()
    }

    @JvmStatic
    fun putIntEntries(d1: Int, extra: HashMap<String, Int>, message1: String,
                      d2: Int, message2: String,
                      d3: Int, message3: String,
                      d4: Int, message4: String) {
        // A repeated key keeps the value written last.
        extra.put(message1, d1)
        extra.put(message2, d2)
        extra.put(message3, d3)
        extra.put(message4, d4)
    }

    @JvmStatic
    fun putIntExtra(content: Number, extra: Intent, message: String, expression: String) {
        // toInt truncates the number; the expression text names the putExtra result if the null
        // check fails.
        Intrinsics.checkNotNullExpressionValue(extra.putExtra(message, content.toInt()), expression)
    }

    // Messages are ignored
    override fun onMessage(it: String) {
    }
}
