/*
 * Runs a one-shot suspend block that reads the current title and subtitle from state holders and
 * hands them to the view model's handleRingtoneOperation. Callbacks bound to the other state
 * holders go with them. invoke builds a fresh instance through create and runs invokeSuspend on it
 * at once, returning Unit without suspending.
 */
package ringtone.ui;

import android.content.Context;

import callbacks.TwoArgAction;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;
import coroutines.Continuation;
import app.core.TextFieldCallback;
import lang.Unit;
import results.ResultCallback;
import runtime.State;
import scopes.CoroutineScope;
import suspension.SuspendLambda;
import app.utils.AppUtils;

public final class RingtoneOperationCoroutine extends SuspendLambda implements TwoArgAction {
    public final RingtonesViewModelSam viewModel;
    public final Context context;
    public final RingtonesModel ringtoneModel;
    public final State titleState;
    public final State subtitleState;
    public final State playingState;
    public final State favoriteState;
    public final State expandedState;
    public final State loadingState;

    /**
     * States come first and context, model and view model last, unlike the field order. create
     * copies values in this same order.
     */
    public RingtoneOperationCoroutine(State titleState, State subtitleState, State playingState, State favoriteState, State expandedState, State loadingState, Context context, RingtonesModel ringtoneModel, RingtonesViewModelSam viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.context = context;
        this.ringtoneModel = ringtoneModel;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.playingState = playingState;
        this.favoriteState = favoriteState;
        this.expandedState = expandedState;
        this.loadingState = loadingState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope object passed in is not stored, since invokeSuspend never reads a scope; only
        // the captured values are copied to the new instance.
        State expandedState = this.expandedState;
        State loadingState = this.loadingState;
        RingtonesViewModelSam viewModel = this.viewModel;
        Context context = this.context;
        RingtonesModel ringtoneModel = this.ringtoneModel;
        return new RingtoneOperationCoroutine(this.titleState, this.subtitleState, this.playingState, this.favoriteState, expandedState, loadingState, context, ringtoneModel, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The casts require a CoroutineScope and a Continuation. The result of invokeSuspend is
        // discarded and Unit is returned.
        RingtoneOperationCoroutine operation = (RingtoneOperationCoroutine) this.create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        operation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when obj carries a failure, so a failed resume stops before the view model is
        // called.
        AppUtils.rethrowIfFailed(obj);
        RingtonesViewModelSam viewModel = this.viewModel;
        // Values are read when the block runs, not when it was created, so edits made in between
        // are included. A non-String value throws ClassCastException.
        String title = (String) this.titleState.getValue();
        String subtitle = (String) this.subtitleState.getValue();
        State favoriteState = this.favoriteState;
        // Both TextFieldCallbacks receive playingState. One pairs it with favoriteState and 3, the
        // other with expandedState and 4. The loading state goes alone to a ResultCallback with
        // 24.
        viewModel.handleRingtoneOperation(this.context, this.ringtoneModel, title, subtitle, new TextFieldCallback(this.playingState, favoriteState, 3),
                new TextFieldCallback(this.playingState, this.expandedState, 4),
                new ResultCallback(this.loadingState, 24));
        return Unit.INSTANCE;
    }
}
