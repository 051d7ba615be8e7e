package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.SingleEmitter

/** Forwards task results to a Boolean emitter. */
class TaskCompletionAdapter(val target: Any) : OnCompleteListener<Void> {

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Void>) {
        // A target that is not an emitter throws ClassCastException.
        val emitter = (target as SingleEmitter<Boolean>)

        if (task.isSuccessful()) {
            emitter.onSuccess(true)
        } else {
            val error = task.getException()
            // A failed task with no exception leaves the emitter without a signal.
            if (error != null) {
                emitter.onError(error)
            }
        }
    }
}