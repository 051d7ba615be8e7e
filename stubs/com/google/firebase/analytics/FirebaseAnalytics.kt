// Stand-in of Firebase Analytics' FirebaseAnalytics (play-services-measurement-api), with the
// members the app calls: getInstance and logEvent. The served AAR's closure needs
// play-services-measurement-base, which no registry serves, and an initialised FirebaseApp with a
// Firebase project's config, which this app has not; this one writes each event to the log.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        val values = params?.keySet()?.sorted()?.joinToString(", ") { "$it=${params.get(it)}" }.orEmpty()
        Log.i(TAG, "$name {$values}")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        /**
         * The context is ignored; every call gives the same instance.
         */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
