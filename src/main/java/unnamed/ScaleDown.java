/*
 * Leaves a source that already fits at scale 1 and shrinks a larger one by the smaller ratio, so
 * it never enlarges.
 */
package unnamed;

public final class ScaleDown implements ContentScale {
	@Override
	public long computeScaleFactor(long srcOffset, long dstOffset) {
		long scaleFactor;
		// For a 50x50 source in a 100x100 destination this gives 1, where FitScale would give 2.
		if ((SizeUtil.widthOf(srcOffset) <= SizeUtil.widthOf(dstOffset))
				&& (SizeUtil.heightOf(srcOffset) <= SizeUtil.heightOf(dstOffset))) {
			scaleFactor = ShareHelpersKt.packTwoFloats(1F, 1F);
		} else {
			float scaleX = SizeUtil.widthOf(dstOffset) / SizeUtil.widthOf(srcOffset);
			float scaleY = SizeUtil.heightOf(dstOffset) / SizeUtil.heightOf(srcOffset);
			scaleFactor = ShareHelpersKt.packTwoFloats(Math.min(scaleX, scaleY), Math.min(scaleX, scaleY));
		}
		return scaleFactor;
	}
}
