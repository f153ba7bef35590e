/*
 * Asks UserMessagingPlatform to load and, if required, show a consent form over the captured
 * activity. The captured AdsConsentManager and ConsentCallback are wrapped in a
 * ConsentErrorListener, which receives the dismissal result. create copies the captured values
 * into a new instance for each continuation, and invoke runs that instance's body immediately and
 * returns Unit.
 */
package app.core;


import android.app.Activity;

import com.google.android.ump.UserMessagingPlatform;

import core.AdsConsentManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that either reports consent already handled or loads and shows a consent form. Every
 * outcome ends in ConsentErrorListener.onConsentFormDismissed.
 */
public final class ConsentFormCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * UMP shows the form over this activity, so it must be able to host a dialog when the body
     * runs.
     */
    public final Activity activity;
    public final AdsConsentManager consentManager;
    public final ConsentCallback callback;

    public ConsentFormCoroutine(Activity activity, AdsConsentManager consentManager, ConsentCallback callback, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.consentManager = consentManager;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ConsentFormCoroutine(this.activity, this.consentManager, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ConsentFormCoroutine coroutine = (ConsentFormCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // This call does not wait for the form; the result arrives later through the listener, so
        // the body returns Unit at once.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentErrorListener(consentManager, callback));
        return Unit.INSTANCE;
    }
}
