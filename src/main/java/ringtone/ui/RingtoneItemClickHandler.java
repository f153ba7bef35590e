/*
 * Click handler for one ringtone row. It receives an integer, compares it with this row's model
 * id, stops playback through the view model when they match, and otherwise plays this row's audio
 * by id and name. Variant 0 does only that; any other variant also writes debug lines under the
 * tag "media".
 */
package ringtone.ui;

import android.util.Log;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RingtoneItemClickHandler implements Function1 {
    // 1 also logs the click handling
    public final int variant;
    public final RingtonesModel model;
    public final RingtonesViewModelSam sam;

    public RingtoneItemClickHandler(
            RingtonesModel ringtonesModel,
            RingtonesViewModelSam viewModelSam,
            int n) {
        // Any value other than 0 selects the logging branch.
        this.variant = n;
        this.model = ringtonesModel;
        this.sam = viewModelSam;
    }

    public Object invoke(Object object) {
        int i = this.variant;
        // The argument must be a Number. For example, with model id 7, an argument of 7 stops
        // playback, and an argument of 3 calls playAudio(7, name).
        int intValue = ((Number)object).intValue();
        switch (i) {
            case 0:
                if (intValue == this.model.getId()) {
                    this.sam.stopWithLLifeCycle();
                } else {
                    this.sam.playAudio(this.model.getId(), this.model.getName());
                }

                return Unit.INSTANCE;
            default:
                // Logs the incoming value before acting, then logs which of stop or play was
                // taken, so the log shows both the input and the branch chosen.
                Log.d("media", "currentIndex " + intValue + " (onItemClick)");
                if (intValue == this.model.getId()) {
                    this.sam.stopWithLLifeCycle();
                    Log.d("media", "stop media (onItemClick)");
                } else {
                    this.sam.playAudio(this.model.getId(), this.model.getName());
                    Log.d("media", "play media (onItemClick)");
                }

                return Unit.INSTANCE;
        }
    }
}
