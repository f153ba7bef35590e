/*
 * Two-argument callback that forwards its stored state, navigator, layout and options, four
 * one-argument callbacks and the composer from its first argument to w2.q_2.d. Each mode makes the
 * same call, with V.b_2.x(flags | 1) as the last argument, and returns l7.p_2.a. The second
 * argument is unboxed as an Integer, so it must be one or the cast throws.
 */
package app.ringtone.ui;

public final class ModalContentScreen implements A7.e_2 {
    public final D1.E_2 state;

    public final D1.A_2 navigator;

    public final h0.p_2 layout;

    public final h0.d_2 options;
    public final A7.c_2 onSelect;

    public final A7.c_2 onEdit;
    public final A7.c_2 onDelete;

    public final A7.c_2 onDismiss;
    public final int flags;

    public final int mode;

    /**
     * All ten values are kept as given. mode only chooses the switch branch, and flags feeds the
     * final int passed to w2.q_2.d.
     */
    public ModalContentScreen(D1.E_2 state, D1.A_2 navigator, h0.p_2 layout, h0.d_2 options, A7.c_2 onSelect, A7.c_2 onEdit,A7.c_2 onDelete, A7.c_2 onDismiss, int flags, int mode){
        this.mode = mode;
        this.state = state;
        this.navigator = navigator;
        this.layout = layout;
        this.options = options;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        switch (this.mode) {
            case 0:
                V.o_2 composer = (V.o_2) v1;
                ((Integer) v2).intValue();
                // flags | 1 sets the lowest bit before V.b_2.x; for example, flags 6 becomes 7 and
                // flags 7 stays 7.
                int changed = V.b_2.x(this.flags | 1);
                // onDelete and onDismiss go in the seventh and eighth positions, after onSelect
                // and onEdit.
                A7.c_2 callbackState = this.onDelete;
                A7.c_2 callbackEvent = this.onDismiss;
                w2.q_2.d(this.state, this.navigator,
                        this.layout, this.options,
                        this.onSelect, this.onEdit,
                        callbackState,
                        callbackEvent,
                        composer, changed);
                return l7.p_2.a;

            // Mode 1 repeats the mode 0 call with the same values.
            case 1:
                V.o_2 composer2 = (V.o_2) v1;
                ((Integer) v2).intValue();
                int changed2 = V.b_2.x(this.flags | 1);
                A7.c_2 callbackState2 = this.onDelete;
                A7.c_2 callbackEvent2 = this.onDismiss;
                w2.q_2.d(this.state, this.navigator,
                        this.layout, this.options,
                        this.onSelect, this.onEdit,
                        callbackState2,
                        callbackEvent2,
                        composer2, changed2);
                return l7.p_2.a;

            // Every other mode also repeats that call, so adding a mode changes nothing unless
            // this branch changes.
            default:
                V.o_2 composer3 = (V.o_2) v1;
                ((Integer) v2).intValue();
                int changed3 = V.b_2.x(this.flags | 1);
                A7.c_2 callbackState3 = this.onDelete;
                A7.c_2 callbackEvent3 = this.onDismiss;
                w2.q_2.d(this.state, this.navigator,
                        this.layout, this.options,
                        this.onSelect, this.onEdit,
                        callbackState3,
                        callbackEvent3,
                        composer3, changed3);
                return l7.p_2.a;
        }
    }
}
