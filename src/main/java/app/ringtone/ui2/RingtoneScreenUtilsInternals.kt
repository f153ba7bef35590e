/*
 * An abstract class turns two offset mappings supplied by subclasses into four boundary lookups,
 * and its companion holds helpers that keep no state between calls. Two of the helpers search a
 * node's modifier chain for a semantics node with the same depth-first walk, which needs a stack
 * only when a node has several matching delegates. populateViewStructure fills an autofill
 * ViewStructure in phases. It first scans the node's own properties into locals, then scans a
 * configuration merged from descendants. Last, it makes the decisions that need several properties
 * at once. The remaining helpers bind statement arguments, find cursor columns, box primitive
 * classes, build or intercept continuations, and build or test rounded rectangles.
 */
package app.ringtone.ui2

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.gms.internal.measurement.W1_2
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.R
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.comon.RingtoneWorker
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.SetRingtoneMenuModel
import java.util.Calendar
import java.util.concurrent.TimeUnit
import app.dialogs.RingtoneDialogUtils
import app.ringtone.ui.PermissionDialogs
import app.ringtone.ui.RingtoneResultDialog
import app.ringtone.ui.handleContactPickResult
import app.ringtone.ui.rememberContactsPermissionLauncher
import app.ringtone.ui.rememberStoragePermissionLauncher
import app.ringtone.ui.rememberWriteSettingsLauncher
import app.ringtone.ui.runRingtoneOperation
import app.ringtone.ui.setRingtoneMenuItems
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass

/**
 * Subclasses supply mapToSource and mapToTarget, each giving an offset or -1 for none. c, d, e and
 * i are built from those two alone; c and d add a second lookup from the boundary they found.
 */
abstract class RingtoneScreenUtils : T0.e_2 {

