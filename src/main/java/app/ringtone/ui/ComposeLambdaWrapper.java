/*
 * Collects five two-argument calls in one class. invoke casts its first argument to the composer
 * and unboxes the second as an Integer, so any other type throws ClassCastException. It then uses
 * kind to forward the stored target and argument, with that composer and a value from V.b_2.x, to
 * one of five static functions. Kinds 0, 1, 3 and the default pass V.b_2.x(1), kind 2 passes
 * V.b_2.x(3513), and each branch returns l7.p_2.a.
 */
package app.ringtone.ui;

import com.google.android.gms.internal.measurement.v1_2;
import com.google.android.gms.internal.measurement.x1_2;

import java.util.List;

public final class ComposeLambdaWrapper implements A7.e_2 {

    public final Object target;
    public final Object argument;


    public final int kind;

    /**
     * Fixes kind 2, so invoke routes host and content to v1_2.d; flags is not stored.
     */
    public ComposeLambdaWrapper(I1.c_2 host, d0.d_2 content, int flags){
        this.kind = 2;
        d0.d_2 default0 = b7.c_2.a;
        d0.d_2 default1 = b7.c_2.a;
        this.target = host;
        this.argument = content;
    }




    /**
     * In this general form, kind alone chooses the branch in invoke, and flags is not kept.
     */
    public ComposeLambdaWrapper(Object target, int flags, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {

        l7.p_2 default0 = l7.p_2.a;
        V.o_2 composer = (V.o_2) v1;
        ((Integer) v2).intValue();
        int switchVal = this.kind;
        switch (switchVal) {
            // Kind 0 expects a f0.q_2 target and a List argument, and kind 1 expects an e0.g_2 and
            // a d0.d_2; a mismatch throws ClassCastException.
            case 0: {
                f0.q_2 entry = (f0.q_2) this.target;
                List entries = (List) this.argument;
                int run = V.b_2.x(1);
                x1_2.f(entry, entries, composer, run);
                return default0;
            }

            case 1: {
                e0.g_2 handler = (e0.g_2) this.target;
                d0.d_2 wrapper = (d0.d_2) this.argument;
                int run = V.b_2.x(1);
                H7.k_2.f(handler, wrapper, composer, run);
                return default0;
            }

            case 2: {
                int run = V.b_2.x(3513);
                d0.d_2 default1 = b7.c_2.a;
                d0.d_2 default2 = b7.c_2.a;
                I1.c_2 handler = (I1.c_2) this.target;
                d0.d_2 wrapper = (d0.d_2) this.argument;
                v1_2.d(handler, wrapper, composer, run);
                return default0;
            }

            // Kind 3 expects two no-argument callbacks and passes them to H7.k_2.j.
            case 3: {
                A7.a_2 runnable = (A7.a_2) this.target;
                A7.a_2 cleanup = (A7.a_2) this.argument;
                int run = V.b_2.x(1);
                H7.k_2.j(runnable, cleanup, composer, run);
                return default0;
            }

            // Any kind above 3 reads the argument as a one-argument callback, not the second
            // no-argument one that kind 3 uses.
            default: {
                A7.a_2 runnable = (A7.a_2) this.target;
                A7.c_2 listener = (A7.c_2) this.argument;
                int run = V.b_2.x(1);
                H7.k_2.b(runnable, listener, composer, run);
                return default0;
            }
        }
    }
}
