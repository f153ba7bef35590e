/*
 * Test helpers that read and drive what Robolectric has on screen, combining Compose semantics
 * with classic View text. Every window root from WindowManagerGlobal is walked to find Compose
 * hosts (ViewRootForTest), whose unmerged semantics trees are then searched for labels, toggles
 * and text fields. Actions run by invoking the semantics OnClick or SetText action directly. Every
 * reader and action idles the main looper, so pending recompositions land before a read and a
 * click's effects are applied before the next step. waitFor polls for work done off the main
 * thread, and the last two helpers set up connectivity and FileProvider's static cache for a test.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The root views of every window on screen: activities, dialogs and popups. */
private fun rootViews(): List<View> {
    val windows = WindowManagerGlobal.getInstance()
    return windows.viewRootNames.mapNotNull { windows.getRootView(it) }
}

/**
 * Collects every Compose host below each window root, since one window may hold several.
 */
private fun semanticsRoots(): List<SemanticsNode> {
    val roots = mutableListOf<SemanticsNode>()
    fun view(v: View) {
        // The unmerged tree keeps each Text and content description on its own node, so a label
        // inside a clickable card is still found by itself.
        if (v is ViewRootForTest) roots += v.semanticsOwner.unmergedRootSemanticsNode
        if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i))
    }
    rootViews().forEach(::view)
    return roots
}

/**
 * Text values come first, then content descriptions; a node with neither gives an empty list.
 */
private fun SemanticsNode.labels(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

/**
 * Runs every task now due on the main looper, which includes recompositions and coroutine work
 * posted there.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The texts and content descriptions that the windows on screen show, composed or not. */
fun screenTexts(): List<String> {
    idle()
    val out = mutableListOf<String>()
    fun node(n: SemanticsNode) {
        out += n.labels()
        n.children.forEach(::node)
    }
    semanticsRoots().forEach(::node)
    fun view(v: View) {
        // isShown is false for a hidden View or one under a hidden ancestor, so only visible
        // classic text is reported.
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i))
    }
    rootViews().forEach(::view)
    return out
}

/** The semantics nodes on screen that [predicate] picks, in screen order. */
private fun nodes(predicate: (SemanticsNode) -> Boolean): List<SemanticsNode> {
    idle()
    val found = mutableListOf<SemanticsNode>()
    fun node(n: SemanticsNode) {
        if (predicate(n)) found += n
        n.children.forEach(::node)
    }
    semanticsRoots().forEach(::node)
    return found
}

/** Clicks the [occurrence]th element labelled [label], through the nearest clickable around it. */
fun clickOn(label: String, occurrence: Int = 0) {
    // occurrence counts matches in tree order across all windows; past the end, the error message
    // lists every text on screen.
    var target: SemanticsNode? = nodes { label in it.labels() }.getOrNull(occurrence)
        ?: error("No \"$label\" #$occurrence on screen: ${screenTexts()}")
    // Text nodes usually carry no click action of their own, so climb parents until one has
    // OnClick; a title inside a card ends at the card's clickable.
    while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
    // Invokes the action directly instead of sending touch events, so no hit testing takes place.
    checkNotNull(target) { "\"$label\" is not clickable" }.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

/** Clicks the [occurrence]th switch or check box on screen. */
fun clickToggle(occurrence: Int = 0) {
    // Any node with a ToggleableState counts, switches and check boxes alike; indexing throws when
    // fewer exist.
    nodes { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }[occurrence]
        .config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

/** Types [text] into the [occurrence]th text field on screen. */
fun typeText(text: String, occurrence: Int = 0) {
    // SetText's action takes an AnnotatedString, hence the wrapping.
    nodes { it.config.getOrNull(SemanticsActions.SetText) != null }[occurrence]
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    idle()
}

/** Idles the main looper until [condition] holds; Room and paging work on their own threads. */
fun waitFor(condition: () -> Boolean) {
    // Up to 500 rounds of 20 ms sleeps, about ten seconds plus idling time, before giving up.
    repeat(500) {
        idle()
        if (condition()) return
        // Sleeping lets background threads progress; idling alone only runs main-looper work.
        Thread.sleep(20)
    }
    error("Timed out; the screen shows ${screenTexts()}")
}

/**
 * Matches a whole label exactly, not a substring.
 */
fun waitForText(text: String) = waitFor { text in screenTexts() }

/** Gives the device a network that reaches the internet. */
fun online() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    // Attaches the internet capability to the current active network, so connectivity checks see
    // the device as online.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/** FileProvider keeps each authority's roots in a static cache; every test has new folders. */
fun forgetFileProviderRoots() {
    // sCache is private, so reflection with isAccessible is needed; clearing it makes the next
    // lookup build roots from the current folders.
    val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
    (cache.get(null) as MutableMap<*, *>).clear()
}
