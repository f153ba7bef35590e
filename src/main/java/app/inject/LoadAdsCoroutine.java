/*
 * Coroutine body that starts consent gathering for the activity. Once per consent manager, it also
 * sets the Mobile Ads request configuration and loads an interstitial if ads may already be
 * requested.
 */
package app.inject;

import android.app.Activity;

import kotlin.Unit;


import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;

import app.core.ConsentCallback;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import core.AdsConsentManager;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadAdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final RingtonesViewModelSam viewModel;
    public final Activity activity;
    
    public LoadAdsCoroutine(RingtonesViewModelSam viewModel, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.activity = activity;
    }
    
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadAdsCoroutine(viewModel, activity, continuation);
    }
    
    @Override
    public final Object invoke(Object coscope, Object cont) {
        LoadAdsCoroutine coroutine = (LoadAdsCoroutine) create((CoroutineScope) coscope, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Any consent error is ignored; the callback always reports to the view model that
        // gathering has finished.
        ConsentCallback callback = error -> viewModel.onConsentGathered();
        // Consent is requested on every run, before the one-time check below.
        viewModel.requestConsent(activity, callback);
        // The consent manager comes from a DoubleCheck provider in the application component, so
        // every view model shares the flag checked below.
        AdsConsentManager consentManager = viewModel.getConsentManager();
        // Ads are configured only once per consent manager.
        if (!consentManager.consentRequested.getAndSet(true)) {
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(java.util.Collections.singletonList("0D3D776D3420077ADBDFEF4861EEF0BD")).build());

            // canRequestAds is read right after requestConsent returns. If it is still false here,
            // this run loads no interstitial, and because the flag is now set, later runs skip
            // this block too.
            if (viewModel.getConsentManager().getConsentInformation().canRequestAds()) {
                viewModel.loadInterstitial();
            }
        }
        return Unit.INSTANCE;
    }
}
