/*
 * Gathers standalone helpers for several runtimes. toByteArray and writeValue write key–value Data
 * as tagged binary, and readValue reads it back tag by tag; all three share the tag constants, so
 * they must change together. Composition helpers remember saveable values under a call-site key
 * and give a back-stack entry its view-model store, lifecycle and saved-state owners. They follow
 * the composer's group and changed-bit conventions, so start and end calls and the order of
 * remembered slots must stay paired. Text-selection helpers turn layout offsets and packed word
 * ranges into anchors. The rest close resources, wait for a channel to close, start suspended
 * coroutines, draw stacked paragraphs and unwind a slot writer.
 */
package app.dialogs

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Parcel
import android.os.Parcelable
import buttons.DismissButton
import closeable.ClosableResource
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.v1_2
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam
import compat.ResourceCloser
import composable.ComposableLambda
import composable.ComposableLambdas
import drawscope.DrawStyle
import extras.EmptyCreationExtras
import extras.InitializerFactoryBuilder
import graphics.Brush
import graphics.Canvas
import graphics.Shadow
import graphics.Shape
import helpers.HelperState
import instances.SharedInstance
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.Serializable
import java.util.Arrays
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import lifecycle.LifecycleOwnerLocal
import material.AlertDialogs
import modifier.Modifier
import navhost.ContentLambda
import navhost.EntryIdViewModel
import navhost.ProviderRestartLambda
import navhost.RestartLambda
import navigation.BackStackEntry
import navigation.IdViewModelInitializer
import ref.HolderReference
import resources.ResourceManager
import runtime.Applier
import runtime.Composer
import runtime.Composers
import runtime.Effects
import runtime.ProvidedValue
import runtime.SlotWriter
import saveable.SaveableHolder
import saveable.SaveableHolderUpdate
import saveable.SaveableStateHolder
import saveable.SaveableStateRegistry
import saveable.SaveableStateRegistryLocal
import saveable.Savers
import savedstate.SavedStateRegistryOwnerLocal
import selection.Anchor
import selection.AnchorProvider
import selection.BoundaryFunction
import selection.CrossStatus
import selection.CurrentLineProvider
import selection.Selection
import selection.SelectionInfo
import state.Saver
import state.ViewModels
import style.TextDecoration
import text.MultiParagraph
import text.ParagraphInfo
import text.TextLayoutResult
import ui.ConfirmButton
import ui.DialogLambdas
import ui.DialogRestartLambda
import ui.DismissCallback
import ui.DoneDialogContent
import ui.DoneRestartLambda
import ui.MessageContent
import ui.RateUsRestartLambda
import ui.TitleRestartLambda
import viewmodel.DismissAction
import viewmodel.ViewModelStoreOwnerLocal
import viewmodelstore.HasDefaultExtras
import viewmodelstore.ViewModelStoreOwner
import work.Data
import work.DataLogging
import work.Logger

/**
 * These are the tag bytes of the serialized form. readValue maps the same numbers back, so
 * existing tags must keep their numbers.
 */
private const val NULL = 0
private const val BOOLEAN = 1
private const val BYTE = 2
private const val INT = 3
private const val LONG = 4
private const val FLOAT = 5
private const val DOUBLE = 6
private const val STRING = 7
/**
 * Array tags begin here. Each array is written as its tag, an int length, then the elements in
 * order.
 */
private const val BOOLEAN_ARRAY = 8
private const val BYTE_ARRAY = 9
private const val INT_ARRAY = 10
private const val LONG_ARRAY = 11
private const val FLOAT_ARRAY = 12
private const val DOUBLE_ARRAY = 13
private const val STRING_ARRAY = 14

// Written in place of null entries of a string array
private const val NULL_VALUE: String = "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d"

/**
 * Written with writeShort, which keeps the low 16 bits. -21521 lies within the short range, so it
 * is written unchanged.
 */
private const val MAGIC = -21521
/**
 * Written right after MAGIC. readValue works on tags only and never looks at either header field.
 */
