/*
 * Returns the stored float, capped at 1.0, each time it is invoked.
 */
package ringtone.ui;

import callbacks.ZeroArgAction;

public final class ClampedFloatLambda implements ZeroArgAction {
    public final float startOffset;

    public ClampedFloatLambda(float f) {
        this.startOffset = f;
    }

    @Override
    public final Object invoke() {
        float f = this.startOffset;
        // 1.5 yields 1.0, while 0.4, 1.0 and negative values pass through unchanged.
        return f > 1.0f ? Float.valueOf(1.0f) : f;
    }
}
