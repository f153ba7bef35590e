/*
 * Coroutine body that hands ad loading off to a new LoadAdsCoroutine, launched in the view model's
 * scope on the main dispatcher. It returns without waiting for that coroutine.
 */
package app.inject;

import android.app.Activity;

import kotlin.Unit;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LaunchAdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final RingtonesViewModelSam viewModel;
    public final Activity activity;
    
    public LaunchAdsCoroutine(RingtonesViewModelSam samsung, Activity activity, Continuation continuation) {
        super(2, continuation);
        viewModel = samsung;
        this.activity = activity;
    }
    
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh copy bound to the given continuation; the receiver is not used.
        return new LaunchAdsCoroutine(viewModel, activity, continuation);
    }
    
    @Override
    public final Object invoke(Object coscope, Object cont) {
        // Runs the body at once. Because launch only schedules the child, Unit is returned before
        // any ads load.
        LaunchAdsCoroutine coroutine = (LaunchAdsCoroutine) create((CoroutineScope) coscope, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The null continuation serves only as a template: launch creates the running instance
        // through create with its own completion. Since the child belongs to the view model scope,
        // it is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadAdsCoroutine(viewModel, activity, null));
        return Unit.INSTANCE;
    }
}
