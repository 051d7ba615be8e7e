/*
 * Disposing removes pending posts of this exact Runnable from the context's handler, so posts that
 * have not yet run are dropped.
 */
package unnamed;

public final class RemovableCallback implements DisposableHandle {

    public final HandlerContext handlerContext;
    public final Runnable block;

    public RemovableCallback(HandlerContext handlerContext, Runnable block) {
        this.handlerContext = handlerContext;
        this.block = block;
    }

    @Override
    public final void dispose() {
        this.handlerContext.handler.removeCallbacks(this.block);
    }
}