private const val VERSION = 1
/**
 * The limit counts every byte written: the eight header bytes, each tag, each value and each key
 * with its two-byte length.
 */
private const val MAX_DATA_BYTES = 10 * 1024

/**
 * Volatile, so a value written on one thread is seen by others.
 */
@Volatile
var instance: SharedInstance? = null

var helper: HelperState? = null

/**
 * Returns a value that is remembered across recompositions and kept in the saveable registry under
 * this call site's key. It uses two consecutive remembered slots, the holder first and the update
 * object second, so the order of the rememberedValue calls must not change.
 */
fun rememberSaveableState(
    inputs: Array<out Any?>,
    saver: Saver?,
    init: () -> Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
): Any? {
    // Bit 2 of defaults means saver was not supplied, so the automatic saver is used.
    val actualSaver = (if ((defaults and 2) != 0) Savers.AUTO else saver) as Saver
    // The compound key hash, written in base 36, ties the saved value to this call site in the
    // registry.
    val key = composer.compoundKeyHash.toString(36)
    // With no registry in the composition, nothing is restored and the holder is built with a null
    // registry.
    val registry = composer.consume(SaveableStateRegistryLocal.local) as SaveableStateRegistry?
    var holder = composer.rememberedValue()
    val empty = Composers.EMPTY
    // Restored state is consumed only when this slot is first created. Later compositions never
    // read the registry again.
    if (holder === empty) {
        val restoredValue = registry?.consumeRestored(key)
        val restored = if (restoredValue != null) {
            (actualSaver.restore as (Any?) -> Any?).invoke(restoredValue)
        } else {
            null
        }
        // A restore that yields null falls back to init().
        val initial = restored ?: init()
        // The holder keeps the inputs it was built for. The Arrays.equals check below compares
        // each later composition's inputs against them.
        holder = SaveableHolder(actualSaver, registry, key, initial, inputs)
        composer.updateRememberedValue(holder)
    }
    holder as SaveableHolder
    // A value remembered for other inputs is recreated
    var value = if (Arrays.equals(inputs, holder.inputs)) holder.value else null
    if (value == null) {
        // Null is also what a mismatched input gives here, so a null holder value or a null from
        // init() makes init() run again on later compositions.
        value = init()
    }
    // Kotlin's or on Booleans evaluates both sides, so every changed check runs on every pass and
    // the slots they record stay in the same order.
    val invalid = composer.changedInstance(holder) or composer.changedInstance(actualSaver) or
        composer.changedInstance(registry) or composer.changed(key) or
        composer.changedInstance(value) or composer.changedInstance(inputs)
    var update = composer.rememberedValue()
    // The update object is rebuilt only when one of its inputs changed or none exists yet.
    // Otherwise the remembered one is reused.
    if (invalid || update === empty) {
        update = SaveableHolderUpdate(holder, actualSaver, registry, key, value, inputs)
        composer.updateRememberedValue(update)
    }
    // The update is handed to sideEffect on every composition, whether it was rebuilt or reused.
    Effects.sideEffect(update as () -> Unit, composer)
    return value
}

/**
 * The layout is a short MAGIC, a short VERSION, an int entry count, then for each entry a type
 * byte, the value and last the key. An IOException, including writeUTF rejecting a string over
 * 65535 encoded bytes, yields a zero-length array. The size check and unsupported types throw
 * instead.
 */
fun toByteArray(data: Data): ByteArray {
    try {
        val output = ByteArrayOutputStream()
        // use closes the DataOutputStream on every exit, including the return of the bytes below.
        DataOutputStream(output).use { dos ->
            // Write start bytes
            dos.writeShort(MAGIC)
            // Version #
            dos.writeShort(VERSION)
            // The count written next is the map size, so a reader loops over exactly that many
            // tag, value and key triples.
            val values = data.values
            // Write the size
            dos.writeInt(values.size)
            // Start writing
            for (entry in values.entries) {
                dos.writeValue(entry.key as String, entry.value)
            }

            dos.flush()
            // This is checked only after the whole map is written. Going past 10 * 1024 = 10240
            // bytes throws IllegalStateException out of this function rather than being logged.
            check(dos.size() <= MAX_DATA_BYTES) { "Data cannot occupy more than " + MAX_DATA_BYTES + " bytes when serialized" }
            return output.toByteArray()
        }
    } catch (exception: IOException) {
        Logger.get()
            .error(DataLogging.TAG, "Error in Data#toByteArray: ", exception)
    }
    // A zero-length result always means an IOException occurred, since even an empty map encodes
    // to eight header bytes.
    return ByteArray(0)
}

