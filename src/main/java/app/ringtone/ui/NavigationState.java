/*
 * Destination that keeps the given d0.d_2 next to the navigator passed up.
 */
package app.ringtone.ui;

public final class NavigationState extends D1.z_2 {
    public final d0.d_2 state;

    public NavigationState(i navigator, d0.d_2 state) {
        super(navigator);
        this.state = state;
    }
}
