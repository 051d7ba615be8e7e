/*
 * StatusRecord that carries a retry count and a timeout in milliseconds alongside its status and
 * context description.
 */
package unnamed;

public final class TimedStatus extends StatusRecord {
    public final int retryCount;
    public final long timeoutMillis;

    public TimedStatus(long timeoutMillis, String contextDesc, int status, int retryCount) {
        super(status, contextDesc);
        this.retryCount = retryCount;
        this.timeoutMillis = timeoutMillis;
    }
}
