/*
 * Composable lambda held as a value that shows the fixed text "Next".
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

val NextButtonComposable: @Composable () -> Unit = {
    Text("Next")
}