/**
 * Writes one entry as a tag byte, then the value in DataOutputStream's big-endian form, then the
 * key. For key "a" and Int 5, the bytes are 03, then 00 00 00 05, then the key's length 00 01 and
 * its single character.
 */
@Throws(IOException::class)
fun DataOutputStream.writeValue(s: String, o: Any?) {
    when (o) {
        null -> {
            writeByte(NULL)
        }

        is Boolean -> {
            writeByte(BOOLEAN)
            writeBoolean(o)
        }

        is Byte -> {
            writeByte(BYTE)
            // Only the low eight bits are written, which is the whole Byte. readByte gives back
            // the same signed value.
            writeByte(o.toInt())
        }

        is Int -> {
            writeByte(INT)
            writeInt(o)
        }

        is Long -> {
            writeByte(LONG)
            writeLong(o)
        }

        is Float -> {
            writeByte(FLOAT)
            writeFloat(o)
        }

        is Double -> {
            writeByte(DOUBLE)
            writeDouble(o)
        }

        is String -> {
            writeByte(STRING)
            // writeUTF writes a two-byte length before the modified UTF-8 bytes, which is where
            // the 65535-byte limit comes from.
            writeUTF(o)
        }

        is Array<*> -> {
            // Only boxed object arrays reach here. BooleanArray, IntArray and the other primitive
            // arrays are not Array<*>, so they fall to the else branch.
            val type =
                when (o::class) {
                    // Matching is by the runtime array class. An Array<Any?> is rejected even when
                    // every element is an Int, while Array<String?> shares Array<String>'s class
                    // and is accepted.
                    Array<Boolean>::class -> BOOLEAN_ARRAY
                    Array<Byte>::class -> BYTE_ARRAY
                    Array<Int>::class -> INT_ARRAY
                    Array<Long>::class -> LONG_ARRAY
                    Array<Float>::class -> FLOAT_ARRAY
                    Array<Double>::class -> DOUBLE_ARRAY
                    Array<String>::class -> STRING_ARRAY
                    else -> throw IllegalArgumentException("Unsupported value type ${o::class.simpleName}")
                }
            writeByte(type)
            // The size comes first. For example, arrayOf(1, 2) writes tag 0A, length 00 00 00 02,
            // then two four-byte ints, and the key comes last.
            writeInt(o.size)
            // Null elements of non-string arrays are written as false, 0 or 0.0 and read back as
            // those values. Only string arrays keep nulls, through NULL_VALUE.
            o.forEach {
                when (type) {
                    BOOLEAN_ARRAY -> writeBoolean(it as? Boolean ?: false)
                    BYTE_ARRAY -> writeByte((it as? Byte)?.toInt() ?: 0)
                    INT_ARRAY -> writeInt(it as? Int ?: 0)
                    LONG_ARRAY -> writeLong(it as? Long ?: 0L)
                    FLOAT_ARRAY -> writeFloat(it as? Float ?: 0f)
                    DOUBLE_ARRAY -> writeDouble(it as? Double ?: 0.0)
                    STRING_ARRAY -> writeUTF(it as? String ?: NULL_VALUE)
                }
            }
        }

        else -> {
            throw IllegalArgumentException("Unsupported value type ${o::class.qualifiedName}")
        }
    }
    // The key follows the value, so a reader takes the type byte, then the value, then the key.
    writeUTF(s)
}

