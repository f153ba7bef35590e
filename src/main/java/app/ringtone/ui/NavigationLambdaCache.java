/*
 * Holds one d0.d_2, built once in a static block around ScreenStateLambda.INSTANCE.
 */
package app.ringtone.ui;

public abstract class NavigationLambdaCache {
    public static final d0.d_2 NAV_LAMBDA;

    static {
        ScreenStateLambda navState = ScreenStateLambda.INSTANCE;
        NAV_LAMBDA = new d0.d_2(127448943, false, navState);
    }
}
