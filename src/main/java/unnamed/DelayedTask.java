/*
 * Posts a DelayedRunnable after a delay on one process-wide main-looper handler, with execute left
 * to subclasses. scheduledAt holds the time of the last post and is reset to 0 by cancel.
 */
package unnamed;

import android.os.Handler;

public abstract class DelayedTask {

	public final DelayedRunnable runnable;
	public final TaskHost host;
	public volatile long scheduledAt = 0;

	public static volatile MainHandler handler;

	public DelayedTask(TaskHost handler) {
		Preconditions.checkNotNull(handler);
		this.host = handler;
		this.runnable = new DelayedRunnable(this, handler);
	}

	public abstract void execute();

	public void cancel() {
		scheduledAt = 0;
		getHandler().removeCallbacks(runnable);
	}

	public void scheduleDelayed(long timeMillis) {
		// Clears any pending post first, so rescheduling replaces it rather than adding a second
		// one.
		cancel();

		// Negative delays are ignored
		if (timeMillis >= 0) {
			host.getClock();
			scheduledAt = System.currentTimeMillis();
			if (!getHandler().postDelayed(runnable, timeMillis)) {
				host.getLogger().error.log(timeMillis, "Failed to schedule delayed post. time");
			}
		}
	}

	/**
	 * Double-checked locking: the volatile static lets later calls skip the lock, and all tasks
	 * share one handler built from the first caller's context.
	 */
	public Handler getHandler() {
		if (handler != null) {
			return handler;
		}

		synchronized (DelayedTask.class) {
			if (handler == null) {
				handler = new MainHandler(host.getContext().getMainLooper());
			}

			return handler;
		}
	}

}
