/*
 * Sizes and draws a painter for a layout node. Layout in W and the four intrinsic queries route
 * constraints through modifyConstraints, which, when shouldSizeToIntrinsics holds, derives a size
 * from painter.h() scaled by computeScaledSize. Drawing in i0 scales a size against the draw area,
 * offsets it by alignment and calls painter.g with alpha and colorFilter.
 */
package unnamed

import kotlin.math.roundToInt

class PainterModifier(
    val painter: Rt0,
    val sizeToIntrinsics: Boolean,
    val alignment: B4,
    val contentScale: Ar,
    val alpha: Float,
    val colorFilter: om?
) : p30(l30.a_4), ga0, ZF {
    companion object {
        /**
         * Returns false for RQ0.d_3 outright, else true only when RQ0.c of the value is neither
         * infinite nor NaN; hasFiniteWidth does the same with RQ0.e.
         */
        @JvmStatic
        fun Long.hasFiniteHeight(): Boolean {
            if (!RQ0.b(this, RQ0.d_3)) {
                val l = RQ0.c(this)
                return !(l.isInfinite() || l.isNaN())
            }
            return false
        }

        @JvmStatic
        fun Long.hasFiniteWidth(): Boolean {
            if (!RQ0.b(this, RQ0.d_3)) {
                val l = RQ0.e(this)
                return !(l.isInfinite() || l.isNaN())
            }
            return false
        }
    }
    /**
     * With intrinsic sizing on, the width goes through f21.b and modifyConstraints, the measurable
     * is queried at Oq.g of the result, and the rounded scaled height is returned but never below
     * the measurable's answer: scaled 39.6 rounds to 40, yet an answer of 48 wins.
     */
    override fun A(scope: Wh0, measurable: pa0, width: Int): Int {
        return if (!shouldSizeToIntrinsics()) {
            measurable.j(width)
        } else {
            val constraints = modifyConstraints(f21.b(width, 0, 13))
            val safeWidth = Oq.g(constraints)
            val intrinsicHeight = measurable.j(safeWidth)
            val size = computeScaledSize(
                d.b(width.toFloat(), intrinsicHeight.toFloat())
            )
            RQ0.c(size).roundToInt().coerceAtLeast(intrinsicHeight)
        }
    }
    /**
     * Mirrors A for a given height: it queries measurable.D at Oq.f and returns the rounded RQ0.e
     * component, floored the same way.
     */
    override fun E(scope: Wh0, measurable: pa0, height: Int): Int {
        return if (!shouldSizeToIntrinsics()) {
            measurable.D(height)
        } else {
            val constraints = modifyConstraints(f21.b(0, height, 7))
            val safeHeight = Oq.f(constraints)
            val intrinsicWidth = measurable.D(safeHeight)
            val size = computeScaledSize(d.b(intrinsicWidth.toFloat(), height.toFloat()))
            RQ0.e(size).roundToInt().coerceAtLeast(intrinsicWidth)
        }
    }
    /**
     * Same path as E, querying through measurable.E.
     */
    override fun U(scope: Wh0, measurable: pa0, height: Int): Int {
        return if (!shouldSizeToIntrinsics()) {
            measurable.E(height)
        } else {
            val constraints = modifyConstraints(f21.b(0, height, 7))
            val safeHeight = Oq.f(constraints)
            val intrinsicWidth = measurable.E(safeHeight)
            val size = computeScaledSize(d.b(intrinsicWidth.toFloat(), height.toFloat()))
            RQ0.e(size).roundToInt().coerceAtLeast(intrinsicWidth)
        }
    }
    /**
     * The placeable's a_4 and b_3 become this node's size and it is placed at 0, 0; alignment is
     * applied only in i0.
     */
    override fun W(receiver: Wh0, measurable: Sh0, constraints: Long): Vh0 {
        val modifiedConstraints = modifyConstraints(constraints)
        val placeable = measurable.N(modifiedConstraints)
        return Wh0.a.b(receiver, placeable.a_4, placeable.b_3) { placementScope: qw0.a ->
            qw0.a.f(placementScope, placeable, 0, 0)
        }
    }
    /**
     * Each finite component of painter.h() is kept and any other is taken from srcSize, and the
     * result goes to d.l with the factor contentScale.a gives for it within srcSize. A zero
     * srcSize component returns RQ0.c without consulting contentScale; with intrinsic sizing off,
     * srcSize is returned as is.
     */
    fun computeScaledSize(srcSize: Long): Long {
        return if (shouldSizeToIntrinsics()) {
            val intrinsicSize = painter.h()
            val computedSize = d.b(
                if (intrinsicSize.hasFiniteWidth()) RQ0.e(intrinsicSize) else RQ0.e(srcSize),
                if (intrinsicSize.hasFiniteHeight()) RQ0.c(intrinsicSize) else RQ0.c(srcSize)
            )

            if (RQ0.e(srcSize) != 0.0f && RQ0.c(srcSize) != 0.0f) {
                d.l(computedSize, contentScale.a(computedSize, srcSize))
            } else {
                RQ0.c
            }
        } else srcSize
    }
    /**
     * Needs both the flag and a painter.h() value other than RQ0.d_3, the value both finiteness
     * checks reject.
     */
    fun shouldSizeToIntrinsics(): Boolean {
        return sizeToIntrinsics &&
                painter.h() != RQ0.d_3
    }
    override fun equals(other: Any?): Boolean {
        if (other !is PainterModifier) return false
        return painter == other.painter &&
                sizeToIntrinsics == other.sizeToIntrinsics &&
                alignment == other.alignment &&
                contentScale == other.contentScale &&
                alpha == other.alpha &&
                colorFilter == other.colorFilter
    }
    fun modifyConstraints(constraints: Long): Long {
        // Bounded width, and bounded height read from the packed constraints
        val hasBoundedDimens = if (Oq.c(constraints)) {
            // The low two bits pick entries of the Oq.c shift table and the Oq.e mask table; a
            // nonzero masked field passes the test.
            val focus = (3L and constraints).toInt()
            val heightMask = Oq.e[focus]
            ((constraints shr (Oq.c[focus] + 31)).toInt() and heightMask) != 0
        } else false
        val hasFixedDimens = Oq.e(constraints) && Oq.d(constraints)
        // When hasFixedDimens holds, the painter's size is never consulted; the bounded test takes
        // this branch only while intrinsic sizing is off. Both branches rebuild the constraints
        // via Oq.a with the same slot layout.
        return if ((!shouldSizeToIntrinsics() && hasBoundedDimens) || hasFixedDimens) {
            Oq.a(constraints, Oq.g(constraints), 0, Oq.f(constraints), 0, 10)
        } else {
            // Each finite painter component is rounded, for example 120.4 to 120, otherwise Oq.i
            // or Oq.h is used; f21.f or f21.e is applied with the constraints both before scaling
            // and after rounding.
            val intrinsicSize = painter.h()
            val minWidth = if (intrinsicSize.hasFiniteWidth()) {
                RQ0.e(intrinsicSize).roundToInt()
            } else Oq.i(constraints)
            val minHeight = if (intrinsicSize.hasFiniteHeight()) {
                RQ0.c(intrinsicSize).roundToInt()
            } else Oq.h(constraints)
            val constrainedSize = computeScaledSize(
                d.b(
                    f21.f(minWidth, constraints).toFloat(),
                    f21.e(minHeight, constraints).toFloat()
                )
            )
            Oq.a(
                constraints,
                f21.f(RQ0.e(constrainedSize).roundToInt(), constraints),
                0,
                f21.e(RQ0.c(constrainedSize).roundToInt(), constraints),
                0,
                10
            )
        }
    }

    /**
     * Same path as A, querying through measurable.y.
     */
    override fun g0(
        scope: Wh0,
        measurable: pa0,
        width: Int
    ): Int {
        return if (!shouldSizeToIntrinsics()) {
            measurable.y(width)
        } else {
            val constraints = modifyConstraints(f21.b(width, 0, 13))
            val safeWidth = Oq.g(constraints)
            val intrinsicHeight = measurable.y(safeWidth)
            val size = computeScaledSize(d.b(width.toFloat(), intrinsicHeight.toFloat()))
            RQ0.c(size).roundToInt().coerceAtLeast(intrinsicHeight)
        }
    }

    /**
     * Mixes the same six properties as equals with factor 31, with a null colorFilter adding 0.
     */
    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + sizeToIntrinsics.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }

    /**
     * The source size takes each finite painter.h() component, otherwise drawScope.d()'s, and is
     * scaled against drawScope.d(), or becomes RQ0.c if that has a zero side. Both sizes are
     * rounded and packed with o40.a for alignment, and dx is the high 32 bits of the resulting
     * offset.
     */
    override fun i0(drawScope: oa0) {
        val intrinsicSize = painter.h()
        val srcWidth = if (intrinsicSize.hasFiniteWidth()) RQ0.e(intrinsicSize) else RQ0.e(drawScope.d())
        val srcHeight = if (intrinsicSize.hasFiniteHeight()) RQ0.c(intrinsicSize) else RQ0.c(drawScope.d())
        val srcSize = d.b(srcWidth, srcHeight)

        val dstSize = if (RQ0.e(drawScope.d()) != 0.0f && RQ0.c(drawScope.d()) != 0.0f) {
            d.l(srcSize, contentScale.a(srcSize, drawScope.d()))
        } else RQ0.c

        val dstSizeInt = o40.a(RQ0.e(dstSize).roundToInt(), RQ0.c(dstSize).roundToInt())
        val drawSizeInt = o40.a(RQ0.e(drawScope.d()).roundToInt(), RQ0.c(drawScope.d()).roundToInt())
        val offset = alignment.a(dstSizeInt, drawSizeInt, drawScope.layoutDirection)
        val dx = (offset shr 32).toInt().toFloat()
        val dy = k40.a(offset).toFloat()

        val canvasScope = drawScope.a
        // canvasScope.b.a.g gets the offset before painter.g and its negation after; keep the two
        // calls paired.
        canvasScope.b.a.g(dx, dy)
        painter.g(drawScope, dstSize, alpha, colorFilter)
        canvasScope.b.a.g(-dx, -dy)
        drawScope.s0()
    }
    override fun toString(): String =
        "PainterModifier(" +
                "painter=$painter, " +
                "sizeToIntrinsics=$sizeToIntrinsics, " +
                "alignment=$alignment, " +
                "alpha=$alpha, " +
                "colorFilter=$colorFilter)"

    /**
     * This and the next three methods delegate to ga0.a helpers, passing this instance along.
     */
    override fun u(other: Jj0): Jj0 = ga0.a.h(this, other)

    override fun <R> u0(initial: R, operation: (Jj0.b, R) -> R): R = ga0.a.c(this, initial, operation)

    override fun w(predicate: `yo$a`): Boolean = ga0.a.a(this, predicate)

    override fun <R> z(initial: R, operation: (R, Jj0.b) -> R): R = ga0.a.b(this, initial, operation)
}
