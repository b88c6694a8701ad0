/*
 * Wraps a GaugeManager call as a Runnable so it can be handed to an executor, passing along the
 * manager, the name and the GaugeState it was built with. A kind of 0 calls GaugeManager.c, and
 * any other kind calls GaugeManager.a.
 */
package app.gauge;

import com.google.firebase.perf.session.gauges.GaugeManager;

import metrics.GaugeState;

public final class GaugeTask implements Runnable {
    public final int kind;
    public final GaugeManager manager;
    public final String name;
    public final GaugeState session;

    public GaugeTask(GaugeManager gaugeManager, String name, GaugeState state, int kind) {
        this.kind = kind;
        this.manager = gaugeManager;
        this.name = name;
        this.session = state;
    }

    @Override
    public final void run() {
        // Only 0 gets its own case; every other value falls to the default branch.
        switch (this.kind) {
            case 0:
                GaugeManager.c(this.manager, this.name, this.session);
                return;
            default:
                GaugeManager.a(this.manager, this.name, this.session);
                return;
        }
    }
}
