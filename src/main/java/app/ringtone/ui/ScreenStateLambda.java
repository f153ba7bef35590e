/*
 * Shared four-argument callback that casts its arguments and unboxes the last as a Number, then
 * returns l7.p_2.a with no other work. An argument of the wrong type throws ClassCastException.
 */
package app.ringtone.ui;

public final class ScreenStateLambda implements A7.g_2 {
    public static final ScreenStateLambda INSTANCE = new ScreenStateLambda();

    @Override
    public final Object invoke(Object navController, Object navBackStackEntry, Object composer, Object changed) {
        t.f_2 navigation = (t.f_2) navController;
        D1.l_2 entry = (D1.l_2) navBackStackEntry;
        V.o_2 compose = (V.o_2) composer;
        ((Number) changed).intValue();

        return l7.p_2.a;
    }
}
