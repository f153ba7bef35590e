/*
 * Coroutine body that copies the consent manager's current can-request-ads answer into a
 * MutableState, so code reading that state sees whether ads may be requested.
 */
package app.inject;

import kotlin.Unit;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConsentStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final RingtonesViewModelSam viewModel;
    public final MutableState state;
    
    public ConsentStateCoroutine(RingtonesViewModelSam samsung, MutableState mutableValue, Continuation continuation) {
        super(2, continuation);
        viewModel = samsung;
        state = mutableValue;
    }
    
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured view model and state into a fresh instance bound to the given
        // continuation; the receiver argument is ignored.
        return new ConsentStateCoroutine(viewModel, state, continuation);
    }
    
    @Override
    public final Object invoke(Object coscope, Object cont) {
        // Runs the body straight away on the calling thread. It has no suspension points, so Unit
        // is returned once the state has been written.
        ConsentStateCoroutine coroutine = (ConsentStateCoroutine) create((CoroutineScope) coscope, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, before the state is touched.
        ResultKt.throwOnFailure(obj);
        Boolean canAds = viewModel.getConsentManager().getConsentInformation().canRequestAds();
        state.setValue(canAds);
        return Unit.INSTANCE;
    }
}
