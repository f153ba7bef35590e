/*
 * Forwards an Integer argument to the captured state's setIntValue and returns Unit.
 */
package ringtone.ui;

import callbacks.OneArgAction;
import lang.Unit;
import runtime.ComposeState;

public final class IntValueLambda implements OneArgAction {

    public final int kind;
    public final ComposeState callback;

    public IntValueLambda(ComposeState composeState, int i) {
        this.kind = i;
        this.callback = composeState;
    }

    @Override // callbacks.OneArgAction
    public final Object invoke(Object arg) {
        // Kind 0 and every other kind take the same action. arg must be an Integer, or the cast
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                this.callback.setIntValue((Integer) arg);
                return Unit.INSTANCE;
            default:
                this.callback.setIntValue((Integer) arg);
                return Unit.INSTANCE;
        }
    }
}
