/*
 * Compose modifier that drives a popup animation. It records the laid-out size, emits a signal on
 * every draw, and runs a PopupAnimationCollector in a LaunchedEffect that reads the latest
 * providers through updated state. The collector restarts when the view, density, effective offset
 * or popup state changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class PopupAnimationModifier(
    private val alignmentProvider: (Density) -> PackedOffset,
    private val popupOffsetProvider: (Density) -> PackedOffset,
    private val offset: Float,
    private val anchorState: AnchorState,
    private val state: PopupState,
) {
    @Composable
    fun Modifier.popupAnimation(): Modifier {
        val view = LocalKeys.view.current
        val density = LocalDensity.current
        // Starts as Unspecified until the first layout pass writes the packed size.
        val sizeState =
            remember { mutableStateOf(PackedOffset.Unspecified) }
        // Updated-state holders let the running effect read the newest lambdas and offset without
        // restarting.
        val alignmentProviderState =
            rememberUpdatedState(alignmentProvider)
        val popupOffsetProviderState =
            rememberUpdatedState(popupOffsetProvider)
        val offsetState = rememberUpdatedState(offset)
        // Replay of one with DROP_OLDEST means tryEmit never fails. Several draws before
        // collection collapse into one pending signal, and a newly started collector still
        // receives the latest one.
        val dispatch = remember {
            MutableSharedFlow<Unit>(1, 0, BufferOverflow.DROP_OLDEST)
        }
        // While anchored, the offset key is fixed at 0f, so offset changes there do not restart
        // the effect.
        LaunchedEffect(
            view, density, if (anchorState.isAnchored()) 0f else offset, state,
            state == PopupState.Default,
            block = {
                PopupAnimationCollector(
                    anchorState, state, view, density, offset, dispatch,
                    positionProvider = popupOffsetProviderState,
                    updateSignal = sizeState,
                    alignmentProvider = alignmentProviderState,
                    alphaProvider = offsetState
                )(this)
            }
        )
        // The size is rewritten on every global positioning, and each draw pass then signals the
        // collector.
        return onGloballyPositioned {
            sizeState.value = it.size.pack()
        }
            .drawBehind {
                dispatch.tryEmit(Unit)
            }
    }
}
