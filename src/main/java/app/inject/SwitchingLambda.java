/*
 * Composable body that draws one of five top-bar pieces chosen by id: a title text, an icon
 * button, a vector icon, a painter icon or a text button. Each case casts content to the type it
 * needs, so every id must be paired with the matching object or the cast fails. Every case first
 * skips the group when the low two flag bits equal 2 and the composer allows skipping. The two
 * button cases keep their click action in the composer's remembered slot inside a replaceable
 * group.
 */
package app.inject;

import actions.StateSetter;

import basics.Unit;

import checks.Checks;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.SetRingtoneMenuModel;

import functions.Function2;
import functions.ZeroArgAction;

import material.ButtonsKt;
import material.IconKt;
import material.TextKt;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.MutableValue;

import services.ConsentLambda;
import services.NoOpAction;

import ringtone.ui.ButtonStyles;
import ringtone.ui.SettingModel;

public final class SwitchingLambda implements Function2 {
    /**
     * The type depends on id: TopBarData for 0, ZeroArgAction for 1, SetRingtoneMenuModel for 2,
     * SettingModel for 3, and MutableValue for any other id.
     */
    public final Object content;
    public final int id;


    public SwitchingLambda(Object topBarData, int i) {
        this.id = i;
        this.content = topBarData;
    }

    @Override
    public final Object invoke(Object composer, Object num) {

        switch (id) {
            case 0:
                {
                    Composer composer2 = (Composer) composer;
                    int num2 = ((Number) num).intValue();
                    if ((num2 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipCurrentGroup();
                    } else {
                        TextKt.text(((TopBarData) content).title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }

            case 1:
                {
                    Composer composer3 = (Composer) composer;
                    int num3 = ((Number) num).intValue();
                    if ((num3 & 3) == 2 && composer3.getSkipping()) {
                        composer3.skipCurrentGroup();
                    } else {
                        // Start and end replaceable group calls must pair, so both paths through
                        // the remember logic reach endReplaceableGroup.
                        composer3.startReplaceableGroup(357291639);

                        ZeroArgAction action = (ZeroArgAction) this.content;

                        // The wrapper is rebuilt when the composer reports a different action or
                        // nothing is stored yet. Otherwise the remembered ConsentLambda is reused,
                        // so the button keeps the same click object across recompositions.
                        boolean changed3 = composer3.changed(action);
                        Object obj = composer3.rememberedValue();
                        if (changed3 || obj == ComposerCompanion.EMPTY) {

                            obj = new ConsentLambda(2, action);

                            composer3.updateRememberedValue(obj);
                        }
                        ZeroArgAction action2 = (ZeroArgAction) obj;

                        composer3.endReplaceableGroup(false);

                        ButtonsKt.iconButton(action2, null, false, null, null, null, null, NoOpAction.INSTANCE, composer3, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }

            case 2:
                {
                    Composer composer2 = (Composer) composer;
                    if ((((Number) num).intValue() & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipCurrentGroup();
                    } else {
                        IconKt.vectorIcon(((SetRingtoneMenuModel) content).getImageVector(), null, null, 0L, composer2, 48, 12);
                    }
                    return Unit.INSTANCE;
                }

            case 3:
                {
                    Composer composer5 = (Composer) composer;
                    if ((((Number) num).intValue() & 3) == 2 && composer5.getSkipping()) {
                        composer5.skipCurrentGroup();
                    } else {
                        // The SettingModel icon resource is resolved to a painter within this
                        // composition before it is drawn.
                        IconKt.painterIcon(Checks.painterResource(((SettingModel) content).icon, composer5), null, null, 0L, composer5, 48, 12);
                    }
                    return Unit.INSTANCE;
                }

            default:
                {
                    Composer composer4 = (Composer) composer;
                    if ((((Number) num).intValue() & 3) == 2 && composer4.getSkipping()) {
                        composer4.skipCurrentGroup();
                    } else {
                        composer4.startReplaceableGroup(732734320);
                        Object obj2 = composer4.rememberedValue();
                        // Unlike case 1, the setter is created only when nothing is remembered and
                        // is not keyed on content, so it stays bound to the first MutableValue
                        // seen at this position.
                        if (obj2 == ComposerCompanion.EMPTY) {
                            obj2 = new StateSetter((MutableValue) content, 27);

                            composer4.updateRememberedValue(obj2);
                        }
                        ZeroArgAction action3 = (ZeroArgAction) obj2;

                        composer4.endReplaceableGroup(false);

                        ButtonsKt.textButton(action3, null, false, null, null, null, ButtonStyles.INSTANCE, composer4, 805306374, 510);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
