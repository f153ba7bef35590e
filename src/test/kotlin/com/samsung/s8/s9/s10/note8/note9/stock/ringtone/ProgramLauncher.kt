/*
 * Runs as a JUnit test so that Robolectric supplies the Android runtime, then builds the chosen
 * activity with parsed extras and prints what it shows.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone

import android.app.Activity
import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The program's start (README): Robolectric creates MyApplication and launches the activity named
 * by -Dactivity (MainActivitySam when none), with the intent extras of -Dextras=key=value,...
 * (whole numbers go in as Int), then prints the texts that the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramLauncher {
    @Test
    fun launch() {
        // A blank or missing property falls back to MainActivitySam.
        val name = System.getProperty("activity")?.takeIf { it.isNotBlank() } ?: MainActivitySam::class.java.name
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Activity>
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        // Pieces without '=' are skipped, and limit 2 keeps later '=' in the value: a=b=c gives
        // key a and value b=c, while ringtoneId=3 puts the Int 3.
        System.getProperty("extras").orEmpty().split(',').filter { '=' in it }.forEach {
            val (key, value) = it.split('=', limit = 2)
            value.toIntOrNull()?.let { number -> intent.putExtra(key, number) } ?: intent.putExtra(key, value)
        }
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        println("Started ${activity.javaClass.name}")
        // Reads texts after setup, so anything posted later by background work may not show.
        screenTexts().forEach(::println)
    }
}
