/*
 * Two-argument callback for one dialog entry. It may return early, depending on the flags and
 * composer.x(). Otherwise it keeps a ScreenStateWrapper for the entry and navigator in the
 * composer and passes it to V.b_2.c with the entry. It then hands a d0.d_2 wrapping a q_2 to
 * H7.k_2.d with the entry and cache.
 */
package app.ringtone.ui;

public final class RingtoneSelectionContent implements A7.e_2 {

    public final D1.l_2 item;
    public final DialogNavigator viewModel;

    public final e0.g_2 cache;
    public final f0.q_2 set;

    public final DialogDestination onDismiss;

    public RingtoneSelectionContent(D1.l_2 item, DialogNavigator vm, e0.g_2 cache, f0.q_2 set, DialogDestination onDismiss){
        this.item = item;
        this.viewModel = vm;
        this.cache = cache;
        this.set = set;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        V.o_2 composer = (V.o_2) v1;
        int flags = ((Number) v2).intValue();

        // When the low two bits of flags equal 2 (for example, flags 6) and composer.x() is true,
        // it calls N() and returns before any other work.
        if ((flags & 3) == 2) {
            if (composer.x()) {
                composer.N();
                return l7.p_2.a;
            }
        }

        D1.l_2 entry = this.item;
        boolean changed = composer.i(entry);
        DialogNavigator vm = this.viewModel;
        boolean dimensionChanged = composer.i(vm);

        Object phoneState = composer.H();
        // A new wrapper is built and stored with d0 only when either composer.i check reports true
        // or H() returns V.k_2.a. Otherwise the value from H() is reused.
        if (changed | dimensionChanged || phoneState == V.k_2.a) {
            ScreenStateWrapper state = new ScreenStateWrapper(this.set, entry, vm, 0);
            phoneState = state;
            composer.d0(state);
        }

        A7.c_2 cb1 = (A7.c_2) phoneState;


        V.b_2.c(entry, cb1, composer);

        // The q_2 receives the DialogDestination, 0 and the entry, and the key -497631156 goes to
        // d0.i.d.
        d0.d_2 lambda = d0.i.d(-497631156, new q_2(this.onDismiss, 0, this.item), composer);

        int apply = 384;
        H7.k_2.d(this.item, this.cache, lambda, composer, apply);
        return l7.p_2.a;
    }
}
