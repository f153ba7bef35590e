/*
 * Calls AppUtils.RingtoneItemList with a captured context, SettingModel, action, two flags and
 * click handler when invoked as a composable callback. titleRes supplies the change flags with its
 * low bit forced on, and iconRes goes last.
 */
package ringtone.ui;

import android.content.Context;

import callbacks.OneArgAction;
import callbacks.TwoArgAction;
import callbacks.ZeroArgAction;
import lang.Unit;
import runtime.ComposeUtils;
import runtime.Composer;
import app.utils.AppUtils;

public final class RingtoneScreenLambda implements TwoArgAction {
    public final Context context;
    public final SettingModel uiState;
    public final ZeroArgAction onAction;
    public final boolean isPlaying;
    public final boolean isFavorite;
    public final OneArgAction onClick;
    public final int titleRes;
    public final int iconRes;

    public RingtoneScreenLambda(Context context, SettingModel uiState, ZeroArgAction action, boolean isPlaying, boolean isFavorite, OneArgAction onClick, int titleRes, int iconRes) {
        this.context = context;
        this.uiState = uiState;
        this.onAction = action;
        this.isPlaying = isPlaying;
        this.isFavorite = isFavorite;
        this.onClick = onClick;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object composerArg, final Object i) {
        // Requires a Composer first and an Integer second; the Integer is read only for the cast.
        Composer composer = (Composer) composerArg;
        ((Integer) i).intValue();
        Context localContext = this.context;
        // titleRes 0 gives 1 and 6 gives 7 before conversion; an odd value is unchanged.
        int changedFlags = ComposeUtils.updateChangedFlags(this.titleRes | 1);
        OneArgAction clickHandler = this.onClick;
        int iconId = this.iconRes;
        AppUtils.RingtoneItemList(localContext, uiState, onAction, isPlaying, isFavorite, clickHandler, composer, changedFlags, iconId);
        return Unit.INSTANCE;
    }
}
