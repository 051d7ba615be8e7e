/*
 * Delivers an image outcome to a target: a success outcome sends its drawable to onSuccess, an
 * error outcome sends its getDrawable result to onError, and other outcome types send nothing.
 * Factory creates one dispatcher per target and outcome pair.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ResultDispatcher implements Dispatchable {

    public final TargetWrapper upstream;

    public final ImageOutcome result;

    public ResultDispatcher(TargetWrapper upstream, ImageOutcome result) {
        this.upstream = upstream;
        this.result = result;
    }

    @Override
    public void dispatch() {
        ImageOutcome result = this.result;
        if (result instanceof SuccessOutcome) {
            Drawable drawable = ((SuccessOutcome) result).drawable;
            upstream.onSuccess(drawable);
        } else if (result instanceof ErrorOutcome) {
            Drawable drawable = result.getDrawable();
            upstream.onError(drawable);
        }

    }

    public static final class Factory implements Dispatchable.Creator {

        @Override
        public Dispatchable create(TargetWrapper upstream, ImageOutcome result) {
            return new ResultDispatcher(upstream, result);
        }

        /**
         * Any two Factory instances compare equal, and hashCode uses the class to match that.
         */
        @Override
        public boolean equals(Object other) {
            return other instanceof Factory;
        }

        @Override
        public int hashCode() {
            return Factory.class.hashCode();
        }
    }
}
