/*
 * Sets a composable as an activity's content. It reuses a ComposeView already at the root of the
 * content view, or else adds a new one after making sure the decor view carries lifecycle,
 * ViewModel-store and saved-state owners.
 */
package unnamed

import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

fun ComponentActivity.setComposeContent(content: @Composable () -> Unit) {
  // Only the first child of android.R.id.content is checked; if that child is any other kind of
  // view, a new ComposeView is created.
  val existingComposeView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
    .getChildAt(0) as? ComposeView

  if (existingComposeView != null) {
    with(existingComposeView) {
      setParentCompositionContext(null)
      setContent(content)
    }
  } else {
    val composeView = ComposeView(this).apply {
      setParentCompositionContext(null)
      setContent(content)
    }

    // Set any missing view tree owners on the decor view
    window.decorView.let { decorView ->
      if (decorView.findViewTreeLifecycleOwner() == null) {
        // The activity fills each missing owner before setContentView, so the ComposeView can find
        // the owners through the view tree when it is attached.
        decorView.setViewTreeLifecycleOwner(this)
      }
      if (decorView.findViewTreeViewModelStoreOwner() == null) {
        decorView.setViewTreeViewModelStoreOwner(this)
      }
      if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
        decorView.setViewTreeSavedStateRegistryOwner(this)
      }
    }

    setContentView(composeView, wrapContentParams)
  }
}

private val wrapContentParams = ViewGroup.LayoutParams(
  ViewGroup.LayoutParams.WRAP_CONTENT,
  ViewGroup.LayoutParams.WRAP_CONTENT
)
