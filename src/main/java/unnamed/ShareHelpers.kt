/*
 * Groups several independent helpers: packing float pairs into longs, searching and ordering
 * layout node trees, loading a currency icon into an ImageView with Glide, building share chooser
 * intents, turning annotated text into a SpannableString, making unmodifiable collection copies,
 * and dispatching a function call on a script object. The export share path writes repository
 * content to a cache file, wraps it in a FileProvider URI and places that URI in an ACTION_SEND
 * intent. The text share path reads the same content and sends it inline instead.
 * collectSortedLeaves sets the shared NodeSortKey.strategy before each sort, so the ordering
 * depends on that static value. packTwoFloats produces the packed layout that scaleOffset reads
 * back.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TtsSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity
import java.util.ArrayList
import java.util.Collections

/**
 * Puts x's raw IEEE bits in the high 32 bits and y's bits in the low 32 bits. Masking y keeps a
 * negative y's sign extension from overwriting x. For example, x = 1f (0x3F800000) and y = 2f
 * (0x40000000) give 0x3F80000040000000.
 */
fun packScaleFactor(x: Float, y: Float): Long {
    val i1 = java.lang.Float.floatToIntBits(x).toLong()
    val i2 = java.lang.Float.floatToIntBits(y).toLong()
    return (i1 shl 32) or (i2 and 0xffffffffL)
}

/**
 * Uses the same layout as packScaleFactor, so scaleOffset returns a width in the high half and a
 * height in the low half.
 */
fun packTwoFloats(v1: Float, v2: Float): Long {
    val i1 = java.lang.Float.floatToIntBits(v1).toLong()
    val i2 = java.lang.Float.floatToIntBits(v2).toLong()
    return (i1 shl 32) or (i2 and 0xffffffffL)
}

/**
 * Fills a fresh vector from source.newVector() index by index; the loop bound is the new vector's
 * size, so that size is expected to match source's.
 */
fun copyList(source: AnimationVector): AnimationVector =
    source.newVector().apply {
        for (i in 0 until this.size()) {
            set(source.get(i), i)
        }
    }

/**
 * Searches depth-first in pre-order: the node itself is tested before its children, and children
 * are visited in list order. The first match in that order is returned, or null if nothing in the
 * subtree matches.
 */
fun LayoutNode.findNode(predicate: (LayoutNode) -> Boolean): LayoutNode? {
    if (predicate(this)) {
        return this
    } else {
        val children = children() as NodeVector.ListView<*>
        val count = children.vector.size
        for (i in 0 until count) {
            val found = (children[i] as LayoutNode).findNode(predicate)
            if (found != null) {
                return found
            }
        }
    }
    return null
}

/**
 * Appends to out the draw entity of each placed child, in sorted order. A placed child without an
 * entity is recursed into, so its own placed children are ordered and collected in its place. An
 * unplaced node contributes nothing, and neither does anything beneath it.
 */
fun collectSortedLeaves(node: LayoutNode, out: MutableList<DrawEntity>) {
    if (!node.isPlaced()) {
        return
    }

    val children = node.children() as NodeVector.ListView<*>
    val count = children.vector.size
    val holders = ArrayList<NodeSortKey>()
    for (i in 0 until count) {
        val child = children[i] as LayoutNode
        if (child.isPlaced()) {
            holders.add(NodeSortKey(node, child))
        }
    }
    // Fall back to location ordering when the stripe ordering is rejected while sorting.
    val sorted: MutableList<NodeSortKey> = try {
        // The sort order depends on this shared static strategy, so it is set before each sort. It
        // keeps whichever value was last set after the call returns.
        NodeSortKey.strategy = NodeSortKey.Strategy.Stripe
        holders.toMutableList().apply { sort() }
    } catch (e: IllegalArgumentException) {
        NodeSortKey.strategy = NodeSortKey.Strategy.Location
        // Sorts a fresh copy of holders, so nothing from the rejected stripe attempt carries over.
        holders.toMutableList().apply { sort() }
    }
    val sortedNodes = ArrayList<LayoutNode>(sorted.size)
    for (i in 0 until sorted.size) {
        sortedNodes.add(sorted[i].node)
    }
    for (i in 0 until sortedNodes.size) {
        val sub = sortedNodes[i]
        // A child with a draw entity becomes a leaf and is not descended into.
        LayoutUtils.drawEntityOf(sub)?.let { entity ->
            out.add(entity)
        } ?: run {
            collectSortedLeaves(sub, out)
        }
    }
}

