package unnamed

/**
 * Holds an [FY0] state that starts at [initialValue].
 *
 * @param initialValue The initial value of the state.
 * @param confirmStateChange Callback invoked to confirm or veto a pending state change.
 */
class SheetState(
    initialValue: cH,
    confirmStateChange: (cH) -> Boolean
) {
    val state = FY0(
        initialValue,
        RG.c,
        confirmStateChange
    )

    /**
     * Animates [state] to [cH.Closed].
     */
    suspend fun hide() {
        // Must be called from a coroutine; it returns only after the collect on state.j finishes.
        state.j.collect(GY0(cH.Closed, state, RG.c))
    }

    companion object
}
