/*
 * Navigator tagged "dialog". It creates DialogDestination instances and passes each entry of a
 * navigate call to its state b() one by one. On pop it first pops the entry through b(), then
 * completes every entry listed after it.
 */
package app.ringtone.ui;

import D1.L_2;

import N7.i0_2;

import java.util.Iterator;
import java.util.List;

@D1.K_2("dialog")
public final class DialogNavigator extends L_2 {
    @Override
    public final D1.z_2 a() {
        d0.d_2 state = DialogLambdaCache.DIALOG_LAMBDA;
        return new DialogDestination(this);
    }

    @Override
    public final void d(List list, D1.H_2 options) {
        Iterator entryIterator = list.iterator();

        // Entries reach b().f in list order; options is not read.
        while (entryIterator.hasNext()) {
            D1.l_2 entry = (D1.l_2) entryIterator.next();
            this.b().f(entry);
        }
    }

    @Override
    public final void e(D1.l_2 entry, boolean transitionToPrevious) {
        this.b().e(entry, transitionToPrevious);


        Iterable backStack = (Iterable) ((i0_2) this.b().f.s).getValue();

        // completes every entry that lies above the popped one
        int position = m7.m_2.R(backStack, entry);
        int index = 0;
        // The list is read again from b().f after the pop, with index kept in step with the loop.
        // For example, with position 2, items at index 3 and up are completed and those at index 0
        // to 2 are left alone.
        for (Object item : (Iterable) ((i0_2) this.b().f.s).getValue()) {
            int i = index + 1;
            if (index < 0) {
                m7.n_2.F();
                throw null;
            }

            D1.l_2 entryItem = (D1.l_2) item;

            if (index > position) {
                this.b().c(entryItem);
            }
            index = i;
        }

    }
}
