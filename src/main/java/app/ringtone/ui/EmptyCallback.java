/*
 * Dispose callback whose a() has an empty body.
 */
package app.ringtone.ui;

public final class EmptyCallback implements V.E_2 {
    @Override
    public final void a() {

    }
}
