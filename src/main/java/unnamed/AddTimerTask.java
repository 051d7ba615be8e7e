/*
 * Runnable that asks the owning MetricCollector for a reading at the given Timer and appends it to
 * the collector's readings, skipping the add when null comes back.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

public final class AddTimerTask implements Runnable {
    public final Timer timer;
    public final MetricCollector owner;

    public AddTimerTask(MetricCollector owner, Timer timer) {
        this.owner = owner;
        this.timer = timer;
    }

    @Override
    public final void run() {
        MetricCollector collector = this.owner;
        MetricReading builder = collector.collectReading(this.timer);
        if (builder != null) {
            collector.readings.add(builder);
        }
    }
}
