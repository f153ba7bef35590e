/*
 * Supplies a container component factory that looks up one of four qualified Executor bindings and
 * returns it passed through ExecutorHelper.wrap. The int kind picks the qualifier. The companion
 * holds one shared instance per qualifier, so callers can reuse those rather than building new
 * providers. Each create call does a fresh container lookup, and the provider keeps no state
 * besides kind.
 */
package app.executors

import app.callbacks.ComponentFactory
import app.callbacks.QualifiedType
import components.ComponentContainer
import dispatchers.ExecutorHelper
import qualifiers.BackgroundExecutor
import qualifiers.BlockingExecutor
import qualifiers.LightweightExecutor
import qualifiers.UiExecutor
import java.util.concurrent.Executor

/**
 * kind is fixed at construction, so a given instance resolves the same binding on every create
 * call.
 */
class ExecutorProvider(@JvmField val kind: Int) : ComponentFactory<Any> {
    override fun create(container: ComponentContainer): Any {
        // Kinds 0, 1 and 2 select the background, lightweight and blocking qualifiers. Every other
        // value, including 3 and negatives, falls through to the UI qualifier.
        when (kind) {
            0 -> {
                return ExecutorHelper.wrap(
                    container.get(
                        QualifiedType(
                            BackgroundExecutor::class.java,
                            Executor::class.java,
                        ),
                    ),
                )
            }

            1 -> {
                return ExecutorHelper.wrap(
                    container.get(
                        QualifiedType(
                            LightweightExecutor::class.java,
                            Executor::class.java,
                        ),
                    ),
                )
            }

            2 -> {
                return ExecutorHelper.wrap(
                    container.get(
                        QualifiedType(
                            BlockingExecutor::class.java,
                            Executor::class.java,
                        ),
                    ),
                )
            }

            else -> {
                return ExecutorHelper.wrap(
                    container.get(
                        QualifiedType(
                            UiExecutor::class.java,
                            Executor::class.java,
                        ),
                    ),
                )
            }
        }
    }

    companion object {
        @JvmField
        val BACKGROUND = ExecutorProvider(0)

        @JvmField
        val LIGHTWEIGHT = ExecutorProvider(1)

        @JvmField
        val BLOCKING = ExecutorProvider(2)

        @JvmField
        val UI = ExecutorProvider(3)
    }
}
