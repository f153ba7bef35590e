/*
 * Destination made by DialogNavigator, holding a new h1.q_2 and the shared
 * DialogLambdaCache.DIALOG_LAMBDA as its content.
 */
package app.ringtone.ui;

public final class DialogDestination extends D1.z_2 implements D1.g_2 {
    public final h1.q_2 properties;
    public final d0.d_2 content;

    public DialogDestination(DialogNavigator navigator) {
        super(navigator);
        d0.d_2 state = DialogLambdaCache.DIALOG_LAMBDA;
        h1.q_2 lambdaWrapper = new h1.q_2();
        this.properties = lambdaWrapper;
        this.content = state;
    }
}
