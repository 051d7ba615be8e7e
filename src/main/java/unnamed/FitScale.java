/*
 * Applies the smaller of the width and height ratios to both axes, so the scaled source fits
 * inside the destination with its aspect ratio kept.
 */
package unnamed;

public final class FitScale implements ContentScale {
	@Override
	public long computeScaleFactor(long srcOffset, long dstOffset) {
		long scaleFactor;

		float scaleX = SizeUtil.widthOf(dstOffset) / SizeUtil.widthOf(srcOffset);
		float scaleY = SizeUtil.heightOf(dstOffset) / SizeUtil.heightOf(srcOffset);
		scaleFactor = ShareHelpersKt.packTwoFloats(Math.min(scaleX, scaleY), Math.min(scaleX, scaleY));

		return scaleFactor;
	}
}
