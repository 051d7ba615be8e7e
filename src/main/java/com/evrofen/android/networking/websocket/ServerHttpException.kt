/*
 * IOException carrying a failure Response, with its code and message in the text.
 */
package com.evrofen.android.networking.websocket

import java.io.IOException
import okhttp3.Response

class ServerHttpException(val response: Response) :
    IOException("Http server error=${response.code}, message= ${response.message}")
