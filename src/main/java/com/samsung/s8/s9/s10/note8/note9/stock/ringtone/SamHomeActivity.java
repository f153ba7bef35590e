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

import f.b.c.j_2;
import f.b.c.x;
import f.m.b.c0;
import f.m.b.m;

import g.c.b.d.a.a.g_2;
import g.c.b.d.a.a.r;
import g.c.b.d.a.i.e_2;

/**
 * Hosts three tabs as fragments that stay attached and are only shown or hidden. It also starts
 * the in-app update check once the tabs are set up.
 */
public final class SamHomeActivity extends j_2 {

    /**
     * True for the 2000 ms after a first Back press. A second press inside that window exits.
     */
    public boolean exitPending;
    public g.c.b.d.a.a.b appUpdateManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This starts true, so the first selection of the home tab calls start() on the shared player
     * even if nothing was paused here.
     */
    public boolean musicPaused = true;
    public final Runnable resetExitPending = new Runnable() {

        @Override
        public final void run() {
            exitPending = false;
        }
    };

    /**
     * Builds the shared update component once per process, then asks for update info. If the
     * result allows, it launches the flow with request code 2000.
     */
    public final void checkForUpdates(Context context) {

        r updateComponent;
        // Locking on the class keeps two concurrent callers from each building a component.
        synchronized (g.c.b.c.a.class) {
            if (g.c.b.c.a.a_4 == null) {
                Context applicationContext;
                // Prefers the application context, so the shared component does not hold on to
                // this activity.
                g_2 updateModule = new g_2((applicationContext = context.getApplicationContext()) != null ? applicationContext
                        : context);
                g.c.b.c.a.I(updateModule, g_2.class);
                g.c.b.c.a.a_4 = new r(updateModule);
            }
            updateComponent = g.c.b.c.a.a_4;
        }

        g.c.b.d.a.a.b manager = updateComponent.f.a();
        appUpdateManager = manager;
        g.c.b.d.a.i.r appUpdateInfoTask = null;

        // A null manager or task means no check runs and nothing is shown to the user.
        if (manager != null) {
            appUpdateInfoTask = manager.a();

        }

        Log.d("Update", "Checking for updates");
        if (appUpdateInfoTask != null) {

            appUpdateInfoTask.c(e_2.a, new g.c.b.d.a.i.c() {
                @Override

                public void a(Object onSUccess) {
                    g.c.b.d.a.a.a appUpdateInfo = (g.c.b.d.a.a.a) onSUccess;
                    // 1 = immediate update flow
                    int updateType = 1;

                    // When o() is 3, the flow only launches if j() returns non-null for update
                    // type 1. When o() is 2, there is no such test.
                    if ((appUpdateInfo.o() == 2)
                            || (appUpdateInfo.o() == 3 && appUpdateInfo.j(g.c.b.d.a.a.c.c(updateType)) != null)) {
                        Log.d("Update", "Update available");
                        g.c.b.d.a.a.b appUpdateManager = SamHomeActivity.this.appUpdateManager;
                        SamHomeActivity samHomeActivity = SamHomeActivity.this;
                        int i = 2000;
                        // 2000 must match the request code tested in onActivityResult and passed
                        // again in onResume.
                        appUpdateManager.b(appUpdateInfo, updateType, samHomeActivity, i);
                    } else {
                        Log.d("Update", "No Update available");
                    }
                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes go only to the superclass.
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

                // Result 1 starts a fresh check instead of showing a toast.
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
        f.b.c.a supportActionBar = A();
        if (supportActionBar != null) {
            x actionBar = (x) supportActionBar;

            // The guard skips the call when the flag is already set.
            if (!actionBar.q) {
                actionBar.q = true;
                actionBar.g(false);
            }
        }

        m homeFrag = new HomeFragment();
        m appsFrag = new MoreAppsFragment();
        m settingsFrag = new SettingsFragment();

        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById(R.id.navigationView);
        c0 supportFragmentManager = v();

        // fragment currently shown, swapped on every navigation
        final m[] activeFrag = {homeFrag};

        // Settings and more-apps are added hidden first. Home is added last and stays visible,
        // which matches the starting value of activeFrag.
        f.m.b.a settingsTransaction = new f.m.b.a(supportFragmentManager);
        settingsTransaction.g(R.id.nav_host_fragment, settingsFrag, "3", 1);
        settingsTransaction.k(settingsFrag);
        settingsTransaction.c();

        f.m.b.a appsTransaction = new f.m.b.a(supportFragmentManager);
        appsTransaction.g(R.id.nav_host_fragment, appsFrag, "2", 1);
        appsTransaction.k(appsFrag);
        appsTransaction.c();

        f.m.b.a homeTransaction = new f.m.b.a(supportFragmentManager);
        homeTransaction.g(R.id.nav_host_fragment, homeFrag, "1", 1);
        homeTransaction.c();

        // Each tab hides whatever activeFrag holds, shows its own fragment, then records it.
        // Reselecting the current tab hides and re-shows the same fragment.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.b() {
            @Override
            public final boolean a(MenuItem item) {
                int i = item.getItemId();
                if (i != R.id.home) {
                    if (i != R.id.moreApps) {
                        if (i != R.id.setting) {
                            // Unknown item ids are accepted with no change.
                            return true;
                        }

                        // leaving the home tab stops playback
                        if (MediaPlayerHolder.mediaPlayer.isPlaying()) {
                            MediaPlayerHolder.mediaPlayer.pause();
                            musicPaused = true;
                        }

                        f.m.b.a fragmentTransaction = new f.m.b.a(supportFragmentManager);
                        fragmentTransaction.k(activeFrag[0]);
                        fragmentTransaction.d(settingsFrag);
                        fragmentTransaction.c();
                        activeFrag[0] = settingsFrag;
                        return true;

                    }

                    if (MediaPlayerHolder.mediaPlayer.isPlaying()) {
                        MediaPlayerHolder.mediaPlayer.pause();
                        musicPaused = true;
                    }

                    f.m.b.a fragmentTransaction = new f.m.b.a(supportFragmentManager);
                    fragmentTransaction.k(activeFrag[0]);
                    fragmentTransaction.d(appsFrag);
                    fragmentTransaction.c();
                    activeFrag[0] = appsFrag;
                    return true;
                }

                // back on the home tab, resume what was paused
                if (musicPaused) {
                    MediaPlayerHolder.mediaPlayer.start();
                    musicPaused = false;
                }

                f.m.b.a fragmentTransaction = new f.m.b.a(supportFragmentManager);
                fragmentTransaction.k(activeFrag[0]);
                fragmentTransaction.d(homeFrag);
                fragmentTransaction.c();
                activeFrag[0] = homeFrag;
                return true;

            }
        });

        SamHomeActivity.this.checkForUpdates(SamHomeActivity.this);
    }

    /**
     * Relaunches the flow when o() returns 3, with the same type 1 and request code 2000. Nothing
     * happens until checkForUpdates has stored a manager.
     */
    @Override
    public void onResume() {
        super.onResume();

        g.c.b.d.a.a.b appUpdateManager = this.appUpdateManager;
        if (appUpdateManager != null) {
            g.c.b.d.a.i.r<g.c.b.d.a.a.a> appUpdateInfoTask = appUpdateManager.a();
            if (appUpdateInfoTask != null) {
                appUpdateInfoTask.c(e_2.a, new g.c.b.d.a.i.c() {
                    @Override
                    public void a(Object onSUccess) {
                        g.c.b.d.a.a.a appUpdateInfo = (g.c.b.d.a.a.a) onSUccess;

                        // resume an update that was already started
                        if (appUpdateInfo.o() == 3) {
                            g.c.b.d.a.a.b appUpdateManager = SamHomeActivity.this.appUpdateManager;
                            if (appUpdateManager != null) {
                                int i = 2000;
                                appUpdateManager.b(appUpdateInfo, 1, SamHomeActivity.this, i);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {

        if (!exitPending) {
            exitPending = true;
            Context context = SamHomeActivity.this;

            Toast.makeText(context, "Press Back again to Exit", Toast.LENGTH_SHORT).show();


            // Clears exitPending after 2000 ms, so a later single press only warns again.
            this.handler.postDelayed(this.resetExitPending, 2000L);
        } else {
            ExitHandler.exit();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Handler handler = this.handler;
        // Drops a pending reset so it cannot run after the activity is destroyed.
        handler.removeCallbacks(this.resetExitPending);
    }


}
