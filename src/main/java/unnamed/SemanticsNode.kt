package unnamed

/**
 * A node in the semantics tree. The semantics properties of this node are held in [config].
 * Its children are the nearest semantics nodes below its layout node.
 */
class SemanticsNode internal constructor(
    private val outerSemanticsNodeWrapper: Item,
    val useMergedTree: Boolean
) {
    /**
     * Built once from the wrapper at construction and not re-read afterwards.
     */
    val config: Context2 = outerSemanticsNodeWrapper.config()

    val id: Int = outerSemanticsNodeWrapper.nodeCoordinator.id

    val layoutNode: LayoutNode = outerSemanticsNodeWrapper.layoutNode

    var isFake = false
        private set

    /** [fakeParent] is only non-null for fake nodes. */
    var fakeParent: SemanticsNode? = null
        private set

    private fun createFakeChild(
        role: Role?,
        semanticsPropertyReceiver: SemanticsPropertyReceiver.() -> Unit
    ): SemanticsNode {
        val fakeLayoutNode = LayoutNode(true)
        // Fake nodes get ids offset from this node's id, one range for roles and one for content descriptions.
        val base = if (role != null) 1000000000 else 2000000000
        val nodeWrapper = Item(
            fakeLayoutNode.nodeCoordinator,
            FakeSemanticsModifier(id + base, false, semanticsPropertyReceiver)
        )
        // Fake children always use the unmerged tree, whatever this node's useMergedTree is.
        return SemanticsNode(nodeWrapper, false).apply {
            this.isFake = true
            this.fakeParent = this@SemanticsNode
        }
    }

    internal val mergingWrapper: Item
        get() = if (config.mergeDescendants) {
            // When merging, bounds come from the node found by findSemanticsNodeWithFlag; if none
            // is found, the outer wrapper is used.
            layoutNode.findSemanticsNodeWithFlag().let { hasMergeDescendants ->
                when {
                    hasMergeDescendants != null -> { hasMergeDescendants }
                    else -> outerSemanticsNodeWrapper
                }
            }
        } else {
            outerSemanticsNodeWrapper
        }

    /**
     * The bounds of this node in the root's space, taken from [mergingWrapper].
     * [Rect2.ZERO] when [LayoutNode.isAttached] is false.
     */
    val boundsInRoot: Rect2
        get() = if (!layoutNode.isAttached) Rect2.ZERO else mergingWrapper.interceptedBoundsInRoot

    /**
     * The [config] with the configurations of non-merging descendants merged into it
     * by [mergeChildConfigs] when this node merges its descendants.
     */
    val mergedConfig: Context2
        get() {
            // A fresh Context2 is built on every call, so merging children never changes this
            // node's own config. Own props are copied first, so they are the starting value for
            // each mergePolicy.
            return if (isMergingDescendants) {
                Context2().also {
                    it.mergeDescendants = config.mergeDescendants
                    it.clearsSemantics = config.clearsSemantics
                    it.props.putAll(config.props)
                    mergeChildConfigs(it)
                }
            } else {
                config
            }
        }

    /**
     * The parent Semantics Node of this node in the Semantics tree. A fake node returns its
     * [fakeParent]. In the merged tree the closest merging ancestor is preferred, otherwise
     * the closest ancestor with semantics is used.
     */
    val parent: SemanticsNode?
        get() {
            // A fake node's layout node has no real ancestors, so the creating node is returned
            // directly.
            if (fakeParent != null) return fakeParent

            var node: LayoutNode? = null
            // In the merged tree a merging ancestor wins. Any ancestor with semantics is only the
            // fallback. Each call returns a new SemanticsNode object.
            if (useMergedTree) {
                node = layoutNode.findAncestor(MergingSemanticsPredicate)
            }
            if (node == null) {
                node = layoutNode.findAncestor(HasSemanticsPredicate)
            }
            val outerSemantics = node?.findFirstSemanticsNode() ?: return null
            return SemanticsNode(outerSemantics, useMergedTree)
        }

    internal val isMergingDescendants: Boolean
        get() = useMergedTree && config.mergeDescendants

    /**
     * Returns the children of this node. Empty when [config] clears semantics.
     *
     * In case the node is a merging node, this function returns its nearest merging
     * descendants, looking through the children of the other descendants.
     */
    internal fun getChildren(sortByBounds: Boolean): List<SemanticsNode> {
        // Checked before merging, so a clearing node has no children in either tree.
        if (config.clearsSemantics) {
            return emptyList()
        }

        if (isMergingDescendants) {
            return collectMergedSemanticsNodes(this, sortByBounds = sortByBounds)
        }

        return getChildNodes(sortByBounds, true)
    }

    /**
     * One layer of semantics children. With [addAdditionalSemantics], a merging node also
     * gets fake children for its role and content description.
     */
    private fun getChildNodes(sortByBounds: Boolean, addAdditionalSemantics: Boolean): List<SemanticsNode> {
        // Fake nodes are always leaves.
        if (isFake) return emptyList()
        val returnValue = ArrayList<SemanticsNode>()
        val nodes = ArrayList<Item>()
        if (sortByBounds) layoutNode.findOneLayerOfSemanticsWrappersSortedByBounds(nodes)
        else layoutNode.findOneLayerOfSemanticsWrappers(nodes)
        nodes.fastForEach {
            returnValue.add(SemanticsNode(it, useMergedTree))
        }

        if (addAdditionalSemantics) {
            getOrNull(config, SemanticsProperties.Role)?.let { role ->
                if (config.mergeDescendants && returnValue.isNotEmpty()) {
                    returnValue.add(createFakeChild(role) { this.role = role })
                }
            }

            if (config.contains(SemanticsProperties.ContentDescription) && returnValue.isNotEmpty() &&
                config.mergeDescendants
            ) {
                // Only the first description is used; an empty list adds no child. It is inserted
                // at index 0 so it comes before the real children.
                getOrNull(config, SemanticsProperties.ContentDescription)?.let {
                    val description = it.firstOrNull() ?: return@let
                    returnValue.add(
                        0,
                        createFakeChild(null) { contentDescription = description }
                    )
                }
            }
        }

        return returnValue
    }

    private fun mergeChildConfigs(currentConfig: Context2) {
        // A clearing node adds nothing, either its own children or anything deeper.
        if (config.clearsSemantics) return
        getChildNodes(false, addAdditionalSemantics = false).fastForEach { node ->
            if (!node.isMergingDescendants) {
                node.config.props.entries.forEach { (key, childProp) ->
                    val mergedValue = key.mergePolicy(currentConfig.props[key], childProp)
                    // A null result from mergePolicy leaves the existing entry unchanged.
                    if (mergedValue != null) {
                        currentConfig.props[key] = mergedValue
                    }
                }
                node.mergeChildConfigs(currentConfig)
            }
        }
    }

    companion object {
        /**
         * Collects the nearest merging descendants and looks through non-merging ones unless they
         * clear semantics. Recursive calls do not pass sortByBounds, so deeper levels are
         * unsorted.
         */
        private fun collectMergedSemanticsNodes(
            node: SemanticsNode,
            result: MutableList<SemanticsNode> = mutableListOf(),
            sortByBounds: Boolean = false,
        ): List<SemanticsNode> = node.getChildNodes(sortByBounds, false).fastForEach { child ->
            if (child.isMergingDescendants) {
                result.add(child)
            } else if (!child.config.clearsSemantics) {
                collectMergedSemanticsNodes(child, result)
            }
        }.let { result }

        private val MergingSemanticsPredicate = fun(layoutNode: LayoutNode): Boolean = (
            layoutNode.findFirstSemanticsNode()?.config()?.mergeDescendants ?: false
                )

        private val HasSemanticsPredicate = fun(layoutNode: LayoutNode): Boolean = layoutNode.findFirstSemanticsNode() != null
    }
}
