/*
 * Picks left and right text alignments by enum name, falling back to ALIGN_NORMAL for either when
 * no constant with that name exists.
 */
package unnamed

import android.text.Layout

object TextAlignments {
    val startAlignment: Layout.Alignment
    val endAlignment: Layout.Alignment

    init {
        var start = Layout.Alignment.ALIGN_NORMAL
        var end = Layout.Alignment.ALIGN_NORMAL

        for (type in Layout.Alignment.values()) {
            when (type.name) {
                "ALIGN_LEFT" -> start = type
                "ALIGN_RIGHT" -> end = type
            }
        }

        startAlignment = start
        endAlignment = end
    }
}
