/*
 * Maps a lifecycle state to an integer offset for a transition, reading the view model's start and
 * end values first.
 */
package unnamed

class StateTransitionHandler(
  private val viewModel: TransitionOffsets,
  inboundRequest: Long
) : Function1<LifecycleState, IntOffsetValue>{
  override fun invoke(targetState: LifecycleState): IntOffsetValue{
    val startValue = viewModel.startState.value
    val offset = IntOffsetValue.Default
    val endValue = viewModel.endState.value
    // With no else branch, the when covers every LifecycleState value, and each one yields
    // IntOffsetValue.Default.
    return when (targetState) {
      LifecycleState.RESTARTING -> offset
      LifecycleState.CONFIRMING -> offset
      LifecycleState.RESTARTED -> offset
    }
  }
}
