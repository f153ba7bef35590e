/*
 * Navigator tagged "navigation" whose two factory methods, a and g_3, each return a new
 * NavigationDestination bound to this navigator.
 */
package app.ringtone.ui;

import D1.M;

@D1.K_2("navigation")
public final class NavigationGraph extends D1.D_2 {
    public NavigationGraph(M m) {
        super(m);
    }

    @Override
    public final D1.z_2 a() {
        return new NavigationDestination(this);
    }

    @Override
    public final D1.A_2 g_3() {
        return new NavigationDestination(this);
    }
}
