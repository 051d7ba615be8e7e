/*
 * Completion handler that passes a finished job's outcome to a waiting continuation. If the job
 * ended exceptionally, the continuation resumes with that cause; otherwise block is started with
 * the job's unboxed result and the continuation, so block's result resumes it. Nothing happens
 * when the continuation is no longer active.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ResumeOnCompletion<T, R> extends CompletionHandler {
    public final CancellableContinuation<R> cont;
    public final Function2<T, Continuation<? super R>, Object> block;

    public ResumeOnCompletion(CancellableContinuation cont, BlockFunction block) {
        this.cont = cont;
        // An unchecked cast, so a block of the wrong shape fails only when it is started.
        this.block = (Function2<T, Continuation<? super R>, Object>) (Function2) block;
    }

    @Override
    public final void onCompletion(Throwable cause) {
        CancellableContinuation<R> cont = this.cont;
        // A continuation already cancelled or resumed is left alone.
        if (cont.isActive()) {
            // The outcome is read from the job's final state, not from the cause argument.
            Object state = super.job().getState();
            if (state instanceof CompletedExceptionally) {
                cont.resumeWithException(((CompletedExceptionally) state).cause);
            } else {
                Object value = SerialDescriptorBuilder.unboxState(state);
                Continuation<R> continuation = cont;
                // The continuation receives whatever block produces, or block's exception.
                CoroutineUtilsKt.startCoroutine(block, value, continuation);
            }
        }
    }

    @Override
    public final Object invoke(Object cause) {
        // Lets the handler be called as a function; it always returns Unit.
        this.onCompletion((Throwable) cause);
        return Unit.INSTANCE;
    }
}
