package unnamed

import android.view.View

/**
 * The getter walks this view and its View parents and returns the nearest tagged owner, or null.
 * The setter tags only this view.
 */
var View.savedStateRegistryOwner: SavedStateOwner?
    @JvmName("get")
    get() = generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(ViewTreeIds.view_tree_saved_state_registry_owner) as? SavedStateOwner }
        .firstOrNull()
    @JvmName("set")
    set(value) {
        setTag(ViewTreeIds.view_tree_saved_state_registry_owner, value)
    }
