package ringtone.ui;

import callbacks.OneArgAction;
import callbacks.ZeroArgAction;
import lang.Unit;

/**
 * Sends the result of one toggle press to the callback.
 */
public final class ToggleIndexLambda implements ZeroArgAction {
    public final OneArgAction callback;
    public final int index;
    public final int selectedIndex;

    public ToggleIndexLambda(OneArgAction callback, int index, int selectedIndex) {
        this.callback = callback;
        this.index = index;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        int selected = this.selectedIndex;
        // Choosing the already selected index clears the selection; any other index becomes it
        if (index == selected) {
            selected = -1;
        } else {
            selected = index;
        }
        // Sends -1 when index equals selectedIndex, otherwise the pressed index: index 2 with 2
        // sends -1, index 2 with 5 sends 2.
        this.callback.invoke(Integer.valueOf(selected));
        return Unit.INSTANCE;
    }
}
