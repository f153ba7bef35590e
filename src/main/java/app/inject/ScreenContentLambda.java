/*
 * Composable body that forwards values captured at construction to v1_2.f, with the two colors as
 * raw longs. BottomBarLambda makes the same call using live state.
 */
package app.inject;

import android.app.Activity;
import android.content.Context;

import basics.Unit;

import com.google.android.gms.internal.measurement.v1_2;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;

import config.AdsConfig;

import functions.Function2;

import material.SettingState;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ScreenContentLambda implements Function2 {
    
    public final AdsConfig adsConfig;
    public final Context context;
    public final Activity activity;
    public final RingtonesViewModelSam viewModel;
    public final SettingState settingState;
    /**
     * The colors are fixed at construction, so showing different colors needs a new instance.
     */
    public final long containerColor;
    public final long contentColor;
    
    public ScreenContentLambda(AdsConfig adsConfig, Context context, Activity activity, RingtonesViewModelSam viewModel, SettingState settingState, long containerColor, long contentColor, int flags) {
        this.adsConfig = adsConfig;
        this.context = context;
        this.activity = activity;
        this.viewModel = viewModel;
        this.settingState = settingState;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }
    
    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        // Never skips. The incoming flag value is ignored, and the flags passed on are derived
        // from the constant 1 through ChangedFlags.updateChangedFlags.
        int flags = ChangedFlags.updateChangedFlags(1);
        v1_2.f(adsConfig, context, activity, viewModel, settingState, containerColor, contentColor, composer2, flags);
        return Unit.INSTANCE;
    }
}
