/*
 * Destination built by NavigationGraph, passing the graph navigator on to its D1.A_2 parent.
 */
package app.ringtone.ui;

import D1.D_2;

public final class NavigationDestination extends D1.A_2 {

    public NavigationDestination(D_2 navigator) {
        super(navigator);
    }
}
