/*
 * Shared three-argument callback that casts its arguments to an entry, a composer and a Number,
 * then returns l7.p_2.a with no other work.
 */
package app.ringtone.ui;

public final class ScreenActionLambda implements A7.f_2 {
    public static final ScreenActionLambda INSTANCE = new ScreenActionLambda();

    @Override
    public final Object a(Object backStackEntry, Object composer, Object screenId) {
        D1.l_2 entry = (D1.l_2) backStackEntry;
        V.o_2 ui = (V.o_2) composer;
        ((Number) screenId).intValue();

        return l7.p_2.a;
    }
}
