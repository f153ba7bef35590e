/*
 * Returns a new DefaultInstance on every call; INSTANCE is a shared factory with arity 0.
 */
package app.callbacks

import kotlin.jvm.internal.Lambda

class DefaultInstanceFactory(arity: Int) : Lambda<Any>(arity), Function0<Any> {
    override fun invoke(): Any {
        return DefaultInstance()
    }

    companion object {
        @JvmField
        val INSTANCE = DefaultInstanceFactory(0)
    }
}
