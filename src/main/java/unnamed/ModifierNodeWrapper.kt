/*
 * Wraps another pa0, passed as wrapped, and takes its e_3, forwarding most queries and size calls
 * straight to wrapped, while G0, H0 and I0 go to the nullable f and yield null without it.
 * Measuring in N measures wrapped with the same constraints and hands c1 a result whose placement
 * puts wrapped at the negated position of this wrapper. Hit testing converts the pointer into
 * wrapped's coordinates with K0 before recursing. invalidateAndAttach sets wrapped.f to this
 * wrapper, linking the inner object back out.
 */
package unnamed

open class ModifierNodeWrapper<T : Jj0.b>(
    modifier: Jj0.b, wrapped: pa0
    ) : pa0(wrapped.e_3) {

    var isAttached = false
    var isPlaced = false
    var wrapped = wrapped
    open var modifier: T = modifier as T

    /**
     * The first step comes from wrapped, since C0 here forwards, and each later step asks
     * node.wrapped; the last non-null node is returned, or null when the first step is already
     * null.
     */
    final override fun A0(): Dj0? {
        var node = C0(false)
        var last: Dj0? = null
        while (node != null) {
            last = node
            node = node.wrapped.C0(false)
        }
        return last
    }

    /**
     * Gives null instead of returning this wrapper itself.
     */
    final override fun B0(): Gj0? {
        val gj = e_3.W.H0()
        if (gj === this) {
            return null
        } else {
            return gj
        }
    }

    override fun C0(z: Boolean) = this.wrapped.C0(z)

    override fun D(size: Int) = this.wrapped.D(size)

    override fun D0() = this.wrapped.D0()

    override fun E(size: Int) = this.wrapped.E(size)

    override fun G0() = this.f?.G0()

    override fun H0() = this.f?.H0()

    override fun I0() = this.f?.I0()

    final override fun M0() = this.wrapped.M0()

    /**
     * i0 receives the constraints before wrapped is measured with them, and the result passed to
     * c1 is built after that measurement, reading wrapped.L0() once for its width and height.
     */
    override fun N(constraints: Long): qw0 {
        this.i0(constraints)
        val placeable = this.wrapped.N(constraints)
        c1(object : Vh0 {
            private val measuredWidth: Int = this@ModifierNodeWrapper.wrapped.L0().getWidth()

            private val measuredHeight: Int = this@ModifierNodeWrapper.wrapped.L0().getHeight()

            private val alignmentLines: Map<C4, Int> = emptyMap()

            override fun a() {
                val scope = qw0.a.a_4
                val position = this@ModifierNodeWrapper.W()
                // The x part comes from the upper 32 bits of the Long, the other from k40.a; a
                // position whose upper half is 12 gives -12 as the first argument.
                val offset = N80.a(
                    -((position shr 32).toInt()),
                    -k40.a(position)
                )
                qw0.a.e(scope, placeable, offset)
            }

            override fun b(): Map<C4, Int> = alignmentLines

            override fun getHeight(): Int = measuredHeight

            override fun getWidth(): Int = measuredWidth
        })
        return this
    }

    final override fun P0() = this.wrapped

    override fun Q0(
        pointerPosition: Long, hitTestResult: mY<qx0>, useTouchTarget: Boolean, withinBounds: Boolean
    ) {
        // Recurses when the pointer passes g1, or, with useTouchTarget, when w0 is finite;
        // withinBounds passed down stays true only if g1 also holds.
        val g1 = g1(pointerPosition)
        if (g1 || (useTouchTarget && w0(pointerPosition, N0()).isFinite())) {
            this.wrapped.Q0(
                this.wrapped.K0(pointerPosition), hitTestResult, useTouchTarget,
                withinBounds && g1
            )
        }
    }

    override fun R0(pointerPosition: Long, hitSemanticsWrappers: mY<DN0>, withinBounds: Boolean) {
        val g1 = this.g1(pointerPosition)
        // Unlike Q0 there is no touch-target flag, so a finite w0 alone is enough to recurse.
        if (g1 || w0(pointerPosition, N0()).isFinite()) {
            this.wrapped.R0(
                this.wrapped.K0(pointerPosition), hitSemanticsWrappers, withinBounds && g1
            )
        }
    }

    override fun Y0(canvas: dj) {
        this.wrapped.x0(canvas)
    }

    final override fun d0(position: Long, zIndex: Float, layerBlock: ((bU) -> Unit)?) {
        super.d0(position, zIndex, layerBlock)
        val parent = this.f
        // When f exists and its q flag is set, super.d0 has still run but X0 and the placement of
        // children are skipped.
        if (parent != null && parent.q) {
            return
        }
        X0()
        val size = this.c
        val layoutDirection = M0().getLayoutDirection()
        // children are placed against this wrapper's width and layout direction, then the previous values come back
        val previousWidth = qw0.a.c
        val previousDirection = qw0.a.b
        qw0.a.c = (size shr 32).toInt()
        qw0.a.b = layoutDirection
        L0().a()
        // qw0.a.c and qw0.a.b are shared static fields, so without this restore the values set
        // above would remain for whatever runs next.
        qw0.a.c = previousWidth
        qw0.a.b = previousDirection
    }

    override fun d1() = this.wrapped.d1()

    fun <R> hitTestWithTouchTarget(
        pointerPosition: Long,
        hitTestResult: mY<R>,
        useTouchTarget: Boolean,
        withinBounds: Boolean,
        node: R,
        block: (Boolean) -> Unit
    ) {
        // Pointer fails g1: the node can only be recorded with withinBounds false, and when w0 is
        // infinite or the hit is not recorded, block is never called.
        if (!g1(pointerPosition)) {
            if (useTouchTarget) {
                val distance = w0(pointerPosition, N0())
                if (distance.isFinite()) {
                    // only record the hit when it is closer than the current best one
                    var record = true
                    // When c equals lastIndex no comparison is made and the hit is always
                    // recorded.
                    if (hitTestResult.c != hitTestResult.lastIndex) {
                        val candidate = Hx.c(distance, false)
                        if (SW0.a(hitTestResult.a(), candidate) <= 0) {
                            record = false
                        }
                    }
                    if (record) {
                        hitTestResult.b(node, distance, false) { block(false) }
                    }
                }
            }
        } else {
            val x = Wq0.c(pointerPosition)
            val y = Wq0.d(pointerPosition)
            // Upper edges are exclusive: with X() at 100, x of 99.5 is inside and 100 is not;
            // inside points are recorded with distance -1.0f.
            if (x >= 0.0f && y >= 0.0f && x < X() && y < n40.a(this.c)) {
                hitTestResult.b(node, -1.0f, withinBounds) { block(withinBounds) }
            } else {
                val distance = if (!useTouchTarget) {
                    Float.POSITIVE_INFINITY
                } else {
                    w0(pointerPosition, N0())
                }
                if (distance.isFinite()) {
                    var record = true
                    if (hitTestResult.c != hitTestResult.lastIndex) {
                        val candidate = Hx.c(distance, withinBounds)
                        record = SW0.a(hitTestResult.a(), candidate) > 0
                    }
                    if (record) {
                        hitTestResult.b(node, distance, withinBounds) { block(withinBounds) }
                        // Returning here means the direct block call below runs only when nothing
                        // was recorded.
                        return
                    }
                }
                block(withinBounds)
            }
        }
    }

    override fun j(size: Int) = this.wrapped.j(size)

    open fun invalidateAndAttach() {
        this.y?.invalidate()
        // When wrapped is itself a ModifierNodeWrapper, its G0, H0, I0 and d0 then reach this
        // wrapper through f.
        wrapped.f = this
    }

    fun updateModifier(modifier: Jj0.b) {
        if (modifier === this.modifier) return
        // A modifier of another runtime class fails require with IllegalArgumentException; the
        // current instance returns before the check.
        require(modifier.javaClass == this.modifier.javaClass)
        this.modifier = modifier as T
    }

    override fun t0(alignmentLine: C4) = this.wrapped.T(alignmentLine)

    override fun u() = this.wrapped.u()

    override fun y(size: Int) = this.wrapped.y(size)

}
