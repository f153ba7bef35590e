package app.core;

import F3.W_2;
import F3.X_2;

import android.app.Activity;

/**
 * Coroutine that either reports consent already handled or loads and shows a consent form. Every
 * outcome ends in ConsentErrorListener.a.
 */
public final class ConsentFormCoroutine extends s7.i implements A7.e_2 {
    public final Activity $activity;
    public final AdsConsentManager $form;
    public final ConsentCallback $callback;

    public ConsentFormCoroutine(Activity activity, AdsConsentManager form, ConsentCallback callback, q7.c_2 continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$form = form;
        this.$callback = callback;
    }

    @Override
    public final q7.c_2 create(Object value, q7.c_2 continuation) {
        return new ConsentFormCoroutine(this.$activity, this.$form, this.$callback, continuation);
    }

    /**
     * invokeSuspend never suspends, so this runs the whole body immediately and always returns
     * unit.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        ConsentFormCoroutine coroutine = (ConsentFormCoroutine) create(scope, (q7.c_2) continuation);
        l7.p_2 unit = l7.p_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x3.b_2.Y(result);
        ConsentCallback callback = this.$callback;
        AdsConsentManager form = this.$form;
        ConsentErrorListener consentErrorListener = new ConsentErrorListener(form, callback);
        Activity activity = this.$activity;
        // When this check is true, no form is loaded and success is reported at once with a null
        // error.
        if (((X_2) ((F3.Q_2) F3.c_2.k(activity).z).zza()).a()) {
            consentErrorListener.a(null);
        } else {
            F3.m_2 formLoader = (F3.m_2) ((F3.Q_2) F3.c_2.k(activity).x).zza();
            F3.D_2.a();
            E2.l_2 successListener = new E2.l_2(activity, 3, consentErrorListener);
            l2.j_2 failureListener = new l2.j_2(consentErrorListener, 8);
            formLoader.getClass();
            F3.D_2.a();
            F3.n_2 formSource = (F3.n_2) formLoader.c.get();
            // With no form source, the failure listener receives an error with code 3 and no form
            // is built.
            if (formSource == null) {
                failureListener.b(new W_2(3, "No available form can be built.").a());
            } else {
                F3.d_2 formFactory = (F3.d_2) formLoader.a.zza();
                formFactory.getClass();
                F3.c_2 component = formFactory.a;
                F3.T_2 appProvider = (F3.T_2) component.u;
                // The provider graph is built per call. delegateProvider starts empty so
                // formProvider can hold it before resultProvider, which depends on formProvider,
                // exists.
                F3.Q_2 cachedProvider = F3.Q_2.a(new F3.g_2(appProvider, 1));
                F3.T_2 sourceProvider = new F3.T_2(formSource);
                g5.c_2 delegateProvider = new g5.c_2(10, false);
                F3.T_2 componentAppProvider = (F3.T_2) component.u;
                F3.Q_2 sharedProvider = (F3.Q_2) component.y;
                B3.f_2 handler = (B3.f_2) component.A;
                F3.Q_2 contextProvider = (F3.Q_2) component.v;
                F3.k_2 formProvider = new F3.k_2(componentAppProvider, cachedProvider, sharedProvider, handler, delegateProvider, contextProvider);
                E2.t_2 pairedProvider = new E2.t_2(cachedProvider, formProvider);
                F3.Q_2 extraProvider = (F3.Q_2) component.w;
                F3.Q_2 resultProvider = F3.Q_2.a(new F3.k_2(componentAppProvider, extraProvider, cachedProvider, contextProvider, sourceProvider, pairedProvider));
                // The delegate may only be bound once.
                if ((F3.Q_2) delegateProvider.t != null) {
                    throw new IllegalStateException();
                }
                // Binding must precede zza(), which reads this provider, before the form is loaded
                // with both listeners.
                delegateProvider.t = resultProvider;
                ((F3.j_2) delegateProvider.zza()).b(successListener, failureListener);
            }
        }
        return l7.p_2.a;
    }
}
