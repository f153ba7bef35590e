/*
 * One-argument callback that builds a LifecycleEventObserver for the entry and set and attaches it
 * to entry.z.j. It returns an A.e0_2 holding the entry, tag 2 and that same observer.
 */
package app.ringtone.ui;

import A.e0_2;

public final class LifecycleObserverFactory implements A7.c_2 {

    public final D1.l_2 entry;
    public final boolean keepOnStop;
    public final f0.q_2 entries;

    public LifecycleObserverFactory(D1.l_2 entry, f0.q_2 entries, boolean keepOnStop) {
        this.entry = entry;
        this.keepOnStop = keepOnStop;
        this.entries = entries;
    }

    @Override
    public final Object invoke(Object obj) {
        V.F_2 logger = (V.F_2) obj;
        LifecycleEventObserver observer = new LifecycleEventObserver(this.entry, this.entries, this.keepOnStop);

        // registers the observer on the entry's lifecycle; the returned result removes it again
        this.entry.z.j.a(observer);
        return new e0_2(this.entry, 2, observer);
    }
}
