/*
 * Reads a Dagger-bound Boolean flag that decides whether the fragment getContext fix is disabled.
 */
package unnamed

import android.content.Context
import dagger.Module

object FragmentContextFix {

  @JvmStatic
  fun isFragmentGetContextFixDisabled(context: Context): Boolean {
    // The entry point is looked up on the application reached from the context, so any context of
    // the same app gives the same flags.
    val flags = EntryPointLookup.get(
      FragmentGetContextFixEntryPoint::class.java,
      ContextUnwrapper.getApplication(context.applicationContext)
    ).getDisableFragmentGetContextFixFlags()
    // Passes only when at most one flag is bound; a set holding both true and false would fail it.
    StateCheck.verify(
      "Cannot bind the flag @DisableFragmentGetContextFix more than once.",
      arrayOf<Any?>(),
      flags.size <= 1
    )
    // Without a bound flag the fix counts as disabled.
    if (flags.isEmpty()) {
      return true
    }
    // With exactly one element left, that element is the answer.
    return flags.iterator().next()
  }

  @Module
  abstract class FragmentContextFixModule

  /**
   * Dagger fills this set from whatever bindings exist, so it may be empty.
   */
  interface FragmentGetContextFixEntryPoint {
    fun getDisableFragmentGetContextFixFlags(): Set<Boolean>
  }
}
