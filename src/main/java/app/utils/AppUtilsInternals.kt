/*
 * Gathers static helpers that share little state: readers for size-prefixed fields in a Parcel,
 * helpers that create, combine and block on TaskImpl tasks, text and selection geometry for a text
 * field, two composer-driven UI functions, migration lookup for a Room-style database, array and
 * byte-stream utilities, and a cached instant-app check. Each parcel reader takes a field header
 * int the caller has already read, gets the field size through readSize, and throws ParseException
 * on malformed input. readObjectHeader returns an object's end position, which checkNoOverread
 * later compares against. ContentBox and backHandler depend on the composer's positional slots, so
 * their rememberedValue, changed and group start/end calls must keep their order. The only mutable
 * shared state is the appContext and isInstantApp pair, written together inside the synchronized
 * isInstantApp method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.utils

import activity.ResultLaunchers
import activitycompose.BackCallback
import activitycompose.BackDispatcherLocals
import activitycompose.EnableCallbackEffect
import android.content.Context
import android.content.ContextWrapper
import android.graphics.PointF
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.core.content.ContextCompat
import androidx.core.viewtree.ViewTree
import androidx.room.RoomDatabase
import androidx.room.Z_2
import backpress.DispatcherOwner
import boxes.BoxRestart
import callbacks.OneArgAction
import callbacks.TwoArgAction
import callbacks.ZeroArgAction
import clicks.ClickForwarder
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.x1_2
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam
import compose.BackCallbackRegistration
import compose.BoxPolicies
import contracts.PermissionContract
import defaults.NoOpCallback
import dialogcontent.DialogConfirmButton
import dialogs.DialogUtils
import entries.Entry
import entries.EntryParams
import flows.Flows
import futures.Completer
import futures.ResolvableFuture
import futures.Resolver
import futures.SafeFuture
import geometry.Offsets
import geometry.Rect
import gestures.GestureConfig
import graphics.Colors
import handlers.PermissionResultCallback
import handlers.SettingsScreenRestart
import handlers.StateClearer
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.LayoutCoordinates
import lifecycle.LifecycleHost
import lists.LazyLists
import material.MaterialComponents
import material.SnackbarState
import measure.SingleChildPolicy
import node.NodeSetters
import notifications.NotificationToggle
import platform.PlatformVersions
import ranges.RangePacking
import roomflow.QueryFlow
import runtime.ComposerDefaults
import runtime.Effects
import runtime.GroupComposer
import runtime.MutableStateHolder
import runtime.ScopeCanceller
import runtime.StateHolder
import safeparcel.ParseException
import settings.FeedbackSnackbarEffect
import settings.FeedbackSubmitHandler
import settings.NotificationPermissionEffect
import settings.SettingItemContent
import settings.SettingItemRestart
import ringtone.ui.SettingModel
import settings.SettingsDialogParts
import settings.SettingsListContent
import shared.SharedState
import states.StateInitializer
import streams.SourceStream
import tasks.AwaitListener
import tasks.CanceledListenerEntry
import tasks.CompletionListener
import tasks.Task
import tasks.TaskExecutors
import tasks.TaskImpl
import tasks.TaskRunnable
import tasks.WhenAllListener
import text.LayoutResult
import text.MultiParagraph
import text.RectInclusion
import text.TextRanges
import textfield.BackHandlerRestart
import textfield.TextFieldState
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierMaterializer
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

abstract  class AppUtils  {
    abstract fun withTag(string: String, oneArgAction: OneArgAction): AppUtils
    abstract fun resolve(): Any?



    companion object {

        // Paired with isInstantApp as the cache key for isInstantApp(context).
        @JvmField
        var appContext: Context? = null
        // Null until isInstantApp(context) first computes it. The value is reused only while
        // appContext is the same application context object.
        @JvmField
        var isInstantApp: Boolean? = null


        @JvmField
        var sharedHolder: SharedState? = null

        // The string inside the field is read with Parcel.readString, which carries its own length
        // prefix, so the declared field size covers that prefix as well as the characters and any
        // padding.
        @JvmStatic
        fun readString(i: Int, parcel: Parcel): String? {
            val size: Int = readSize(i, parcel)
            // The position is taken after readSize, so an extended size int is not counted in the
            // field length.
            val dataPosition = parcel.dataPosition()
            var str: String? = null
            // A zero size encodes null, and nothing further is consumed.
            if (size == 0) {
                return null
            }
            str = parcel.readString()
            // Repositions to start + size, so the field always ends at its declared length
            // whatever the inner read consumed.
            parcel.setDataPosition(size + dataPosition)
            return str
        }

        // Pattern shared by the nullable readers here. i is the field header int the caller has
        // already read, size 0 means null, and any other size places the field end at start plus
        // size, whatever the inner read consumed.
        @JvmStatic
        fun readStrongBinder(i: Int, parcel: Parcel): IBinder? {
            val s3 = readSize(i, parcel)
            val dataPosition = parcel.dataPosition()
            return if (s3 == 0) {
                null
            } else {
                val readStrongBinder = parcel.readStrongBinder()
                parcel.setDataPosition(s3 + dataPosition)
                readStrongBinder
            }
        }

        // Parcel.readBundle reads its own length header. However much it consumes, the position is
        // then forced to start + size, so the next field starts where the writer declared.
        @JvmStatic
        fun readBundle(i: Int, parcel: Parcel): Bundle? {
            val size: Int = readSize(i, parcel)
            val dataPosition = parcel.dataPosition()
            var bundle: Bundle? = null
            if (size == 0) {
                return null
            }
            bundle = parcel.readBundle()
            parcel.setDataPosition(size + dataPosition)
            return bundle
        }

        // createByteArray reads its own element count and pads to a four-byte boundary, so a
        // 5-byte array occupies 4 + 8 = 12 bytes. The jump to start + size then moves past it
        // regardless.
        @JvmStatic
        fun readByteArray(i: Int, parcel: Parcel): ByteArray? {
            val s3 = readSize(i, parcel)
            val dataPosition = parcel.dataPosition()
            var bArr: ByteArray? = null
            if (s3 == 0) {
                return null
            }
            bArr = parcel.createByteArray()
            parcel.setDataPosition(s3 + dataPosition)
            return bArr
        }

        // createStringArray reads a count and then that many strings. A count of -1 inside a
        // non-empty field still gives a null array, even though size is not zero.
        @JvmStatic
        fun readStringArray(i: Int, parcel: Parcel): Array<String?>? {
            val s3 = readSize(i, parcel)
            val dataPosition = parcel.dataPosition()
            var strArr: Array<String?>? = null
            if (s3 == 0) {
                return null
            }
            strArr = parcel.createStringArray()
            parcel.setDataPosition(s3 + dataPosition)
            return strArr
        }

        // Same as readStringArray, but it builds a java.util.ArrayList, whose elements may be null
        // as the element type allows.
        @JvmStatic
        fun readStringArrayList(i: Int, parcel: Parcel): java.util.ArrayList<String?>? {
            val s3 = readSize(i, parcel)
            val dataPosition = parcel.dataPosition()
            var createStringArrayList: java.util.ArrayList<String?>? = null
            if (s3 == 0) {
                return null
            }
            createStringArrayList = parcel.createStringArrayList()
            parcel.setDataPosition(s3 + dataPosition)
            return createStringArrayList
        }

        @JvmStatic
        fun readIntegerList(i: Int, parcel: Parcel): java.util.ArrayList<Int>? {
            val s3 = readSize(i, parcel)
            val dataPosition = parcel.dataPosition()
            if (s3 == 0) {
                return null
            }
            val list = java.util.ArrayList<Int>()
            // Written as a count followed by that many ints. The declared size still decides where
            // the field ends.
            val count = parcel.readInt()
            // A negative count skips the loop, giving an empty list rather than null. Example:
            // size 12 with count 2 reads 4 + 4 + 4 bytes and ends exactly at start + 12.
            for (index in 0 until count) {
                list.add(parcel.readInt())
            }
            parcel.setDataPosition(s3 + dataPosition)
            return list
        }

        // Unlike the readers above, parcel comes first. The creator reads the object straight from
        // the field's start with no class-name prefix read here, and a null from the creator is
        // returned as is.
        @JvmStatic
        fun <T : Parcelable?> readParcelable(
            parcel: Parcel,
            i: Int,
            creator: Parcelable.Creator<T?>
        ): T? {
            val s3 = readSize(i, parcel)
            val dataPosition = parcel.dataPosition()
            if (s3 == 0) {
                return null
            }
            val t: T? = creator.createFromParcel(parcel)
            parcel.setDataPosition(s3 + dataPosition)
            return t
        }

        // createTypedArray reads a count and then a presence int before each item, so null
        // elements can appear in the result.
        @JvmStatic
        fun <T : Parcelable?> readTypedArray(
            parcel: Parcel,
            i: Int,
            creator: Parcelable.Creator<T?>
        ): Array<T?>? {
            val s3 = readSize(i, parcel)
            val dataPosition = parcel.dataPosition()
            var createTypedArray: Array<T?>? = null
            if (s3 == 0) {
                return null
            }
            createTypedArray = parcel.createTypedArray(creator)
            parcel.setDataPosition(s3 + dataPosition)
            return createTypedArray
        }

        // Same as readTypedArray but returns an ArrayList. T has no Parcelable bound here, so only
        // the creator ties T to parcel data.
        @JvmStatic
        fun <T> readTypedArrayList(
            parcel: Parcel,
            i: Int,
            creator: Parcelable.Creator<T>
        ): java.util.ArrayList<T>? {
            val s3 = readSize(i, parcel)
            val dataPosition = parcel.dataPosition()
            var createTypedArrayList: java.util.ArrayList<T>? = null
            if (s3 == 0) {
                return null
            }
            createTypedArrayList = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(s3 + dataPosition)
            return createTypedArrayList
        }

        @JvmStatic
        fun readBoolean(i: Int, parcel: Parcel): Boolean {
            // Booleans are stored as a 4-byte int, so any other declared size is a parse error.
            readAndEnforceSize(parcel, i, 4)
            // Any non-zero int reads as true, not just 1.
            return if (parcel.readInt() != 0) true else false
        }

        // Example: header 0x00040002 gives size 4 and passes. 0x00080002 gives size 8 and throws
        // ParseException before anything is read from the field.
        @JvmStatic
        fun readInt(i: Int, parcel: Parcel): Int {
            readAndEnforceSize(parcel, i, 4)
            return parcel.readInt()
        }

        // Same check as readInt with 8 bytes, so a long field declared with size 4 is rejected
        // instead of reading into the next field.
        @JvmStatic
        fun readLong(i: Int, parcel: Parcel): Long {
            readAndEnforceSize(parcel, i, 8)
            return parcel.readLong()
        }

        // Unlike the field readers, this reads the header int itself, so it is called with the
        // position at the very start of the object.
        @JvmStatic
        fun readObjectHeader(parcel: Parcel): Int {
            val readInt = parcel.readInt()
            val s3 = readSize(readInt, parcel)
            val dataPosition = parcel.dataPosition()
            // The low 16 bits of the header must equal 20293. Note that readSize has already run,
            // so an extended size int is consumed even when this check fails.
            if ((readInt.toShort().toInt()) != 20293) {
                throw ParseException("Expected object header. Got 0x" + Integer.toHexString(readInt), parcel)
            }
            // Returns the absolute end position of the object. A result below the start means the
            // int sum wrapped; a result beyond dataSize means the size runs past the parcel.
            val i = s3 + dataPosition
            if (i < dataPosition || i > parcel.dataSize()) {
                throw ParseException(
                    "Size read is invalid start=$dataPosition end=$i",
                    parcel
                )
            }
            // Example: with the position at 40 after the header and a size of 100, the returned
            // end is 140, provided dataSize is at least 140.
            return i
        }

        // Sizes below 0xffff are packed into the upper half of the header, larger ones follow as an extra int.
        @JvmStatic
        fun readSize(i: Int, parcel: Parcel): Int {
            // When the top 16 bits are not all ones, they hold the size directly; otherwise the
            // size is the next int in the parcel. For example, header 0x00080003 gives size 8 with
            // no extra read, while 0xFFFF0003 reads the size from the following int and advances
            // the parcel 4 more bytes.
            if ((i and -0x10000) != -0x10000) {
                // toChar keeps only the low 16 bits of the shifted value, which turns the top half
                // into an unsigned size. Example: 0x80000003 shifts to 0xFFFF8000 and yields
                // 32768, not a negative number. The largest inline size is 65534.
                return (i shr 16).toChar().code
            }
            // In the extended form the next int is taken as the size as is, so it can be negative.
            // readObjectHeader checks the resulting end, but the field readers only add it to the
            // start.
            return parcel.readInt()
        }

        // Checks a size the caller already has. Unlike readAndEnforceSize, it reads nothing, and
        // the parcel is passed only so the ParseException can carry it.
        @JvmStatic
        fun enforceSize(parcel: Parcel, i: Int, i2: Int) {
            if (i != i2) {
                val hexString = Integer.toHexString(i)
                throw ParseException(
                    "Expected size " + i2 + " got " + i + " (0x" + hexString + ")",
                    parcel
                )
            }
        }

        // Combines readSize and enforceSize. On a mismatch, the extended size int, if present, has
        // already been consumed before the throw.
        @JvmStatic
        fun readAndEnforceSize(parcel: Parcel, i: Int, i2: Int) {
            val s3 = readSize(i, parcel)
            if (s3 != i2) {
                val hexString = Integer.toHexString(s3)
                throw ParseException(
                    "Expected size " + i2 + " got " + s3 + " (0x" + hexString + ")",
                    parcel
                )
            }
        }

        @JvmStatic
        fun skipUnknownField(i: Int, parcel: Parcel) {
            // Jumps past the field using only its declared size. This is what lets unknown field
            // ids be ignored.
            parcel.setDataPosition(parcel.dataPosition() + (readSize(i, parcel)))
        }

        // Example: if readObjectHeader returned 120, the position after the last field must be
        // exactly 120, so both 116 and 124 throw.
        @JvmStatic
        fun checkNoOverread(i: Int, parcel: Parcel) {
            // The parser must land exactly on the end returned by readObjectHeader. Stopping short
            // is rejected the same way as reading past it.
            if (parcel.dataPosition() != i) {
                throw ParseException(
                    "Overread allowed size end=$i",
                    parcel
                )
            }
        }

        // Expects a completed task. Success is tested first, then the canceled flag, and anything
        // else is treated as a failure with the task's stored exception as the cause.
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getTaskResult(task: Task): Any? {
            // Success wins over the other states. Cancellation is reported as
            // CancellationException, and any other failure is wrapped in ExecutionException.
            if (task.isSuccessful()) return task.getResult()
            if ((task as TaskImpl).canceled) throw CancellationException("Task is already canceled")
            throw ExecutionException(task.getException())
        }


        // The returned task has already succeeded with v, which may be null. whenAll uses it for
        // an empty or null list.
        @JvmStatic
        fun completedTask(v: Any?): TaskImpl {
            var t  = TaskImpl()
            t.setResult(v)
            return t
        }
        // Mirror of completedTask. The task has already failed with e, so getTaskResult on it
        // throws an ExecutionException wrapping e.
        @JvmStatic
        fun failedTask(e: Exception) : TaskImpl {
            var t  = TaskImpl()
            t.setException(e)
            return t
        }

        // The result task is handed only to the shared WhenAllListener, built with tasks.size, so
        // the result can finish only through that listener.
        @JvmStatic
        fun whenAll(tasks: List<Task?>?): TaskImpl {
            // A null or empty list yields an already completed task with a null result.
            if (tasks != null && !tasks.isEmpty()) {
                // Every element is checked before any listener is attached, so a null element
                // throws without leaving listeners on the earlier tasks.
                for (task in tasks) {
                    if (task == null) {
                        throw NullPointerException("null tasks are not accepted")
                    }
                }
                val result = TaskImpl()
                // One listener is shared across all tasks and is told the task count up front.
                val listener = WhenAllListener(tasks.size, result)
                for (task in tasks) {
                    val executor = TaskExecutors.IMMEDIATE
                    task!!.addOnSuccessListener(executor, listener)
                    task.addOnFailureListener(executor, listener)
                    // The cast means every element must be a TaskImpl, because the cancel entry is
                    // added straight to its listenerQueue.
                    val impl = task as TaskImpl
                    // The same listener is also queued as a cancel entry, so cancellation counts
                    // toward completion as well.
                    val entry = CanceledListenerEntry(executor, listener as CompletionListener)
                    impl.listenerQueue.add(entry)
                    impl.flushIfComplete()
                }
                return result
            }
            return completedTask(null)
        }

        // All thread and null checks run before any listener is attached, so a refused call leaves
        // the task untouched.
        @JvmStatic
        fun awaitTask(j: Task): Any? {
            // This blocks the caller on a latch, so it is refused on the main thread and on a
            // thread named GoogleApiHandler.
            Preconditions.checkNotMainThread("Must not be called on the main application thread")
            val looper = Looper.myLooper()
            if (looper != null && Objects.equals(looper.thread.name, "GoogleApiHandler")) {
                throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
            }
            Preconditions.checkNotNull(j, "Task must not be null")
            // A task that is already complete is answered without attaching listeners.
            if (j.isComplete()) {
                return getTaskResult(j)
            }
            val listener = AwaitListener()
            // IMMEDIATE runs the listener on the thread that completes the task, which is the
            // thread that releases the latch.
            val executor = TaskExecutors.IMMEDIATE
            j.addOnSuccessListener(executor, listener)
            j.addOnFailureListener(executor, listener)
            val impl = j as TaskImpl
            val entry = CanceledListenerEntry(executor, listener as CompletionListener)
            impl.listenerQueue.add(entry)
            // Runs after the entry is queued, which covers a task that completed between the
            // isComplete check and this point.
            impl.flushIfComplete()
            // Waits with no time limit. awaitTaskTimeout is the bounded form of the same steps.
            listener.latch.await()
            return getTaskResult(j)
        }

        // Same steps as awaitTask, but it takes a TaskImpl directly, so no cast is needed, and it
        // also rejects a null timeUnit before waiting.
        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun awaitTaskTimeout(t: TaskImpl, l: Long, timeUnit: TimeUnit?): Any? {
            Preconditions.checkNotMainThread("Must not be called on the main application thread")
            val looper = Looper.myLooper()
            if (looper != null && Objects.equals(looper.thread.name, "GoogleApiHandler")) {
                throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
            }
            Preconditions.checkNotNull(t, "Task must not be null")
            Preconditions.checkNotNull(timeUnit, "TimeUnit must not be null")
            if (t.isComplete()) {
                return getTaskResult(t)
            }
            val listener = AwaitListener()
            val executor = TaskExecutors.IMMEDIATE
            t.addOnSuccessListener(executor, listener)
            t.addOnFailureListener(executor, listener)
            val entry = CanceledListenerEntry(executor, listener as CompletionListener)
            t.listenerQueue.add(entry)
            t.flushIfComplete()
            // On timeout the task is left running, and its listeners stay attached.
            if (!listener.latch.await(l, timeUnit)) {
                throw TimeoutException("Timed out waiting for Task")
            }
            return getTaskResult(t)
        }


        // t is returned at once. This method never completes t itself, so t finishes only through
        // the TaskRunnable handed to the executor along with callable.
        @JvmStatic
        fun submitTask(callable: Callable<*>, executor: Executor?): TaskImpl {
            // A null executor throws here, before any task is created.
            Preconditions.checkNotNull(executor, "Executor must not be null")
            val t = TaskImpl()
            executor!!.execute(TaskRunnable(5, t, callable, false))
            return t
        }

        @JvmStatic
        fun isSpace(codePoint: Int): Boolean {
            // Character.isWhitespace does not count U+00A0 (no-break space), so it is added
            // explicitly.
            return Character.isWhitespace(codePoint) || codePoint == 0xA0
        }

        // Whitespace that is neither a line/paragraph separator nor a line feed.
        @JvmStatic
        fun isBreakingSpace(codePoint: Int): Boolean {
            // Example: tab and carriage return pass, since code point 10 is the only control
            // character excluded. U+2028 fails as a line separator, and '\n' fails by its code
            // point.
            if (isSpace(codePoint)) {
                val type = Character.getType(codePoint)
                // 14 and 13 are Character.PARAGRAPH_SEPARATOR and Character.LINE_SEPARATOR.
                if (type != 14 && type != 13 && codePoint != 10) {
                    return true
                }
            }
            return false
        }

        // Example: '-', '_' and '«' count as punctuation, while '$' and '+' are symbols and return
        // false.
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            // Covers the seven Unicode punctuation categories. Symbols such as currency or math
            // signs are not included.
            return Character.getType(codePoint).let {
                it == Character.END_PUNCTUATION.toInt() || it == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
                        it == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
                        it == Character.CONNECTOR_PUNCTUATION.toInt() ||
                        it == Character.DASH_PUNCTUATION.toInt() ||
                        it == Character.OTHER_PUNCTUATION.toInt() ||
                        it == Character.START_PUNCTUATION.toInt()
            }
        }

        // Emits one layout node that uses SingleChildPolicy, carries the materialized modifier and
        // runs content inside it. The composer calls must keep this order because the composer
        // tracks groups and nodes by position.
        @JvmStatic
        fun ContentBox(modifier: Modifier, content: ComposableLambda, composer: GroupComposer, changed: Int) {
            composer.startRestartGroup(-2105228848)
            // Example: changed = 16 with an unchanged modifier gives 2 or 16 = 18, so the group
            // may skip. A changed modifier makes it 20, and the body runs.
            val dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            // Bit 0 forces execution. Otherwise the body is skipped only when the modifier slot
            // reports unchanged (2) and the caller's bits for content report unchanged (16): 2 |
            // 16 = 18.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val measurePolicy = SingleChildPolicy.INSTANCE
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeSetters.constructor
                // Opens the node group that composer.end(true) closes. content runs between the
                // two, so anything it emits sits inside this node.
                composer.startReusableNode()
                // A node is created on first insertion and reused on recomposition. updateNode
                // only writes a property when its value differs.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                Effects.updateNode(NodeSetters.setLocals, composer, locals)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only when inserting or when it changed from the
                // remembered value.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    Z_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                Effects.updateNode(NodeSetters.setModifier, composer, materialized)
                content.invoke(composer, 6)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            // The restart block re-invokes this function with the same arguments when its scope is
            // invalidated.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = BoxRestart(modifier, changed, 8, content)
            }
        }

        // Keeps one BackCallback across recompositions and pushes the newest onBack and scope into
        // it. EnableCallbackEffect applies enabled, and the method then finds a back dispatcher
        // owner and registers the callback through a disposable effect tied to the lifecycle owner
        // and dispatcher.
        @JvmStatic
        fun backHandler(enabled: Boolean, onBack: TwoArgAction, composer: GroupComposer, changed: Int) {
            composer.startRestartGroup(-642000585)
            // Dirty bits for enabled (mask 6) and onBack (mask 0x30) are computed here only when
            // the caller left them at 0.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(enabled)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedInstance(onBack)) 32 else 16
            }
            // Skipping needs both parameters reported unchanged: 2 | 16 = 18.
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Keeps the latest onBack readable without recreating the callback object.
                val currentOnBack = Effects.rememberUpdatedState(onBack, composer)
                // Remembered values are positional. The order of the scope, callback, Unit marker,
                // effect and registration slots must not change.
                var rememberedScope = composer.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (rememberedScope === empty) {
                    // Created once for this call site and remembered, so the callback and effects
                    // keep one scope across recompositions.
                    val canceller = ScopeCanceller(Effects.createScope(composer))
                    composer.updateRememberedValue(canceller)
                    rememberedScope = canceller
                }
                val scope = (rememberedScope as ScopeCanceller).scope
                var rememberedCallback = composer.rememberedValue()
                if (rememberedCallback === empty) {
                    val value = currentOnBack.getValue() as TwoArgAction
                    // enabled is passed only at creation. No later line hands it to the callback,
                    // so later values reach it only through the effect built below.
                    val created = BackCallback(enabled)
                    rememberedCallback = created
                    created.scope = scope
                    created.onBack = value
                    composer.updateRememberedValue(rememberedCallback)
                }
                val callback = rememberedCallback as BackCallback
                // Unlike ||, or evaluates both sides, so both changed calls always run and each
                // consumes its slot. Short-circuiting would shift every later slot. The same holds
                // for the or chains that compute effectChanged and registrationChanged.
                val inputsChanged = composer.changed(currentOnBack.getValue() as TwoArgAction) or composer.changed(scope)
                val lastValue = composer.rememberedValue()
                // The Unit slot only records that the latest onBack and scope were pushed into the
                // existing callback.
                if (inputsChanged || lastValue === empty) {
                    callback.onBack = currentOnBack.getValue() as TwoArgAction
                    callback.scope = scope
                    composer.updateRememberedValue(Unit)
                }
                val enabledKey: Boolean = enabled
                // (dirty and 0xe) == 4 means enabled changed, which recreates the effect.
                // launchedEffect is also keyed on enabled.
                val effectChanged = ((dirty and 0xe) == 4) or composer.changedInstance(callback)
                var effect = composer.rememberedValue()
                var foundContext: Context? = null
                if (effectChanged || effect === empty) {
                    effect = EnableCallbackEffect(callback, enabled, null)
                    composer.updateRememberedValue(effect)
                }
                Effects.launchedEffect(effect as TwoArgAction, composer, enabledKey)
                // The owner is looked up in order: the composition local, then the view tree tags,
                // then the ContextWrapper chain. If all three fail, it throws.
                var owner = composer.consume(BackDispatcherLocals.ownerLocal) as DispatcherOwner?
                if (owner == null) {
                    // Each branch opens and closes its own replace group with a distinct key, so
                    // the group structure stays balanced whichever lookup path runs.
                    composer.startReplaceGroup(544166745)
                    var view: View? = composer.consume(AndroidCompositionLocals_androidKt.f) as View
                    // Walk up the view tree until a view carries the dispatcher owner tag.
                    while (true) {
                        if (view != null) {
                            // A tag of any other type counts as no owner, and the walk moves on to
                            // the parent.
                            val tag = view.getTag(2131230946)
                            owner = if (tag is DispatcherOwner) tag else null
                            if (owner == null) {
                                // When the parent is not a View, view becomes null, and the next
                                // pass sets owner to null and leaves the loop.
                                val parent = ViewTree.getParentOrViewTreeDisjointParent(view)
                                if (parent is View) {
                                    view = parent
                                    continue
                                }
                                view = null
                                continue
                            }
                        } else {
                            owner = null
                        }
                        composer.end(false)
                        break
                    }
                } else {
                    composer.startReplaceGroup(544164296)
                    composer.end(false)
                }
                // owner is still null here only when neither the composition local nor any view
                // tag supplied one.
                if (owner == null) {
                    composer.startReplaceGroup(544168748)
                    var candidate = composer.consume(AndroidCompositionLocals_androidKt.b) as Context?
                    while (candidate is ContextWrapper) {
                        if (candidate is DispatcherOwner) {
                            foundContext = candidate
                            break
                        }
                        candidate = candidate.baseContext
                    }
                    owner = foundContext as DispatcherOwner?
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(544164377)
                    composer.end(false)
                }
                if (owner == null) {
                    throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                }
                val dispatcher = owner.dispatcher()
                val lifecycleOwner = composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as LifecycleHost
                val registrationChanged = composer.changedInstance(dispatcher) or composer.changedInstance(lifecycleOwner) or
                        composer.changedInstance(callback)
                var registration = composer.rememberedValue()
                // A new registration is made whenever the dispatcher, lifecycle owner or callback
                // instance changes. The disposable effect is keyed on the lifecycle owner and
                // dispatcher.
                if (registrationChanged || registration === empty) {
                    registration = BackCallbackRegistration(dispatcher, lifecycleOwner, callback, 7)
                    composer.updateRememberedValue(registration)
                }
                Effects.disposableEffect(lifecycleOwner, dispatcher, registration as OneArgAction, composer)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = BackHandlerRestart(enabled, onBack, changed)
            }
        }

        @JvmStatic
        fun setFlag(state: MutableStateHolder, value: Boolean) {
            state.setValue(value)
        }

        // pageIndex is used as a text offset. Example: in an LTR paragraph, a line that starts
        // with an RTL run is a boundary at that line start, while a mid-line offset inside a
        // single run is not.
        @JvmStatic
        fun isBoundary(layoutResult: LayoutResult, pageIndex: Int): Boolean {
            val paragraph = layoutResult.multiParagraph
            val line = paragraph.getLineForOffset(pageIndex)
            // Inside a line, a boundary is a change of bidi direction from the previous character;
            // offset - 1 is valid there because the offset is past the line start. At the line
            // start or end, the run direction is compared with the paragraph direction instead.
            if (if (pageIndex != layoutResult.getLineStart(line) && pageIndex != paragraph.getLineEnd(line, false)) {
                    layoutResult.getBidiRunDirection(pageIndex) != layoutResult.getBidiRunDirection(pageIndex - 1)
                } else {
                    layoutResult.getParagraphDirection(pageIndex) != layoutResult.getBidiRunDirection(pageIndex)
                }
            ) {
                return true
            }
            return false
        }


        // i2 goes unchanged to getRangeForRect for both rects. Example: ranges [3,8) from the
        // start rect and [15,20) from the end rect pack to [3,20).
        @JvmStatic
        fun getSelectionBounds(
            z2: TextFieldState,
            start: Rect,
            end: Rect,
            i2: Int,
        ): Long {
            // If either rectangle hits no text, the result is the zero range.
            val lineRange = getLineRange(z2, start, i2)
            if (TextRanges.isCollapsed(lineRange)) {
                return TextRanges.ZERO
            }
            val lineRange2 = getLineRange(
                z2,
                end,
                i2
            )
            if (TextRanges.isCollapsed(lineRange2)) {
                return TextRanges.ZERO
            }
            // Packed ranges keep the start in the upper 32 bits and the end in the lower 32. The
            // start comes from the start rect, and the end from the end rect.
            val startValue = (lineRange shr 32).toInt()
            val min = Math.min(startValue, startValue)
            val endValue = (lineRange2 and 0xffffffffL).toInt()
            return RangePacking.pack(min, Math.max(endValue, endValue))
        }

        @JvmStatic
        fun getSelectionBoundsForRange(
            oldValue: Long,
            newValue: Long,
        ): Long {
            // start and end are the values adjusted below and packed at the end. oldEnd repeats
            // end's initial value for the overlap test.
            var start = TextRanges.start(oldValue)
            var end = TextRanges.end(oldValue)
            val newStart = TextRanges.start(newValue)
            val oldEnd = TextRanges.end(oldValue)
            // Applies the removal of newValue's span to oldValue. Example with old [10,20):
            // removing [2,5) gives [7,17), removing [12,15) gives [10,17), removing [5,30) gives
            // [5,5), removing [15,25) gives [10,15), and removing [5,15) gives [5,10).
            if (((if (newStart < oldEnd) 1 else 0) and
                        (if (TextRanges.start(oldValue) < TextRanges.end(newValue)) 1 else 0)) != 0
            ) {
                // newValue covers all of oldValue, so the result collapses to the start of the
                // removed span.
                if (((if (TextRanges.start(newValue) <= TextRanges.start(oldValue)) 1 else 0) and
                            (if (TextRanges.end(oldValue) <= TextRanges.end(newValue)) 1 else 0)) != 0
                ) {
                    start = TextRanges.start(newValue)
                    // newValue lies inside oldValue, so only the end moves back by the removed
                    // length.
                    end = start
                } else if (((if (TextRanges.start(oldValue) <= TextRanges.start(newValue)) 1 else 0) and
                            (if (TextRanges.end(newValue) > TextRanges.end(oldValue)) 0 else 1)) != 0
                ) {
                    end -= TextRanges.length(newValue)
                } else {
                    val otherStart = TextRanges.start(newValue)
                    // Partial overlap. If the removal starts after oldValue's start, the tail is
                    // cut at the removal start. Otherwise the head is cut, and what remains shifts
                    // to the removal start.
                    if (start >= TextRanges.end(newValue) || otherStart > start) {
                        end = TextRanges.start(newValue)
                    } else {
                        start = TextRanges.start(newValue)
                        end -= TextRanges.length(newValue)
                    }
                }
            } else if (end > TextRanges.start(newValue)) {
                start -= TextRanges.length(newValue)
                end -= TextRanges.length(newValue)
            }
            return RangePacking.pack(start, end)
        }


        // Returns TextRanges.ZERO until the field has both a layout and coordinates. i2 is passed
        // unchanged to getRangeForRect together with the default inclusion strategy.
        @JvmStatic
        fun getLineRange(z: TextFieldState, c: Rect, i2: Int): Long {
            val strategy = RectInclusion.defaultStrategy
            val layoutResult = z.getLayoutResult()
            val paragraph: MultiParagraph? = layoutResult?.value?.multiParagraph
            val coordinates: LayoutCoordinates? = z.getLayoutCoordinates()
            if (paragraph != null && coordinates != null) {
                // screenToLocal(0L) gives the local position of the screen origin, so translating
                // by it moves the rect into text-layout coordinates.
                return paragraph.getRangeForRect(c.translate(coordinates.screenToLocal(0L)), i2, strategy)
            }
            return TextRanges.ZERO
        }

        @JvmStatic
        fun rethrowIfFailed(obj: Any?) {
            // Result.Failure is internal to Kotlin, which is why this file suppresses the
            // visibility errors. Any other value passes through.
            if (obj is Result.Failure) {
                throw obj.exception
            }
        }

        // Produces the same boxed failure that rethrowIfFailed detects, so a value from here makes
        // that method rethrow exception.
        @JvmStatic
        fun createFailure(exception: Throwable): Any {
            return Result.Failure(exception)
        }

        @JvmStatic
        @Synchronized
        fun isInstantApp(context: Context): Boolean {
            // The cache is keyed on the identity of the application context. A different
            // application context recomputes the value, and the method is synchronized so the two
            // fields change together.
            val applicationContext = context.applicationContext
            val cachedContext = appContext
            if (cachedContext != null) {
                val cached = isInstantApp
                if (cached != null && cachedContext === applicationContext) {
                    return cached
                }
            }
            // Cleared first so that a stale value is never paired with the new context.
            isInstantApp = null
            // Before Oreo there is no PackageManager query, so the result rests on whether the
            // runtime class can be loaded.
            if (PlatformVersions.isAtLeastOreo()) {
                // Read from the application context's PackageManager, so every context of the same
                // app gets one answer.
                isInstantApp = applicationContext.packageManager.isInstantApp
            } else {
                // Any failure other than ClassNotFoundException propagates, leaving isInstantApp
                // null and appContext unchanged.
                try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    isInstantApp = true
                } catch (e: ClassNotFoundException) {
                    isInstantApp = false
                }
            }
            appContext = applicationContext
            // The !! holds here because both branches above assign a non-null value after the
            // field was cleared.
            return isInstantApp!!
        }

        // Links the completer and the SafeFuture both ways before attachCompleter runs, so the
        // completer passed in already knows the future it belongs to. An exception from
        // attachCompleter is caught and set on the future's delegate, so the caller always gets a
        // future back.
        @JvmStatic
        fun resolveValue(property: Resolver): SafeFuture {
            val newReadContext = Completer()
            newReadContext.cancellationFuture = ResolvableFuture()
            val read = SafeFuture(newReadContext)
            newReadContext.future = read
            // The tag defaults to the resolver's class. It is replaced only when attachCompleter
            // returns non-null.
            newReadContext.tag = property.javaClass
            try {

                property.attachCompleter(newReadContext)?.let{
                    newReadContext.tag = it
                }
            } catch (e: Exception) {

                read.delegate.setException(e)
            }
            return read
        }

        @JvmStatic
        fun toEntry(params: EntryParams): Entry {
            return Entry(params.key, params.value)
        }

        // Returns the migration objects in walk order, from start to end, or null when no chain
        // reaches end.
        @JvmStatic
        fun findMigrationPath(container: androidx.room.H_2, start: Int, end: Int): List<Any?>? {
            if (start == end) {
                return emptyList()
            }
            val upgrade = end > start
            var current = start
            val result = java.util.ArrayList<Any?>()
            // Greedy walk. Each step jumps as far toward end as one registered migration allows.
            // Returns null as soon as a version has no usable step, and returns an empty list when
            // start equals end.
            while (if (upgrade) current < end else current > end) {
                val migrations = container.a
                // For an upgrade, keys are scanned in descending order, so the largest target not
                // past end wins. For a downgrade, they are scanned in ascending order, so the
                // smallest target not below end wins. Example: with 1→2, 1→3 and 3→4 registered, 1
                // to 4 yields [1→3, 3→4].
                val candidates: Pair<Map<Int, Any?>, Iterable<Int>>? = if (upgrade) {
                    // The cast requires each entry of container.a to be a TreeMap, whose ordered
                    // key views drive the choice below. Downgrade example: going from 4 to 2 with
                    // 4→1 and 4→3 registered, key 1 is below end, so 4→3 is taken.
                    val targets = migrations[current] as TreeMap<Int, Any?>?
                    if (targets != null) Pair(targets, targets.descendingKeySet()) else null
                } else {
                    val targets = migrations[current] as TreeMap<Int, Any?>?
                    if (targets != null) Pair(targets, targets.keys) else null
                }
                if (candidates == null) {
                    // A version with no registered migrations ends the search with null, even if
                    // earlier steps were already found.
                    return null
                }
                val targets = candidates.first
                var found = false
                for (target in candidates.second) {
                    // An upgrade target must be in (current, end]. A downgrade target must be in
                    // [end, current).
                    val inRange = if (upgrade) target in (current + 1)..end else target in end until current
                    if (!inRange) {
                        continue
                    }
                    result.add(targets[target]!!)
                    found = true
                    current = target
                    break
                }
                // Targets exist here, but all of them overshoot end or point the wrong way.
                // Example: going from 1 to 3 with only 1→4 registered returns null.
                if (!found) {
                    return null
                }
            }
            return result
        }

        // Example: with k set and m = {3}, fromVersion 3 returns false and fromVersion 4 returns
        // true. With k clear, the answer is false for any versions.
        @JvmStatic
        fun isMigrationRequired(config: androidx.room.b_2, fromVersion: Int, toVersion: Int): Boolean {
            // When l is set, a downgrade never requires a migration.
            if (fromVersion > toVersion && config.l) {
                return false
            }
            if (config.k) {
                val notRequiredFrom: Set<Int>? = config.m
                // With k set, a migration is required unless fromVersion is listed in m. A null m
                // lists nothing.
                if (notRequiredFrom == null || !notRequiredFrom.contains(fromVersion)) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun createFlow(db: RoomDatabase, tableNames: Array<String>, block: OneArgAction): QueryFlow {
            // The table names are copied before being handed to the tracker, so later changes to
            // the caller's array do not reach it.
            val flow = Flows.buffer(db.invalidationTracker.a(true, Arrays.copyOf(tableNames, tableNames.size)), -1)
            return QueryFlow(flow, db, block)
        }

        // Example: index 4 on a 4-element array appends the pair at the end, and the second copy
        // moves nothing.
        @JvmStatic
        fun insertPairAt(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            // index must lie in 0..size. Example: [a,b,c,d] with index 2 becomes
            // [a,b,key,value,c,d].
            val result = arrayOfNulls<Any>(array.size + 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index + 2, index, array.size)
            result[index] = key
            result[index + 1] = value
            return result
        }

        // Example: [a,b,c,d,e] with index 1 gives [a,d,e].
        @JvmStatic
        fun removePairAt(index: Int, array: Array<Any?>): Array<Any?> {
            // Drops the elements at index and index + 1, so index + 2 must not exceed size.
            val result = arrayOfNulls<Any>(array.size - 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 2, array.size)
            return result
        }

        // Example: [a,b,c] with index 2 gives [a,b], and the second copy moves nothing.
        @JvmStatic
        fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
            // Drops one element. index must be below size.
            val result = arrayOfNulls<Any>(array.size - 1)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 1, array.size)
            return result
        }

        // findNearestIndex reads positions in this same layout, taking x from the upper half and y
        // from the lower.
        @JvmStatic
        fun pointToLong(point: PointF): Long {
            val x = point.x
            val y = point.y
            // Stores x in the upper 32 bits and y in the lower 32. Raw bits keep NaN payloads and
            // negative zero exact.
            return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(d: SourceStream): ByteArray {
            // Buffers are kept separately and joined once at the end, so growth never recopies
            // bytes already read.
            val bufs = ArrayDeque<ByteArray>(20)
            // highestOneBit(0) is 0, so the first buffer is always 128 bytes.
            var capacity: Int = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var total = 0
            // 2147483639 is Int.MAX_VALUE - 8, the cap on the total length.
            while (total < 2147483639) {
                // The last buffer is trimmed, so the total never exceeds the cap.
                val bufSize: Int = Math.min(capacity, 2147483639 - total)
                val buf = ByteArray(bufSize)
                bufs.add(buf)
                var offset = 0
                while (offset < bufSize) {
                    // read may return fewer bytes than asked, so the inner loop repeats until this
                    // buffer is full or the stream ends.
                    val r: Int = d.read(buf, offset, bufSize - offset)
                    // At end of stream the last buffer may be only partly filled. concatBuffers
                    // copies just total bytes, so the unused tail is dropped.
                    if (r == -1) {
                        return concatBuffers(bufs, total)
                    }
                    offset += r
                    total += r
                }
                // Buffers grow ×4 below 4096 and ×2 after that: 128, 512, 2048, 8192, 16384 and so
                // on. The product is computed in Long and clamped so it cannot wrap.
                val newCapacity = capacity.toLong() * (if (capacity < 4096) 4 else 2)
                capacity = if (newCapacity > 2147483647L) {
                    Int.MAX_VALUE
                } else if (newCapacity < -2147483648L) {
                    Int.MIN_VALUE
                } else {
                    newCapacity.toInt()
                }
            }
            // The cap was reached. One more byte means the input cannot fit in a single array.
            if (d.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return concatBuffers(bufs, 2147483639)
        }

        @JvmStatic
        fun concatBuffers(bufs: ArrayDeque<ByteArray>, totalLen: Int): ByteArray {
            // readAllBytes never reaches this branch, since it adds a buffer before its first
            // read.
            if (bufs.isEmpty()) {
                return ByteArray(0)
            }
            val firstBuf: ByteArray = bufs.remove()
            // A single exactly-filled buffer is returned as is, without copying.
            if (firstBuf.size == totalLen) {
                return firstBuf
            }
            var remaining = totalLen - firstBuf.size
            // copyOf both copies the first buffer and sizes the result. Example: buffers of 128
            // and 512 with total 300 copy 128 bytes here and 172 from the second buffer below.
            val result: ByteArray = Arrays.copyOf(firstBuf, totalLen)
            // Buffers beyond totalLen are never taken, because the loop stops once remaining
            // reaches 0.
            while (remaining > 0) {
                val buf: ByteArray = bufs.remove()
                val copyLen: Int = Math.min(remaining, buf.size)
                val resultOffset: Int = totalLen - remaining
                System.arraycopy(buf, 0, result, resultOffset, copyLen)
                remaining -= copyLen
            }
            return result
        }

        @JvmStatic
        fun describeValue(value: Any, label: String): String {
            return label + " value: " + value
        }

        @JvmStatic
        fun findNearestIndex(p: MultiParagraph, position: Long, config: GestureConfig?): Int {
            val margin: Float = config?.lineMargin() ?: 0f
            // position packs x in the upper 32 bits and y in the lower 32, both as raw float bits.
            val yBits = (0xffffffffL and position).toInt()
            // Example: with margin 4 and a line spanning 10 to 30, y = 8 still hits the line,
            // while y = 35 returns -1.
            val line = p.getLineForVerticalPosition(java.lang.Float.intBitsToFloat(yBits))
            // A hit counts only within the line's top and bottom widened by margin, and within
            // [-margin, width + margin] horizontally. Anything else returns -1, and a null config
            // means no margin.
            if (!(java.lang.Float.intBitsToFloat(yBits) < p.getLineTop(line) - margin) &&
                !(java.lang.Float.intBitsToFloat(yBits) > p.getLineBottom(line) + margin)
            ) {
                val xBits = (position shr 32).toInt()
                if (!(java.lang.Float.intBitsToFloat(xBits) < -margin) &&
                    !(java.lang.Float.intBitsToFloat(xBits) > p.width + margin)
                ) {
                    return line
                }
            }
            return -1
        }

        @JvmStatic
        fun getOffsetForPosition(z: TextFieldState, position: Long, config: GestureConfig?): Int {
            val layoutResult = z.getLayoutResult()
            if (layoutResult != null) {
                val paragraph = layoutResult.value.multiParagraph
                val coordinates = z.getLayoutCoordinates()
                if (coordinates != null) {
                    // Returns -1 when there is no layout, no coordinates, or no line within the
                    // margin.
                    val localPosition = coordinates.screenToLocal(position)
                    val line = findNearestIndex(paragraph, localPosition, config)
                    if (line != -1) {
                        // Example: a line from top 10 to bottom 30 is probed at y = 20, so a touch
                        // near either edge of the line maps into that line's text.
                        val top: Float = paragraph.getLineTop(line)
                        // Snap the position to the vertical center of the matched line.
                        return paragraph.getOffsetForPosition(
                            Offsets.copy(localPosition, (paragraph.getLineBottom(line) + top) / 2.0f, 1)
                        )
                    }
                }
            }
            return -1
        }

        // shr is arithmetic, but the mask keeps five bits, so the result always lies in 0..31,
        // even for negative values. Example: -1 with any shift gives 31.
        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int {
            // Takes a 5-bit field. Example: value 160 (0b10100000) with shift 5 gives 5.
            return (value shr shift) and 0x1F
        }
    }
}
