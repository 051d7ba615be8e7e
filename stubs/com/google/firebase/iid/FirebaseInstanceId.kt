// Stand-in of Firebase Instance ID's FirebaseInstanceId (firebase-iid), with the member the app
// calls: getInstance().instanceId. The real one needs an initialised FirebaseApp with a Firebase
// project's config, which this app has not, and Firebase's servers to hand out the push token.
// This one makes a random push token once per process and hands it over in a completed task.
package com.google.firebase.iid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseInstanceId private constructor() {

    private val result = InstanceIdResult(UUID.randomUUID().toString().replace("-", ""))

    val instanceId: Task<InstanceIdResult>
        get() = Tasks.forResult(result)

    companion object {
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance(): FirebaseInstanceId = instance
    }
}