/**
 * This maps 0, 1, 2, 3 back to 0, -1, 1, -2. The ushr keeps the sign bit from spreading before the
 * xor.
 */
internal fun zigzagDecode(value: Long): Long = value ushr 1 xor -(value and 1L)



/**
 * Makes entry the view-model store owner, lifecycle owner and saved-state registry owner for
 * content, which runs through ContentLambda with holder. When the composer can skip and neither
 * entry nor holder changed, the whole group is skipped instead.
 */
fun provideLocals(
    entry: BackStackEntry,
    holder: SaveableStateHolder,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    // This start is matched by the endRestartGroup below on both paths, the skip path included.
    composer.startRestartGroup(233973821)
    // Only entry and holder are compared here. content's field comes solely from changed. 146 =
    // 0x92 = 2 + 16 + 128.
    if (((
            (if (composer.changedInstance(entry)) 4 else 2) or changed or
                (if (composer.changedInstance(holder)) 32 else 16)
            ) and 0x93) == 146 && composer.isSkipping()
    ) {
        composer.skipToGroupEnd()
    } else {
        Effects.provideValues(
            arrayOf<ProvidedValue>(
                ViewModelStoreOwnerLocal.local.provides(entry),
                LifecycleOwnerLocal.local.provides(entry),
                SavedStateRegistryOwnerLocal.local.provides(entry),
            ),
            ComposableLambdas.composableLambda(1808964477, ContentLambda(holder, 1, content), composer),
            composer,
            56,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda replays this call with the same arguments and the caller's changed
        // bits.
        scope.block = ProviderRestartLambda(entry, holder, content, changed, 0)
    }
}

// Packs two floats into one long, the first in the high 32 bits
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // The mask stops sign extension. -1f has bits 0xBF800000, which toLong widens to
    // 0xFFFFFFFFBF800000 and would smear over the high half. packFloats(1f, 2f) gives
    // 0x3F80000040000000.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Runs content inside holder under an id taken from an EntryIdViewModel held by the current
 * ViewModelStoreOwner, and points that view model back at the holder.
 */
fun saveableStateProvider(
    holder: SaveableStateHolder,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(832919318)
    // Each argument adds 4 or 32 when changed, and 2 or 16 when unchanged, on top of the caller's
    // bits. With both changed and changed = 0, dirty is 36, which the provide call below turns
    // into 256 for holder plus 32 for content, 288 in all.
    val dirty = (if (composer.changedInstance(holder)) 4 else 2) or changed or
        (if (composer.changedInstance(content)) 32 else 16)
    // 0x13 keeps bit 0 and the two unchanged markers 2 and 16. A result of 18 therefore means both
    // arguments are unchanged and bit 0 is clear.
    if ((dirty and 0x13) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // Remembered once, so the factory builder registers the same initializer on every
        // recomposition.
        var initializer = composer.rememberedValue()
        if (initializer === Composers.EMPTY) {
            initializer = IdViewModelInitializer(5)
            composer.updateRememberedValue(initializer)
        }
        // Throws when no owner is provided in the composition.
        val owner: ViewModelStoreOwner = ViewModelStoreOwnerLocal.current(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val modelClass = EntryIdViewModel::class
        val factoryBuilder = InitializerFactoryBuilder(0)
        factoryBuilder.addInitializer(EntryIdViewModel::class, initializer as (Any?) -> Any?)
        // Creation extras are the owner's defaults when it implements HasDefaultExtras, and the
        // empty set otherwise.
        val viewModel = ViewModels.get(
            owner,
            modelClass,
            factoryBuilder.build(),
            if (owner is HasDefaultExtras) owner.defaultExtras() else EmptyCreationExtras.INSTANCE,
        ) as EntryIdViewModel
        // Set on every composition, so the view model always refers to the current holder.
        viewModel.holderReference = HolderReference(holder)
        // This shifts holder's field from bits 1–3 to 7–9 and keeps content's at 4–6.
        holder.provide(viewModel.id, content, composer, ((dirty shl 6) and 0x380) or (dirty and 0x70))
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda gets the caller's original changed rather than dirty, so a rerun
        // repeats the changed checks.
        scope.block = RestartLambda(holder, changed, 1, content)
    }
}




/**
 * A zero int marks null and nothing more is read. Any other value means the object follows.
 */
fun readParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? =
    if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null

/**
 * Builds a Selection from the boundary ranges around both selection ends. Crossing decides which
 * half of each range is taken, and the same crossed flag is stored in the result.
 */
fun createSplitState(
    layout: C1_2,
    boundary: BoundaryFunction,
): Selection {
    // Only CROSSED counts as crossed, so COLLAPSED and NOT_CROSSED both take the uncrossed halves.
    val crossed = layout.c() == CrossStatus.CROSSED
    val info = layout.d as SelectionInfo
    return Selection(
        getOffsetForBoundary(info, crossed, true, boundary),
        getOffsetForBoundary(info, crossed, false, boundary),
        crossed,
    )
}

/**
 * Chooses the anchor for the handle being dragged, in this order. An anchor from another
 * selectable gives the candidate, and an unmoved handle keeps previous. A line change gives the
 * candidate. A shrinking selection, or an anchor inside its word, follows the exact offset.
 * Otherwise the candidate is used.
 */
fun adjustSelection(
    layout: C1_2,
    info: SelectionInfo,
    previous: Anchor,
): Anchor {
    val isStartHandle = layout.b
    val end = info.endOffset
    val start = info.startOffset
    val offset = if (isStartHandle) start else end
    // Some return paths never need these values, so they are built on first use. NONE skips
    // synchronization.
    val currentLine = lazy(LazyThreadSafetyMode.NONE, CurrentLineProvider(info, offset))
    val otherOffset = if (isStartHandle) end else start
    val candidate = lazy(LazyThreadSafetyMode.NONE, AnchorProvider(info, offset, otherOffset, layout, currentLine))

    // An anchor from another selectable gives no basis for comparison, so the fresh candidate is
    // used.
    if (1L != previous.selectableId) return candidate.value as Anchor

    val previousOffset = info.previousOffset
    // The handle has not moved, so the previous anchor is kept as it is.
    if (offset == previousOffset) return previous

    val layoutResult = info.layoutResult as TextLayoutResult
    val previousLine = layoutResult.multiParagraph.lineForOffset(previousOffset)
    // Moving to another line always takes the candidate.
    if ((currentLine.value as Number).toInt() != previousLine) return candidate.value as Anchor

    val anchorOffset = previous.offset
    // wordBoundary packs the word's two end offsets into one Long, one per 32-bit half, which the
    // check further down unpacks.
    val wordBoundary = layoutResult.wordBoundary(anchorOffset)

    // A previousOffset of -1 skips the shrink test and goes straight to the word check.
    if (previousOffset != -1) {
        if (offset == previousOffset) return info.anchorForOffset(offset)
        // For example, start 3 with end 7 is NOT_CROSSED, 7 with 3 is CROSSED, and 5 with 5 is
        // COLLAPSED.
        val status = when {
            start < end -> CrossStatus.NOT_CROSSED
            start > end -> CrossStatus.CROSSED
            else -> CrossStatus.COLLAPSED
        }
        // An uncrossed start handle moving right, or an uncrossed end handle moving left, shrinks
        // the selection. Crossing reverses both directions.
        val shrinking = if (isStartHandle xor (status == CrossStatus.CROSSED)) {
            // An uncrossed start handle moving from 2 to 5 gives 5 >= 2, so the selection counts
            // as shrinking.
            offset >= previousOffset
        } else {
            offset <= previousOffset
        }
        // A shrinking selection follows the exact offset rather than a word boundary.
        if (shrinking) return info.anchorForOffset(offset)
    }

    // The anchor is not at either end of its word
    if (anchorOffset != (wordBoundary shr 32).toInt() && anchorOffset != (0xffffffffL and wordBoundary).toInt()) {
        return info.anchorForOffset(offset)
    }

    // Reached when the anchor sits on one end of its word and no shrink was found.
    return candidate.value as Anchor
}

/**
 * Asks boundary for the range around one end of the selection and anchors at one half of it.
 * Uncrossed, the start takes the high half and the end the low half; crossing swaps them.
 */
fun getOffsetForBoundary(
    info: SelectionInfo,
    crossed: Boolean,
    isStart: Boolean,
    boundary: BoundaryFunction,
): Anchor {
    val range = boundary.getBoundary(info, if (isStart) info.startOffset else info.endOffset)
    // Takes the high or the low 32 bits of the packed range
    val offset = if (crossed xor isStart) range shr 32 else 0xffffffffL and range
    return info.anchorForOffset(offset.toInt())
}

/**
 * Keeps a producer coroutine suspended until its channel closes, then runs block as cleanup.
 */
suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // This must run in the producer's own coroutine, not in a child or another scope.
    check(coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        // Suspends until the channel closes. A channel accepts only one invokeOnClose handler.
        suspendCancellableCoroutine<Unit> { continuation ->
            invokeOnClose { continuation.resume(Unit) }
        }
    } finally {
        // In finally, so block also runs when the waiting coroutine is cancelled.
        block()
    }
}

fun updateAnchor(anchor: Anchor, info: SelectionInfo, offset: Int): Anchor {
    val direction = (info.layoutResult as TextLayoutResult).directionAt(offset)
    // Keeps the selectable id and recomputes the text direction at the new offset.
    return Anchor(direction, offset, anchor.selectableId)
}

/**
 * Both graphics-layer helpers make the same call, with zeros for the four floats and true. They
 * differ only in passing shape or null and in the last int.
 */
fun withGraphicsLayer(
    modifier: Modifier,
    shape: Shape,
): Modifier =
    androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 124927)