/**
 * Tries the primary wrapper first, then the draw entity, and uses the inner wrapper when both are
 * null.
 */
fun LayoutNode.resolveSource(): LayoutNodeWrapper {
    return LayoutUtils.primaryWrapperOf(this) ?: LayoutUtils.drawEntityOf(this) ?: this.innerWrapper
}

/**
 * Halves the packed width and height; for example, a 100 x 40 size gives the offset (50, 20).
 */
fun Long.centerOf(): Long {
    val x = Sizes.width(this) / 2.0f
    val y = Sizes.height(this) / 2.0f
    return Offset.of(x, y)
}

/**
 * Requests a PictureDrawable through Glide with a cross-fade, an SVG layer listener and the
 * standard disk cache policy. The currency code is lowercased in the address, so "USD" and "usd"
 * load the same icon.
 */
fun ImageView.loadCurrencyIcon(currency: String) {
    val request = Glide.with(this.context).l(PictureDrawable::class.java)
    val fade = FadeTransition()
    val crossFade = CrossFadeFactory.Builder()
    fade.factory = CrossFadeFactory(crossFade.durationMillis)
    val gif = request.transition(fade)
        .listener(SvgLayerListener())
        .load("https://icons.example/assets/images/icons/currencies/${currency.lowercase()}-circle.svg")
        .diskCache(CachePolicy.standard) as ImageRequest<*>
    // This is checked after the request is built but before any target is created or the load
    // starts.
    require(Looper.myLooper() == Looper.getMainLooper()) { "You must call this method on the main thread" }
    // Scale-type handling used when loading straight into an ImageView.
    val options = if (!RequestOptionsBase.isSet(gif.flags, 2048) && gif.transformationAllowed && scaleType != null) {
        // Scale type is applied only when flag 2048 is not set on the request and transformations
        // are allowed. Each branch starts from gif.cloneOptions(). Other scale types, such as
        // CENTER or MATRIX, keep gif unchanged.
        when (scaleType) {
            ImageView.ScaleType.CENTER_CROP -> gif.cloneOptions().centerCropped()
            ImageView.ScaleType.CENTER_INSIDE -> gif.cloneOptions().centerInside()
            ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_END -> gif.cloneOptions().fitCentered()
            ImageView.ScaleType.FIT_XY -> gif.cloneOptions().centerInside()
            else -> gif
        }
    } else {
        gif
    }
    // The target follows the transcode class: Bitmap gets a bitmap target, any Drawable subclass
    // gets a drawable target, and anything else throws.
    val transcodeType = gif.transcodeType
    val target = if (Bitmap::class.java == transcodeType) {
        BitmapViewTarget(this)
    } else {
        if (!Drawable::class.java.isAssignableFrom(transcodeType)) {
            throw IllegalArgumentException(
                "Unhandled class: $transcodeType, try .as*(Class).transcode(ResourceTranscoder)"
            )
        }
        DrawableViewTarget(this)
    }
    // Starts the load into the chosen target with the selected options, dispatching on the main
    // executor.
    gif.into(
        target,
        options,
        MainExecutors.main
    )
}

