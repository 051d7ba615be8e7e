/*
 * Composable content that draws a button in the theme's button text style around the wrapped row
 * content.
 */
package unnamed

class ThemedContentLambda(
    private val padding: ContentPadding,
    private val content: (RowContentScope, UiComposer, Int) -> Unit,
    private val changed: Int
) : (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, flags: Int) {
        // 11 masks bits 0, 1 and 3. The skip happens only when just bit 1 is set among them and
        // the composer is skipping.
        if (((flags and 11) xor 2) == 0 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            ButtonComposable(
                ThemeHolder.typography(composer).buttonStyle,
                trackedLambda(composer, -819891337, ButtonContentLambda(padding, content, changed)),
                composer,
                48
            )
        }
    }
}
