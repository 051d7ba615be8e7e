/*
 * The getter walks from this view up through View parents and returns the nearest tagged
 * SavedStateRegistryOwner, or null. The setter tags only this view.
 */
package unnamed

import android.view.View
import androidx.savedstate.R
import androidx.savedstate.SavedStateRegistryOwner

var View.savedStateRegistryOwner: SavedStateRegistryOwner?
    @JvmName("get")
    get() = generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner }
        .firstOrNull()
    @JvmName("set")
    set(value) {
        setTag(R.id.view_tree_saved_state_registry_owner, value)
    }
