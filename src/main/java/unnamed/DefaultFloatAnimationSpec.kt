/*
 * Returns the same float spring for any transition segment, ignoring the segment, and wraps the
 * call in a replaceable group so its composer slot position stays stable.
 */
package unnamed

/** Spring spec used for a float transition segment. */
object DefaultFloatAnimationSpec : Function3<Transition.Segment<*>, Composer, Int, SpringSpec<Float>> {
    override fun invoke(segment: Transition.Segment<*>, composer: Composer, changed: Int): SpringSpec<Float> {
        composer.startReplaceableGroup(804160209)
        val spec: SpringSpec<Float> = spring(0.0f, null, 7)
        composer.endReplaceableGroup()
        return spec
    }
}
