/*
 * Holds four padding values and uses them to measure and place one child. The init block checks
 * the values before any measuring happens. In W, each side goes through measureScope.G. The two
 * totals are passed negated to f21.h to get the child's constraints, and they are added back to
 * the child's size to size this node. The child is then placed at G(start), G(top). The
 * intrinsic-size and fold overrides forward this instance to ga0.a helpers.
 */
package unnamed

public class PaddingModifier(
    public val start: Float,
    public val top: Float,
    public val end: Float,
    public val bottom: Float
) : p30(l30.a_4), ga0 {
    /**
     * Fixed at true for every instance, so W places the child through qw0.a.f and equals always
     * finds this field matching.
     */
    public val rtl: Boolean = true

    /**
     * Each side must be at least zero or satisfy lF.a(value, lF.c). For example, top = -2f passes
     * only if lF.a(-2f, lF.c) holds. Any side that fails throws IllegalArgumentException.
     */
    init {
        val valid = (start >= 0.0f || lF.a(start, lF.c)) &&
                (top >= 0.0f || lF.a(top, lF.c)) &&
                (end >= 0.0f || lF.a(end, lF.c)) &&
                (bottom >= 0.0f || lF.a(bottom, lF.c))
        if (!valid) {
            throw IllegalArgumentException("Padding must be non-negative".toString())
        }
    }

    // Not supported: always fails.
    public constructor() : this(0.0f, 0.0f, 0.0f, 0.0f) {
        throw NullPointerException()
    }

    public override fun A(
        measureScope: Wh0,
        layoutNodeWrapper: pa0,
        height: Int
    ): Int {
        return ga0.a.d(
            this,
            measureScope,
            layoutNodeWrapper,
            height
        )
    }

    public override fun E(
        measureScope: Wh0,
        layoutNodeWrapper: pa0,
        width: Int
    ): Int {
        return ga0.a.g(
            this,
            measureScope,
            layoutNodeWrapper,
            width
        )
    }

    public override fun U(
        measureScope: Wh0,
        layoutNodeWrapper: pa0,
        height: Int
    ): Int {
        return ga0.a.e(
            this,
            measureScope,
            layoutNodeWrapper,
            height
        )
    }

    public override fun W(
        measureScope: Wh0,
        measurable: Sh0,
        constraints: Long
    ): Vh0 {
        // This is the horizontal total G(start) + G(end), and the next value is the vertical
        // total. Both are passed negated to f21.h and later added to the child's a_4 and b_3.
        val streamAfterPadding =
            measureScope.G(start) + measureScope.G(end)
        val streamAfterPadding2 =
            measureScope.G(
                top
            ) + measureScope.G(bottom)
        // The child is measured once, with the constraints derived from the negated totals.
        val placeable =
            measurable.N(f21.h(constraints, -streamAfterPadding, -streamAfterPadding2))
        // The final width is the child's a_4 plus the horizontal total, run through f21.f with the
        // incoming constraints; the height is derived the same way through f21.e.
        val streamAfterPadding3 =
            f21.f(placeable.a_4 + streamAfterPadding, constraints)
        val streamAfterPadding4 =
            f21.e(placeable.b_3 + streamAfterPadding2, constraints)
        // The placement offset is recomputed from G(start) and G(top) inside the lambda, so top
        // and left padding set where the child sits, while end and bottom only add to this node's
        // size.
        return Wh0.a.b(measureScope, streamAfterPadding3, streamAfterPadding4) { scope: qw0.a ->
            if (rtl) {
                qw0.a.f(
                    scope,
                    placeable,
                    measureScope.G(start),
                    measureScope.G(top)
                )
            } else {
                qw0.a.c(
                    scope,
                    placeable,
                    measureScope.G(start),
                    measureScope.G(top)
                )
            }
        }
    }

    public override fun g0(
        measureScope: Wh0,
        layoutNodeWrapper: pa0,
        width: Int
    ): Int {
        return ga0.a.f(
            this,
            measureScope,
            layoutNodeWrapper,
            width
        )
    }

    /**
     * Sides are compared with lF.a rather than ==, and rtl is compared as well. Anything that is
     * not a PaddingModifier is unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other !is PaddingModifier) {
            return false
        }
        return lF.a(start, other.start) && lF.a(top, other.top) && lF.a(
            end,
            other.end
        ) && lF.a(bottom, other.bottom) && rtl == other.rtl
    }

    /**
     * The fields are folded with multiplier 31 in the order start, top, end, bottom, and then
     * rtl's hash is added.
     */
    public override fun hashCode(): Int {
        val startHash = start.hashCode() * 31
        val withTop = FloatHashCombiner.combine(top, startHash, 31)
        val withEnd = FloatHashCombiner.combine(end, withTop, 31)
        val withBottom = FloatHashCombiner.combine(bottom, withEnd, 31)
        return rtl.hashCode() + withBottom
    }

    public override fun u(modifier: Jj0): Jj0 {
        return ga0.a.h(this, modifier)
    }

    public override fun <R> u0(
        initial: R,
        operation: (Jj0.b, R) -> R
    ): R {
        return ga0.a.c(this, initial, operation)
    }

    public override fun w(predicate: yo.a): Boolean {
        return ga0.a.a(this, predicate)
    }

    public override fun <R> z(
        initial: R,
        operation: (R, Jj0.b) -> R
    ): R {
        return ga0.a.b(this, initial, operation)
    }
}
