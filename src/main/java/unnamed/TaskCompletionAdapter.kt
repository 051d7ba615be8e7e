package unnamed

import com.google.firebase.perf.config.RemoteConfigManager

/** Forwards task failures to a [RemoteConfigManager] and task results to a Boolean emitter, depending on what [target] is. */
class TaskCompletionAdapter(val target: Any) : TaskFailureListener, TaskCompleteListener {

    override fun onFailure(e: Exception) {
        RemoteConfigManager.b(target as RemoteConfigManager, e)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: ReviewTaskResult) {
        // onComplete needs target to be an emitter and onFailure a RemoteConfigManager; a
        // mismatched target throws ClassCastException.
        val emitter = (target as ResultSubject<Boolean>)

        if (task.isSuccessful()) {
            (emitter as SingleCreate.Emitter<Boolean>).onSuccess(true)
        } else {
            val error = task.getException()
            // A failed task with no exception leaves the emitter without a signal.
            if (error != null) {
                (emitter as SingleCreate.Emitter<Boolean>).onError(error)
            }
        }
    }
}
