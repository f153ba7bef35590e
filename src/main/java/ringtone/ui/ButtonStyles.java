/*
 * Holds three shared composable lambdas, each built once at class load with a fixed key and
 * wrapping one content object from StaticItemContent or RingtoneIcons, so callers reuse the same
 * instances.
 */
package ringtone.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ButtonStyles {
    public static final ComposableLambdaImpl labelStyle = new ComposableLambdaImpl(-1624933656, false, StaticItemContent.DISMISS_BUTTON);
    public static final ComposableLambdaImpl valueStyle = new ComposableLambdaImpl(1166393199, false, RingtoneIcons.notificationsIcon);
    public static final ComposableLambdaImpl hintStyle = new ComposableLambdaImpl(126101360, false, RingtoneIcons.reminderIcon);
}
