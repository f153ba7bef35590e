/*
 * Observer that adds an entry to a shared set on lifecycle events and removes it on ON_STOP. The
 * contains checks keep the entry from being added twice.
 */
package app.ringtone.ui;

public final class LifecycleEventObserver implements x1.q_2 {

    public final D1.l_2 entry;

    public final boolean keepOnStop;
    public final f0.q_2 set;

    public LifecycleEventObserver(D1.l_2 entry, f0.q_2 set, boolean keepOnStop) {
        this.keepOnStop = keepOnStop;
        this.set = set;
        this.entry = entry;
    }

    @Override
    public final void d(x1.s_2 owner, x1.n_2 event) {
        D1.l_2 current = entry;
        boolean flag = keepOnStop;
        f0.q_2 visible = set;

        // With keepOnStop set, the entry is added on every event, so an ON_STOP event first adds
        // it and then removes it.
        if (flag && !visible.contains(current)) {
            visible.add(current);
        }

        // the entry counts as visible from start until stop
        if (event == x1.n_2.ON_START && !visible.contains(current)) {
            visible.add(current);
        }

        if (event == x1.n_2.ON_STOP) {
            visible.remove(current);
        }
    }
}
