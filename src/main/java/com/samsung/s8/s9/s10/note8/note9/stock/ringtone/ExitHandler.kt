/*
 * Ends the app at once by killing its own process.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone

import android.os.Process

/** Leaves the app: its process ends. */
object ExitHandler {
    @JvmStatic
    fun exit() {
        Process.killProcess(Process.myPid())
    }
}