fun withCleanGraphicsLayer(
    modifier: Modifier,
): Modifier =
    androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 126975)

/**
 * Closes a resource according to its runtime kind, and does nothing for a null receiver. With a
 * pending cause it defers to ResourceCloser. Otherwise each supported kind is closed its own way,
 * and any other kind throws IllegalArgumentException.
 */
fun ClosableResource?.close(
    cause: Throwable?
) {
    this ?: return

    // With a pending failure, a close failure is attached to cause as suppressed, so it does not
    // replace cause.
    if (cause != null) {
        try {
            ResourceCloser.close(this)
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
        // Returning here limits the kind-specific handling below to the case with no pending
        // cause.
        return
    }

    val resource: Any = this
    // Branches are tried in order, so a resource that is both AutoCloseable and an ExecutorService
    // takes the AutoCloseable branch.
    when (resource) {
        is AutoCloseable -> {
            close()
        }
        is ExecutorService -> {
            // The shared common pool is never shut down.
            if (resource !== ForkJoinPool.commonPool()) {
                // An executor that has already terminated is left alone.
                var terminated = resource.isTerminated
                if (!terminated) {
                    resource.shutdown()
                    var interrupted = false
                    while (!terminated) {
                        try {
                            // Waits in one-day steps until the executor terminates. The first
                            // interrupt escalates to shutdownNow, but waiting continues.
                            terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                resource.shutdownNow()
                                interrupted = true
                            }
                        }
                    }

                    // The swallowed interrupt is restored for the caller.
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
        }

        is TypedArray -> {
            // TypedArray, MediaMetadataRetriever and MediaDrm are handed back with recycle or
            // release rather than close.
            resource.recycle()
        }
        is MediaMetadataRetriever -> {
            resource.release()
        }

        is MediaDrm -> {
            resource.release()
        }
        else -> throw IllegalArgumentException()
    }
}

fun currentThreadId(): Long = Thread.currentThread().id

/**
 * Paints the paragraphs of multiParagraph one after another with the same brush, alpha, shadow,
 * decoration and draw style.
 */
fun drawChildren(
    multiParagraph: MultiParagraph,
    canvas: Canvas,
    brush: Brush?,
    alpha: Float,
    shadow: Shadow?,
    decoration: TextDecoration?,
    drawStyle: DrawStyle?,
) {
    val children = multiParagraph.paragraphInfos
    val size = children.size
    // An empty paragraph list draws nothing and leaves the canvas where it was.
    var index = 0

    while (index < size) {
        val child = children[index] as ParagraphInfo
        child.paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle)
        // Each paragraph is drawn below the previous one
        canvas.translate(0f, child.paragraph.height)
        // Translations add up and are not undone here, so the canvas ends up offset by the total
        // paragraph height.
        index++
    }
}

/**
 * b1 is the type tag, already read by the caller. Arrays come back as boxed Array<T>, the same
 * shapes writeValue accepts. An unknown tag throws IllegalStateException.
 */
fun DataInputStream.readValue(b1: Byte): Serializable? {
    if (b1.toInt() == NULL) {
        return null
    }

    if (b1.toInt() == BOOLEAN) {
        return readBoolean()
    }

    if (b1.toInt() == BYTE) {
        return readByte()
    }

    if (b1.toInt() == INT) {
        return readInt()
    }

    if (b1.toInt() == LONG) {
        return readLong()
    }

    if (b1.toInt() == FLOAT) {
        return readFloat()
    }

    if (b1.toInt() == DOUBLE) {
        return readDouble()
    }

    if (b1.toInt() == STRING) {
        return readUTF()
    }

    if (b1.toInt() == BOOLEAN_ARRAY) {
        val size = readInt()
        // Elements are read in the order written, right after the int size. A negative size throws
        // from Array, and a stream that ends early throws EOFException.
        return Array(size) { readBoolean() }
    }

    if (b1.toInt() == BYTE_ARRAY) {
        val size = readInt()
        return Array(size) { readByte() }
    }

    if (b1.toInt() == INT_ARRAY) {
        val size = readInt()
        return Array(size) { readInt() }
    }

    if (b1.toInt() == LONG_ARRAY) {
        val size = readInt()
        return Array(size) { readLong() }
    }

    if (b1.toInt() == FLOAT_ARRAY) {
        val size = readInt()
        return Array(size) { readFloat() }
    }

    if (b1.toInt() == DOUBLE_ARRAY) {
        val size = readInt()
        return Array(size) { readDouble() }
    }

    if (b1.toInt() == STRING_ARRAY) {
        val size = readInt()
        return Array(size) {
            // A stored string equal to NULL_VALUE also comes back as null.
            readUTF().takeUnless { s -> s == NULL_VALUE }
        }
    } else {
        throw IllegalStateException("Unsupported type $b1")
    }
}

/**
 * this is formatted with toString, so a null receiver gives a message that starts with "null
 * cannot be saved".
 */
fun Any?.unsavableMessage(): String = "$this cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

/**
 * Looks the drawable up through ResourceManager.get() with this context. The result may be null.
 */
fun Context.getDrawable(id: Int): Drawable? =
    ResourceManager.get().getDrawable(this, id)

fun (suspend SequenceIterator.() -> Unit).createFlowHolder(): SequenceIterator {
    val receiver = SequenceIterator()
    // receiver is both the coroutine's receiver and its completion. The body is created suspended
    // and runs only when nextStep is resumed.
    receiver.nextStep = createCoroutineUnintercepted(receiver, receiver)
    return receiver
}

/**
 * Closes groups one by one, from the writer's current position outward. Each pass ends the current
 * parent's group.
 */
fun SlotWriter.advanceUntil(
    applier: Applier,
    index: Int,
) {
    while (true) {
        val currentParent = parent
        // Stops once index lies strictly inside the current parent's group, or at the root when
        // index is 0.
        if (index > currentParent && index < currentGroupEnd || currentParent == 0 && index == 0) {
            return
        }
        // skipToGroupEnd moves to the end of the current group before endGroup closes it.
        skipToGroupEnd()
        // Each closed node group moves the applier up one level, keeping it in step with the
        // writer.
        if (isNode(parent)) {
            applier.up()
        }
        endGroup()
    }
}
