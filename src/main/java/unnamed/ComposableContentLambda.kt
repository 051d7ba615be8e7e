/*
 * Adapts a three-argument content function to a two-argument composable lambda that can skip work.
 */
package unnamed

class ComposableContentLambda(
    val content: (ContentScope, ContentComposer, Int) -> Unit,
    val scope: ContentScope,
    val changed: Int,
    val changedOuter: Int,
) : (ContentComposer, Int) -> Unit {
    override fun invoke(
        composer: ContentComposer,
        changedFlags: Int
    ) {
        // Parsed as ((changedFlags and 0xb) xor 0x2) != 0: flags 2 with a skipping composer jump
        // to the group end, while flags 3 always run content.
        if (changedFlags and 0xb xor 0x2 != 0 || !composer.skipping) {
            val i = changed and 0xe or
                    (changedOuter shr 12 and 0x70)
            content(scope, composer, i)
        } else composer.skipToGroupEnd()
    }
}
