/*
 * Applies a one-dimensional decay spec to each component of a motion vector, giving per-component
 * velocity, value and resting target, plus the longest per-component duration. The three result
 * vectors are created lazily from the first initialValue and then reused, so each call overwrites
 * and returns the same instance. A caller holding an earlier result sees it change, and every
 * later input is expected to have as many components as that first vector. The velocity vector is
 * shared: durationNanos may create it and only reads its size.
 */
package unnamed

class FloatVectorDecaySpec<V : MotionVector>(private val floatDecaySpec: FloatDecaySpec) : VectorDecaySpec<V> {

    private lateinit var valueVector: V
    private lateinit var velocityVector: V
    private lateinit var targetVector: V

    private val absVelocityThreshold: Float

    init {
        // Read once at construction, so getValueThreshold returns the same value for the lifetime
        // of this spec.
        absVelocityThreshold = floatDecaySpec.absVelocityThreshold()
    }

    override fun getValueThreshold(): Float = absVelocityThreshold

    override fun velocityFromNanos(playTimeNanos: Long, initialValue: V, initialVelocity: V): V {
        // Created only on the first call; its size fixes how many components every later call
        // reads.
        if (!::velocityVector.isInitialized) this.velocityVector = initialValue.newVector() as V

        for (i in 0 until velocityVector.size()) {
            initialValue.get(i)
            val velocity = initialVelocity.get(i)
            this.velocityVector.update(this.floatDecaySpec.velocityAt(velocity, playTimeNanos), i)
        }

        return this.velocityVector
    }

    override fun valueFromNanos(playTimeNanos: Long, initialValue: V, initialVelocity: V): V {
        if (!::valueVector.isInitialized) this.valueVector = initialValue.newVector() as V

        for (i in 0 until valueVector.size()) {
            val value = initialValue.get(i)
            val velocity = initialVelocity.get(i)
            this.valueVector.update(this.floatDecaySpec.valueAt(value, velocity, playTimeNanos), i)
        }

        return this.valueVector
    }

    fun durationNanos(initialValue: V, initialVelocity: V): Long {
        if (!::velocityVector.isInitialized) this.velocityVector = initialValue.newVector() as V
        var maxDuration = 0L
        for (i in 0 until velocityVector.size()) {
            initialValue.get(i)
            val velocity = initialVelocity.get(i)
            // The overall duration is the longest component's duration, for example 200 ms and 350
            // ms give 350 ms. A vector with no components leaves the starting value of 0.
            maxDuration = maxOf(maxDuration, this.floatDecaySpec.durationNanos(velocity))
        }
        return maxDuration
    }

    fun targetValue(initialValue: V, initialVelocity: V): V {
        if (!::targetVector.isInitialized) this.targetVector = initialValue.newVector() as V

        // Each component's resting value depends only on its own start value and velocity, so
        // components decay independently.
        for (i in 0 until targetVector.size()) {
            val value = initialValue.get(i)
            val velocity = initialVelocity.get(i)
            this.targetVector.update(this.floatDecaySpec.targetValue(value, velocity), i)
        }

        return this.targetVector
    }
}
