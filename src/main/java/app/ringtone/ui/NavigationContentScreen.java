/*
 * Two-argument callback that passes its nine stored values and the composer from its first
 * argument to w2.q_2.e, with V.b_2.x(49) as the final int, and returns l7.p_2.a.
 */
package app.ringtone.ui;

public final class NavigationContentScreen implements A7.e_2 {

    public final D1.E_2 repository;
    public final String title;
    public final h0.m_2 navigator;

    public final h0.h_2 listener;
    public final A7.c_2 onSelect;

    public final A7.c_2 onDelete;

    public final A7.c_2 onEdit;

    public final A7.c_2 onShare;
    public final A7.c_2 onDismiss;

    public NavigationContentScreen(D1.E_2 repository, String title, h0.m_2 navigator,h0.h_2 listener, A7.c_2 onSelect, A7.c_2 onDelete, A7.c_2 onEdit, A7.c_2 onShare, A7.c_2 onDismiss, int flags){
        this.repository = repository;
        this.title = title;
        this.navigator = navigator;
        this.listener = listener;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onShare = onShare;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {

        V.o_2 composer = (V.o_2) v1;
        ((Integer) v2).intValue();
        // The final int is V.b_2.x(49) on every call and does not depend on the incoming Integer.
        int flags = V.b_2.x(49);


        // The argument order differs from ModalContentScreen. Here onDelete comes before onEdit,
        // and onShare sits between onEdit and onDismiss.
        w2.q_2.e(
                this.repository,
                this.title,
                this.navigator,
                this.listener,
                this.onSelect,
                this.onDelete,
                this.onEdit,
                this.onShare,
                this.onDismiss,
                (V.o_2) composer,
                flags
        );


        return l7.p_2.a;
    }
}
