/*
 * Groups static helpers. One finds the class behind a contextual serial descriptor. Another gives
 * each ViewModel one coroutine scope stored in its tags. Member injection does nothing.
 */
package unnamed

import dagger.MembersInjector
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.descriptors.SerialDescriptor

object ViewModelScopes : MembersInjector<Any?> {

  private const val JOB_KEY = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"

  // Class a contextual descriptor stands for, looking through wrapping descriptors
  @JvmStatic
  fun SerialDescriptor.kClassOf(): KClass<out Any?>? = when (this) {
    is ContextualDescriptor -> kClass
    is WrappedDescriptor -> original.kClassOf()
    else -> null
  }

  @JvmStatic
  val ViewModel.viewModelScope: CoroutineScope
    get() {
      // A scope already stored under JOB_KEY is reused, so repeated reads return the same scope.
      val scope: CoroutineScope? = getTag(JOB_KEY)
      if (scope != null) {
        return scope
      }
      // The SupervisorJob keeps one failing child from cancelling its siblings, and Main.immediate
      // runs the work at once when the caller is already on the main thread.
      return setTagIfAbsent(
          JOB_KEY, ScopeCloser(SupervisorJob() + Dispatchers.Main.immediate))
    }

  override fun injectMembers(instance: Any?) = Unit
}
