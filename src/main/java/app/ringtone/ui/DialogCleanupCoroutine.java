/*
 * Runs one pass as a coroutine body over the set of entries held in flow. Through the navigator's
 * b(), it completes each entry that has left the back stack and is not in the visible set. create
 * copies flow, navigator and visible set into a fresh instance. invoke builds that instance and
 * runs invokeSuspend at once with l7.p_2.a.
 */
package app.ringtone.ui;

import D1.L_2;

import N7.i0_2;

import V.X_2;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class DialogCleanupCoroutine extends s7.i implements A7.e_2 {

    public final X_2 flow;

    public final DialogNavigator viewModel;

    public final f0.q_2 visible;

    public DialogCleanupCoroutine(X_2 flow, DialogNavigator viewModel, f0.q_2 visible, q7.c_2 completion) {
        super(2, completion);
        this.flow = flow;
        this.viewModel = viewModel;
        this.visible = visible;
    }

    @Override
    public final q7.c_2 create(Object obj, q7.c_2 completion) {
        DialogNavigator vm = this.viewModel;
        f0.q_2 visible = this.visible;
        return new DialogCleanupCoroutine(this.flow, vm, visible, completion);
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        return ((DialogCleanupCoroutine) create((K7.x_2) v1, (q7.c_2) v2)).invokeSuspend(l7.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // x3.b_2.Y receives the resume value before any work. The loop holds no suspending call,
        // so the whole pass finishes inside this single call.
        x3.b_2.Y(obj);
        Set entries = (Set) this.flow.getValue();
        Iterator iterator = entries.iterator();

        // completes every entry that is neither on the back stack nor still visible
        while (iterator.hasNext()) {
            D1.l_2 entry = (D1.l_2) iterator.next();
            L_2 vm = this.viewModel;
            // The back stack is read again from b().e.s for each entry, not once before the loop.
            Object backStack = ((i0_2) vm.b().e.s).getValue();
            boolean contains = ((List) backStack).contains(entry);

            if (!contains) {
                f0.q_2 visible = this.visible;
                // An entry still in the visible set is kept even after it leaves the back stack.
                // LifecycleEventObserver drops it from that set on ON_STOP, and a later pass can
                // then complete it.
                if (!visible.contains(entry)) {
                    vm.b().c(entry);
                }
            }
        }
        return l7.p_2.a;
    }
}
