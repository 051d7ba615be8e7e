/*
 * Scaling policies take source and destination sizes packed in longs and return x and y factors
 * packed by packTwoFloats. Scales groups the shared instances: CROP is written inline, while FIT
 * and SCALE_DOWN come from their own classes.
 */
package unnamed;

public interface ContentScale {
    /**
     * Exposes the single Scales instance so the constants can be reached through the interface.
     */
    Scales Companion = Scales.INSTANCE;

    long computeScaleFactor(long src, long dstSize);

    final class Scales {
        public static final Scales INSTANCE = new Scales();
        public static final ContentScale CROP = new ContentScale() {
            @Override
            public long computeScaleFactor(long srcSize, long dstSize) {
                // The larger ratio makes the scaled source cover the destination: for a 50x100
                // source and 100x100 destination, widths give 2 and heights 1, so 2 is used and
                // the source becomes 100x200.
                float scale = Math.max(
                        SizeUtil.widthOf(dstSize) / SizeUtil.widthOf(srcSize),
                        SizeUtil.heightOf(dstSize) / SizeUtil.heightOf(srcSize)
                );
                return ShareHelpersKt.packTwoFloats(scale, scale);
            }
        };
        public static final FitScale FIT = new FitScale();
        public static final ScaleDown SCALE_DOWN;

        static {
            // Fill-height, fill-width and fill-bounds scales are created but not kept
            new ContentScale() {
                @Override
                public long computeScaleFactor(long srcSize, long dstSize) {
                    float scale = SizeUtil.heightOf(dstSize) / SizeUtil.heightOf(srcSize);
                    return ShareHelpersKt.packTwoFloats(scale, scale);
                }
            };
            new ContentScale() {
                @Override
                public long computeScaleFactor(long srcSize, long dstSize) {
                    float scale = SizeUtil.widthOf(dstSize) / SizeUtil.widthOf(srcSize);
                    return ShareHelpersKt.packTwoFloats(scale, scale);
                }
            };
            // SCALE_DOWN is final and static, so this static block is its single assignment.
            SCALE_DOWN = new ScaleDown();
            new ContentScale() {
                @Override
                public long computeScaleFactor(long srcSize, long dstSize) {
                    float scaleX = SizeUtil.widthOf(dstSize) / SizeUtil.widthOf(srcSize);
                    float scaleY = SizeUtil.heightOf(dstSize) / SizeUtil.heightOf(srcSize);
                    return ShareHelpersKt.packTwoFloats(scaleX, scaleY);
                }
            };
        }

        /**
         * Private so INSTANCE stays the only Scales object.
         */
        private Scales() {
        }
    }
}
