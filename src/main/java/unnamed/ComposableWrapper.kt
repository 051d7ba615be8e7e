package unnamed

class ComposableWrapper(val f: (UiComposer, Int) -> Unit, val mask0: Int) :
    (UiComposer, Int) -> Unit {

    override fun invoke(composer: UiComposer, changed: Int) {
        // nothing changed and the composer may skip this group
        if (((changed and 0xb) xor 2) == 0 && composer.isSkipping) {
            composer.skipToGroupEnd()
        } else {
            // For example, mask0 0x600 shifted right 9 gives 3, masked to 2.
            composeContent(f, composer, mask0 shr 9 and 0xe)
        }
    }

}
