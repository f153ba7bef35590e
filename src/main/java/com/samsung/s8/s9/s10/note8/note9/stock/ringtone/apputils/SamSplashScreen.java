package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.apputils;

import android.content.Intent;
import android.os.Bundle;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.SamHomeActivity;

import f.b.c.j_2;

/**
 * Forwards straight to SamHomeActivity.
 */
public final class SamSplashScreen extends j_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, SamHomeActivity.class);
        startActivity(intent);
        // Finishing keeps Back on the home screen from returning here.
        finish();
    }
}
