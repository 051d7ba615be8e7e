package com.evrofen.android.networking.websocket

import java.io.IOException

/**
 * The server closed the socket with this close code and reason.
 */
class ServerRequestedCloseException(val code: Int, val reason: String) :
    IOException("Server closed the socket, code=$code, reason=$reason")
