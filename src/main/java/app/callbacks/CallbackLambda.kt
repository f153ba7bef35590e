/*
 * Runs one of many small callbacks behind a single Function1 object: invoke picks the behaviour by
 * opId and casts value, receiver and extra to the types that branch expects. Some branches
 * register window-insets, configuration or resource listeners and return a DisposeAction holding
 * the same objects. Branches taking a Throwable? run when a wait finishes, and they remove
 * waiters, frame callbacks or resume tasks under the owner's lock. Others handle touch and key
 * input, merge load state, clip and draw outlines, and resolve typefaces. Branch 24 builds a
 * nested CallbackLambda with opId 23 for drawing.
 */
package app.callbacks

import android.content.Context
import android.graphics.Typeface
import android.view.Choreographer
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.core.view.ViewCompat

import cache.DrawCacheScope
import callbacks.DrawBlock
import canvas.DrawState
import composables.ComposableBlock
import draw.PaintScope
import editing.EditMode
import editing.FieldState
import editing.KeyMatch
import errors.ThrowableSupport
import events.IndexedAction
import events.Signal
import focus.FocusController
import fonts.DefaultFamily
import fonts.FontRequest
import fonts.FontResolver
import fonts.NamedFamily
import fonts.TypefaceFactory
import fonts.TypefaceResult
import futures.Completer
import geometry.SizeValue
import handlers.MainHandlerDispatcher
import holders.StateBox
import input.FieldValue
import input.InputRequest
import jobs.ResumeTask
import keys.KeyEvents
import keys.KeyPress
import lifecycles.LifecycleRecord
import lifecycles.LifecycleStage
import loading.LoadKind
import loading.LoadSnapshot
import loading.LoadStatus
import loading.WaiterList
import matching.MatchItem
import modifiers.PlacementCallback
import nodes.Placement
import observing.ObserverSource
import pager.ItemListener
import painting.TransformHolder
import pipes.ChannelProducer
import platform.ChoreographerClock
import platform.ConfigurationCallbacks
import platform.ContentBlock
import platform.FrameClock
import platform.FrameListener
import platform.HostedComposition
import platform.KeyboardDelegate
import platform.ObserverListHandle
import platform.OwnerSet
import platform.ResourceCallbacks
import platform.SizeProvider
import platform.TextInputHost
import registry.KeyedStateHolder
import requests.RequestState
import runtime.CompositionScheduler
import runtime.EffectScope
import runtime.FrameAwaiter
import runtime.FrameAwaiters
import runtime.ObservedValue
import runtime.ReadRecorder
import runtime.SchedulerState
import saving.StateStore
import saving.StoreParent
import scope.ContentScope
import scope.WeakEntry
import selection.SelectionController
import sets.ObjectSet
import shapes.OutlineShape
import shapes.ShapeSpec
import tasks.PendingValue
import tasks.Task
import tasks.TaskScope
import tasks.Waiter
import theme.ColorSource
import theme.OutlineMetrics
import touch.DispatchType
import touch.TouchInterop
import units.Direction

import java.util.ArrayList
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * This class is used for storing lambdas anonymously. It contains data which is used inside lambda
 * and id.
 */
