/*
 * Chains two ConsumeSpec instances so each operation splits one available amount between them:
 * whichever runs first takes its share, the other sees only the remainder, and the two shares are
 * summed. applySuspend and combineWith let self run first; combine and applySuspendSingle let
 * parent run first.
 */
package unnamed

class ComposedOp(
    var parent: ConsumeSpec,
    var self: ConsumeSpec,
) : ConsumeSpec {
    // The inner spec consumes first; the parent gets what it left over.
    override suspend fun applySuspend(consumed: Long, available: Long): PixelVelocity {
        val selfConsumed = self.applySuspend(consumed, available).packedValue
        val parentConsumed = parent.applySuspend(
            PixelVelocity.plus(consumed, selfConsumed),
            PixelVelocity.minus(available, selfConsumed),
        ).packedValue
        return PixelVelocity(PixelVelocity.plus(selfConsumed, parentConsumed))
    }

    // The parent consumes first; the inner spec gets what it left over.
    override fun combine(source: Int, available: Long): Long {
        val parentConsumed = parent.combine(source, available)
        return PackedOffset.plus(
            parentConsumed,
            self.combine(source, PackedOffset.minus(available, parentConsumed)),
        )
    }

    /**
     * Same order as applySuspend, using PackedOffset math with source passed through. For example,
     * if self takes 3 of 10 available, parent sees consumed+3 and 7 available, and the result is 3
     * plus parent's share.
     */
    override fun combineWith(consumed: Long, available: Long, source: Int): Long {
        val selfConsumed = self.combineWith(consumed, available, source)
        return PackedOffset.plus(
            selfConsumed,
            parent.combineWith(
                PackedOffset.plus(consumed, selfConsumed),
                PackedOffset.minus(available, selfConsumed),
                source,
            ),
        )
    }

    /**
     * Parent runs first here, as in combine, and the inner spec is offered only what the parent
     * left.
     */
    override suspend fun applySuspendSingle(available: Long): PixelVelocity {
        val parentConsumed = parent.applySuspendSingle(available).packedValue
        val selfConsumed =
            self.applySuspendSingle(PixelVelocity.minus(available, parentConsumed)).packedValue
        return PixelVelocity(PixelVelocity.plus(parentConsumed, selfConsumed))
    }
}
