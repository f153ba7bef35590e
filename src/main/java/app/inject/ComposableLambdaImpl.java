/*
 * Composable body whose mode is picked by arity. Zero renders the captured Integer through v1_2.e;
 * any other value wraps that same zero-arity body inside AdBannerKt.adBanner.
 */
package app.inject;

import basics.Unit;

import com.google.android.gms.internal.measurement.v1_2;

import functions.Function2;

import lambdas.ComposableLambdaKt;

import runtime.Composer;

import ui.AdBannerKt;

public final class ComposableLambdaImpl implements Function2 {
    
    public final Integer content;
    public final int arity;
    
    public ComposableLambdaImpl(Integer content, int arity) {
        this.arity = arity;
        this.content = content;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        
        // Only 0 is a distinct case; every other arity takes the default branch.
        switch (arity) {
            case 0:
                {
                    Composer composer2 = (Composer) composer;
                    if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipCurrentGroup();
                    } else {
                        v1_2.e(this.content, composer2, 0);
                    }
                    return Unit.INSTANCE;
                }
            
            default:
                {
                    Composer composer2 = (Composer) composer;
                    if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipCurrentGroup();
                    } else {
                        // The inner instance reuses content with arity 0, so the banner's content
                        // is the first branch. This gives one level of nesting rather than
                        // recursion.
                        AdBannerKt.adBanner(false, false, ComposableLambdaKt.composableLambda(1282731255, new ComposableLambdaImpl(this.content, 0), composer2), composer2, 384);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
