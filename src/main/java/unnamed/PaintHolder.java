/*
 * Holds one shared Paint created with bitmap filtering enabled.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintHolder {

    // 2 is Paint.FILTER_BITMAP_FLAG
    public static final Paint DEFAULT_PAINT = new Paint(2);
}