/**
 * A FailedState receiver becomes a failure carrying its cause. Anything else, null included,
 * becomes a success through an unchecked cast, so a wrong T only fails later, where the value is
 * used.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.toResult(): Result<T> =
    if (this is FailedState) Result.failure(cause) else Result.success(this as T)

/**
 * Writes repository content to a named file in the activity cache directory. Returns a chooser
 * wrapping an ACTION_SEND intent for that file's FileProvider URI, or shows a toast and returns
 * null when no directory or file is available.
 */
suspend fun shareExportFile(
    repository: Repository,
    activity: FragmentActivity,
    filename: String,
    chooserTitle: String,
    messageListId: String,
    attachmentHeader: String,
): Intent? {
    val directory = activity.cacheDir
    if (directory == null) {
        Log.w("Chucker", "Failed to obtain a valid cache directory for Chucker file export")
        Toast.makeText(activity, ChuckerStrings.chucker_export_no_file, Toast.LENGTH_SHORT).show()
        return null
    }
    // A null from ExportFiles.create is handled like a missing directory: it logs a warning, shows
    // a toast and returns null.
    val report = ExportFiles.create(directory, filename)
    if (report == null) {
        Log.w("Chucker", "Failed to create an export file for Chucker")
        Toast.makeText(activity, ChuckerStrings.chucker_export_no_file, Toast.LENGTH_SHORT).show()
        return null
    }
    // The content is produced on the background dispatcher and then written on the io dispatcher,
    // both before the URI is built.
    val content = Coroutines.runIn(DispatcherPool.background) {
        repository.toSource(activity)
    }
    Coroutines.runIn(DispatcherPool.io) {
        SourceBuffers.buffer(content).use { report.writeText(it.readText()) }
    }
    // The authority is the package name plus the Chucker provider suffix. getUriForFile throws
    // unless a FileProvider is declared with that authority and covers the file's path.
    val reportUri = FileProvider.getUriForFile(
        activity,
        "${activity.packageName}.com.chuckerteam.chucker.provider",
        report
    )
    val shareIntent = Intent().setAction(Intent.ACTION_SEND).apply {
        // Calling package and activity, as a share intent builder records them.
        putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.packageName)
        putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.packageName)
        addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        // Walks through ContextWrapper layers until an Activity is found; if none is found, the
        // calling-activity extras are left out.
        var current: Context? = activity
        var callingActivity: Activity? = null
        while (current is ContextWrapper) {
            if (current is Activity) {
                callingActivity = current
                break
            }
            current = current.baseContext
        }
        if (callingActivity != null) {
            val componentName = callingActivity.componentName
            putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
            putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
        }
        // FileProvider answers the MIME type from the file name's extension.
        type = activity.contentResolver.getType(reportUri)
        putExtra(Intent.EXTRA_SUBJECT, messageListId)
        // A single non-null report URI leads to the ACTION_SEND branch, which sets EXTRA_STREAM to
        // that URI and attaches it as clip data.
        var reportUris: ArrayList<Uri>? = null
        if (reportUri != null) {
            reportUris = ArrayList()
            reportUris.add(reportUri)
        }
        if (reportUris != null && reportUris.size > 1) {
            action = Intent.ACTION_SEND_MULTIPLE
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, reportUris)
            ShareClipData.attachStreams(this, reportUris)
        } else {
            action = Intent.ACTION_SEND
            if (reportUris != null && reportUris.isNotEmpty()) {
                reportUris.let {
                    putExtra(Intent.EXTRA_STREAM, it.get(0))
                }
                ShareClipData.attachStreams(this, reportUris)
            } else {
                removeExtra(Intent.EXTRA_STREAM)
                ShareClipData.clearClip(this)
            }
        }
        // clipData is then replaced by a raw-URI clip labelled with attachmentHeader, and the read
        // grant lets the receiving app open the URI.
        clipData = ClipData.newRawUri(attachmentHeader, reportUri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    // The caller must start the returned chooser, which shows chooserTitle over the share targets.
    return Intent.createChooser(
        shareIntent,
        chooserTitle
    )
}

