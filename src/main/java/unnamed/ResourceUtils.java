/*
 * Static helpers that read colours, drawables and dimensions from styled attribute arrays. Colour
 * and drawable reads first resolve a resource id through AppCompatResources. They fall back to the
 * array's own value when no id is stored or the lookup returns null. Dimension reads follow an
 * attribute reference into the current theme, and the font check compares the configured scale
 * with 1.3.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static ColorStateList getColorStateList(Context context, TintTypedArray typedArray, int i) {
        // A resource id is tried first through AppCompatResources; when it is missing or yields null, the
        // array's own list is returned.
        if (typedArray.hasValue(i)) {
            // 0 is the default when the value is not a resource, so the AppCompatResources lookup
            // is skipped.
            int i2 = typedArray.getResourceId(i, 0);
            if (i2 != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, i2);
                if (list != null) {
                    return list;
                }
            }
            return typedArray.getColorStateList(i);
        }
        // Without a value the array is still asked, through the same fallback call as above.
        return typedArray.getColorStateList(i);
    }

    /**
     * Same resolution as getColorStateList, but for a plain TypedArray instead of a
     * TintTypedArray.
     */
    public static ColorStateList getColorStateListFromArray(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
            return typedArray.getColorStateList(i);
        }
        return typedArray.getColorStateList(i);
    }

    public static int getDimensionPixelSize(Context context, TypedArray typedArray, int i, int i2) {
        TypedValue typedValue = new TypedValue();
        // An attribute reference is resolved against the current theme.
        if (typedArray.getValue(i, typedValue) && typedValue.type == 2) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
            // Index 0 reads the single requested attribute, and i2 is the default when the theme
            // lacks it; recycle returns the array for reuse.
            int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, i2);
            obtainStyledAttributes.recycle();
            return dimensionPixelSize;
        }
        // A direct dimension, or i2 when there is none.
        return typedArray.getDimensionPixelSize(i, i2);
    }

    public static Drawable getDrawable(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                // Loads by id through AppCompatResources; a null result falls back to the array's own
                // drawable.
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
            return typedArray.getDrawable(i);
        }
        return typedArray.getDrawable(i);
    }

    public static boolean isLargeFontScale(Context context) {
        // For example, a scale of 1.3 counts as large and 1.15 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
}
