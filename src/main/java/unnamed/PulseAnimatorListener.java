/*
 * On each animator repeat, steps the owner's index cyclically through spec.values and sets the
 * owner's changed flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class PulseAnimatorListener extends AnimatorListenerAdapter {
    public final CyclingAnimatorDelegate owner;

    public PulseAnimatorListener(CyclingAnimatorDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        CyclingAnimatorDelegate owner = this.owner;
        super.onAnimationRepeat(animator);
        // Advance to the next value, wrapping around at the end.
        owner.index = (owner.index + 1) % owner.spec.values.length;
        owner.changed = true;
    }
}
