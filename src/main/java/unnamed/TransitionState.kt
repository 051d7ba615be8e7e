/*
 * Holds a snapshot-backed SizeValue state whose initial value is SizeValue(0L).
 */
package unnamed

import androidx.compose.runtime.ParcelableSnapshotMutableState

class TransitionState(transition: Transition<EnterExitState>) : TransitionStateContract {

    val state: ParcelableSnapshotMutableState<SizeValue> = createState(SizeValue(0L))

}
