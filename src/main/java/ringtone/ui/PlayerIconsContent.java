/*
 * Draws one of three toggle icons in a composable callback, picked by kind and switched by the
 * selected flag. Kind 0 is a play/stop icon from a vector resource, kind 1 is a favourite heart,
 * and any other kind is an expand icon from a resource. Each branch first checks the change flags
 * and lets the composer skip the group when nothing needs redrawing. The outlined heart is built
 * once from path commands and kept in a static field on AppUtils, so every instance shares it.
 */
package ringtone.ui;

import callbacks.TwoArgAction;
import graphics.Color;
import graphics.SolidColorBrush;
import icons.FilledIcons;
import lang.Unit;
import material.IconComponent;
import path.PathBuilder;
import resources.VectorResources;
import runtime.Composer;
import app.utils.AppUtils;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.ImageVectorDefaults;

/**
 * Instances hold no mutable state. kind and isSelected are fixed at construction and decide every
 * invoke.
 */
public final class PlayerIconsContent implements TwoArgAction {
    public final int kind;
    public final boolean isSelected;

    /**
     * Arguments arrive as (selected, kind), the reverse of the field order, so callers pass the
     * boolean first.
     */
    public PlayerIconsContent(boolean selected, int kind) {
        this.kind = kind;
        this.isSelected = selected;
    }

    /**
     * arg1 must be a Composer and arg2 a Number carrying the change flags. Any other types throw
     * ClassCastException in the casts.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {

        Object result = Unit.INSTANCE;

        boolean selected = this.isSelected;
        int resourceId;

        if (kind == 0) {
            Composer composer = (Composer) arg1;

            // Skips only when the low two bits of the flags equal 2 and the composer reports
            // skipping. Flags 2 or 6 qualify, flags 0 or 3 do not, and a skipped call emits
            // nothing.
            if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else if (selected) {
                // Each branch wraps its resource lookup in its own replaceable group with a
                // distinct key, so the composer keeps the selected and unselected lookups apart.
                // The group ends before the Icon call, which stays outside it.
                composer.startReplaceableGroup(788482107);
                resourceId = 2131165317;
                ImageVector iconVector = VectorResources.vectorResource(resourceId, composer);
                composer.endReplaceableGroup(false);
                // Both play branches use the same content description, so the accessibility text
                // does not change with the state; only the drawn vector does.
                IconComponent.Icon(iconVector, "play and stop button", null, 0L, composer, 48, 12);
            } else {
                composer.startReplaceableGroup(788483977);
                resourceId = 2131165314;
                ImageVector iconVector = VectorResources.vectorResource(resourceId, composer);
                composer.endReplaceableGroup(false);
                IconComponent.Icon(iconVector, "play and stop button", null, 0L, composer, 48, 12);
            }
        } else if (kind == 1) {
            Composer composer = (Composer) arg1;

            if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                ImageVector favorite;
                // Selected shows the library's filled favourite vector. Unselected shows the
                // outlined one from the cache below.
                if (selected) {
                    favorite = FilledIcons.getFavorite();
                } else {
                    favorite = AppUtils.favoriteBorder;
                    // Build the outlined heart once and cache it
                    if (favorite == null) {
                        // Viewport and size are both 24 by 24. The path consists of two closed
                        // subpaths, the second traced inside the first, filled with a solid black
                        // brush.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.FavoriteBorder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultValue = ImageVectorDefaults.defaultFillType;
                        SolidColorBrush brush = new SolidColorBrush(Color.Black);
                        PathBuilder pathBuilder = new PathBuilder(1);
                        pathBuilder.moveTo(16.5f, 3.0f);
                        pathBuilder.curveToRelative(-1.74f, 0.0f, -3.41f, 0.81f, -4.5f, 2.09f);
                        pathBuilder.curveTo(10.91f, 3.81f, 9.24f, 3.0f, 7.5f, 3.0f);
                        pathBuilder.curveTo(4.42f, 3.0f, 2.0f, 5.42f, 2.0f, 8.5f);
                        pathBuilder.curveToRelative(0.0f, 3.78f, 3.4f, 6.86f, 8.55f, 11.54f);
                        pathBuilder.lineTo(12.0f, 21.35f);
                        pathBuilder.lineToRelative(1.45f, -1.32f);
                        pathBuilder.curveTo(18.6f, 15.36f, 22.0f, 12.28f, 22.0f, 8.5f);
                        pathBuilder.curveTo(22.0f, 5.42f, 19.58f, 3.0f, 16.5f, 3.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.1f, 18.55f);
                        pathBuilder.lineToRelative(-0.1f, 0.1f);
                        pathBuilder.lineToRelative(-0.1f, -0.1f);
                        pathBuilder.curveTo(7.14f, 14.24f, 4.0f, 11.39f, 4.0f, 8.5f);
                        pathBuilder.curveTo(4.0f, 6.5f, 5.5f, 5.0f, 7.5f, 5.0f);
                        pathBuilder.curveToRelative(1.54f, 0.0f, 3.04f, 0.99f, 3.57f, 2.36f);
                        pathBuilder.horizontalLineToRelative(1.87f);
                        pathBuilder.curveTo(13.46f, 5.99f, 14.96f, 5.0f, 16.5f, 5.0f);
                        pathBuilder.curveToRelative(2.0f, 0.0f, 3.5f, 1.5f, 3.5f, 3.5f);
                        pathBuilder.curveToRelative(0.0f, 2.89f, -3.14f, 5.74f, -7.9f, 10.05f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, brush);
                        favorite = builder.build();
                        // Storing the built vector lets later unselected renders skip path
                        // construction. The field is read again on each call, so a value set
                        // elsewhere would also be reused.
                        AppUtils.favoriteBorder = favorite;
                    }
                }
                IconComponent.Icon(favorite, "Favorite", null, 0L, composer, 48, 12);
            }
        } else {
            Composer composer = (Composer) arg1;

            if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else if (selected) {
                composer.startReplaceableGroup(-1904100995);
                resourceId = 2131165268;
                ImageVector iconVector = VectorResources.vectorResource(resourceId, composer);
                composer.endReplaceableGroup(false);
                IconComponent.Icon(iconVector, "expand", null, 0L, composer, 48, 12);
            } else {
                composer.startReplaceableGroup(-1904099099);
                resourceId = 2131165267;
                ImageVector iconVector = VectorResources.vectorResource(resourceId, composer);
                composer.endReplaceableGroup(false);
                IconComponent.Icon(iconVector, "expand", null, 0L, composer, 48, 12);
            }
        }
        // Always Unit, whichever branch ran.
        return result;
    }
}
