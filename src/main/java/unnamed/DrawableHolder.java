/*
 * Lets callers read and replace a held Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {

	Drawable getDrawable();

	void setDrawable(Drawable drawable);

}
