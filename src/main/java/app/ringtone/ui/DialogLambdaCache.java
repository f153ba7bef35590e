/*
 * Holds one d0.d_2, built once in a static block around ScreenActionLambda.INSTANCE.
 */
package app.ringtone.ui;

public abstract class DialogLambdaCache {
    public static final d0.d_2 DIALOG_LAMBDA;

    static {
        ScreenActionLambda action = ScreenActionLambda.INSTANCE;
        DIALOG_LAMBDA = new d0.d_2(-1092249270, false, action);
    }
}