class CallbackLambda(
    val receiver: Any?,
    /**
     * Callback id, that helps to identify receiver and functional type of lambda
     */
    val opId: Int,
    /**
     * Other associated data
     */
    val extra: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds the opId 3 callback: the first list becomes receiver and the second becomes extra, so
     * one placement is sent to the callbacks of both lists; flag is not passed on.
     */
    constructor(list: ArrayList<*>, list1: List<*>, flag: Boolean) : this(list, 3, list1)

    /**
     * Each branch casts its inputs to fixed types, so an opId paired with the wrong receiver,
     * extra or argument fails with ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        when (opId) {
            0 -> {
                value as EffectScope
                receiver as InsetsHolder
                val insetsListener = receiver.holder
                val view = extra as View

                // Attach listeners
                if (receiver.count == 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener)
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(insetsListener)
                    ViewCompat.setWindowInsetsAnimationCallback(view, insetsListener)
                }
                receiver.count++

                return DisposeAction(receiver, 0, view)
            }
            1 -> {
                val action = value as MotionEvent
                extra as TouchInterop

                // Only ACTION_DOWN stores whether the interop consumed the event. Later events of
                // the gesture are still forwarded, but they leave the stored dispatch mode
                // unchanged.
                if (action.actionMasked == MotionEvent.ACTION_DOWN) {
                    val dispatch =
                        if (extra.onTouchEvent(action)) DispatchType.Dispatching else DispatchType.NotDispatching
                    (receiver as StateBox).dispatch = dispatch
                } else {
                    extra.onTouchEvent(action)
                }
                return Unit
            }
            2 -> {
                value as Signal

                (receiver as Task).cancel(null)
                (extra as ChannelProducer).offer(value)
                return Unit
            }
            3 -> {
                value as Placement
                receiver as ArrayList<*>

                // Callbacks in receiver are notified before those in extra, each list in order. An
                // element that is not a PlacementCallback throws partway through.
                receiver.forEach {
                    it as PlacementCallback
                    it.onPlaced(value)
                }
                extra as List<*>
                extra.forEach {
                    it as PlacementCallback
                    it.onPlaced(value)
                }
                return Unit
            }
            4 -> {
                value as Map<*, *>

                receiver as StateStore
                extra as StoreParent
                // value is the restored map; together with the store and the parent it forms a new
                // KeyedStateHolder.
                return KeyedStateHolder(receiver, value, extra)
            }
            5 -> {
                value as EffectScope

                receiver as KeyedStateHolder
                // Adds extra to the holder's key set and returns a DisposeAction with opId 1 that
                // carries the same key.
                receiver.keys.include(extra)
                return DisposeAction(receiver, 1, extra)
            }
            6 -> {
                value as FieldValue

                // The change callback in extra runs only when the new value is not equal to the
                // captured one, so re-emitting an equal value does nothing.
                if ((receiver as FieldValue) != value) {
                    (extra as Function1<Any?, Any?>).invoke(value)
                }
                return Unit
            }
            7 -> {
                value as KeyPress

                val keyEvent = value.event
                // Returns true only when the field is in selection mode, the key is BACK and
                // typeOf reports 1; in that case the selection is cleared. Every other event
                // returns false.
                return if (
                    (receiver as FieldState).currentMode() == EditMode.Selection && keyEvent.keyCode == KeyEvent.KEYCODE_BACK
                    && KeyEvents.typeOf(keyEvent) == 1
                ) {
                    (extra as SelectionController).deselect(null)
                    true
                } else {
                    false
                }
            }
            8 -> {
                value as KeyPress

                val keyEvent = value.event
                val device = keyEvent.device
                // Events with no device, from a device without DPAD source, or from a virtual
                // device return false.
                if (device == null || !device.supportsSource(InputDevice.SOURCE_DPAD) || device.isVirtual) {
                    return false
                }
                // typeOf must also report 2. The source test uses equality, so only a source of
                // exactly SOURCE_KEYBOARD is rejected here.
                if (KeyEvents.typeOf(keyEvent) != 2 || keyEvent.source == InputDevice.SOURCE_KEYBOARD) {
                    return false
                }
                // The first matching key wins. Each direction passes a fixed argument to moveFocus
                // and returns its result. CENTER shows the keyboard if the field has one and
                // returns true even when it has none. Any other key returns false.
                return when {
                    KeyMatch.matches(KeyEvent.KEYCODE_DPAD_UP, keyEvent) -> (receiver as FocusController).moveFocus(5)
                    KeyMatch.matches(KeyEvent.KEYCODE_DPAD_DOWN, keyEvent) -> (receiver as FocusController).moveFocus(6)
                    KeyMatch.matches(KeyEvent.KEYCODE_DPAD_LEFT, keyEvent) -> (receiver as FocusController).moveFocus(3)
                    KeyMatch.matches(KeyEvent.KEYCODE_DPAD_RIGHT, keyEvent) -> (receiver as FocusController).moveFocus(4)
                    KeyMatch.matches(KeyEvent.KEYCODE_DPAD_CENTER, keyEvent) -> {
                        val keyboard = (extra as FieldState).keyboard
                        if (keyboard != null) {
                            (keyboard as KeyboardDelegate).show()
                        }
                        true
                    }
                    else -> false
                }
            }
            9 -> {
                value as EffectScope

                receiver as ObservedValue
                extra as ItemListener
                // Nothing is registered here; the observed value and the listener are only handed
                // to DisposeAction opId 4.
                return DisposeAction(receiver, 4, extra)
            }
            10 -> {
                value as EffectScope
                receiver as Context
                val applicationContext = receiver.applicationContext
                extra as ConfigurationCallbacks
                // Registers on the application context, while the DisposeAction keeps the given
                // context and the same callbacks.
                applicationContext.registerComponentCallbacks(extra)
                return DisposeAction(receiver, 5, extra)
            }
            11 -> {
                value as EffectScope
                receiver as Context
                val applicationContext = receiver.applicationContext
                extra as ResourceCallbacks
                // Follows the opId 10 pattern for resource callbacks, with DisposeAction opId 6.
                applicationContext.registerComponentCallbacks(extra)
                return DisposeAction(receiver, 6, extra)
            }
            12 -> {
                value as TaskScope
                extra as TextInputHost
                // Wraps the input host in an IndexedAction with index 10 and returns a handle that
                // links it to the observer source.
                val action = IndexedAction(extra, 10)
                receiver as ObserverSource
                return ObserverListHandle(receiver, action)
            }
            13 -> {
                value as Throwable?

                receiver as ObserverListHandle
                // Under the handle's lock: marks it disposed, releases and clears each live
                // request's pending value, skips weak entries whose referent is gone, then empties
                // the list. The session is cleared and input stopped only after the lock is
                // released.
                synchronized(receiver.lock) {
                    receiver.isDisposed = true
                    val observers = receiver.observers
                    val items = observers.items
                    val count = observers.count
                    for (index in 0 until count) {
                        val request = (items[index] as WeakEntry).get() as InputRequest?
                        if (request != null) {
                            val pending = request.pending
                            if (pending != null) {
                                request.release(pending)
                                request.pending = null
                            }
                        }
                    }
                    receiver.observers.clear()
                }
                extra as TextInputHost
                extra.inputService.activeSession.set(null)
                extra.inputService.backend.stopInput()
                return Unit
            }
            14 -> {
                value as Throwable?
                receiver as FrameClock
                extra as FrameListener
                synchronized(receiver.lock) {
                    // The completion cause is ignored. The listener is removed under the clock's
                    // lock whether the wait completed or was cancelled.
                    receiver.pendingFrames.remove(extra)
                }
                return Unit
            }
            15 -> {
                value as Throwable?
                receiver as ChoreographerClock
                (receiver.choreographer as Choreographer).removeFrameCallback(extra as FrameListener)
                return Unit
            }
            16 -> {
                value as OwnerSet
                receiver as HostedComposition

                // Nothing happens once the composition is disposed. The first call stores the
                // lifecycle and starts observing it. Later calls set content directly only when
                // the lifecycle is at least CREATED; otherwise only lastContent changes.
                if (!receiver.disposed) {
                    val lifecycle = value.lifecycleOwner.lifecycle
                    extra as ComposableBlock
                    receiver.lastContent = extra
                    if (receiver.lifecycle == null) {
                        receiver.lifecycle = lifecycle
                        lifecycle.addObserver(receiver)
                    } else if ((lifecycle as LifecycleRecord).currentState >= LifecycleStage.CREATED) {
                        val block = ContentBlock(receiver, extra, 1)
                        val composition = ComposableBlock(-2000640158, true, block)
                        receiver.original.setContent(composition)
                    }
                }
                return Unit
            }
            17 -> {
                val snapshot = value as LoadSnapshot?

                val source = snapshot?.source ?: LoadStatus.DEFAULT
                val mediator = snapshot?.mediator
                receiver as LoadKind

                // Each LoadKind ordinal selects a fixed mask for copyMasked; an ordinal above 2
                // throws NoWhenBranchMatchedException.
                val updated = when (receiver.ordinal) {
                    0 -> LoadStatus.copyMasked(source, 6)
                    1 -> LoadStatus.copyMasked(source, 5)
                    2 -> LoadStatus.copyMasked(source, 3)
                    else -> throw NoWhenBranchMatchedException()
                }

                return StateBox.merge(extra as StateBox, snapshot, updated, mediator)
            }
            18 -> {
                value as MatchItem
                receiver as Ref.IntRef

                // receiver keeps the start of the first match, with -1 meaning none yet, and extra
                // keeps the position just past the latest one. For example, matches 3..5 and then
                // 9..12 leave start 3 and next 13.
                if (receiver.element == -1) {
                    receiver.element = value.range().start
                }
                val next = value.range().end + 1
                (extra as Ref.IntRef).element = next

                return ""
            }
            19 -> {
                value as Throwable?
                receiver as Completer
                // A null throwable means normal completion, so the completer receives the pending
                // value's result. A CancellationException marks it cancelled, and message,
                // contextValue and parent are dropped only if the delegate accepts cancel(true).
                // Any other throwable fails the completer.
                if (value != null) {
                    if (value is CancellationException) {
                        receiver.cancelled = true
                        val future = receiver.contextValue
                        if (future != null && future.delegate.cancel(true)) {
                            receiver.message = null
                            receiver.contextValue = null
                            receiver.parent = null
                        }
                    } else {
                        receiver.fail(value)
                    }
                } else {
                    receiver.complete((extra as PendingValue).completedValue())
                }
                return Unit
            }
            20 -> {
                value as Throwable?
                receiver as MainHandlerDispatcher

                // Removes the queued resume task from the main handler whatever the completion
                // cause.
                receiver.handler.removeCallbacks(extra as ResumeTask)
                return Unit
            }
            // Clips the label gap out of the outline before drawing the content
            21 -> {
                value as ContentScope

                // If the packed width is zero or negative, the content is drawn with no clip.
                val size = ((receiver as SizeProvider).get() as SizeValue).packedValue
                val width = SizeValue.width(size)
                if (width > 0.0f) {
                    val labelPadding = value.toPx(OutlineMetrics.labelPadding)
                    val start = value.toPx((extra as PaddingSpec).startPadding(value.layoutDirection)) - labelPadding
                    val divisor = 2f
                    // start is the start padding minus labelPadding, and right adds twice
                    // labelPadding plus the width. For example, in LTR with width 40, start
                    // padding 16px and labelPadding 4px: start is 12, left is 12 and right is 60.
                    var right = labelPadding * divisor + (width + start)
                    val direction = value.layoutDirection
                    val canvasScope = value.canvasScope
                    // In RTL both edges are mirrored against the canvas width, with start clamped
                    // to 0. With a canvas width of 200, the example above gives left 140 and right
                    // 188. In LTR only left is clamped.
                    val left = when (direction) {
                        Direction.Rtl -> SizeValue.width(canvasScope.size()) - right
                        else -> if (start < 0.0f) 0.0f else start
                    }
                    when (value.layoutDirection) {
                        Direction.Rtl -> right = SizeValue.width(canvasScope.size()) - (if (!(start < 0.0f)) start else 0.0f)
                        else -> {}
                    }
                    val height = SizeValue.height(size)
                    // The rect is centred vertically on y=0; for example, height 20 gives top -10
                    // and bottom 10.
                    val top = -height / divisor
                    val bottom = height / divisor
                    val drawState = canvasScope.drawContext
                    val previousSize = drawState.packedSize()
                    // save and restore keep the clip limited to drawContent. The finally block
                    // restores the canvas and the previous size even if drawing throws.
                    drawState.canvas().save()
                    try {
                        ((drawState.transform as TransformHolder).owner as DrawState).canvas()
                            .clipRect(left, top, right, bottom, 0)
                        value.drawContent()
                    } finally {
                        drawState.canvas().restore()
                        drawState.updateSize(previousSize)
                    }
                } else {
                    value.drawContent()
                }
                return Unit
            }
            22 -> {
                value as RequestPayload
                extra as RequestSource
                // Puts a new RingtoneSetAction, built from the source and the payload, into the
                // request state's current slot, replacing the one stored there.
                val action = RingtoneSetAction(extra, value)
                receiver as RequestState

                receiver.current.value = action
                return Unit
            }
            23 -> {
                value as PaintScope
                // The colour is read from extra each time the block runs, not fixed when the block
                // is built.
                val color = (extra as ColorSource).color()

                OutlineShape.drawOutline(value, receiver as OutlineShape, color)
                return Unit
            }
            24 -> {
                value as DrawCacheScope

                val size = value.params.size()
                val layoutDirection = value.params.layoutDirection
                // Builds the outline once per cache pass from the current size and direction.
                // Drawing is handed to a nested opId 23 callback holding that outline and the
                // colour source, wrapped as DrawBlock 3.
                val outline = (receiver as ShapeSpec).createOutline(size, layoutDirection, value)
                extra as ColorSource
                val drawOutline = CallbackLambda(outline, 23, extra)
                return value.onDrawWithContent(DrawBlock(drawOutline, 3))
            }
            25 -> {
                value as Throwable?
                receiver as FrameAwaiters
                extra as FrameAwaiter
                // Removes the awaiter under the lock and resets pendingCount to 0 once the list is
                // empty, so the counter stays in step with the list.
                synchronized(receiver.lock) {
                    receiver.awaiters.remove(extra)
                    if (receiver.awaiters.isEmpty()) receiver.pendingCount.set(0)
                }
                return Unit
            }
            26 -> {
                value as Throwable?
                receiver as WaiterList
                extra as Waiter
                // Removes the waiter under the list's lock whatever the completion cause.
                synchronized(receiver.lock) {
                    (receiver.waiters as ArrayList<Any?>).remove(extra)
                }
                return Unit
            }
            27 -> return shutdownWithError(value)
            28 -> {
                (receiver as ReadRecorder).record(value)
                val readSet = extra as ObjectSet?
                readSet?.add(value)
                return Unit
            }
            else -> {
                // Runs for every opId not matched above, including negative values. Resolves a
                // typeface synchronously: a null family counts as default, and named families use
                // createNamed. Any other family type leads to the IllegalStateException below.
                // value is only cast.
                value as Function1<*, *>
                receiver as FontResolver
                extra as FontRequest

                val adapter = receiver.adapter
                val family = extra.family
                val isDefault = if (family == null) true else family is DefaultFamily
                val factory = adapter.loader as TypefaceFactory
                val style = extra.style
                val weight = extra.weight
                val result: TypefaceResult?
                if (isDefault) {
                    val typeface: Typeface = factory.createDefault(weight, style)
                    result = TypefaceResult(typeface, true)
                } else if (family is NamedFamily) {
                    val typeface: Typeface = factory.createNamed(family, weight, style)
                    result = TypefaceResult(typeface, true)
                } else {
                    result = null
                }
                if (result == null) {
                    throw IllegalStateException("Could not load font")
                }
                return result
            }
        }
    }

    // Shutdown recomposer when job is finished
    private fun shutdownWithError(value: Any?): Any {
        val throwable = value as Throwable?
        receiver as CompositionScheduler
        val lock = receiver.stateLock
        val cause = extra as Throwable?

        synchronized(lock) {
            // When both a close cause and a completion throwable exist, a throwable that is not a
            // cancellation is attached to the cause as suppressed. The cause, possibly null, is
            // then stored and the state set to ShutDown, all under stateLock.
            if (cause != null && throwable != null) {
                val suppressed = if (throwable is CancellationException) null else throwable
                if (suppressed != null) {
                    ThrowableSupport.attachSuppressed(cause, suppressed)
                }
            }
            receiver.closeCause = cause
            receiver.state.updateState(null, SchedulerState.ShutDown)
        }
        return Unit
    }
}
