// Stand-in of the app's API server: the route types its groups of endpoints share (see ApiServer).
package com.evrofen.stub.server

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** An endpoint anyone may call, keyed `METHOD /path`. */
internal typealias PublicRoute = (RecordedRequest) -> MockResponse

/** An endpoint that needs a signed-in session (401 without one). */
internal typealias PrivateRoute = (RecordedRequest, ApiServer.Session) -> MockResponse
