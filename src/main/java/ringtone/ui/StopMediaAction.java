/*
 * Callback that stops playback through the view model's stopWithLLifeCycle. Variant 0 does only
 * that; any other variant also writes a debug line under the tag "media" after stopping.
 */
package ringtone.ui;

import android.util.Log;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StopMediaAction implements Function0 {
    // 1 also logs the stop
    public final int variant;
    public final RingtonesViewModelSam sam;

    /**
     * Any int other than 0 selects the logging branch.
     */
    public StopMediaAction(RingtonesViewModelSam ringtonesViewModelSam, int i) {
        this.variant = i;
        this.sam = ringtonesViewModelSam;
    }

    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.sam.stopWithLLifeCycle();
                return Unit.INSTANCE;
            default:
                this.sam.stopWithLLifeCycle();
                Log.d("media", "stopWithLLifeCycle (stopMediaPlayer)");
                return Unit.INSTANCE;
        }
    }
}
