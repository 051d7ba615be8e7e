/*
 * Helpers for snapshot state, section callbacks, matrix conversion and flows. State helpers build
 * a ParcelableSnapshotMutableState, using the structural-equality policy unless a policy is given;
 * rememberState keeps one such state per composition slot. observeSections pushes a start/done
 * pair onto the thread's callbacks only while a block runs. setFrom turns an Android 3x3 Matrix
 * into a 4x4 array.
 */
package unnamed

import android.graphics.Matrix
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.remember
import com.evrofen.android.client.response.Ticker
import java.math.RoundingMode

/**
 * Characters at or above '~' return 0 without indexing HexTable.table.
 */
fun lookupByte(c: Char): Byte = if (c < '~') HexTable.table[c.code] else 0

fun createStateWithPolicy(value: Any?, policy: SnapshotPolicy<Any?>): ParcelableSnapshotMutableState<Any?> {
    return ParcelableSnapshotMutableState(value, policy)
}

fun createState(value: Any?): ParcelableSnapshotMutableState<Any?> =
    createStateWithPolicy(value, StructuralEquality)

/**
 * Runs [block] with the [start]/[done] pair added to the callbacks of the current thread,
 * restoring the previous callbacks afterwards.
 */
fun observeSections(block: SectionBlock, start: Start, done: Done) {
    // Restored in the finally block, so the callbacks are reset even when block throws.
    val previous = sectionCallbacks.get()
    try {
        val current = sectionCallbacks.get()
        // No callbacks yet (null) counts as an empty vector.
        sectionCallbacks.set((current ?: emptyVector()).add(start to done))
        block.invoke()
    } finally {
        sectionCallbacks.set(previous)
    }
}

fun emptyVector(): SmallVector = SmallVector.EMPTY

@Composable
fun rememberState(value: Any?): MutableState<Any?> {
    val state = remember { createState(value) }
    // Runs on every recomposition, so the remembered state always holds the latest argument.
    state.value = value
    return state
}

/**
 * The receiver must hold at least 16 entries, since getValues fills 0–8 and indices up to 15 are
 * written.
 */
fun FloatArray.setFrom(matrix: Matrix) {
    val values = this
    matrix.getValues(values)
    // All nine values are read before any write, because the writes overwrite slots 0–8.
    val v0 = values[Matrix.MSCALE_X]
    val v1 = values[Matrix.MSKEW_X]
    val v2 = values[Matrix.MTRANS_X]
    val v3 = values[Matrix.MSKEW_Y]
    val v4 = values[Matrix.MSCALE_Y]
    val v5 = values[Matrix.MTRANS_Y]
    val v6 = values[Matrix.MPERSP_0]
    val v7 = values[Matrix.MPERSP_1]
    val v8 = values[Matrix.MPERSP_2]
    // Each group of four is one column of a column-major 4x4, with the z row and column set to
    // identity.
    values[0] = v0
    values[1] = v3
    values[2] = 0f
    values[3] = v6

    values[4] = v1
    values[5] = v4
    values[6] = 0f
    values[7] = v7

    values[8] = 0f
    values[9] = 0f
    values[10] = 1f
    values[11] = 0f

    values[12] = v2
    values[13] = v5
    values[14] = 0f
    values[15] = v8
}

fun <T> blockFlow(block: () -> T): CollectorFlow<T> {
    return CollectorFlow(BlockFlow(block, null))
}
