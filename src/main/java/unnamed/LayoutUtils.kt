/*
 * Gathers helpers for layout nodes, rounded corners, bitmap sizing, coroutine start-up,
 * serialization errors and service lookup. Node helpers walk a node's parent chain, its children
 * depth-first, or its linked chain of attached nodes from head onward, and collectSemanticsNodes
 * calls findFirstSemanticsNode on each child. Both service lookups check first for an override
 * keyed by a class's simple name. getRootComponent otherwise caches one default in the locator's
 * singleton map, and calls getMessagingService to build it.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor

object LayoutUtils {
    val UnsetValue = MarkerValue("NONE")

    @Suppress("unused")
    val PendingValue = MarkerValue("PENDING")

    /**
     * A null init becomes nullSentinel because the flow holds non-null Any, so readers see the
     * sentinel rather than null.
     */
    fun stateFlowOf(init: Any?): MutableStateFlow<Any> =
        MutableStateFlow(init ?: nullSentinel)

    fun cornerRadiusRect(
        topStart: Float,
        topEnd: Float,
        bottomStart: Float,
        bottomEnd: Float,
        cornerRadius: Long,
    ): RoundedRect {
        // The one corner radius is split into x and y and repacked, then used for all four
        // corners. The four float arguments pass through in their given order.
        val r = packCornerRadius(CornerRadius.getX(cornerRadius), CornerRadius.getY(cornerRadius))
        return RoundedRect(topStart, topEnd, bottomStart, bottomEnd, r, r, r, r)
    }

    fun findAncestor(node: LayoutNode, predicate: (LayoutNode) -> Boolean): LayoutNode? {
        // The walk starts at the parent, so node itself is never tested. It returns the nearest
        // matching ancestor, or null once the root is passed.
        var cur = node.parentNode()
        while (cur != null) {
            if (predicate(cur)) return cur
            cur = cur.parentNode()
        }
        return null
    }

    fun applyConverter(converter: TypeConverter, value: Any?): AnimationVector {
        val vec = converter.toVectorFunction().invoke(value) as AnimationVector
        // The converter's vector is copied before it is returned, so the caller can change the
        // result.
        return vec.copy()
    }

    fun collectSemanticsNodes(node: LayoutNode, result: MutableList<Item>) {
        val children = node.children()
        val size = children.size
        if (size > 0) {
            val items = children.content
            var i = 0
            // The do-while runs only when size > 0. If a child's node chain holds an Item, that
            // Item is added and its subtree is not searched. Otherwise the search goes down into
            // the child's own children.
            do {
                val child = items[i] as LayoutNode
                val matched = findFirstSemanticsNode(child)
                if (matched != null) {
                    result.add(matched)
                } else {
                    collectSemanticsNodes(child, result)
                }
            } while (++i < size)
        }
    }

    fun bitmapByteCount(bitmap: Bitmap): Int {
        // Kotlin's check throws IllegalStateException for a recycled bitmap, and the message gives
        // its size and config.
        check(!bitmap.isRecycled) {
            "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
        }
        try {
            return bitmap.allocationByteCount
        } catch (e: Exception) {
            // If reading allocationByteCount throws, the size is estimated from the config. For
            // example, a 10x10 RGB_565 bitmap gives 200 bytes, and an unlisted config counts 4
            // bytes per pixel.
            val pixels = bitmap.width * bitmap.height
            return when (bitmap.config) {
                Bitmap.Config.ALPHA_8 -> pixels
                Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> pixels * 2
                Bitmap.Config.RGBA_F16 -> pixels * 8
                else -> pixels * 4
            }
        }
    }

    fun getMessagingService(locator: ServiceLocator): ModuleConfig {
        // The lookup goes in order: an override, then the MessagingPushFCM module's config, then a
        // config built from Builder's flags and mode. A value of the wrong type at any step falls
        // through to the next.
        return (locator.overrides[ModuleConfig::class.java.simpleName] as? ModuleConfig)
            ?: (locator.sdkConfig.modules["MessagingPushFCM"]?.moduleConfig() as? ModuleConfig)
                ?: ModuleConfig.Builder().let { ModuleConfig(it.primaryFlag, it.secondaryFlag, it.mode) }
    }

    /** Returns the first [Item] in the node chain of [node] whose configuration is enabled, or null. */
    fun findNode(node: LayoutNode): Item? {
        // Unlike findFirstSemanticsNode, this skips an Item whose configuration is not enabled and
        // keeps walking.
        var current = node.nodes.head
        while (current != null) {
            if (current is Item && current.element.configuration().enabled) return current
            current = current.nextNode()
        }
        return null
    }

    /**
     * Returns the first [Item] in the node chain of [node], or null.
     */
    fun findFirstSemanticsNode(node: LayoutNode): Item? {
        var current = node.nodes.head
        while (current != null) {
            if (current is Item) {
                return current
            }
            current = current.nextNode()
        }
        return null
    }

    fun getRootComponent(locator: ServiceLocator): RootComponent {
        return (locator.overrides[RootComponent::class.java.simpleName] as? RootComponent)
            ?: synchronized(locator) {
                val singletonKey = DefaultRootComponent::class.java.name
                (locator.singletons[singletonKey] as? DefaultRootComponent)
                    ?: DefaultRootComponent(
                        locator.environment(),
                        getMessagingService(locator),
                        locator.overrides[MessageHandler::class.java.simpleName] as? MessageHandler
                            ?: DefaultMessageHandler(locator.environment(), getMessagingService(locator)),
                        locator.scheduler(),
                    ).also { locator.singletons[singletonKey] = it }
            }
    }

    fun isUniform(rect: RoundedRect): Boolean {
        val tlRadiusX = CornerRadius.getX(rect.topLeftRadius)
        val tlRadiusY = CornerRadius.getY(rect.topLeftRadius)
        // This is true only when all eight radius components equal the top-left x. For example,
        // top-left (4,4) with bottom-left (4,6) gives false.
        return tlRadiusX == tlRadiusY &&
                CornerRadius.getX(rect.topLeftRadius) == CornerRadius.getX(rect.topRightRadius) &&
                CornerRadius.getX(rect.topLeftRadius) == CornerRadius.getY(rect.topRightRadius) &&
                CornerRadius.getX(rect.topLeftRadius) ==
                CornerRadius.getX(rect.bottomRightRadius) &&
                CornerRadius.getX(rect.topLeftRadius) == CornerRadius.getY(rect.bottomRightRadius) &&
                CornerRadius.getX(rect.topLeftRadius) ==
                CornerRadius.getX(rect.bottomLeftRadius) &&
                CornerRadius.getX(rect.topLeftRadius) == CornerRadius.getY(rect.bottomLeftRadius)
    }

    /**
     * For example, lerp(10, 20, 0.25) = 5 + 7.5 = 12.5. Fractions outside 0..1 extrapolate.
     */
    fun lerp(start: Float, stop: Float, fraction: Float): Float = (stop * fraction) + (start * (1 - fraction))

    /**
     * Safely split a comma-delimited string into its parts.
     *
     * @param value The string to split. If this is empty or null then an empty list
     * will be returned. Whitespace will be trimmed from each part.
     */
    fun splitCommaList(value: String?): List<String> {
        // Empty parts are kept, so "a,,b " gives [a, "", b], and a blank string like " " gives one
        // empty part.
        return if (value.isNullOrEmpty())
            emptyList()
        else
            value.split(",").map(String::trim)
    }

    /**
     * Runs [block] on the current thread until its first suspension and passes its
     * result or failure to [completion].
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
    fun startUndispatched(block: DeferredStart.StartBlock, receiver: Any?, completion: Continuation<Any?>) {
        val actual = kotlin.coroutines.jvm.internal.probeCoroutineCreated(completion)
        // A throw before the first suspension is passed to the continuation as a failure, not
        // thrown. A COROUTINE_SUSPENDED result leaves resumption to the block.
        val value = try {
            (block as (Any?, Continuation<Any?>) -> Any?).invoke(receiver, actual)
        } catch (e: Throwable) {
            actual.resumeWith(Result.failure(e))
            return
        }
        if (value !== COROUTINE_SUSPENDED) {
            actual.resumeWith(Result.success(value))
        }
    }

    /**
     * Runs [block] at once and returns its result, or [COROUTINE_SUSPENDED] when the block
     * or the completion of [coroutine] has to wait.
     */
    @Suppress("UNCHECKED_CAST")
    fun startUndispatchedOrReturn(
        coroutine: ScopedCoroutine,
        receiver: ScopedCoroutine,
        block: Function2<*, *, *>,
    ): Any? {
        // A throw is wrapped as a FailureResult and goes to completeOnce like any other result.
        val result = try {
            (block as (ScopedCoroutine, ScopedCoroutine) -> Any?).invoke(receiver, coroutine)
        } catch (e: Throwable) {
            FailureResult(e, false)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        // If completeOnce returns waitingChildrenMarker the caller suspends too. A FailureResult
        // state has its cause thrown, and any other state is unboxed and returned.
        val state = coroutine.completeOnce(result)
        if (state === waitingChildrenMarker) return COROUTINE_SUSPENDED
        if (state is FailureResult) throw state.cause
        return unboxState(state)
    }

    fun throwMissingFields(indices: Int, mask: Int, descriptor: SerialDescriptor): Nothing {
        val list = ArrayList<String>()
        var bit = 1
        // A bit i that is set in mask but clear in indices names a missing element, and all 32
        // bits are checked. For example, mask 0b101 with indices 0b001 reports element 2 only.
        repeat(Int.SIZE_BITS) { i ->
            if ((indices.inv() and mask and bit) != 0) {
                list.add(descriptor.getElementName(i))
            }
            bit = bit shl 1
        }
        throw MissingFieldException(list, descriptor.serialName)
    }
}
