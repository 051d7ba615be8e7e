package unnamed

import kotlin.jvm.internal.Lambda

object ComposeContentLambda : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Skips the content when the change flags and the composer allow it.
        if (changed and 0xb == 0x2 && composer!!.canSkip()) {
            composer.skip()
            return
        }

        // If not skipped, the content is empty, so nothing is emitted.
        return
    }
}
