/*
 * Composable body that, unless skipped, reads the current setting state and two colors from
 * mutable holders and forwards them to v1_2.f, together with the captured ads config, context,
 * activity and view model.
 */
package app.inject;

import android.app.Activity;
import android.content.Context;

import basics.Unit;

import com.google.android.gms.internal.measurement.v1_2;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;

import config.AdsConfig;

import functions.Function2;

import graphics.ColorValue;

import material.SettingState;

import runtime.Composer;
import runtime.MutableValue;

public final class BottomBarLambda implements Function2 {
    
    public final AdsConfig adsConfig;
    public final Context context;
    public final Activity activity;
    public final RingtonesViewModelSam viewModel;
    
    /**
     * The holders are read on every invocation, so each run passes their latest values. They must
     * hold a SettingState and two ColorValue instances, or the casts fail.
     */
    public final MutableValue settingState;
    public final MutableValue containerColor;
    public final MutableValue contentColor;
    
    public BottomBarLambda(AdsConfig adsConfig, Context context, Activity activity, RingtonesViewModelSam remember, MutableValue mutableValue, MutableValue mutableValue2, MutableValue mutableValue3) {
        this.adsConfig = adsConfig;
        this.context = context;
        this.activity = activity;
        viewModel = remember;
        settingState = mutableValue;
        containerColor = mutableValue2;
        contentColor = mutableValue3;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        
        int intValue = ((Number) changed).intValue();
        // The group is skipped when the low two flag bits equal 2 and the composer allows
        // skipping.
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipCurrentGroup();
        } else {
            SettingState value = (SettingState) settingState.getValue();
            long containerValue = ((ColorValue) containerColor.getValue()).value;
            long contentValue = ((ColorValue) contentColor.getValue()).value;
            v1_2.f(adsConfig, context, activity, viewModel, value, containerValue, contentValue, composer2, 0);
        }
        return Unit.INSTANCE;
    }
}
