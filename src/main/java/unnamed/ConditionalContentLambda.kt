/*
 * Chooses how to render content: alone when no extra composable is given, otherwise centered or
 * regular alongside it, as the center flag picks.
 */
package unnamed

import androidx.compose.runtime.Composable

class ConditionalContentLambda(
    private val composable: (@Composable () -> Unit)?,
    private val content: @Composable () -> Unit,
    private val center: Boolean
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        when {
            composable == null -> ContentHelper.singleContent(content)
            center -> ContentHelper.centeredContent(content, composable)
            else -> ContentHelper.regularContent(content, composable)
        }
    }
}