/**
 * Works like shareExportFile but sends the repository text inline as EXTRA_TEXT with type
 * text/plain. No file or URI is involved, and the result is never null.
 */
suspend fun shareTextContent(
    repository: Repository,
    activity: TransactionActivity,
    chooserTitle: String,
    messageListId: String,
): Intent {
    val text = Coroutines.runIn(DispatcherPool.background) {
        readTextFile(repository, activity)
    }
    val shareIntent = Intent().setAction(Intent.ACTION_SEND).apply {
        putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.packageName)
        putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.packageName)
        addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        var current: Context? = activity
        var callingActivity: Activity? = null
        while (current is ContextWrapper) {
            if (current is Activity) {
                callingActivity = current
                break
            }
            current = current.baseContext
        }
        if (callingActivity != null) {
            val componentName = callingActivity.componentName
            putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
            putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
        }
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, messageListId)
        putExtra(Intent.EXTRA_TEXT, text as CharSequence)
        action = Intent.ACTION_SEND
        // Drops any stream extra and clip so that only the text is shared.
        removeExtra(Intent.EXTRA_STREAM)
        ShareClipData.clearClip(this)
    }
    return Intent.createChooser(
        shareIntent,
        chooserTitle
    )
}


/**
 * Multiplies the width by the high-half float of scaleFactor and the height by its low-half float,
 * then returns a packed size. For example, 100 x 40 with factors (2, 0.5) gives 200 x 20. An
 * unspecified factor throws IllegalStateException.
 */
fun Long.scaleOffset(scaleFactor: Long): Long {
    val width = Sizes.width(this)
    check(scaleFactor != ScaleFactors.unspecified) { "ScaleFactor is unspecified" }
    val scaledWidth = Float.fromBits((scaleFactor shr 32).toInt()) * width
    val height = Sizes.height(this)
    check(scaleFactor != ScaleFactors.unspecified) { "ScaleFactor is unspecified" }
    return packTwoFloats(
        scaledWidth,
        Float.fromBits((scaleFactor and 0xffffffffL).toInt()) * height
    )
}

/**
 * Builds a SpannableString over text and applies each span style's attributes to its range. It
 * then adds TTS verbatim spans for speech annotations that overlap the text.
 */
