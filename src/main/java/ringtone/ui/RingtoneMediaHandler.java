/*
 * Composable content lambda that renders RingtoneSettingsScreen with the captured context,
 * position, view model and callback. Compose invokes it with a Composer and a changed mask.
 */
package ringtone.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;

import app.ringtone.ui2.RingtoneScreenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RingtoneMediaHandler implements Function2 {
    public final Function0 callback;
    public final Context context;
    public final int position;
    public final RingtonesViewModelSam sam;

    /**
     * The callback is stored as given and handed unchanged to the settings screen, which decides
     * when to call it.
     */
    public RingtoneMediaHandler(
            final Context context,
            final int n, final RingtonesViewModelSam viewModelSam,
            final Function0 unitAction,
            final int changed) {
        this.context = context;
        this.position = n;
        this.sam = viewModelSam;
        this.callback = unitAction;
    }

    public Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a Number, or the casts throw.
        Composer composer = (Composer)obj;
        ((Number)obj2).intValue();
        // Fixed flags computed from 1 are passed, not the mask Compose supplied.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        RingtoneScreenUtils.RingtoneSettingsScreen(this.context, this.position, this.sam, this.callback, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
