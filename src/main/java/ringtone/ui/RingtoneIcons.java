/*
 * Renders small composable pieces for the ringtone screen, one per kind: a back arrow, a not-found
 * message, a loading indicator, a delete icon, and two notification text lines. Six shared
 * instances cover kinds 0 to 5. Each call checks the change flags so the composer can skip
 * unchanged groups. The back arrow and delete vectors are built from path commands on first use
 * and stored in static fields of ArrowBackIcon and IconCache, which later calls read instead of
 * rebuilding.
 */
package ringtone.ui;

import callbacks.TwoArgAction;
import filled.IconCache;
import graphics.Color;
import graphics.SolidColorBrush;
import lang.Unit;
import material.IconComponent;
import material.TextComponent;
import mirrored.ArrowBackIcon;
import path.PathBuilder;
import runtime.Composer;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.ImageVectorDefaults;

public final class RingtoneIcons implements TwoArgAction {
    /**
     * Callers use these preallocated instances. The constructor is public, though, so another kind
     * value is possible and falls through to the last branch.
     */
    public static final RingtoneIcons backIcon = new RingtoneIcons(0);
    public static final RingtoneIcons notFoundIcon = new RingtoneIcons(1);
    public static final RingtoneIcons loadingIndicator = new RingtoneIcons(2);
    public static final RingtoneIcons deleteIcon = new RingtoneIcons(3);
    public static final RingtoneIcons notificationsIcon = new RingtoneIcons(4);
    public static final RingtoneIcons reminderIcon = new RingtoneIcons(5);
    public final int kind;

    public RingtoneIcons(final int i) {
        this.kind = i;
    }

    /**
     * Every branch casts arg1 to Composer and arg2 to Number; wrong types throw ClassCastException
     * before anything is drawn.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Object result = Unit.INSTANCE;

        if (kind == 0) {
            Composer composer = (Composer) arg1;
            // Flags whose low two bits are 2, such as 2 or 10, let a skipping composer jump to the
            // group end. Flags 1 or 3 always recompose.
            if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // The cache lives on ArrowBackIcon, so it is shared with any other code that reads
                // or writes that field.
                ImageVector backIcon = ArrowBackIcon.cached;
                // Build the back arrow once and cache it
                if (backIcon == null) {
                    // Unlike the other vectors here, the builder receives true for its boolean
                    // argument. The path draws one closed outline on a 24 by 24 viewport.
                    ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                    int defaultValue = ImageVectorDefaults.defaultFillType;
                    SolidColorBrush brushShader = new SolidColorBrush(Color.Black);
                    PathBuilder pathBuilder = new PathBuilder(1);
                    pathBuilder.moveTo(20.0f, 11.0f);
                    pathBuilder.horizontalLineTo(7.83f);
                    pathBuilder.lineToRelative(5.59f, -5.59f);
                    pathBuilder.lineTo(12.0f, 4.0f);
                    pathBuilder.lineToRelative(-8.0f, 8.0f);
                    pathBuilder.lineToRelative(8.0f, 8.0f);
                    pathBuilder.lineToRelative(1.41f, -1.41f);
                    pathBuilder.lineTo(7.83f, 13.0f);
                    pathBuilder.horizontalLineTo(20.0f);
                    pathBuilder.verticalLineToRelative(-2.0f);
                    pathBuilder.close();
                    ImageVectorBuilder.addPath(builder, pathBuilder.nodes, brushShader);
                    backIcon = builder.build();
                    ArrowBackIcon.cached = backIcon;
                }
                IconComponent.Icon(backIcon, "Back", null, 0L, composer, 48, 12);
            }
        } else if (kind == 1) {
            Composer composer = (Composer) arg1;
            if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // All three text branches pass the same trailing arguments and differ only in the
                // string.
                TextComponent.Text("Ringtone Not Found !", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }
        } else if (kind == 2) {
            Composer composer = (Composer) arg1;
            if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Delegates to the screen's loading indicator, passing 0 as the flags argument.
                RingtoneScreenKt.LoadingIndicator(0, composer);
            }
        } else if (kind == 3) {
            Composer composer = (Composer) arg1;
            if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Same build-once pattern as the back arrow, keyed on IconCache.deleteIcon. The
                // path is two closed subpaths filled in solid black.
                ImageVector deleteIcon = IconCache.deleteIcon;
                // Build the delete icon once and cache it
                if (deleteIcon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultValue = ImageVectorDefaults.defaultFillType;
                    SolidColorBrush brushShader = new SolidColorBrush(Color.Black);
                    PathBuilder pathBuilder = new PathBuilder(1);
                    pathBuilder.moveTo(6.0f, 19.0f);
                    pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.horizontalLineToRelative(8.0f);
                    pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.verticalLineTo(7.0f);
                    pathBuilder.horizontalLineTo(6.0f);
                    pathBuilder.verticalLineToRelative(12.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(19.0f, 4.0f);
                    pathBuilder.horizontalLineToRelative(-3.5f);
                    pathBuilder.lineToRelative(-1.0f, -1.0f);
                    pathBuilder.horizontalLineToRelative(-5.0f);
                    pathBuilder.lineToRelative(-1.0f, 1.0f);
                    pathBuilder.horizontalLineTo(5.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.horizontalLineToRelative(14.0f);
                    pathBuilder.verticalLineTo(4.0f);
                    pathBuilder.close();
                    ImageVectorBuilder.addPath(builder, pathBuilder.nodes, brushShader);
                    deleteIcon = builder.build();
                    IconCache.deleteIcon = deleteIcon;
                }
                // Unlike the other icons, this call passes Color.Unspecified as the colour and
                // uses trailing arguments 3120 and 4 in place of 0L, 48 and 12.
                IconComponent.Icon(deleteIcon, "delete_favorite", null, Color.Unspecified, composer, 3120, 4);
            }
        } else if (kind == 4) {
            Composer composer = (Composer) arg1;
            if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                TextComponent.Text("Notifications Enabled", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }
        } else {
            Composer composer = (Composer) arg1;
            if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                TextComponent.Text("You'll get a daily ringtone reminder", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }
        }
        return result;
    }
}
