package unnamed

/**
 * This class holds a list of (timestamp, value) pairs to define the values that the animation should
 * pass through during the course of the animation. By default, Keyframes will use a duration
 * of 300 ms and [LinearEasing] between keyframes.
 */
class KeyframesSpec<T> internal constructor(
    @PublishedApi
    internal val config: KeyframesConfig<T>
) : DurationBasedAnimationSpec<T> {

    /**
     * This configures the duration and keyframes used in the animation
     */
    class KeyframesConfig<T> {
        /**
         * int representing the duration of the whole animation cycle in milli seconds.
         * By default, the duration will 300 ms.
         */
        var durationMillis = 300

        @PublishedApi
        internal val keyframes = mutableMapOf<Int, Keyframe<T>>()

        /**
         * Add T as keyframes value at the timestamp(in milliseconds) to the animation.
         */
        fun at(timeStamp: Int, value: T) {
            // Keyframes are keyed by timestamp, so a second call for the same time replaces the
            // earlier value.
            keyframes[timeStamp] = Keyframe(value)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is KeyframesConfig<*>) return false
            return durationMillis == other.durationMillis &&
                    keyframes == other.keyframes
        }

        /**
         * The result stays consistent with equals; for 300 ms, this gives 300 * 31 * 31 = 288300
         * plus the keyframes hash.
         */
        override fun hashCode(): Int {
            var result = durationMillis
            result = 31 * result
            result = 31 * result + keyframes.hashCode()
            return result
        }
    }

    /**
     * Each keyframe keeps its timestamp and easing, and only its value is converted to a vector.
     */
    override fun <V : AnimationVector> vectorize(converter: TypeConverter<T, V>):
            VectorizedKeyframeSpec<V> {
        val vectorizedKeyFrames = mutableMapOf<Int, Pair<V, Easing>>()
        for (entry in config.keyframes) {
            vectorizedKeyFrames[entry.key] =
                entry.value.run { Pair(converter.convertToVector(value), easing) }
        }
        return VectorizedKeyframeSpec(vectorizedKeyFrames, config.durationMillis)
    }

    /**
     * Equality compares both the value and the easing.
     */
    class Keyframe<T> @PublishedApi internal constructor(
        val value: T,
        val easing: Easing = LinearEasing
    ) {
        override fun equals(other: Any?): Boolean {
            if (other !is Keyframe<*>) return false
            return other.value == value && other.easing == easing
        }

        override fun hashCode(): Int {
            var result = value.hashCode()
            result = 31 * result + easing.hashCode()
            return result
        }
    }

    /**
     * Specs whose configs hold the same duration and keyframes compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is KeyframesSpec<*>) return false
        return (config == other.config)
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }
}
