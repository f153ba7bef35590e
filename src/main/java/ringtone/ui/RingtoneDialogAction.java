/*
 * Composable content lambda that renders one of two screens using the captured context and view
 * model. Variant 0 calls RingtoneContent; any other variant calls RingtoneScreenContent. Compose
 * calls invoke with the Composer and a changed bitmask. Each branch passes its own fixed flags
 * computed from 1 instead of that mask.
 */
package ringtone.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;

import screens.RingtoneContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RingtoneDialogAction implements Function2 {
    // selects which composable invoke() renders
    public final int variant;
    public final Context context;
    public final RingtonesViewModelSam sam;

    /**
     * The variant comes from the last int, so callers choose the screen with that argument.
     */
    public RingtoneDialogAction(Context context, RingtonesViewModelSam ringtonesViewModelSam, int i, int i2) {
        this.variant = i2;
        this.context = context;
        this.sam = ringtonesViewModelSam;
    }

    public final Object invoke(Object obj, Object obj2) {
        Context context = this.context;
        switch (this.variant) {
            case 0:
                // The first argument must be the Composer and the second a Number; otherwise the
                // casts throw ClassCastException.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                RingtonesViewModelSam ringtonesViewModelSam = this.sam;
                // The child always receives flags computed from 1, whatever mask the caller
                // passed.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                RingtoneContentKt.RingtoneContent(context, ringtonesViewModelSam, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                RingtonesViewModelSam ringtonesViewModelSam2 = this.sam;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Same call shape as the branch above, but it targets RingtoneScreenKt instead of
                // RingtoneContentKt.
                RingtoneScreenKt.RingtoneScreenContent(context, ringtonesViewModelSam2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
