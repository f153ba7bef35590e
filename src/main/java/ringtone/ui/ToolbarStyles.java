/*
 * Holds two shared composable lambdas, built once with fixed keys, wrapping
 * RingtoneIcons.notFoundIcon and RingtoneIcons.favoriteIcon.
 */
package ringtone.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ToolbarStyles {
    public static final ComposableLambdaImpl primaryStyle = new ComposableLambdaImpl(1043689733, false, RingtoneIcons.notFoundIcon);
    public static final ComposableLambdaImpl secondaryStyle = new ComposableLambdaImpl(911365988, false, RingtoneIcons.favoriteIcon);
}
