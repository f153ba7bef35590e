/*
 * Hosts three tab fragments in one container and switches between them from a bottom navigation
 * bar by hiding the current one and showing the chosen one. The current tab is tracked in a
 * one-element array that the listener can update. Leaving the home tab pauses the shared media
 * player, and returning resumes it, with the musicPaused flag linking the two moves. On creation
 * it asks the Play update service for update info and may launch the immediate flow under request
 * code 2000, which onActivityResult reports on and onResume relaunches. Back must be pressed twice
 * within two seconds to exit.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.home.HomeFragment;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.media.MediaPlayerHolder;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.moreapps.MoreAppsFragment;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.settings.SettingsFragment;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.gms.tasks.OnSuccessListener;

public final class SamHomeActivity extends AppCompatActivity {

    /**
     * Set by the first Back press and cleared by resetExitPending after 2000 ms; while it is true,
     * the next Back press exits.
     */
    public boolean exitPending;
    /**
     * Stored by checkForUpdates and read by the success listeners and onResume; it stays null
     * until that first call, which onCreate makes before the first onResume.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * Bound to the main looper, so the reset runnable changes exitPending on the same thread that
     * runs onBackPressed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True only while leaving the home tab has paused the shared player, so returning starts it
     * again.
     */
    public boolean musicPaused = false;
    /**
     * Posted with a delay by onBackPressed and removed in onDestroy; once it has run, the next
     * Back press shows the toast again instead of exiting.
     */
    public final Runnable resetExitPending = new Runnable() {

        @Override
        public final void run() {
            exitPending = false;
        }
    };

    /**
     * Creates a manager, keeps it in the field and requests update info asynchronously, so this
     * returns before any flow can start. Only success is listened for, so a failed task starts no
     * flow, and if no task is obtained the method only logs.
     */
    public final void checkForUpdates(Context context) {

        AppUpdateManager manager = AppUpdateManagerFactory.create(context);
        appUpdateManager = manager;
        Task<AppUpdateInfo> appUpdateInfoTask = null;

        if (manager != null) {
            appUpdateInfoTask = manager.getAppUpdateInfo();

        }

        Log.d("Update", "Checking for updates");
        if (appUpdateInfoTask != null) {

            appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override

                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    // 1 = immediate update flow
                    int updateType = 1;

                    // When an update is already in progress, the flow only launches if update type
                    // 1 is allowed. When one is available, there is no such test.
                    if ((appUpdateInfo.updateAvailability() == 2)
                            || (appUpdateInfo.updateAvailability() == 3 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(updateType)))) {
                        Log.d("Update", "Update available");
                        AppUpdateManager appUpdateManager = SamHomeActivity.this.appUpdateManager;
                        SamHomeActivity samHomeActivity = SamHomeActivity.this;
                        // Request code that onActivityResult matches and onResume reuses, so all
                        // three places must change together.
                        int i = 2000;
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, samHomeActivity, i);
                    } else {
                        Log.d("Update", "No Update available");
                    }
                }
            });
        }

    }

    /**
     * Only request code 2000 is handled. Result -1 (RESULT_OK), 0 (RESULT_CANCELED) and any code
     * other than 1 each end in a long toast. Code 1 returns before the toast and runs
     * checkForUpdates again, which may launch the flow once more.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000) {
            String msg;

            switch (resultCode) {
                case -1: {
                    msg = "Update SUCCESS";
                    break;
                }

                case 0: {
                    msg = "Update CANCELED";
                    break;
                }

                case 1: {
                    SamHomeActivity samHomeActivity = SamHomeActivity.this;
                    samHomeActivity.checkForUpdates(samHomeActivity);
                    return;
                }

                default: {
                    msg = "Update Failed";
                }
            }

            Toast.makeText(SamHomeActivity.this, msg, Toast.LENGTH_LONG).show();

        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_sam);

        // hide the action bar
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById(R.id.navigationView);
        FragmentManager supportFragmentManager = getSupportFragmentManager();

        // After a configuration change the fragment manager has restored the tabs, each hidden or
        // shown as it was, so they are looked up by tag instead of added again.
        Fragment homeFrag = savedInstanceState == null ? new HomeFragment() : supportFragmentManager.findFragmentByTag("1");
        Fragment appsFrag = savedInstanceState == null ? new MoreAppsFragment() : supportFragmentManager.findFragmentByTag("2");
        Fragment settingsFrag = savedInstanceState == null ? new SettingsFragment() : supportFragmentManager.findFragmentByTag("3");

        // fragment currently shown, swapped on every navigation
        final Fragment[] activeFrag = {homeFrag};
        // On restore, the last of apps or settings found not hidden becomes active, so settings
        // wins if both were shown; home stays active when both are hidden.
        for (Fragment restored : new Fragment[]{appsFrag, settingsFrag}) {
            if (savedInstanceState != null && !restored.isHidden()) {
                activeFrag[0] = restored;
            }
        }

        // Each tab is added under the tag that the restore path looks up. Settings and apps are
        // hidden in their own transactions, while home is added last without a hide, so it is the
        // tab shown first.
        if (savedInstanceState == null) {
            androidx.fragment.app.FragmentTransaction settingsTransaction = supportFragmentManager.beginTransaction();
            settingsTransaction.add(R.id.nav_host_fragment, settingsFrag, "3");
            settingsTransaction.hide(settingsFrag);
            settingsTransaction.commit();

            androidx.fragment.app.FragmentTransaction appsTransaction = supportFragmentManager.beginTransaction();
            appsTransaction.add(R.id.nav_host_fragment, appsFrag, "2");
            appsTransaction.hide(appsFrag);
            appsTransaction.commit();

            androidx.fragment.app.FragmentTransaction homeTransaction = supportFragmentManager.beginTransaction();
            homeTransaction.add(R.id.nav_host_fragment, homeFrag, "1");
            homeTransaction.commit();
        }

        // Every branch returns true so the bar marks the item as selected; an id other than the
        // three tabs changes nothing.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public final boolean onNavigationItemSelected(MenuItem item) {
                int i = item.getItemId();
                if (i != R.id.home) {
                    if (i != R.id.moreApps) {
                        if (i != R.id.setting) {
                            return true;
                        }

                        // leaving the home tab stops playback
                        if (MediaPlayerHolder.mediaPlayer.isPlaying()) {
                            MediaPlayerHolder.mediaPlayer.pause();
                            musicPaused = true;
                        }

                        androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                        fragmentTransaction.hide(activeFrag[0]);
                        fragmentTransaction.show(settingsFrag);
                        fragmentTransaction.commit();
                        activeFrag[0] = settingsFrag;
                        return true;

                    }

                    // Same pause as the settings branch. Moving between the two non-home tabs
                    // never clears the flag: playing on home, then settings (paused, flag true),
                    // then apps (not playing, flag stays true), then home starts the player again.
                    if (MediaPlayerHolder.mediaPlayer.isPlaying()) {
                        MediaPlayerHolder.mediaPlayer.pause();
                        musicPaused = true;
                    }

                    androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                    fragmentTransaction.hide(activeFrag[0]);
                    fragmentTransaction.show(appsFrag);
                    fragmentTransaction.commit();
                    activeFrag[0] = appsFrag;
                    return true;
                }

                // back on the home tab, resume what was paused
                if (musicPaused) {
                    MediaPlayerHolder.mediaPlayer.start();
                    musicPaused = false;
                }

                androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                fragmentTransaction.hide(activeFrag[0]);
                fragmentTransaction.show(homeFrag);
                fragmentTransaction.commit();
                activeFrag[0] = homeFrag;
                return true;

            }
        });

        // Runs on every creation, including re-creation after a configuration change, so the
        // update check repeats then too.
        SamHomeActivity.this.checkForUpdates(SamHomeActivity.this);
    }

    /**
     * Relaunches the flow when an update is already in progress, with the same type 1 and request code 2000. Nothing
     * happens until checkForUpdates has stored a manager.
     */
    @Override
    public void onResume() {
        super.onResume();

        AppUpdateManager appUpdateManager = this.appUpdateManager;
        if (appUpdateManager != null) {
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            if (appUpdateInfoTask != null) {
                appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                    @Override
                    public void onSuccess(AppUpdateInfo appUpdateInfo) {

                        // resume an update that was already started
                        if (appUpdateInfo.updateAvailability() == 3) {
                            AppUpdateManager appUpdateManager = SamHomeActivity.this.appUpdateManager;
                            if (appUpdateManager != null) {
                                int i = 2000;
                                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, SamHomeActivity.this, i);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * The first press arms exitPending and schedules its reset. A second press before the 2000 ms
     * delay ends calls ExitHandler.exit(); super.onBackPressed is never called here.
     */
    @Override
    public void onBackPressed() {

        if (!exitPending) {
            exitPending = true;
            Context context = SamHomeActivity.this;

            Toast.makeText(context, "Press Back again to Exit", Toast.LENGTH_SHORT).show();


            this.handler.postDelayed(this.resetExitPending, 2000L);
        } else {
            ExitHandler.exit();
        }

    }

    /**
     * Removes a pending reset so the runnable does not run after the activity is destroyed;
     * otherwise the main-looper handler would keep it queued.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Handler handler = this.handler;
        handler.removeCallbacks(this.resetExitPending);
    }


}
