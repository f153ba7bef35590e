/*
 * Two-argument callback. For kind 1 it reads two Float arguments and launches a coroutine; for
 * every other kind it forwards three stored values with the composer to one of five static
 * functions. The slots scope, arg0 and arg1 hold different types per kind, and each branch casts
 * them. The general constructor stores its first value in arg0 and its second in scope, while the
 * three-argument constructor puts the coroutine scope in scope.
 */
package app.ringtone.ui;

import Q.o1_2;

import android.app.Activity;
import android.content.Context;

import ringtone.ui.T_2;

import com.google.android.gms.internal.measurement.v1_2;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.SetRingtoneMenuModel;

import u.e0_2;

public final class RingtoneActions implements A7.e_2 {

    public final Object scope;

    public final Object arg1;
    public final Object arg0;


    public final int kind;

    /**
     * Fixes kind 1: scope holds the coroutine scope used for launching, arg1 the u.e0_2 cache and
     * arg0 the entry.
     */
    public RingtoneActions(K7.x_2 coroutineScope, e0_2 cache, D1.l_2 entry) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.arg1 = cache;
        this.arg0 = entry;
    }

    /**
     * a goes to arg0, b to scope and c to arg1; flags is not kept.
     */
    public RingtoneActions(Object a, Object b, Object c, int flags, int kind){
        this.kind = kind;
        this.arg0 = a;
        this.scope = b;
        this.arg1 = c;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        V.o_2 composer;
        switch (this.kind) {
            case 0: {
                composer = (V.o_2) v1;
                ((Integer) v2).intValue();
                // Kind 0 passes the entry, the e0.g_2 from scope and the content, with
                // V.b_2.x(385) as the last argument.
                int changed = V.b_2.x(385);
                D1.l_2 entry = (D1.l_2) this.arg0;
                d0.d_2 content = (d0.d_2) this.arg1;
                H7.k_2.d(entry, (e0.g_2) this.scope, content, composer, changed);
                return l7.p_2.a;
            }

            case 1: {
                // Only the first Float is used, as delta. The second is unboxed but not read,
                // though it must still be a Float or the cast throws.
                float delta = ((Float) v1).floatValue();
                ((Float) v2).floatValue();
                D1.l_2 entry = (D1.l_2) this.arg0;
                e0_2 cache = (e0_2) this.arg1;


                // Builds a G_2 from delta, cache and entry with a null last argument, then hands
                // it to K7.z_2.w with scope, null, 0 and 3.
                G_2 replay = new G_2(delta, cache, entry, null);
                K7.z_2.w((K7.x_2) this.scope, null, 0, replay, 3);

                return l7.p_2.a;
            }

            case 2: {
                composer = (V.o_2) v1;
                ((Integer) v2).intValue();
                // Kind 2 uses V.b_2.x(49) and passes the Activity, the h0.p_2 from scope and the
                // view model.
                int changed = V.b_2.x(49);
                Activity activity = (Activity) this.arg0;
                RingtonesViewModelSam vm = (RingtonesViewModelSam) this.arg1;


                v1_2.i(activity, (h0.p_2) this.scope, vm, composer, changed);

                return l7.p_2.a;
            }

            case 3: {
                composer = (V.o_2) v1;
                ((Integer) v2).intValue();
                // Kind 3 reads a no-argument callback from scope and a one-argument callback from
                // arg1, and passes both to T_2.a with V.b_2.x(1).
                int changed = V.b_2.x(1);
                RingtonesModel model = (RingtonesModel) this.arg0;
                A7.a_2 onArtistClick = (A7.a_2) this.scope;
                A7.c_2 onOptionsClick = (A7.c_2) this.arg1;


                T_2.a(model, onArtistClick, onOptionsClick, composer, changed);

                return l7.p_2.a;
            }

            case 4: {
                V.o_2 composer2 = (V.o_2) v1;
                ((Integer) v2).intValue();
                // Kind 4 reads a menu model from scope instead of a callback and passes it to
                // T_2.i, also with V.b_2.x(1).
                int run2 = V.b_2.x(1);
                RingtonesModel ringtone = (RingtonesModel) this.arg0;
                SetRingtoneMenuModel selected = (SetRingtoneMenuModel) this.scope;
                A7.c_2 selectListener = (A7.c_2) this.arg1;


                T_2.i(ringtone,
                        selected,
                        selectListener,
                        composer2, run2);

                return l7.p_2.a;
            }

            // Any kind above 4 passes the Context, the view model from scope and the o1_2 value to
            // x3.b_2.c.
            default: {
                V.o_2 composer3 = (V.o_2) v1;
                ((Integer) v2).intValue();
                int run3 = V.b_2.x(1);
                Context ctx = (Context) this.arg0;
                RingtonesViewModelSam vm = (RingtonesViewModelSam) this.scope;
                o1_2 selected = (o1_2) this.arg1;

                x3.b_2.c(ctx, vm, selected, composer3, run3);
                return l7.p_2.a;
            }
        }
    }
}
