/*
 * Extension helpers for OrderEntry pointer data: press transitions from the previous and current
 * pressed flags, marking press or movement changes as consumed, bounds tests with optional touch
 * padding, and movement deltas that become Unspecified once consumed. It also reads a
 * ViewCompositionContext from a View tag and updates a composer's remembered value only when it
 * differs.
 */
package unnamed

import android.view.View

internal fun OrderEntry.isEnteringPress() = !previousPressed && pressed

internal fun OrderEntry.isExitingPress() = previousPressed && !pressed

/**
 * downChange is set only when the pressed flag actually changed between the previous and current
 * state.
 */
internal fun OrderEntry.consumeChange() {
    if (pressed != previousPressed) {
        consumed.downChange = true
    }
}

internal fun OrderEntry.consumePositionChange() {
    // After the movement has been consumed, positionOrZero already returns Unspecified, so the
    // flag is not set again.
    if (positionOrZero() != PackedOffset.Unspecified) {
        consumed.positionChange = true
    }
}

internal fun View.getCompositionContext(): ViewCompositionContext? =
    getTag(ComposeUiIds.androidx_compose_ui_view_composition_context)
        as? ViewCompositionContext

@Deprecated(
    message = "Use isOutOfBounds() that supports minimum touch target",
    replaceWith = ReplaceWith("this.isOutOfBounds(size, extendedTouchPadding)")
)
internal fun OrderEntry.isOutOfBounds(size: Long): Boolean {
    val c = position
    val x = PackedOffset.x(c)
    val y = PackedOffset.y(c)
    val h = DpValue.height(size)
    // The bounds are inclusive: with width 100, x = 100 is inside and x = 100.5 is outside.
    return x < 0f || x > (size shr 32).toInt() || y < 0f || y > h
}

internal fun OrderEntry.isOutOfBounds(
    size: Long,
    extendedTouchPadding: Long
): Boolean {
    // Only touch pointers get the padding; any other type falls back to the plain bounds test.
    if (type != PointerType.Touch) return isOutOfBounds(size)
    val c = position
    val x = PackedOffset.x(c)
    val y = PackedOffset.y(c)
    // Padding widens each side by its own width or height; e.g. a size 100 wide with padding width
    // 8 accepts x from -8 to 108.
    val left = -PackedSize.width(extendedTouchPadding)
    val right = (size shr 32).toInt() + PackedSize.width(extendedTouchPadding)
    val top = -PackedSize.height(extendedTouchPadding)
    val bottom = DpValue.height(size) + PackedSize.height(extendedTouchPadding)
    return x < left || x > right || y < top || y > bottom
}

internal fun OrderEntry.positionOrZero() = positionOrConsumed(ignoreConsumed = false)

internal fun OrderEntry.isConsumed() = consumed.positionChange

/**
 * Movement since the previous position; [PackedOffset.Unspecified] once consumed, unless [ignoreConsumed].
 */
internal fun OrderEntry.positionOrConsumed(ignoreConsumed: Boolean): Long {
    var change = PackedOffset.minus(position, previousPosition)
    if (!ignoreConsumed && isConsumed()) {
        change = PackedOffset.Unspecified
    }
    return change
}

fun ComposerState.updateIfChanged(o: Any?, block: ComposerState.(Any?) -> Unit) {
    // The value is written while inserting, or when the remembered value is not equal to o, and
    // only then is the block applied.
    if (isInserting() || rememberedValue() != o) {
        updateRememberedValue(o)
        applyValue(o, block)
    }
}
