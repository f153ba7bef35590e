/*
 * When invoked with a composer, calls x1_2.c with the captured state, the view model and that
 * composer. The captured flags are passed with bit 1 set, through V.b_2.x. The second argument is
 * unboxed but otherwise ignored, and l7.p_2.a is returned.
 */
package app.core;

import com.google.android.gms.internal.measurement.x1_2;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;

public final class RingtonesScreenFunction implements A7.e_2 {
    public final AppUpdateState $state;
    public final RingtonesViewModelSam $viewModel;
    public final int $changed;

    public RingtonesScreenFunction(AppUpdateState state, RingtonesViewModelSam viewModel, int changed) {
        this.$state = state;
        this.$viewModel = viewModel;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        V.o_2 currentComposer = (V.o_2) composer;
        ((Integer) changedFlags).intValue();
        // OR-ing with 1 sets the lowest bit before conversion; for example, a $changed of 4
        // becomes 5.
        int updatedFlags = V.b_2.x(this.$changed | 1);
        x1_2.c(this.$state, this.$viewModel, currentComposer, updatedFlags);
        return l7.p_2.a;
    }
}
