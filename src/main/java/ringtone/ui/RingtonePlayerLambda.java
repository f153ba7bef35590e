/*
 * Forwards a captured ringtone row's data to RingtoneItem when called as a two-argument composable
 * callback. The model, flags, volume, index and three callbacks are fixed at construction. The
 * composer is the first argument; the second is cast to Integer and discarded.
 */
package ringtone.ui;

import callbacks.OneArgAction;
import callbacks.TwoArgAction;
import callbacks.ZeroArgAction;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel;
import lang.Unit;
import runtime.ComposeUtils;
import runtime.Composer;

public final class RingtonePlayerLambda implements TwoArgAction {
    public final RingtonesModel ringtoneModel;
    public final boolean isFavorite;
    public final boolean isPlaying;
    public final float volume;
    public final int index;
    public final boolean isMuted;
    public final boolean isLooping;
    public final OneArgAction onToggle;
    public final ZeroArgAction onDone;
    public final OneArgAction onCancel;

    public RingtonePlayerLambda(RingtonesModel ringtoneModel, boolean isFavorite, boolean isPlaying, float volume, int index, boolean isMuted, boolean isLooping, OneArgAction onToggle, ZeroArgAction onDone, OneArgAction onCancel, int i) {
        this.ringtoneModel = ringtoneModel;
        this.isFavorite = isFavorite;
        this.isPlaying = isPlaying;
        this.volume = volume;
        this.index = index;
        this.isMuted = isMuted;
        this.isLooping = isLooping;
        this.onToggle = onToggle;
        this.onDone = onDone;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object composerArg, Object i) {
        Composer composer = (Composer) composerArg;
        ((Integer) i).intValue();

        // Flags are always computed from 1, regardless of the second argument, so each call
        // reports the same changed state to RingtoneItem.
        int changedFlags = ComposeUtils.updateChangedFlags(1);
        RingtoneScreenKt.RingtoneItem(this.ringtoneModel, this.isFavorite, this.isPlaying, this.volume, this.index, this.isMuted, this.isLooping, this.onToggle, this.onDone, this.onCancel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