    companion object {

        /**
         * Lead bytes and ASCII both test true: 'A' is 65 and the lead byte 0xC3 is -61.
         * Continuation bytes test false: 0xA9 is -87, and 0xBF, the top of that range, is -65 and
         * fails the strict comparison.
         */
        fun isNotUtf8ContinuationByte(byte: Byte): Boolean {
            // UTF-8 continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes
            return byte > -65
        }

        // Helper function to create a RoundRect with uniform corners
        fun createRoundRect(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: CornerRadius): RoundRect {
            // All four corners share this one radius.
            val radius = CornerRadius(cornerRadius.x, cornerRadius.y)
            // A radius with equal x and y yields a rectangle that hasUniformCorners accepts, e.g.
            // CornerRadius(4f, 4f). CornerRadius(4f, 6f) is rejected because its x and y differ.
            return RoundRect(left, top, right, bottom, radius, radius, radius, radius)
        }

        /**
         * Builds the semantics node for [layoutNode] from the first semantics modifier node
         * found in its node chain.
         */
        fun getSemanticsNode(
            layoutNode: G0.I_2,
            mergingEnabled: Boolean
        ): O0.o_2 {
            // The walk starts at layoutNode.X.x. When the head's v_3 lacks mask 8, no node is
            // examined and found stays null.
            val head = layoutNode.X.x as h0.o_2
            var found: h0.o_2? = null
            if ((head.v_3 and 8) != 0) {
                var node: h0.o_2? = head
                search@ while (node != null) {
                    // Only nodes whose u has mask 8 are searched, together with their G0.m_2
                    // delegates.
                    if ((node.u and 8) != 0) {
                        var current: h0.o_2? = node
                        // The stack stays null while every node has at most one matching delegate,
                        // so simple chains allocate nothing.
                        var stack: X.e_2? = null
                        while (current != null) {
                            // Any G0.x0_2 matches here, while findSemanticsModifierNode also
                            // requires o0().
                            if (current is G0.x0_2) {
                                // The search stops at the first G0.x0_2 it meets, whether that is
                                // a chain node or a delegate.
                                found = current
                                break@search
                            }
                            // A G0.x0_2 never reaches this check, since the branch above has
                            // already broken out of the search.
                            if ((current.u and 8) != 0 && current is G0.m_2) {
                                // Walk the delegates; keep the first match, push the others
                                var child: h0.o_2? = current.H
                                // The first matching delegate is walked next without touching the
                                // stack. From the second match on, the pending current and every
                                // further match are pushed, and the stack is created on demand
                                // with capacity 16.
                                var count = 0
                                while (child != null) {
                                    if ((child.u and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            // The first match replaces current, but it is only
                                            // visited after the loop over its siblings finishes.
                                            current = child
                                        } else {
                                            val vector = stack ?: X.e_2(arrayOfNulls<h0.o_2>(16))
                                            stack = vector
                                            if (current != null) {
                                                vector.b(current)
                                                current = null
                                            }
                                            vector.b(child)
                                        }
                                    }
                                    // Delegates are walked along x_3, the same link the outer walk
                                    // follows.
                                    child = child.x_3
                                }
                                // With exactly one matching delegate, the loop resumes on it
                                // directly.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // With no matching delegate or several, current is taken from
                            // G0.f_2.f(stack), and the inner walk ends once that gives null.
                            current = G0.f_2.f(stack)
                        }
                    }
                    // The outer walk ends at the first node whose v_3 lacks mask 8, or at the end
                    // of the x_3 chain.
                    if ((node.v_3 and 8) == 0) {
                        break
                    }
                    node = node.x_3
                }
            }
            // Throws NullPointerException when no G0.x0_2 is found, so callers must only pass
            // nodes that have one.
            val outerNode = found!!.s
            // A missing config is replaced by a new O0.j_2.
            val config = layoutNode.x() ?: O0.j_2()
            // mergingEnabled and layoutNode go into the new O0.o_2 unchanged, and a new one is
            // built on every call.
            return O0.o_2(outerNode, mergingEnabled, layoutNode, config)
        }

        fun addSuppressedCompat(throwable: Throwable, exception: Throwable) {
            // Throwable.addSuppressed rejects suppressing an exception into itself, so the same
            // instance is ignored.
            if (throwable !== exception) {
                val apiVersion = v7.a_2.a
                // A null apiVersion takes the direct call. Below 19, the reflective path does
                // nothing when u7.a_2.a is null.
                if (apiVersion != null && apiVersion < 19) {
                    // Reflective fallback where Throwable.addSuppressed is not available
                    val addSuppressedMethod = u7.a_2.a
                    addSuppressedMethod?.invoke(throwable, exception)
                } else {
                    throwable.addSuppressed(exception)
                }
            }
        }

        /**
         * For example, 'x' appends x and 42 appends "42". A transform { "[$it]" } turns 42 into
         * "[42]".
         */
        fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
            when {
                // A transform takes precedence over every type check.
                transform != null -> builder.append(transform(element))
                // A null element appends the text "null".
                element == null || element is CharSequence -> builder.append(element as CharSequence?)
                // A Char is appended as the character, not as its code.
                element is Char -> builder.append(element)
                else -> builder.append(element.toString())
            }
        }

        /**
         * Binds args to statement at 1-based positions, so arrayOf(null, 3, true) binds null at 1,
         * 3L at 2 and 1L at 3.
         */
        fun bindArguments(statement: e2.f_2, args: Array<Any?>?) {
            // A null args array binds nothing.
            if (args != null) {
                args.forEachIndexed { index, argument ->
                    val position = index + 1

                    // Float is widened to Double, and Int, Short and Byte to Long; Boolean is
                    // stored as 1 or 0. An unsupported type throws after earlier arguments were
                    // already bound.
                    when (argument) {
                        // Integers of every width go through statement.a, and both floating types
                        // go through statement.l.
                        null -> statement.I(position)
                        is ByteArray -> statement.x(position, argument)
                        is Float -> statement.l(position, argument.toDouble())
                        is Double -> statement.l(position, argument)
                        is Long -> statement.a(position, argument)
                        is Int -> statement.a(position, argument.toLong())
                        is Short -> statement.a(position, argument.toLong())
                        is Byte -> statement.a(position, argument.toLong())
                        is String -> statement.i(position, argument)
                        is Boolean -> statement.a(position, if (argument) 1L else 0L)
                        else -> throw IllegalArgumentException(
                            "Cannot bind $argument at index $position Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                        )
                    }
                }
            }
        }

        fun cancelUnused() = Unit

        /**
         * receiver and completion are passed to the two r7 constructors in different orders; only
         * r7.c_2 takes completion first, so keep them apart when editing.
         */
        fun createUninterceptedCoroutine(
            block: Function2<Continuation<Any?>, Continuation<Any?>, Any?>,
            receiver: Continuation<Any?>,
            completion: Continuation<Any?>
        ): Continuation<Any?> {
            // s7.a_2 blocks create their own continuation. Otherwise r7.b_2 is used when
            // completion's context is q7.i.s, and r7.c_2, which is given that context, for any
            // other.
            if (block is s7.a_2) {
                return block.create(receiver, completion)
            }
            val context = completion.context
            if (context == q7.i.s) {
                return r7.b_2(block, completion, receiver)
            }
            return r7.c_2(completion, context, block, receiver)
        }

        /**
         * Builds a D1.E_2 for context and adds three objects to controller.b.s in a fixed order.
         */
        fun createPrimaryController(context: Context): D1.E_2 {
            val controller = D1.E_2(context)
            val controllerImpl = controller.b
            val provider = controllerImpl.s
            // The first E1.g_2 is built from the same provider it is added to.
            provider.a(E1.g_2(provider))
            controllerImpl.s.a(E1.i())
            controllerImpl.s.a(E1.v_2())
            return controller
        }

        /**
         * Looks a column up in up to three tries: the plain name, the backquoted name, and on API
         * 25 and lower a table-prefixed name. The first hit wins.
         */
        fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
            // getColumnIndex returns -1 for an unknown name, which is why each try tests for index
            // >= 0.
            val index = cursor.getColumnIndex(name)
            if (index >= 0) {
                return index
            }
            // A name given as id also matches a column reported as `id`.
            val indexEscaped = cursor.getColumnIndex("`$name`")
            if (indexEscaped >= 0) {
                return indexEscaped
            }
            // Older platforms may report column names prefixed with a table name
            if (Build.VERSION.SDK_INT <= 25 && name.isNotEmpty()) {
                // columnIndex counts every column, matching or not, so the value returned is the
                // position in columnNames.
                var columnIndex = 0
                for (columnName in cursor.columnNames) {
                    // A column must be at least two characters longer than name, to allow a
                    // one-character prefix and the dot. For name "id", "t.id" (4 characters)
                    // matches, and "`t.id`" matches through the quoted form.
                    if (columnName.length >= name.length + 2) {
                        val endsWithColumnName = columnName.endsWith(".$name")
                        // columnName[0] always exists here, since a non-empty name and the length
                        // check ensure at least three characters.
                        val escapedEndsWithColumnName = columnName[0] == '`'
                                && columnName.endsWith(".$name`")
                        // For columns ["_id", "t.id"], the loop skips "_id" as too short and
                        // returns index 1.
                        if (endsWithColumnName || escapedEndsWithColumnName) {
                            // When several tables share the name, the first matching column wins.
                            return columnIndex
                        }
                    }
                    columnIndex++
                }
            }
            // Thrown on every platform when nothing matches. The message lists the cursor's
            // columns.
            throw IllegalArgumentException(
                "column '$name' does not exist. Available columns: ${cursor.columnNamesString()}"
            )
        }

        /**
         * Joins the cursor's column names for the error message in getColumnIndexOrThrow.
         */
        private fun Cursor.columnNamesString(): String {
            return try {
                val names = columnNames
                buildString {
                    append("")
                    var count = 0
                    for (columnName in names) {
                        // Names are joined with ", ", e.g. "_id, title".
                        if (++count > 1) append(", ")
                        // With a null transform, appendElement appends each name as a
                        // CharSequence.
                        appendElement(this, columnName, null)
                    }
                    append("")
                }
            } catch (e: Exception) {
                // Reading the names can itself fail. The message then says unknown instead of
                // raising a second exception.
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
        }

        /**
         * Returns the Java class as is, primitive classes included. getJavaObjectType below gives
         * the boxed form instead.
         */
        fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
            return java
        }

        fun KClass<*>.getJavaObjectType(): Class<*> {
            val cls = java
            // Non-primitive classes are returned unchanged.
            if (!cls.isPrimitive) return cls
            // Primitive classes map to their boxed types, e.g. int to java.lang.Integer. void maps
            // to java.lang.Void.
            return when (cls.name) {
                "double" -> Double::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "void" -> Void::class.java
                "boolean" -> Boolean::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "short" -> Short::class.javaObjectType
                else -> cls
            }
        }

        /**
         * Returns the first semantics modifier node in the node chain of [layoutNode]
         * for which `o0()` holds, or null.
         */
        fun findSemanticsModifierNode(layoutNode: G0.I_2): G0.x0_2? {
            // This walk is the same as the one in getSemanticsNode, starting from layoutNode.X.x
            // with the same mask checks. Only the match test differs.
            val head = layoutNode.X.x as h0.o_2
            var found: h0.o_2? = null
            if ((head.v_3 and 8) != 0) {
                var node: h0.o_2? = head
                search@ while (node != null) {
                    if ((node.u and 8) != 0) {
                        var current: h0.o_2? = node
                        var stack: X.e_2? = null
                        while (current != null) {
                            if (current is G0.x0_2) {
                                // A G0.x0_2 whose o0() is false is passed over. Because of the
                                // else-if, its delegates are not walked either.
                                if (current.o0()) {
                                    found = current
                                    break@search
                                }
                            } else if ((current.u and 8) != 0 && current is G0.m_2) {
                                var child: h0.o_2? = current.H
                                var count = 0
                                while (child != null) {
                                    if ((child.u and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = child
                                        } else {
                                            val vector = stack ?: X.e_2(arrayOfNulls<h0.o_2>(16))
                                            stack = vector
                                            if (current != null) {
                                                vector.b(current)
                                                current = null
                                            }
                                            vector.b(child)
                                        }
                                    }
                                    child = child.x_3
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = G0.f_2.f(stack)
                        }
                    }
                    if ((node.v_3 and 8) == 0) {
                        break
                    }
                    node = node.x_3
                }
            }
            // Returns null when no node qualifies, unlike getSemanticsNode, which throws.
            return found as G0.x0_2?
        }

        /**
         * Picks a or g on the receiver by whether offset shares a line with a neighbouring
         * character. For text "ab" at offset 2, only the before check runs, comparing b.d(1) with
         * b.d(2).
         */
        fun R0.I_2.getWordTextRange(offset: Int): c1.j_2 {
            val layoutInput = a
            // Empty text always goes to g.
            if (layoutInput.a.t.length != 0) {
                val multiParagraph = b
                val line = multiParagraph.d(offset)
                // a(offset) is used when the character before or after offset lies on the same
                // line as offset. Offset 0 skips the before check, and offset == length skips the
                // after check. Otherwise g(offset) is used.
                if (offset != 0 && line == multiParagraph.d(offset - 1) ||
                    offset != layoutInput.a.t.length && line == multiParagraph.d(offset + 1)
                ) {
                    return a(offset)
                }
            }
            return g(offset)
        }

        fun interceptedContinuation(continuation: Continuation<Any?>): Continuation<Any?> {
            val continuationImpl = continuation as? s7.c_2
            if (continuationImpl != null) {
                val intercepted = continuationImpl.intercepted()
                // When the continuation is not an s7.c_2, or intercepted() gives null, the
                // continuation itself is returned.
                if (intercepted != null) {
                    return intercepted
                }
            }
            return continuation
        }

        // Helper function to check if corners are uniform
        fun hasUniformCorners(rrect: RoundRect): Boolean {
            val radius = rrect.topLeftCornerRadius
            // x and y are compared by raw bits, so 0.0 and -0.0 count as different while two
            // identical NaNs count as equal. The other three corners must equal the top-left one.
            return radius.x.toRawBits() == radius.y.toRawBits() &&
                    radius == rrect.topRightCornerRadius &&
                    radius == rrect.bottomRightCornerRadius &&
                    radius == rrect.bottomLeftCornerRadius
        }

        /**
         * Fills an autofill ViewStructure for one layout node. A first scan collects properties of
         * the node's own config into locals. A second scan, over a config merged from eligible
         * descendants, supplies the disabled flag and the text. Afterwards, id, type, hints,
         * bounds, checkable state, password marking, visibility, text and class name are set from
         * those locals.
         */
        fun populateViewStructure(
            structure: ViewStructure,
            layoutNode: G0.I_2,
            autofillId: AutofillId,
            packageName: String,
            boundsProvider: P0.a_2
        ) {
            // config is the node's own configuration and may be null. The merged one is fetched
            // again further down.
            val config = layoutNode.x()
            // autofillType starts at 1 and is only cleared or changed to 2 after both scans.
            var autofillType: Int? = 1
            var contentDataType: i0.d_2? = null
            var isEditable = false
            var toggleableState: Q0.a_2? = null
            var contentType: i0.m_2? = null
            var selected: Boolean? = null
            var isPasswordField = false
            var maxTextLength: Int? = null
            var role: O0.g_2? = null
            var editableText: R0.g_2? = null

            // A node with no config, or a config whose s is null, skips the first scan and keeps
            // every local at its default.
            val props = config?.s
            if (props != null) {
                val keys = props.b
                val values = props.c
                val metadata = props.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    while (true) {
                        // Each metadata Long packs eight one-byte slots. lastIndex is size - 2, so
                        // metadata with fewer than two entries skips the scan, and size 3 scans
                        // groups 0 and 1.
                        var slots = metadata[groupIndex]
                        // Skip groups without any occupied slot
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Every group before lastIndex yields 8 slots. At groupIndex ==
                            // lastIndex, (0).inv() ushr 31 is 1, so only 7 slots of that last
                            // group are read.
                            val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                            // slotIndex only counts positions within the group, while slots itself
                            // is shifted right as the loop goes.
                            for (slotIndex in 0 until slotCount) {
                                // Only a slot whose low byte is below 128 is read. Other bytes are
                                // passed over.
                                if ((slots and 0xffL) < 128L) {
                                    // The entry index is group * 8 + slot, e.g. group 2, slot 3
                                    // reads keys[19] and values[19].
                                    val index = (groupIndex shl 3) + slotIndex
                                    // keys and values are parallel arrays read at the same index.
                                    // A key that matches none of the branches below is ignored.
                                    val key = keys[index] as O0.u_2
                                    val value = values[index]
                                    // Most keys only fill locals here. Autofill type, checkable
                                    // state, class name and password handling are decided after
                                    // both scans.
                                    if (key == O0.r_2.q) {
                                        // The content data type is only recorded here. Its
                                        // presence later keeps autofillType at 1.
                                        contentDataType = value as i0.d_2
                                    } else if (key == O0.r_2.a) {
                                        @Suppress("UNCHECKED_CAST")
                                        val description = (value as List<String>).firstOrNull()
                                        if (description != null) {
                                            structure.setContentDescription(description)
                                        }
                                    } else if (key == O0.r_2.p) {
                                        // contentType later supplies the autofill hints and can
                                        // mark the node as a password field.
                                        contentType = value as i0.m_2
                                    } else if (key == O0.r_2.D) {
                                        // editableText is used later only for an editable node's
                                        // autofill value.
                                        editableText = value as R0.g_2
                                    } else if (key == O0.r_2.k) {
                                        structure.setFocused(value as Boolean)
                                    } else if (key == O0.r_2.M) {
                                        // maxTextLength is only applied to editable nodes on API
                                        // 28 and higher.
                                        maxTextLength = value as Int
                                    } else if (key == O0.r_2.I) {
                                        // The presence of this key alone marks a password field.
                                        // Its value is not read.
                                        isPasswordField = true
                                    } else if (key == O0.r_2.w) {
                                        // role later picks a class name through H0.V_2.p and
                                        // decides whether selected makes the node checkable.
                                        role = value as O0.g_2
                                    } else if (key == O0.r_2.G) {
                                        // selected is set on the structure later, and it may also
                                        // make the node checkable.
                                        selected = value as Boolean
                                    } else if (key == O0.r_2.H) {
                                        toggleableState = value as Q0.a_2
                                    } else if (key == O0.i.b) {
                                        // Click, long-click and focusable keys act by presence
                                        // alone, and their values are not read.
                                        structure.setClickable(true)
                                    } else if (key == O0.i.c) {
                                        structure.setLongClickable(true)
                                    } else if (key == O0.i.v) {
                                        structure.setFocusable(true)
                                    } else if (key == O0.i.j) {
                                        // Being editable keeps autofillType at 1 and later forces
                                        // the EditText class name.
                                        isEditable = true
                                    }
                                }
                                // Shifting by 8 brings the next slot's byte into the low bits
                                // checked above.
                                slots = slots shr 8
                            }
                            // slotCount is below 8 only for the group at lastIndex, so the scan
                            // ends there.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        // A group with no occupied slot still counts toward lastIndex, so the walk
                        // ends here at the latest.
                        if (groupIndex == lastIndex) {
                            break
                        }
                        groupIndex++
                    }
                }
            }

            // Merge the configurations of descendants that don't start their own semantics boundary
            var mergedConfig = layoutNode.x()
            // Descendants are folded in only when u is set and v is not. Otherwise mergedConfig
            // stays this node's own config, possibly null.
            if (mergedConfig != null && mergedConfig.u && !mergedConfig.v) {
                // From here on, mergedConfig refers to the result of a(), and child configs are
                // merged into that object with j.
                mergedConfig = mergedConfig.a()
                val stack = r.E_2((layoutNode.o() as X.b_2).s.u)
                stack.b(layoutNode.o())
                while (stack.h()) {
                    val child = stack.i(stack.b - 1) as G0.I_2
                    val childConfig = child.x()
                    // A child with no config, or with u set, is neither merged nor descended into.
                    // A child with v set is merged, but its own children are skipped.
                    if (childConfig != null && !childConfig.u) {
                        mergedConfig.j(childConfig)
                        if (!childConfig.v) {
                            stack.b(child.o())
                        }
                    }
                }
            }

            // textList stays null unless the merged config has the text key. In that case text and
            // the TextView class name stay unset.
            var textList: List<R0.g_2>? = null
            val mergedProps = mergedConfig?.s
            if (mergedProps != null) {
                val keys = mergedProps.b
                val values = mergedProps.c
                val metadata = mergedProps.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var slots = metadata[groupIndex]
                        // This is the same group walk as the first scan, but over the merged
                        // config, so the disabled flag and the text can come from merged
                        // descendants.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                            for (slotIndex in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val index = (groupIndex shl 3) + slotIndex
                                    val key = keys[index] as O0.u_2
                                    val value = values[index]
                                    if (key == O0.r_2.i) {
                                        // The disabled key in the merged config marks the whole
                                        // structure disabled, even when the key came from a
                                        // descendant.
                                        structure.setEnabled(false)
                                    } else if (key == O0.r_2.z) {
                                        // A later text key replaces an earlier one, so the lists
                                        // are not concatenated.
                                        @Suppress("UNCHECKED_CAST")
                                        textList = value as List<R0.g_2>
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (groupIndex == lastIndex) {
                            break
                        }
                        groupIndex++
                    }
                }
            }

            var semanticsId: Int? = layoutNode.t
            // Without layoutNode.v() the virtual id becomes -1, even though t is set.
            if (layoutNode.v() == null) {
                semanticsId = null
            }
            val virtualId = semanticsId ?: -1
            // The same virtual id, or -1, is used for both the autofill id and the view id.
            structure.setAutofillId(autofillId, virtualId)
            // setId gets the package name, with null type and entry names.
            structure.setId(virtualId, packageName, null, null)

            // autofillType stays 1 when there is a content data type or the node is editable.
            // Otherwise it is 2 for a toggleable node, and left unset when the node is not
            // toggleable.
            if (contentDataType == null && !isEditable) {
                autofillType = if (toggleableState != null) 2 else null
            }
            if (autofillType != null) {
                structure.setAutofillType(autofillType)
            }
            if (contentType != null) {
                // Hints are set only when W1_2.l returns a non-null array for the content type.
                val hints = W1_2.l(contentType)
                if (hints != null) {
                    structure.setAutofillHints(hints)
                }
            }
            // Dimens carry no scroll offset. Bounds (10, 20, 110, 70) give position 10,20 and size
            // 100 x 50.
            boundsProvider.a.n(layoutNode.t) { left, top, right, bottom ->
                structure.setDimens(left, top, 0, 0, right - left, bottom - top)
            }
            if (selected != null) {
                // setSelected runs whether or not the node ends up checkable.
                structure.setSelected(selected)
            }
            // A toggleable state takes precedence over selected. Selected alone makes the node
            // checkable unless role.a is 4.
            if (toggleableState != null) {
                structure.setCheckable(true)
                // Only Q0.a_2.On reports checked. Any other toggleable state is checkable but
                // unchecked.
                structure.setChecked(toggleableState == Q0.a_2.On)
            } else if (selected != null && (role == null || role.a != 4)) {
                structure.setCheckable(true)
                structure.setChecked(selected)
            }

            // A node counts as a password when the password key was present, or when its content
            // type's hints contain the first hint of i0.l_2.b.
            val passwordHint = W1_2.l(i0.l_2.b).first()
            val hasPasswordHint = contentType != null &&
                    W1_2.l(contentType).let { it != null && it.contains(passwordHint) }
            val isPassword = isPasswordField || hasPasswordHint
            if (isPassword) {
                // An editable password node gets this marking and also the second call in the
                // editable block below.
                i0.g_2.r(structure)
            }

            structure.setVisibility(
                if (!(layoutNode.X.v as G0.i0_2).T0()) View.VISIBLE else View.INVISIBLE
            )

            if (textList != null) {
                var text = ""
                for (index in 0 until textList.size) {
                    val annotatedString = textList[index]
                    // Every entry, the last one included, ends with a newline: ["a", "b"] gives
                    // "a\nb\n".
                    text = "$text${annotatedString.t}\n"
                }
                // The joined text keeps its trailing newline, so a single entry "a" is set as
                // "a\n".
                structure.setText(text)
                structure.setClassName("android.widget.TextView")
            }

            // Class names are set in the order TextView, role class, EditText, and the last call
            // wins. An editable node therefore always reports EditText, and the role class applies
            // only when o() is empty.
            if ((layoutNode.o() as X.b_2).isEmpty() && role != null) {
                // When H0.V_2.p gives null, any TextView class name set above stays.
                val className = H0.V_2.p(role.a)
                if (className != null) {
                    structure.setClassName(className)
                }
            }

            if (isEditable) {
                structure.setClassName("android.widget.EditText")
                // ViewStructure.setMaxTextLength exists only from API 28.
                if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
                    structure.setMaxTextLength(maxTextLength)
                }
                if (editableText != null) {
                    // An editable node without the editable-text key gets no autofill value.
                    structure.setAutofillValue(AutofillValue.forText(editableText.t))
                }
                if (isPassword) {
                    com.google.android.gms.internal.ads.a_2.t(structure)
                }
            }
        }
    }

    /**
     * c applies mapToSource twice and i applies it once. A -1 from either call passes through as
     * no boundary.
     */
    abstract fun mapToSource(offset: Int): Int

    /**
     * d applies mapToTarget twice and e applies it once, mirroring the use of mapToSource.
     */
    abstract fun mapToTarget(offset: Int): Int

    // Returns the boundary only if a further boundary exists beyond it
    override fun c(offset: Int): Int {
        val boundary = mapToSource(offset)
        // -1 means no boundary and is passed through unchanged.
        if (boundary == -1) return -1

        // The second lookup starts at the boundary just found. With mapToSource(5) = 8 and
        // mapToSource(8) = 12, c(5) is 8.
        if (mapToSource(boundary) == -1) return -1
        return boundary
    }

    /**
     * This mirrors c with mapToTarget: a boundary is returned only when mapToTarget also finds one
     * beyond it.
     */
    override fun d(offset: Int): Int {
        val boundary = mapToTarget(offset)
        if (boundary == -1) return -1

        // Likewise, d(5) is -1 when mapToTarget(5) is 8 and mapToTarget(8) is -1.
        if (mapToTarget(boundary) == -1) return -1
        return boundary
    }

    override fun e(offset: Int): Int {
        // The result of mapToTarget, -1 included, is returned unchanged.
        return mapToTarget(offset)
    }

    /**
     * Unlike c and d, e and i return the mapped boundary without the second check. If
     * mapToSource(5) is 8 and mapToSource(8) is -1, c(5) is -1 but i(5) is 8.
     */
    override fun i(offset: Int): Int {
        return mapToSource(offset)
    }
}
