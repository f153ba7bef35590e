package app.inject;

import android.app.Activity;

import basics.Unit;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;

import coroutines.Continuation;

import dispatch.CoroutineScope;
import dispatch.Dispatchers;
import dispatch.ExecutorHelper;

import functions.Function2;

import lifecycle.ViewModelScopeKt;

import results.ResultChecks;

import suspend.SuspendLambda;

public final class LaunchAdsCoroutine extends SuspendLambda implements Function2 {
    
    public final RingtonesViewModelSam viewModel;
    public final Activity activity;
    
    public LaunchAdsCoroutine(RingtonesViewModelSam samsung, Activity activity, Continuation continuation) {
        super(2, continuation);
        viewModel = samsung;
        this.activity = activity;
    }
    
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchAdsCoroutine(viewModel, activity, continuation);
    }
    
    @Override
    public final Object invoke(Object coscope, Object cont) {
        // Runs synchronously and always returns Unit.
        LaunchAdsCoroutine coroutine = (LaunchAdsCoroutine) create((CoroutineScope) coscope, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        // Loading moves onto the main dispatcher inside the view model's scope, so it is tied to
        // the view model. This coroutine returns without waiting for it.
        ExecutorHelper.launch(ViewModelScopeKt.getViewModelScope(viewModel), Dispatchers.Main, 0, new LoadAdsCoroutine(viewModel, activity, null), 2);
        return Unit.INSTANCE;
    }
}
