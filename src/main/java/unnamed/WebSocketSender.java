/*
 * Declares binary and text send plus close, each returning a boolean.
 */
package unnamed;

import okio.ByteString;

public interface WebSocketSender {
    boolean send(ByteString payload);

    boolean send(String text);

    boolean close(int code, String reason);
}
