package app.inject;

import basics.Unit;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;

import coroutines.Continuation;

import dispatch.CoroutineScope;

import functions.Function2;

import results.ResultChecks;

import runtime.MutableValue;

import suspend.SuspendLambda;

public final class ConsentStateCoroutine extends SuspendLambda implements Function2 {
    
    public final RingtonesViewModelSam viewModel;
    public final MutableValue state;
    
    public ConsentStateCoroutine(RingtonesViewModelSam samsung, MutableValue mutableValue, Continuation continuation) {
        super(2, continuation);
        viewModel = samsung;
        state = mutableValue;
    }
    
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConsentStateCoroutine(viewModel, state, continuation);
    }
    
    @Override
    public final Object invoke(Object coscope, Object cont) {
        // Runs synchronously with no suspension point and always returns Unit.
        ConsentStateCoroutine coroutine = (ConsentStateCoroutine) create((CoroutineScope) coscope, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        // Copies the consent result once per run. Later consent changes reach the state only if
        // this runs again.
        Boolean canAds = viewModel.getConsentManager().consentInfo.canRequestAds();
        state.setValue(canAds);
        return Unit.INSTANCE;
    }
}
