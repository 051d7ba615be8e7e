/*
 * Declares the websocket contract on top of AppManager. The server's frames are split into a raw
 * event stream and typed per-channel feeds, and send reports each write as a single Boolean.
 */
package unnamed

import com.evrofen.android.client.model.FeedChannel
import com.evrofen.android.client.response.FeedSubscribeResponse
import com.evrofen.android.networking.websocket.WebSocketEvent
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The app's one websocket: start() connects it, send() writes a request frame, and the server's
 * frames come out as raw events() and per-channel feed() responses.
 */
interface WebSocketManager : AppManager {
    /**
     * The caller chooses F for each channel; nothing in this signature ties F to the channel.
     */
    fun <F : Any> feed(channel: FeedChannel): Observable<FeedSubscribeResponse<F>>

    fun events(): Observable<WebSocketEvent>

    /**
     * Accepts any non-null payload type P; the Single emits one result per call.
     */
    fun <P : Any> send(payload: P): Single<Boolean>
}
