/*
 * Forwards captured dialog data to RingtoneScreenKt.PermissionDialogs when invoked as a
 * two-argument composable callback. The context, label, three booleans and six zero-argument
 * callbacks are fixed at construction and passed on in the same order. The composer comes from the
 * first argument.
 */
package ringtone.ui;

import android.content.Context;

import callbacks.TwoArgAction;
import callbacks.ZeroArgAction;
import lang.Unit;
import runtime.ComposeUtils;
import runtime.Composer;

public final class RingtoneContentLambda implements TwoArgAction {
    public final Context context;
    public final String label;
    public final boolean isFavorite;
    public final boolean isPlaying;
    public final boolean isExpanded;
    public final ZeroArgAction onPlay;
    public final ZeroArgAction onStop;
    public final ZeroArgAction onFavorite;
    public final ZeroArgAction onExpand;
    public final ZeroArgAction onDelete;
    public final ZeroArgAction onCancel;

    public RingtoneContentLambda(Context context, String label, boolean isFavorite, boolean isPlaying, boolean isExpanded, ZeroArgAction onPlay, ZeroArgAction onStop, ZeroArgAction onFavorite, ZeroArgAction onExpand, ZeroArgAction onDelete, ZeroArgAction onCancel, int i) {
        this.context = context;
        this.label = label;
        this.isFavorite = isFavorite;
        this.isPlaying = isPlaying;
        this.isExpanded = isExpanded;
        this.onPlay = onPlay;
        this.onStop = onStop;
        this.onFavorite = onFavorite;
        this.onExpand = onExpand;
        this.onDelete = onDelete;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object composerArg, Object i) {
        // The second argument must be an Integer or the cast throws; its value is not otherwise
        // used.
        Composer composer = (Composer) composerArg;
        ((Integer) i).intValue();
        // Flags come from the constant 1, so every call passes the same changed-flags value,
        // whatever the caller supplied.
        int changedFlags = ComposeUtils.updateChangedFlags(1);
        RingtoneScreenKt.PermissionDialogs(this.context, this.label, this.isFavorite, this.isPlaying, this.isExpanded, this.onPlay, this.onStop, this.onFavorite, this.onExpand, this.onDelete, this.onCancel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
