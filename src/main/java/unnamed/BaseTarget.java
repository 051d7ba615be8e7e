/*
 * Deprecated base for load targets that keeps the request given to setRequest and gives every
 * lifecycle and load callback an empty body. Subclasses can override all of these callbacks except
 * onStop, which is final.
 */
package unnamed;

import android.graphics.drawable.Drawable;

@Deprecated
public abstract class BaseTarget<Z> implements Target<Z> {
    /**
     * Null until setRequest is called, and getRequest returns the last value set.
     */
    public Request2 request;

    @Override
    public Request2 getRequest() {
        return request;
    }

    @Override
    public final void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {

    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public void onLoadStarted(Drawable placeholder) {

    }

    @Override
    public void setRequest(Request2 request) {
        this.request = request;
    }
}