fun AnnotatedText.toAnnotatedString(
    density: Density,
    resourceLoader: FontResourceLoader
): SpannableString {
    return SpannableString(text).apply {
        val fontLoader = TypefaceLoader(resourceLoader)
        val styles = spanStyles
        for (index in 0 until styles.size) {
            val range = styles[index]
            val style = range.item as TextSpanStyle
            val start = range.start
            val end = range.end

            SpanSetters.applyColor(this, style.color, start, end)

            SpanSetters.applySize(this, style.fontSize, density, start, end)

            val fontStyle = style.fontStyle
            var fontWeight = style.fontWeight
            // A StyleSpan is added when either weight or style is set. A missing weight counts as
            // normal and a missing style as 0, so a style with only fontStyle set still gets a
            // span at normal weight.
            if (fontWeight != null || fontStyle != null) {
                if (fontWeight == null) {
                    fontWeight = Weight.normal
                }
                val styleValue = fontStyle?.value ?: 0
                val typefaceStyle = TypefaceLoader.Styles.styleOf(fontWeight, styleValue)
                setSpan(StyleSpan(typefaceStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            val fontFamily = style.fontFamily
            if (fontFamily != null) {
                // A named family becomes a TypefaceSpan by name. Other families need API 28 for a
                // typeface span and get no family span below that level.
                if (fontFamily is NamedFamily) {
                    setSpan(TypefaceSpan(fontFamily.name), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else if (Build.VERSION.SDK_INT >= 28) {
                    val synthesis = style.fontSynthesis
                    val synthesisValue = synthesis?.value ?: Synthesis.defaultValue
                    // Loads at normal weight and style 0; weight and style are carried by the
                    // StyleSpan above.
                    val typeface = fontLoader.load(fontFamily, Weight.normal, 0, synthesisValue)
                    setSpan(TypefaceSpans.Api28.create(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            style.decoration?.let { decoration ->
                if (decoration.contains(TextDecoration.underline)) {
                    setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (decoration.contains(TextDecoration.lineThrough)) {
                    setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            style.geometry?.let { scale ->
                setSpan(ScaleXSpan(scale.scaleX), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            style.locales?.let { locales ->
                SpanSetters.applyLocale(this, LocaleBridge.current.convert(locales), start, end)
            }

            SpanSetters.applyBackground(this, style.background, start, end)
        }

        // Collects speech annotations first, keeping only ranges that intersect 0 to the text
        // length.
        val textLength = this@toAnnotatedString.length
        val annotations = this@toAnnotatedString.annotations
        val speechRanges = ArrayList<Any?>(annotations.size)
        for (index in 0 until annotations.size) {
            val item = annotations[index]
            val range = item as AnnotatedText.Range<*>
            if (range.item is SpeechAnnotation && Ranges.intersects(0, textLength, range.start, range.end)) {
                speechRanges.add(item)
            }
        }

        for (index in 0 until speechRanges.size) {
            val range = speechRanges[index] as AnnotatedText.Range<*>
            val annotation = range.item as SpeechAnnotation
            // Only verbatim annotations are handled; any other SpeechAnnotation subtype throws
            // NoWhenBranchMatchedException.
            when (annotation) {
                is VerbatimAnnotation -> setSpan(
                    TtsSpan.VerbatimBuilder(annotation.verbatim).build(),
                    range.start,
                    range.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

/**
 * Empty and one-element inputs get the empty list or a singleton. Larger inputs get an
 * unmodifiable wrapper over a toList snapshot, so later changes to source do not show through.
 */
fun copyUnmodifiableList(source: List<*>): List<*> {
    return when (source.size) {
        0 -> emptyList<Nothing>()
        1 -> Collections.singletonList(source.first())
        else -> Collections.unmodifiableList(source.toList())
    }
}

/**
 * Follows the same size-based choice as copyUnmodifiableList, snapshotting larger maps with toMap.
 */
fun copyUnmodifiableMap(source: Map<*, *>): Map<*, *> {
    return when (source.size) {
        0 -> emptyMap<Nothing, Nothing>()
        1 -> source.entries.first().run { Collections.singletonMap(key, value) }
        else -> Collections.unmodifiableMap(source.toMap())
    }
}

/**
 * Reads the whole repository source into a string on the calling thread; use closes the buffer
 * even if reading throws.
 */
fun readTextFile(repository: Repository, context: Context): String {
    return SourceBuffers.buffer(repository.toSource(context)).use { it.readText() }
}

fun Long.toTextUnit(): Rect2 {
    return Offset.rectOf(OffsetConstants.zero, this)
}

/**
 * Calls the named property on target when it exists and is a function, passing scope and args. An
 * existing property that is not a function throws. A missing name other than hasOwnProperty also
 * throws.
 */
fun callObjectFunction(
    target: PropertyHolder,
    call: FunctionCall,
    scope: Scope3,
    args: ArrayList<Value>
): Value {
    val fName = call.name
    if (target.has(fName)) {
        val prop = target.lookup(fName)
        return if (prop is FunctionValue)
            prop.call(scope, args)
        else throw IllegalArgumentException(String.format("%s is not a function", fName))
    } else {
        // hasOwnProperty is a fallback used only when target has no property of that name. It
        // checks the argument count through ArgChecks, evaluates the first argument in scope, and
        // reports whether target has a property named by that string.
        if ("hasOwnProperty" == fName) {
            ArgChecks.requireCount(1, "hasOwnProperty", args)
            return if (target.has(scope.evaluate(args[0]).asString())) Value.TRUE else Value.FALSE
        }
        throw IllegalArgumentException(String.format("Object has no function %s", fName))
    }
}
