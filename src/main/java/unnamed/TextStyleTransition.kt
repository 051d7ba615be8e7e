/*
 * Composable lambda that blends two theme text styles at a fixed fraction and hands the result to
 * a decoration box. It reads the primary and secondary typography styles and splits each into span
 * and paragraph parts. It blends every attribute either numerically (colors, sizes, weight,
 * offsets, scale) or through lerpDiscrete (family, style, alignment and similar), then rebuilds a
 * TextStyle. If animate is set, that style is first copied with the duration, and it is then
 * passed on together with key and content.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

class TextStyleTransition(
    val fraction: Float,
    val key: Long,
    val content: (Composer, Int) -> Unit,
    val changedFlags: Int,
    val animate: Boolean,
    val duration: Long
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Skip path: when the flags masked with 0xb equal exactly 2 and the composer allows
        // skipping, nothing is recomputed.
        if ((flags and 0xb xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Both endpoints come from the current theme typography, and fraction picks a point
            // between them.
            val startStyle = ThemeHolder.typography(composer).primaryStyle
            val stopStyle = ThemeHolder.typography(composer).secondaryStyle

            val startSpan = startStyle.toSpanStyle()
            val stopSpan = stopStyle.toSpanStyle()

            val color = CoroutineHelper.lerpColor(startSpan.color, fraction, stopSpan.color)
            // The lerpDiscrete results are cast back to their nullable attribute types.
            val fontFamily = MiscUtilsKt.lerpDiscrete(fraction, startSpan.fontFamily, stopSpan.fontFamily) as FontFamily?
            val fontSize = MiscUtilsKt.lerpTextUnit(startSpan.fontSize, fraction, stopSpan.fontSize)
            // A missing weight on either side counts as FontWeight.Normal, so the numeric blend
            // always has two endpoints.
            val startWeight = startSpan.fontWeight ?: FontWeight.Normal
            val stopWeight = stopSpan.fontWeight ?: FontWeight.Normal
            val startWeightValue = startWeight.weight
            val stopWeightValue = stopWeight.weight
            // For example, weights 400 and 700 at fraction 0.5 give a delta of 150.0, which rounds
            // to 150, for a weight of 550.
            val weightDelta = (stopWeightValue - startWeightValue).toDouble() * fraction
            val roundedWeight = weightDelta.roundToInt() + startWeightValue
            // Clamped to 1..1000 before FontWeight is built, so a fraction outside 0..1 cannot
            // push the weight beyond that range.
            val coercedWeight = roundedWeight.coerceIn(1, 1000)
            val fontWeight = FontWeight(coercedWeight)
            val fontStyle = MiscUtilsKt.lerpDiscrete(fraction, startSpan.fontStyle, stopSpan.fontStyle) as FontStyle?
            val fontSynthesis = MiscUtilsKt.lerpDiscrete(fraction, startSpan.fontSynthesis, stopSpan.fontSynthesis) as FontSynthesis?
            val fontFeatureSettings = MiscUtilsKt.lerpDiscrete(fraction, startSpan.fontFeatureSettings, stopSpan.fontFeatureSettings) as String?
            val letterSpacing = MiscUtilsKt.lerpTextUnit(startSpan.letterSpacing, fraction, stopSpan.letterSpacing)

            val startShift = startSpan.baselineShift
            val stopShift = stopSpan.baselineShift

            // An absent baseline shift counts as multiplier 0; the result is always wrapped in a
            // BaselineShift, even when both sides had none.
            val startMultiplier = startShift?.multiplier ?: 0.0f
            val stopMultiplier = stopShift?.multiplier ?: 0.0f
            val multiplier = LayoutUtils.lerp(startMultiplier, stopMultiplier, fraction)

            // A missing transform defaults to TextGeometricTransform.None; scaleX and skewX are
            // then blended separately.
            val startTransform = startSpan.textGeometricTransform ?: TextGeometricTransform.None
            val stopTransform = stopSpan.textGeometricTransform ?: TextGeometricTransform.None

            val startScaleX = startTransform.scaleX
            val startSkewX = startTransform.skewX
            val stopScaleX = stopTransform.scaleX
            val stopSkewX = stopTransform.skewX

            val scaleX = LayoutUtils.lerp(startScaleX, stopScaleX, fraction)
            val skewX = LayoutUtils.lerp(startSkewX, stopSkewX, fraction)
            val transform = TextGeometricTransform(scaleX, skewX)

            val localeList = MiscUtilsKt.lerpDiscrete(fraction, startSpan.localeList, stopSpan.localeList) as LocaleList?
            val background = CoroutineHelper.lerpColor(startSpan.background, fraction, stopSpan.background)
            val textDecoration = MiscUtilsKt.lerpDiscrete(fraction, startSpan.textDecoration, stopSpan.textDecoration) as TextDecoration?

            val startShadow = startSpan.shadow ?: Shadow()
            // Missing shadows default to Shadow(), so color, offset and blur can each be blended,
            // and a shadow is always built.
            val stopShadow = stopSpan.shadow ?: Shadow()

            val shadowColor = CoroutineHelper.lerpColor(startShadow.color, fraction, stopShadow.color)
            // The offset is stored packed, so x and y are read out, blended separately and
            // repacked with packFloats.
            val startX = PackedOffset.x(startShadow.offset)
            val stopX = PackedOffset.x(stopShadow.offset)
            val offsetX = LayoutUtils.lerp(startX, stopX, fraction)

            val startY = PackedOffset.y(startShadow.offset)
            val stopY = PackedOffset.y(stopShadow.offset)
            val offsetY = LayoutUtils.lerp(startY, stopY, fraction)

            val offset = InteropUtils.packFloats(offsetX, offsetY)

            val blurRadius = LayoutUtils.lerp(startShadow.blurRadius, stopShadow.blurRadius, fraction)
            val shadow = Shadow(shadowColor, offset, blurRadius)

            val baselineShift = BaselineShift(multiplier)
            val spanStyle = SpanStyle(
                color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, baselineShift, transform, localeList, background, textDecoration, shadow
            )

            val startParagraph = startStyle.toParagraphStyle()
            val stopParagraph = stopStyle.toParagraphStyle()

            val textAlign = MiscUtilsKt.lerpDiscrete(fraction, startParagraph.textAlign, stopParagraph.textAlign) as TextAlign?

            val textDirection = MiscUtilsKt.lerpDiscrete(fraction, startParagraph.textDirection, stopParagraph.textDirection) as TextDirection?

            val lineHeight = MiscUtilsKt.lerpTextUnit(startParagraph.lineHeight, fraction, stopParagraph.lineHeight)

            // A missing indent defaults to TextIndent(); the first-line and rest-line indents are
            // blended independently.
            val startIndent = startParagraph.textIndent ?: TextIndent()
            val stopIndent = stopParagraph.textIndent ?: TextIndent()

            val firstLine = MiscUtilsKt.lerpTextUnit(startIndent.firstLine, fraction, stopIndent.firstLine)
            val restLine = MiscUtilsKt.lerpTextUnit(startIndent.restLine, fraction, stopIndent.restLine)
            val textIndent = TextIndent(firstLine, restLine)

            val paragraphStyle = ParagraphStyle(textAlign, textDirection, lineHeight, textIndent)
            val style = TextStyle(spanStyle, paragraphStyle)

            val duration = this.duration
            // The duration is applied through copyDefault only when animate is true; otherwise the
            // blended style passes through unchanged.
            val styled = if (animate) {
                TextStyle.copyDefault(style, duration, null, null, 262142)
            } else {
                style
            }

            // The flag argument reuses bits 7 to 9 of changedFlags (shift by 6, mask 14), combined
            // with 384.
            DecorationBox.decorate(key, styled, null, content, composer, changedFlags shr 6 and 14 or 384, 0)
        }
    }
}
