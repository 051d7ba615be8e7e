/*
 * Creates a popup from the factory, refreshes its content whenever the dismiss signal emits, and
 * repositions it from a collected block. The popup is placed only when both the stored offset and
 * the provider's size are specified, and is dismissed otherwise. It is dismissed when collection
 * ends and before any error is rethrown.
 */
package unnamed

import android.view.View

internal class PopupAnimationCollector constructor(
  private val popupFactory: PopupFactory,
  private val anchorState: PopupStyle?,
  private val anchorView: View,
  private val density: Density,
  private val offsetScale: Float,
  private val dismissSignal: Source<Unit>,
  private val positionProvider: LazyValue<(Density) -> PackedOffset>,
  private val updateSignal: MutableState<PackedOffset>,
  private val alignmentProvider: LazyValue<(Density) -> PackedOffset>,
  private val alphaProvider: LazyValue<Float>
) {
  public suspend operator fun invoke(
    scope: LaunchScope
  ) {
    val popup: Popup = popupFactory.create(anchorState, anchorView, density, offsetScale)
    // Refresh the popup's content each time the signal emits, collected within the given scope
    val cancellationSignal = OnEachFlow({ popup.updateContent() }, dismissSignal)

    NullAction2(scope, null, 0, NullAction(cancellationSignal, null), 3)
    try {
      blockFlow {
        val windowSize = positionProvider.value.invoke(density).packedValue
        if (InteropUtils.isSpecifiedSize(updateSignal.value.packedValue) &&
          InteropUtils.isSpecifiedSize(windowSize)
        ) {
          // Position is the stored offset minus the provider's value.
          val position = PackedOffset.subtract(updateSignal.value.packedValue, windowSize)
          val updatedAlignment = alignmentProvider.value.invoke(density).packedValue
          // An unspecified alignment does not dismiss the popup; UNSPECIFIED is passed through to
          // the update instead.
          val calculatedAlignment = if (InteropUtils.isSpecifiedSize(updatedAlignment)) {
            PackedOffset.subtract(updateSignal.value.packedValue, updatedAlignment)
          } else {
            PackedOffset.UNSPECIFIED
          }
          popup.update(position, alphaProvider.value, calculatedAlignment)
        } else {
          popup.dismiss()
        }
      }.collect(NoOpCollector)
    } catch (caught: Throwable) {
      // Dismissing before rethrowing keeps the popup from staying shown when collection fails or
      // is cancelled.
      popup.dismiss()
      throw caught
    }
    popup.dismiss()
  }
}
