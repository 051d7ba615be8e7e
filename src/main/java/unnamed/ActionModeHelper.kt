/*
 * Shows and refreshes a floating action mode over the given view. show stores the anchor rectangle
 * and up to four menu actions in one AnchorState shared with the callback. It then either
 * invalidates the running mode or starts a new one and sets mode to 1. reset sets mode back to 2
 * and finishes any running mode.
 */
package unnamed

import android.view.ActionMode
import android.view.View

class ActionModeHelper(private val view: View) : ActionModeCallbackHost {
    /**
     * The same object goes to every ActionModeCallback, so changing its fields changes what an
     * invalidated mode shows.
     */
    private val anchorState: AnchorState = AnchorState(null)
    private var actionMode: ActionMode? = null
    /**
     * This is 2 while idle and after reset, and 1 once show has started a mode.
     */
    private var mode: Int = 2

    override fun reset() {
        mode = 2
        actionMode?.finish()
        actionMode = null
    }

    override fun getMode(): Int {
        return mode
    }

    override fun show(
        rect: FloatRect,
        firstAction: FirstMenuAction?,
        secondAction: SecondMenuAction?,
        thirdAction: ThirdMenuAction?,
        fourthAction: FourthMenuAction?
    ) {
        anchorState.rect = rect
        anchorState.firstAction = firstAction
        anchorState.thirdAction = thirdAction
        anchorState.secondAction = secondAction
        anchorState.fourthAction = fourthAction
        // With a mode already open, invalidate makes it re-read anchorState, and the early return
        // keeps a second mode from starting.
        actionMode?.let {
            it.invalidate()
            return
        }
        mode = 1
        actionMode = ActionModeFactory.startActionMode(view, ActionModeCallback(anchorState), 1)
    }
}
