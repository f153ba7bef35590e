/*
 * Single dispose callback whose a() runs one of six teardown steps chosen by kind. Three untyped
 * slots hold the values, and each kind casts them to its own types, so a wrong pairing throws
 * ClassCastException.
 */
package app.ringtone.ui;

import D1.L_2;

import V.X_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;

import java.util.Map;

public final class DisposableEffectAction implements V.E_2 {

    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public DisposableEffectAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Shorthand for kind 5, which a() handles in its default branch: the set goes in third, the
     * removed item in first and the t.k_2 node in second.
     */
    public DisposableEffectAction(f0.q_2 third, Object first, t.k_2 second) {
        this.kind = 5;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            // Kind 0 completes the dialog entry in the navigator's b() and then drops it from the
            // set held in third.
            case 0: {
                L_2 navigator = (DialogNavigator) this.first;
                D1.l_2 entry = (D1.l_2) this.second;
                navigator.b().c(entry);
                ((f0.q_2) this.third).remove(entry);
                return;
            }
            // Kind 1 removes the observer from the lifecycle. It destroys the AdView in the holder
            // when one is present, then sets the holder to null.
            case 1: {
                G1.f_2 observer = (G1.f_2) this.second;
                x1.p_2 lifecycle = (x1.p_2) this.first;
                lifecycle.b(observer);
                X_2 holder = (X_2) this.third;
                BaseAdView view = (AdView) holder.getValue();
                if (view != null) {
                    view.destroy();
                }
                holder.setValue(null);
                return;
            }

            // Kind 2 stops the view model first, then removes the observer in third from the
            // owner's lifecycle.
            case 2: {
                RingtonesViewModelSam model = (RingtonesViewModelSam) this.first;
                model.stopWithLLifeCycle();
                x1.s_2 owner = (x1.s_2) this.second;
                owner.getLifecycle().b((b7.x_2) this.third);
                return;
            }

            // Kind 3 takes the same steps as kind 2.
            case 3: {
                RingtonesViewModelSam model = (RingtonesViewModelSam) this.first;
                model.stopWithLLifeCycle();
                x1.s_2 owner = (x1.s_2) this.second;
                owner.getLifecycle().b((b7.x_2) this.third);
                return;
            }

            // Kind 4 writes to the cache only when b.j(key) returns this very node; if another
            // value is mapped, nothing changes. On a match, an empty c() map removes the key from
            // a, and otherwise the map is stored under the key.
            case 4: {
                e0.g_2 cacheHolder = (e0.g_2) this.first;
                Object key = this.second;

                r.I_2 bitmapMap = cacheHolder.b;
                Object currentValue = bitmapMap.j(key);
                e0.j_2 node = (e0.j_2) this.third;

                if (currentValue == node) {
                    Map nodeMap = node.c();
                    boolean isEmpty = nodeMap.isEmpty();
                    Map layoutMap = cacheHolder.a;

                    if (isEmpty) {
                        layoutMap.remove(key);
                    } else {
                        layoutMap.put(key, nodeMap);
                    }
                }
                return;
            }

            // Kind 5 and any other value remove first from the set in third, then pass it to j on
            // the d field of the node in second.
            default: {
                f0.q_2 childNodes = (f0.q_2) this.third;
                Object parent = this.first;
                childNodes.remove(parent);
                t.k_2 parentNode = (t.k_2) this.second;
                parentNode.d.j(parent);
                return;
            }
        }
    }
}
