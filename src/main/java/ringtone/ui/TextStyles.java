/*
 * Holds four shared composable lambdas, each built once at class load with its own fixed key and
 * wrapping one content object from RingtoneIcons or StaticItemContent, so callers reuse the same
 * instances.
 */
package ringtone.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TextStyles {
    public static final ComposableLambdaImpl accentStyle = new ComposableLambdaImpl(-407965330, false, RingtoneIcons.deleteIcon);
    public static final ComposableLambdaImpl bodyStyle = new ComposableLambdaImpl(-696268884, false, StaticItemContent.ERROR_MESSAGE);
    public static final ComposableLambdaImpl captionStyle = new ComposableLambdaImpl(-1733279285, false, StaticItemContent.SPACER);
    public static final ComposableLambdaImpl titleStyle = new ComposableLambdaImpl(224216515, false, StaticItemContent.PLACEHOLDER);
}
