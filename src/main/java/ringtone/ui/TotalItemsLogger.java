/*
 * Logs the item count of a RingtoneSource at info level under the tag UI_DEBUG, as a suspend block
 * that never suspends. invoke builds a fresh instance through create, which ignores the scope, and
 * runs invokeSuspend directly.
 */
package ringtone.ui;

import android.util.Log;

import callbacks.TwoArgAction;
import coroutines.Continuation;
import data.RingtoneSource;
import lang.Unit;
import scopes.CoroutineScope;
import suspension.SuspendLambda;
import app.utils.AppUtils;

public final class TotalItemsLogger extends SuspendLambda implements TwoArgAction {
    public final RingtoneSource itemList;

    public TotalItemsLogger(RingtoneSource ringtoneSource, Continuation continuation) {
        super(2, continuation);
        this.itemList = ringtoneSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TotalItemsLogger(this.itemList, continuation);

    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        TotalItemsLogger logger = (TotalItemsLogger) this.create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown before logging, so nothing is written for a failed resume.
        AppUtils.rethrowIfFailed(obj);
        // itemCount is read at run time, so the log shows the count at the moment the block
        // executes.
        Log.i("UI_DEBUG", "Total Items: " + this.itemList.itemCount());
        return Unit.INSTANCE;
    }
}
