/*
 * Bundles a receiver, an argument and an integer kind into a no-argument callback. Its invoke
 * picks one of four actions by kind, and every branch returns l7.p_2.a.
 */
package app.ringtone.ui;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.SetRingtoneMenuModel;

public final class ActionRunnable implements A7.a_2 {
    public final int kind;

    public final Object receiver;

    public final Object argument;
    public ActionRunnable(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 hands the entry to DialogNavigator.e with false as the transitionToPrevious
            // flag.
            case 0:
                ((DialogNavigator) this.receiver).e((D1.l_2) this.argument, false);
                return l7.p_2.a;
            case 1:

                String key = ((Y6.a_2) this.argument).s;

                D1.E_2 repo = (D1.E_2) this.receiver;

                // The key comes from the argument's s field. A D1.C_2 built from the receiver with
                // tag 5 is wrapped by D1.j_2.f and stored in the receiver's b under that key.
                D1.C_2 callback = new D1.C_2(repo, 5);
                G1.j_2 savedState = repo.b;
                savedState.l(key, D1.j_2.f(callback));
                return l7.p_2.a;
            // Kind 2 runs the receiver callback first, then the argument callback.
            case 2:
                ((A7.a_2) this.receiver).invoke();
                ((A7.a_2) this.argument).invoke();
                return l7.p_2.a;
        }
        // Any kind other than 0, 1 or 2 passes the menu model's title to the receiver's
        // one-argument invoke.
        String title = ((SetRingtoneMenuModel) this.argument).getTitle();
        ((A7.c_2) this.receiver).invoke(title);
        return l7.p_2.a;
    }
}
