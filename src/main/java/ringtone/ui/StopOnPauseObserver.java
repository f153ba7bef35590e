/*
 * Lifecycle observer that stops playback through the view model when its owner reaches ON_PAUSE,
 * so audio does not keep playing once the screen leaves the foreground. Every other event is
 * ignored. Both variant branches run the same steps, so the variant value does not change what
 * happens.
 */
package ringtone.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;

public final class StopOnPauseObserver implements LifecycleEventObserver {
    public final int variant;
    public final RingtonesViewModelSam sam;

    public StopOnPauseObserver(RingtonesViewModelSam ringtonesViewModelSam, int i) {
        this.variant = i;
        this.sam = ringtonesViewModelSam;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.variant) {
            case 0:
                if (event == Lifecycle.Event.ON_PAUSE) {
                    this.sam.stopWithLLifeCycle();
                    return;
                }
                return;
            default:
                if (event == Lifecycle.Event.ON_PAUSE) {
                    this.sam.stopWithLLifeCycle();
                    return;
                }
                return;
        }
    }
}
