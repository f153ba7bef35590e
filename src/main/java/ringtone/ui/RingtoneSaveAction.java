/*
 * Composable content lambda that renders one of two content composables with a captured context,
 * ringtone source and view model. Which constructor is used selects the branch: context, source,
 * view model picks variant 0 (RingtoneContentWithSource), and context, view model, source picks
 * variant 1 (RingtoneScreenWithSource). Compose supplies the Composer and a changed mask at
 * invoke.
 */
package ringtone.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;

import screens.RingtoneContentKt;
import source.RingtoneSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RingtoneSaveAction implements Function2 {
    // selects which composable invoke() renders
    public final int variant;
    public final Context context;
    public final RingtoneSource callback;
    public final RingtonesViewModelSam sam;

    /**
     * The trailing int is not stored; only the parameter order decides the variant.
     */
    public RingtoneSaveAction(Context context, RingtoneSource ringtoneSource, RingtonesViewModelSam ringtonesViewModelSam, int i) {
        this.variant = 0;
        this.context = context;
        this.callback = ringtoneSource;
        this.sam = ringtonesViewModelSam;
    }

    public RingtoneSaveAction(Context context, RingtonesViewModelSam ringtonesViewModelSam, RingtoneSource ringtoneSource, int i) {
        this.variant = 1;
        this.context = context;
        this.sam = ringtonesViewModelSam;
        this.callback = ringtoneSource;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Each branch computes its flags from its own fixed value, 65 here and 513 below,
                // so the two callees receive different masks; keep each value with its callee.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(65);
                Context context = this.context;
                // The callee takes the flags first and the view model last, an order that differs
                // from this constructor's parameters.
                RingtoneContentKt.RingtoneContentWithSource(updateChangedFlags, this.callback, composer, context, this.sam);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(513);
                RingtoneScreenKt.RingtoneScreenWithSource(updateChangedFlags2, this.callback, composer2, this.context, this.sam);
                return Unit.INSTANCE;
        }
    }
}
