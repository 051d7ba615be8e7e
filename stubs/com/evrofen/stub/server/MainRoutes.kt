// Stand-in of the app's API server: the endpoints of the main screen, account management, notifications and transactions screens (see ApiServer).
package com.evrofen.stub.server

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class MainRoutes internal constructor(private val server: ApiServer) {
    internal fun register(public: MutableMap<String, PublicRoute>, private: MutableMap<String, PrivateRoute>) {
    }
}
