/*
 * Holds an int and a one-argument callback. On each invoke it passes the boxed int to the callback
 * and returns Unit, discarding whatever the callback returns.
 */
package ringtone.ui;

import callbacks.OneArgAction;
import callbacks.ZeroArgAction;
import lang.Unit;

public final class DeferredIntCallback implements ZeroArgAction {
    public final OneArgAction callback;
    public final int value;

    public DeferredIntCallback(int value, OneArgAction callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int i = this.value;
        this.callback.invoke(Integer.valueOf(i));
        return Unit.INSTANCE;
    }
}
