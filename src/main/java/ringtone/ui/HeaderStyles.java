/*
 * Holds one shared composable lambda, built once with a fixed key, wrapping
 * RingtoneIcons.backIcon.
 */
package ringtone.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class HeaderStyles {
    public static final ComposableLambdaImpl headerStyle = new ComposableLambdaImpl(1562125914, false, RingtoneIcons.backIcon);
}
