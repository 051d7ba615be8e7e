/*
 * Holds an image's name, default and viewport sizes, an ac1 root and its tint settings. Instances
 * are made by the nested single-use Builder. The Builder keeps a stack of GroupNode that starts
 * with root. addClipPath pushes a group, addPath appends a jc1 to the top group, and clearGroup
 * pops the top group and appends it to the new top as an ac1. build closes every group still open,
 * wraps root as an ac1 and sets built, so later calls throw.
 */
package unnamed

public class VectorImage(
    public val name: String,
    public val defaultWidth: Float,
    public val defaultHeight: Float,
    public val viewportWidth: Float,
    public val viewportHeight: Float,
    public val root: ac1,
    public val tintColor: Long,
    public val tintBlendMode: Int
) {
    public companion object

    /**
     * Returns at the first field that differs. The default sizes compare through lF.a, the
     * viewport sizes with plain !=, and tintColor through mm.c.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VectorImage) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (!lF.a(defaultWidth, other.defaultWidth)) {
            return false
        }
        if (!lF.a(defaultHeight, other.defaultHeight)) {
            return false
        }
        if (viewportWidth != other.viewportWidth) {
            return false
        }
        if (viewportHeight != other.viewportHeight) {
            return false
        }
        if (root != other.root) {
            return false
        }
        if (!mm.c(tintColor, other.tintColor)) {
            return false
        }
        return tintBlendMode == other.tintBlendMode
    }

    /**
     * Fields are folded in declaration order with multiplier 31. root and tintBlendMode add their
     * own hashCode, and tintColor goes through LongHashCombiner.
     */
    public override fun hashCode(): Int {
        val nameHash = name.hashCode() * 31
        val withDefaultWidth = FloatHashCombiner.combine(defaultWidth, nameHash, 31)
        val withDefaultHeight = FloatHashCombiner.combine(defaultHeight, withDefaultWidth, 31)
        val withViewportWidth = FloatHashCombiner.combine(viewportWidth, withDefaultHeight, 31)
        val withViewportHeight = FloatHashCombiner.combine(viewportHeight, withViewportWidth, 31)
        val withRoot = (root.hashCode() + withViewportHeight) * 31
        val withTintColor = LongHashCombiner.combine(tintColor, withRoot, 31)
        return tintBlendMode.hashCode() + withTintColor
    }

    public class Builder(
        public val name: String = "",
        public val defaultWidth: Float,
        public val defaultHeight: Float,
        public val viewportWidth: Float,
        public val viewportHeight: Float,
        public val tintColor: Long = mm.j,
        public val tintBlendMode: Int = Df.f
    ) {
        /**
         * Only build sets this flag, and after that ensureNotBuilt makes every later builder call
         * throw IllegalStateException.
         */
        public var built: Boolean = false

        /**
         * Stack of open groups: index 0 is always root, and the last element receives new paths
         * and closed child groups.
         */
        public val nodes: ArrayList<GroupNode> = ArrayList()

        public val root: GroupNode = GroupNode()

        /**
         * Root is pushed first so that paths added before any addClipPath land directly in root.
         */
        init {
            nodes.add(root)
        }

        /**
         * The new jc1 goes into the most recently opened group. For example, after
         * addClipPath("a", ...) the path becomes a child of "a" rather than of root.
         */
        public fun addPath(
            fillAlpha: Float,
            strokeAlpha: Float,
            strokeLineWidth: Float,
            strokeLineMiter: Float,
            trimPathStart: Float,
            trimPathEnd: Float,
            trimPathOffset: Float,
            pathFillType: Int,
            strokeLineCap: Int,
            strokeLineJoin: Int,
            fill: gh?,
            stroke: gh?,
            name: String,
            pathData: List<Hu0>
        ) {
            ensureNotBuilt()
            nodes[nodes.size - 1].children.add(
                jc1(
                    name,
                    pathData,
                    pathFillType,
                    fill,
                    fillAlpha,
                    stroke,
                    strokeAlpha,
                    strokeLineWidth,
                    strokeLineCap,
                    strokeLineJoin,
                    strokeLineMiter,
                    trimPathStart,
                    trimPathEnd,
                    trimPathOffset
                )
            )
        }

        public companion object {
            // Adds a path filled with the given brush and no stroke, using fixed alpha, width and trim values.
            @JvmStatic
            public fun addFilledPath(builder: Builder, pathData: ArrayList<Hu0>, fill: kT0, strokeLineJoin: Int) {
                // The fixed values map by position: fillAlpha, strokeAlpha, strokeLineWidth and
                // strokeLineMiter are 1; trimPathStart 0, trimPathEnd 1, trimPathOffset 0;
                // pathFillType and strokeLineCap 0; the name is empty.
                builder.addPath(1.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 0.0f, 0, 0, strokeLineJoin, fill, null, "", pathData)
            }
        }

        /**
         * Pushes a new group with these transforms and clip data. Later addPath calls go into this
         * group until a clearGroup closes it.
         */
        public fun addClipPath(
            name: String,
            rotate: Float,
            pivotX: Float,
            pivotY: Float,
            scaleX: Float,
            scaleY: Float,
            translateX: Float,
            translateY: Float,
            clipPathData: List<Hu0>
        ) {
            ensureNotBuilt()
            val node = GroupNode(
                name,
                rotate,
                pivotX,
                pivotY,
                scaleX,
                scaleY,
                translateX,
                translateY,
                clipPathData
            )
            nodes.add(node)
        }

        /**
         * Each call must match an earlier addClipPath. With only root open, root itself is removed
         * and nodes[-1] then throws IndexOutOfBoundsException.
         */
        public fun clearGroup() {
            ensureNotBuilt()
            val node = nodes.removeAt(nodes.size - 1)
            // The popped group's fields and its gathered children become an ac1 in the parent.
            // Paths added to that parent afterwards come after this group in the children list.
            val group = ac1(
                node.name,
                node.rotate,
                node.pivotX,
                node.pivotY,
                node.scaleX,
                node.scaleY,
                node.translateX,
                node.translateY,
                node.clipPathData,
                node.children
            )
            nodes[nodes.size - 1].children.add(group)
        }

        /**
         * Groups left open are closed innermost first. For example, two unmatched addClipPath
         * calls end up nested inside each other, inside root, before the image is made.
         */
        public fun build(): VectorImage {
            ensureNotBuilt()
            while (nodes.size > 1) {
                clearGroup()
            }
            val image = VectorImage(
                name,
                defaultWidth,
                defaultHeight,
                viewportWidth,
                viewportHeight,
                ac1(
                    root.name,
                    root.rotate,
                    root.pivotX,
                    root.pivotY,
                    root.scaleX,
                    root.scaleY,
                    root.translateX,
                    root.translateY,
                    root.clipPathData,
                    root.children
                ),
                tintColor,
                tintBlendMode
            )
            // built is set only after the image has been constructed.
            built = true
            return image
        }

        /**
         * Holds the fields of an open group. The transform values are fixed when the group is
         * created, and only children grows, through addPath and clearGroup. Defaults give scale 1,
         * no rotation or translation, and bc1.a as the clip data.
         */
        public class GroupNode(
            public val name: String = "",
            public val rotate: Float = 0.0f,
            public val pivotX: Float = 0.0f,
            public val pivotY: Float = 0.0f,
            public val scaleX: Float = 1.0f,
            public val scaleY: Float = 1.0f,
            public val translateX: Float = 0.0f,
            public val translateY: Float = 0.0f,
            public val clipPathData: List<Hu0> = bc1.a,
            public val children: MutableList<cc1> = mutableListOf()
        )

        /**
         * addPath, addClipPath, clearGroup and build all call this first, and so does
         * addFilledPath through addPath.
         */
        public fun ensureNotBuilt() {
            if (built) {
                throw IllegalStateException(
                    "ImageVector.Builder is single use, create a new instance to create a new ImageVector"
                )
            }
        }
    }
}
