/*
 * The component entry point through which the photo view activity receives its dependencies by
 * member injection.
 */
package unnamed;

import com.evrofen.android.app.feature.photoview.PhotoViewActivity;

public interface PhotoViewActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectPhotoViewActivity(PhotoViewActivity activity);
}
