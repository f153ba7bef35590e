/*
 * Returns one of two row actions chosen by which constructor built it. Variant 0 starts or stops
 * audio for a ringtone, reading the shared boolean state. Variant 1 flips that boolean state and
 * then stores the new favorite value for the model's id in the view model. Both share the same
 * model, state and view model fields, so the constructor's argument order alone decides the
 * behaviour.
 */
package ringtone.ui;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavoriteToggleAction implements Function0<Unit> {
    // 0 toggles playback, 1 toggles the favorite flag
    public final int variant;
    /**
     * In variant 0 this is only read, as a playing flag: true stops and false plays; in variant 1
     * it is read, flipped and written back.
     */
    public final State favorite;
    public final RingtonesModel model;
    public final RingtonesViewModelSam sam;

    public FavoriteToggleAction(RingtonesModel model, State favorite, RingtonesViewModelSam sam) {
        this.variant = 0;
        this.model = model;
        this.favorite = favorite;
        this.sam = sam;
    }

    /**
     * Takes a MutableState because this variant writes the flag; the cast in invoke relies on
     * that.
     */
    public FavoriteToggleAction(RingtonesViewModelSam sam, RingtonesModel model, MutableState favorite) {
        this.variant = 1;
        this.sam = sam;
        this.model = model;
        this.favorite = favorite;
    }

    @Override
    public final Unit invoke() {
        switch (variant) {
            case 0:
                RingtonesModel ringtonesModel = this.model;
                // A null model makes variant 0 do nothing; variant 1 has no such check and
                // dereferences the model directly.
                if (ringtonesModel != null) {
                    State mutableState = this.favorite;
                    RingtonesViewModelSam ringtonesViewModelSam = this.sam;
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        ringtonesViewModelSam.stopWithLLifeCycle();
                    } else {
                        ringtonesViewModelSam.playDetailsAudio(ringtonesModel.getName());
                    }
                }
                return Unit.INSTANCE;
            default:
                // Only the second constructor sets a non-zero variant, so this cast always meets
                // the MutableState it was given.
                MutableState favoriteState = (MutableState) this.favorite;
                favoriteState.setValue(Boolean.valueOf(!((Boolean) favoriteState.getValue()).booleanValue()));
                // Reads the state after the flip, so the stored value is the new one: false
                // becomes true, then updateFavorite(id, true) runs.
                this.sam.updateFavorite(this.model.getId(), ((Boolean) favoriteState.getValue()).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
