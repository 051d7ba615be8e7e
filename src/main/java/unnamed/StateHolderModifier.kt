/*
 * Keeps an optional token in remembered state and emits it to the action flow; pointer input is
 * installed only when enabled.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

class StateHolderModifier(private val flow: ActionFlow, private val enabled: Boolean) {
    /**
     * Emits and stores a fresh token only when none is held, so repeated calls emit once.
     */
    suspend fun initValue(pk: ActionFlow, n: MutableState<Token2?>) {
        if(n.value == null) {
            val token = Token2()
            pk.emit(token)
            n.value = token
        }
    }

    /**
     * Emits the held token wrapped in TokenHolder and clears it; does nothing when no token is
     * held.
     */
    suspend fun releaseValue(pk: ActionFlow, n: MutableState<Token2?>) {
        n.value?.let {token ->
            pk.emit(TokenHolder(token))
            n.value = null
        }
    }

    @Composable
    fun apply(jj: Modifier2): Modifier2 {
        val wk = remember { mutableStateOf<Token2?>(null) }
        val d = flow
        onKeyChangedEffect(d, StateDisposer(wk, d))
        val e = enabled
        launchedEffectOneKey(e, EnabledStateEffect(d, wk, null, e))
        return if (e) {
            Modifier2.pointerInput(d, StateInputHandler(d, wk, null))
        } else {
            Modifier2
        }
    }
}
