/*
 * Adapts a two-argument composable callback into a call to RingtoneItemWithDialogs. It carries the
 * context, model, view model, playing flag, callbacks and position captured at construction. The
 * composer comes from the first argument; the second is cast to Integer and otherwise ignored.
 * startIndex becomes the change flags and endIndex is passed as the final argument.
 */
package ringtone.ui;

import android.content.Context;

import callbacks.OneArgAction;
import callbacks.TwoArgAction;
import callbacks.ZeroArgAction;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;
import lang.Unit;
import runtime.ComposeUtils;
import runtime.Composer;

public final class RingtoneListLambda implements TwoArgAction {
    public final Context context;
    public final RingtonesModel ringtoneModel;
    public final RingtonesViewModelSam viewModel;
    public final boolean isPlaying;
    public final OneArgAction onSelect;
    public final ZeroArgAction onComplete;
    public final int position;
    public final OneArgAction onStop;
    public final int startIndex;
    public final int endIndex;

    public RingtoneListLambda(Context context, RingtonesModel ringtoneModel, RingtonesViewModelSam viewModel, boolean isPlaying, OneArgAction onSelect, ZeroArgAction onComplete, int position, OneArgAction onStop, int startIndex, int endIndex) {
        this.context = context;
        this.ringtoneModel = ringtoneModel;
        this.viewModel = viewModel;
        this.isPlaying = isPlaying;
        this.onSelect = onSelect;
        this.onComplete = onComplete;
        this.position = position;
        this.onStop = onStop;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }


    @Override
    public final Object invoke(Object composerArg, Object i) {
        Composer composer = (Composer) composerArg;
        ((Integer) i).intValue();
        // Forcing the low bit keeps the flags odd before updateChangedFlags converts them:
        // startIndex 4 becomes 5, and 5 stays 5.
        int flags = this.startIndex | 1;
        int changedFlags = ComposeUtils.updateChangedFlags(flags);
        Context context = this.context;
        RingtonesModel ringtoneModel = this.ringtoneModel;
        RingtonesViewModelSam viewModel = this.viewModel;
        OneArgAction onStop = this.onStop;
        int endIndex = this.endIndex;

        // Captured values go in field order, except that the composer and the computed flags come
        // before endIndex.
        RingtoneScreenKt.RingtoneItemWithDialogs(context, ringtoneModel, viewModel, this.isPlaying, this.onSelect, this.onComplete, this.position, onStop, composer, changedFlags, endIndex);
        return Unit.INSTANCE;
    }
}
