/*
 * Shows the view model's interstitial ad over the given activity. When no ad is ready, it runs the
 * dismiss callback at once and asks the view model to load one. It is a two-argument suspend
 * lambda: invoke makes a fresh instance through create, which stores the scope, and runs
 * invokeSuspend directly without suspending. When an ad is shown, dismissal handling moves to an
 * InterstitialCallback built from the same callback and view model.
 */
package ringtone.ui;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class InterstitialAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scopeValue;
    public final RingtonesViewModelSam viewModel;
    public final Activity activity;
    public final Function0<Unit> onDismiss;

    public InterstitialAdCoroutine(RingtonesViewModelSam viewModel, Activity activity, Function0<Unit> onDismiss, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.viewModel = viewModel;
        this.activity = activity;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Activity activity = this.activity;
        Function0<Unit> onDismiss = this.onDismiss;
        InterstitialAdCoroutine interstitialAdCoroutine = new InterstitialAdCoroutine(this.viewModel, activity, onDismiss, continuation);
        // The scope is kept on the copy so that invokeSuspend can read it back as a
        // CoroutineScope.
        interstitialAdCoroutine.scopeValue = obj;
        return interstitialAdCoroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The casts require a CoroutineScope and a Continuation. The result of invokeSuspend is
        // discarded and Unit is returned.
        InterstitialAdCoroutine coroutine = (InterstitialAdCoroutine) this.create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before any ad is touched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scopeValue;
        RingtonesViewModelSam viewModel = this.viewModel;
        // Null means no ad is loaded, and that alone decides between showing an ad and loading
        // one.
        InterstitialAd interstitialAd = viewModel.interstitialAd();
        Function0<Unit> onDismiss = this.onDismiss;
        if (interstitialAd != null) {
            interstitialAd.show(this.activity);
            interstitialAd.setFullScreenContentCallback(new InterstitialCallback(onDismiss, viewModel));
        } else {
            // Without an ad, the dismiss path runs right away, followed by a load request so that
            // a later call can find an ad.
            onDismiss.invoke();
            viewModel.loadInterstitial();
        }
        return Unit.INSTANCE;
    }
}
