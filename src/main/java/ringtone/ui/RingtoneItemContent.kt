/*
 * Renders one row of a lazy ringtone list as a composable lambda that drives the Compose runtime
 * directly. It reads the item at index from the source, remembers three callbacks in separate
 * replace groups, and passes them with the selected index from state to RingtoneItemWithDialogs.
 * The two kinds follow the same steps. They differ only in logging, the Boolean and int arguments
 * passed on, and the kind handed to each callback class. A row whose item is null emits nothing.
 */
package ringtone.ui

import android.content.Context
import android.util.Log
import app.ringtone.RingtoneSource
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.lazy.LazyItemScope

class RingtoneItemContent(
    val ringtones: RingtoneSource,
    val context: Context,
    val viewModel: RingtonesViewModelSam,
    val state: MutableIntState,
    val kind: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: LazyItemScope,
        index: Int,
        composer: Composer,
        p4: Int
    ) {
        // p4 carries change bits from the caller. If its 0x30 bits are zero, the index is compared
        // here, adding 16 when unchanged and 32 when changed. The row is skipped only when the
        // value masked with 0x91 equals 144. For example, p4 = 128 with an unchanged index gives
        // 144 and may skip, but a changed index gives 160, which masks to 128 and recomposes.
        when (kind) {
            0 -> {
                // Skip the item when its index is unchanged and the composer allows skipping
                if ((((if ((p4 and 0x30) == 0) p4 or (if (composer.changed(index)) 32 else 16) else p4) and 0x91) == 144)
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val ringtone = ringtones.getItem(index) as RingtonesModel?
                    if (ringtone != null) {
                        Log.i("index", "list $index model ${ringtone.id}")
                        // Reading intValue here ties this row's recomposition to changes in state.
                        val selected = state.intValue
                        // Each callback sits in its own replace group with a fixed key, so its
                        // remembered slot is found at the same position on every recomposition.
                        composer.startReplaceGroup(107861791)
                        // The click handler is rebuilt when the ringtone differs by equals or the
                        // view model differs by identity. It is also built on first composition,
                        // when the slot holds Composer.Empty.
                        val clickChanged = composer.changed(ringtone) or composer.changedInstance(viewModel)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick === Composer.Empty) {
                            onClick = RingtoneItemClick(
                                ringtone,
                                viewModel,
                                0
                            )
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(107871860)
                        // The stop handler depends only on the view model instance, so it survives
                        // a change of ringtone.
                        val stopChanged = composer.changedInstance(viewModel)
                        var onStopMedia = composer.rememberedValue()
                        if (stopChanged || onStopMedia === Composer.Empty) {
                            onStopMedia = StopMediaAction(
                                viewModel,
                                0
                            )
                            composer.updateRememberedValue(onStopMedia)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(107855546)
                        // Nothing is compared for the set handler. It is built once per slot from
                        // state and reused afterwards.
                        var onSetRingtone = composer.rememberedValue()
                        if (onSetRingtone === Composer.Empty) {
                            onSetRingtone = RingtoneSetAction(
                                state,
                                0
                            )
                            composer.updateRememberedValue(onSetRingtone)
                        }
                        composer.endReplaceGroup()
                        // The callee receives the item, the remembered handlers and the selected
                        // index. The two trailing ints are the change and default flags it reads.
                        RingtoneItemWithDialogs(
                            context, ringtone, viewModel,
                            true,
                            onClick as (Any?) -> Unit,
                            onStopMedia as () -> Unit,
                            selected,
                            onSetRingtone as (Any?) -> Unit,
                            composer,
                            12585984,
                            0
                        )
                    }
                }
            }
            else -> {
                // Uses the same skip test and callback caching as kind 0, but without logging and
                // with its own group keys. Every callback gets kind 1, and RingtoneItemWithDialogs
                // gets false plus different flags.
                if ((((if ((p4 and 0x30) == 0) p4 or (if (composer.changed(index)) 32 else 16) else p4) and 0x91) == 144)
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val ringtone = ringtones.getItem(index) as RingtonesModel?
                    if (ringtone != null) {
                        val selected = state.intValue
                        composer.startReplaceGroup(-1295229011)
                        val clickChanged = composer.changed(ringtone) or composer.changedInstance(viewModel)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick === Composer.Empty) {
                            onClick = RingtoneItemClick(
                                ringtone,
                                viewModel,
                                1
                            )
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1295210152)
                        val stopChanged = composer.changedInstance(viewModel)
                        var onStopMedia = composer.rememberedValue()
                        if (stopChanged || onStopMedia === Composer.Empty) {
                            onStopMedia = StopMediaAction(
                                viewModel,
                                1
                            )
                            composer.updateRememberedValue(onStopMedia)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1295237305)
                        var onSetRingtone = composer.rememberedValue()
                        if (onSetRingtone === Composer.Empty) {
                            onSetRingtone = RingtoneSetAction(
                                state,
                                1
                            )
                            composer.updateRememberedValue(onSetRingtone)
                        }
                        composer.endReplaceGroup()
                        RingtoneItemWithDialogs(
                            context, ringtone, viewModel,
                            false,
                            onClick as (Any?) -> Unit,
                            onStopMedia as () -> Unit,
                            selected,
                            onSetRingtone as (Any?) -> Unit,
                            composer,
                            12582912,
                            8
                        )
                    }
                }
            }
        }
    }
}
