/*
 * Hosts the app's single Compose screen: a scaffold with a banner and a three-tab bottom bar over
 * a navigation host, all driven by one shared view model. On first composition it runs the
 * start-up effects: it opens a ringtone's details from the launching intent, then runs the ads and
 * update coroutines. It also watches the update state and raises a restart dialog. The banner
 * appears only after the consent state allows it. Its ad view holder goes to a lifecycle observer
 * that is added for the screen and removed when the screen leaves composition.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.core.AppUpdateStateCoroutine
import app.core.CheckForUpdateCoroutine
import app.dialogs.RingtoneDialogUtils
import app.inject.AdViewEffect
import app.inject.ComposableWithColors
import app.inject.ConsentStateCoroutine
import app.inject.LaunchAdsCoroutine
import app.inject.InjectedActivity
import app.inject.OpenDetailsEffect
import app.ringtone.nav.NavHostLambda
import app.ringtone.navigation.NavigationItem
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam
import com.google.android.gms.ads.AdView
import core.AppUpdateChecker
import kotlinx.coroutines.CoroutineScope
import screens.Screen

class MainActivitySam : InjectedActivity() {

    @JvmField
    var updateChecker: AppUpdateChecker? = null

    /**
     * viewModels() scopes the instance to the activity, so the same view model survives
     * configuration changes and is the one handed to every screen and effect below.
     */
    private val viewModel: RingtonesViewModelSam by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole UI is Compose; MaterialTheme supplies the colours and typography that the
        // Material 3 widgets below read.
        setContent {
            MaterialTheme {
                MainScreen(viewModel)
            }
        }
    }

    @Composable
    private fun MainScreen(viewModel: RingtonesViewModelSam) {
        // One controller for the composition; tab clicks, the nav graph and the details effect all
        // navigate through it.
        val navController = rememberNavController()
        // Remembered so the snackbar host and the screens in the nav graph share one queue across
        // recompositions.
        val snackbarHostState = remember { SnackbarHostState() }
        // The list's order is the tabs' order; each item's route is matched against the current
        // destination to choose its filled or outlined icon.
        val items = listOf(
            NavigationItem(Screen.primary.route, Icons.Filled.Home, Icons.Outlined.Home),
            NavigationItem(Screen.secondary.route, Icons.Filled.Favorite, Icons.Filled.FavoriteBorder),
            NavigationItem(Screen.tertiary.route, Icons.Filled.Settings, Icons.Outlined.Settings)
        )
        // Collected as state, so a screen that changes the colours through the view model
        // recolours the next snackbar.
        val snackContainerColor by viewModel.snackContainerColor.collectAsState()
        val snackContentColor by viewModel.snackContentColor.collectAsState()
        // The daily notification opens this activity with the ringtone to show.
        val isNavigated = rememberSaveable { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            // The id is -1 when the intent carries no ringtoneId extra; the flag is saveable,
            // unlike plain remember, so its value survives activity recreation such as a rotation.
            OpenDetailsEffect(intent.getIntExtra("ringtoneId", -1), isNavigated, navController)
        }
        // On start: consent and ads, then the update check; a downloaded update offers a restart.
        val updateLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {}
        // Keyed on Unit, so these effects run once when the screen enters composition, not on
        // every recomposition; the launcher above is registered during composition, and its empty
        // callback ignores the update flow's result.
        LaunchedEffect(Unit, block = LaunchAdsCoroutine(viewModel, this@MainActivitySam, null) as suspend CoroutineScope.() -> Unit)
        LaunchedEffect(Unit, block = CheckForUpdateCoroutine(viewModel, updateLauncher, null) as suspend CoroutineScope.() -> Unit)
        // Each new update state restarts the effect below, which is keyed on the state itself.
        val updateState by viewModel.appUpdateChecker.updateState.collectAsState()
        val showRestart = remember { mutableStateOf(false) }
        LaunchedEffect(updateState, block = AppUpdateStateCoroutine(updateState, showRestart, null) as suspend CoroutineScope.() -> Unit)
        // Shown while the flag holds; dismissing clears it, and restarting hands over to the
        // checker's completeUpdate.
        if (showRestart.value) {
            RingtoneDialogUtils.showRestartDialog(
                onDismiss = { showRestart.value = false },
                onRestart = { viewModel.appUpdateChecker.completeUpdate() }
            )
        }
        // Observed as state so the bar's selection follows every navigation, back presses
        // included.
        val backStackEntry by navController.currentBackStackEntryAsState()
        // Null before the graph has a destination; then no tab matches and none is selected.
        val currentRoute = backStackEntry?.destination?.route
        Scaffold(
            snackbarHost = {
                SnackbarHost(snackbarHostState) { data ->
                    ComposableWithColors(data, snackContainerColor, snackContentColor)
                }
            },
            bottomBar = {
                Column {
                // Placed in the column above the navigation bar, so the ad sits just over the
                // tabs.
                AdBanner(viewModel)
                NavigationBar {
                    items.forEach { item ->
                        val selected = currentRoute == item.route
                        NavigationBarItem(
                            selected = selected,
                            onClick = {
                                navController.navigate(item.route) {
                                    // Popping to the start destination keeps the back stack one
                                    // tab deep, and saveState stores the popped tab's stack for
                                    // restoreState to bring back; e.g. from tertiary, tapping
                                    // secondary saves tertiary's stack and shows secondary, and
                                    // back then returns to primary.
                                    popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                    // Tapping the tab that is already shown does not push a second
                                    // copy.
                                    launchSingleTop = true
                                    restoreState = true
                                }
                            },
                            icon = {
                                Icon(if (selected) item.selectedIcon else item.unselectedIcon, contentDescription = item.route)
                            }
                        )
                    }
                }
                }
            }
        ) { padding ->
            NavHost(
                navController = navController,
                startDestination = Screen.primary.route,
                modifier = Modifier.padding(padding),
                builder = { NavHostLambda(this@MainActivitySam, viewModel, snackbarHostState, navController, 1)(this) }
            )
        }
    }

    /** The banner ad, once consent allows ads; it follows the screen's lifecycle. */
    @Composable
    private fun AdBanner(viewModel: RingtonesViewModelSam) {
        // Starts hidden, and in this composable only the consent coroutine below can turn it on,
        // so no ad view is built before consent is known.
        val canShowBanner = remember { mutableStateOf(false) }
        val consentGathered by viewModel.consentGathered.collectAsState()
        // Keyed on consentGathered, so the coroutine runs again when the view model reports
        // consent.
        LaunchedEffect(consentGathered, block = ConsentStateCoroutine(viewModel, canShowBanner, null) as suspend CoroutineScope.() -> Unit)
        // One holder is shared by the factory call and the lifecycle observer, which both receive
        // it.
        val adView = remember { mutableStateOf<AdView?>(null) }
        if (canShowBanner.value) {
            // update runs after the view is created and again whenever state it reads changes,
            // each time asking the view model to show the banner in that view.
            AndroidView(
                factory = { AdViewEffect(adView, 1)(it) as AdView },
                modifier = Modifier.fillMaxWidth(),
                update = { viewModel.showBanner(this, it) }
            )
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the owner: a new owner removes the old observer and adds a fresh one, and
        // leaving composition removes it, so no callback outlives the screen.
        DisposableEffect(lifecycleOwner) {
            // Every lifecycle event is passed on together with the shared ad view holder.
            val observer = LifecycleEventObserver { _, event -> AdViewEffect(adView, 0)(event) }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
    }
}
