/*
 * Cancellable job receiving a parent handle through onParentCancelled; any Kotlin use fails
 * compilation.
 */
package unnamed;

import kotlin.DeprecationLevel;

@kotlin.Deprecated(level = DeprecationLevel.ERROR, message = "This is internal API and may be removed in the future releases")
public interface ChildJobHandle extends CancellableJob {

	void onParentCancelled(ParentJobHandle parent);

}
