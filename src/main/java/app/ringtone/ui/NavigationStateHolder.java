/*
 * Keeps a navigator and d0.d_2 for C2.g_2. b builds a NavigationState from them, and a returns the
 * parent's result cast to NavigationState, which throws if another type comes back.
 */
package app.ringtone.ui;

public final class NavigationStateHolder extends C2.g_2 {





    public final i navigator;
    public final d0.d_2 state;

    public NavigationStateHolder(i navigator, String destination, d0.d_2 state) {
        super(navigator, destination);
        this.navigator = navigator;
        this.state = state;
    }

    @Override
    public final D1.z_2 a() {
        return (NavigationState) super.a();
    }

    @Override
    public final D1.z_2 b() {
        return new NavigationState(this.navigator, this.state);
    }
}
