/*
 * When the helper's p is not -1, stores the current System.nanoTime() as each view's tag under key
 * p. Then, when q is not -1, clears each view's tag under key q; a value of -1 skips that step.
 */
package unnamed;

import android.view.View;

public final class ViewTagRunnable implements Runnable {
    public final androidx.constraintlayout.motion.widget.b helper;
    public final View[] views;

    public ViewTagRunnable(androidx.constraintlayout.motion.widget.b helper, View[] views) {
        this.helper = helper;
        this.views = views;
    }

    @Override
    public final void run() {
        androidx.constraintlayout.motion.widget.b helper = this.helper;
        int i = helper.p;
        View[] views = this.views;
        if (i != -1) {
            for (View view : views) {
                // Each view takes its own nanoTime reading, so later views carry slightly larger
                // stamps.
                view.setTag(helper.p, Long.valueOf(System.nanoTime()));
            }
        }
        int i2 = helper.q;
        if (i2 != -1) {
            for (View view2 : views) {
                view2.setTag(i2, null);
            }
        }
    }
}
