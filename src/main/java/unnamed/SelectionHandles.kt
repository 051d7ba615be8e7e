package unnamed

import kotlin.comparisons.maxOf
import kotlin.comparisons.minOf

/**
 * The selection handle that goes on the start or the end of the selection.
 *
 * The composer bookkeeping is written out: [composer] opens a restart group and [changed]
 * carries the caller's change flags.
 */
fun SelectionHandlesContent(
    isStartHandle: Boolean,
    direction: Direction,
    manager: SelectionManager,
    composer: Composer,
    changed: Int
) {
    // This restart group stays open until endRestartGroup at the end of the function. The
    // replaceable group opened next is closed by end(false) before the handle is emitted.
    val restartComposer = composer.startRestartGroup(-1630620237)
    restartComposer.startReplaceableGroup(-3686552)
    // Remembered per handle side and manager
    val invalid = restartComposer.changed(isStartHandle) or restartComposer.changed(manager)
    var remembered = restartComposer.rememberedValue()
    // A new drag observer is created only when a key changed or nothing is remembered yet.
    // Otherwise the same instance is reused, so pointerInput keyed on it keeps running.
    if (invalid || remembered === Composer.Empty) {
        remembered = SelectionHandleDrag(manager, isStartHandle)
        restartComposer.updateRememberedValue(remembered)
    }
    restartComposer.end(false)
    val dragObserver = remembered as TextDragObserver

    val handlePosition = manager.getHandlePosition(isStartHandle)
    val collapsed = manager.value.selection.collapsed
    val modifier = Modifier.pointerInput(dragObserver) {
        detectDragGesturesWithObserver(dragObserver)
    }
    // The caller's flags are shifted left by 3 bits. 0x70 and 0x380 keep two 3-bit fields of them,
    // and 0x30000 is always set.
    val shiftedChanged = changed shl 3
    SelectionHandle(
        handlePosition,
        isStartHandle,
        direction,
        collapsed,
        modifier,
        null,
        restartComposer,
        shiftedChanged and 0x70 or 0x30000 or (shiftedChanged and 0x380)
    )

    // Lets the runtime recompose this handle with the same arguments
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // The rerun passes the same arguments, with bit 0 of changed set.
        scope.block = { nextComposer: Composer, _: Int ->
            SelectionHandlesContent(isStartHandle, direction, manager, nextComposer, changed or 1)
        }
    }
}

/**
 * Whether the handle on the given side lies within the visible bounds of the text field.
 */
fun SelectionManager.isHandleInBounds(isStartHandle: Boolean): Boolean {
    // Without state or layout coordinates, the handle counts as out of bounds.
    val selectable = state ?: return false
    val layoutCoordinates = selectable.layoutCoordinates ?: return false

    // Map the bounds in root to window coordinates and take the enclosing box.
    val containerCoordinates = findRootNode(layoutCoordinates)
    val bounds = getBoundsInRoot(layoutCoordinates)
    val topLeft = containerCoordinates.localToWindow(Offset(bounds.left, bounds.top))
    val topRight = containerCoordinates.localToWindow(Offset(bounds.right, bounds.top))
    val bottomRight = containerCoordinates.localToWindow(Offset(bounds.right, bounds.bottom))
    val bottomLeft = containerCoordinates.localToWindow(Offset(bounds.left, bounds.bottom))
    // All four corners are used so the box encloses the bounds even if the window mapping flips or
    // rotates them.
    val left = minOf(topLeft.x, topRight.x, bottomLeft.x, bottomRight.x)
    val top = minOf(topLeft.y, topRight.y, bottomLeft.y, bottomRight.y)
    val right = maxOf(topLeft.x, topRight.x, bottomLeft.x, bottomRight.x)
    val bottom = maxOf(topLeft.y, topRight.y, bottomLeft.y, bottomRight.y)

    // Back to the text field's own coordinates.
    val visibleTopLeft = layoutCoordinates.windowToLocal(Offset(left, top))
    val visibleBottomRight = layoutCoordinates.windowToLocal(Offset(right, bottom))
    val visibleRect = Rect(visibleTopLeft.x, visibleTopLeft.y, visibleBottomRight.x, visibleBottomRight.y)

    val pos = getHandlePosition(isStartHandle)

    // Edges count as inside.
    return pos.x in visibleRect.left..visibleRect.right &&
        pos.y in visibleRect.top..visibleRect.bottom
}
