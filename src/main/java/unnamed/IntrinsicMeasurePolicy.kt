/*
 * Lets a layout policy answer intrinsic size queries by running its own measure pass. Implementers
 * supply only measure; the four intrinsic methods default to IntrinsicMeasureDefaults. Those wrap
 * every measurable in Fz with a Min or Max tag from X40 and a Width or Height tag from a50, build
 * constraints with f21.b, call measure inside a b50 scope made from the density receiver and its
 * layoutDirection, and return the width or height of the result. Nothing is cached, so each query
 * repeats a full measure.
 */
package unnamed

interface IntrinsicMeasurePolicy {
    fun measure(
        measureScope: Wh0,
        measurables: List<Sh0>,
        constraints: Long
    ): Vh0

    /**
     * Delegates with this policy; the height argument becomes the i bound used to build
     * constraints for a width query.
     */
    fun minIntrinsicWidth(
        density: W40,
        measurables: List<E40>,
        height: Int
    ): Int {
        return IntrinsicMeasureDefaults.minIntrinsicWidth(
            this, density, measurables, height
        )
    }

    fun minIntrinsicHeight(
        density: W40,
        measurables: List<E40>,
        width: Int
    ): Int {
        return IntrinsicMeasureDefaults.minIntrinsicHeight(
            this, density, measurables, width
        )
    }

    fun maxIntrinsicWidth(
        density: W40,
        measurables: List<E40>,
        height: Int
    ): Int {
        return IntrinsicMeasureDefaults.maxIntrinsicWidth(
            this, density, measurables, height
        )
    }

    fun maxIntrinsicHeight(
        density: W40,
        measurables: List<E40>,
        width: Int
    ): Int {
        return IntrinsicMeasureDefaults.maxIntrinsicHeight(
            this, density, measurables, width
        )
    }

    @Suppress("unused")
    object IntrinsicMeasureDefaults {
        @JvmStatic
        fun minIntrinsicWidth(
            policy: IntrinsicMeasurePolicy,
            receiver: W40,
            measurables: List<E40>,
            i: Int
        ): Int {
            // The list is sized up front and filled by index, so the wrapped list keeps the input
            // order; an empty input gives an empty list and measure still runs.
            val list = ArrayList<Fz>(measurables.size)
            for (index in 0 until measurables.size) {
                list.add(
                    Fz(
                        measurables[index],
                        X40.Min,
                        a50.Width
                    )
                )
            }
            // Width queries put the given height i in the second argument and 0 in the first; the
            // height variants swap them. For example minIntrinsicWidth with height 120 calls
            // f21.b(0, 120, 7) and returns the width of the measured result.
            val constraints = f21.b(
                0, i, 7
            )
            return policy.measure(
                b50(
                    receiver, receiver.layoutDirection
                ),
                list,
                constraints
            ).width
        }

        @JvmStatic
        fun minIntrinsicHeight(
            policy: IntrinsicMeasurePolicy,
            receiver: W40,
            measurables: List<E40>,
            i: Int
        ): Int {
            val list = ArrayList<Fz>(measurables.size)
            for (index in 0 until measurables.size) {
                list.add(
                    Fz(
                        measurables[index],
                        X40.Min,
                        a50.Height
                    )
                )
            }
            // Here the given width goes first, mirroring the width variants, and only the height
            // of the measured result is returned.
            val constraints = f21.b(
                i, 0, 13
            )
            return policy.measure(
                b50(
                    receiver, receiver.layoutDirection
                ),
                list,
                constraints
            ).height
        }

        @JvmStatic
        fun maxIntrinsicWidth(
            policy: IntrinsicMeasurePolicy,
            receiver: W40,
            measurables: List<E40>,
            i: Int
        ): Int {
            // Same as the min variant except each measurable is tagged X40.Max, so measure sees
            // the maximum-intrinsic wrappers.
            val list = ArrayList<Fz>(measurables.size)
            for (index in 0 until measurables.size) {
                list.add(
                    Fz(
                        measurables[index],
                        X40.Max,
                        a50.Width
                    )
                )
            }
            val constraints = f21.b(
                0, i, 7
            )
            return policy.measure(
                b50(
                    receiver, receiver.layoutDirection
                ),
                list,
                constraints
            ).width
        }

        @JvmStatic
        fun maxIntrinsicHeight(
            policy: IntrinsicMeasurePolicy,
            receiver: W40,
            measurables: List<E40>,
            i: Int
        ): Int {
            val list = ArrayList<Fz>(measurables.size)
            for (index in 0 until measurables.size) {
                list.add(
                    Fz(
                        measurables[index],
                        X40.Max,
                        a50.Height
                    )
                )
            }
            val constraints = f21.b(
                i, 0, 13
            )
            return policy.measure(
                b50(
                    receiver, receiver.layoutDirection
                ),
                list,
                constraints
            ).height
        }
    }

}
