/*
 * Composable body that either skips, or renders ButtonsKt.stateContainer for a captured
 * SettingState with content built from the two captured colors.
 */
package app.inject;

import basics.Unit;

import functions.Function2;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdaKt;

import material.ButtonsKt;
import material.SettingState;

import runtime.Composer;

public final class AdBannerLambda implements Function2 {
    
    public final SettingState settingState;
    public final long containerColor;
    public final long contentColor;
    
    public AdBannerLambda(SettingState settingState, long containerColor, long contentColor) {
        this.settingState = settingState;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }
    
    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        int changed = ((Number) num).intValue();
        // When the low two bits of the change flags equal 2 and the composer allows skipping, the
        // whole group is skipped and nothing is emitted.
        if ((changed & 3) == 2 && composer2.getSkipping()) {
            composer2.skipCurrentGroup();
        } else {
            // The colors are passed as raw long values into ComposableWithColors, wrapped as a
            // keyed composable lambda that becomes the container's content.
            ComposableLambda lambda = ComposableLambdaKt.composableLambda(-1785333980, new ComposableWithColors(containerColor, contentColor), composer2);
            ButtonsKt.stateContainer(settingState, null, lambda, composer2, 384);
        }
        return Unit.INSTANCE;
    }
}
