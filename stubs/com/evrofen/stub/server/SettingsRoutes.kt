// Stand-in of the app's API server: the endpoints of the settings screens (see ApiServer).
package com.evrofen.stub.server

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class SettingsRoutes internal constructor(private val server: ApiServer) {
    internal fun register(public: MutableMap<String, PublicRoute>, private: MutableMap<String, PrivateRoute>) {
    }
}
