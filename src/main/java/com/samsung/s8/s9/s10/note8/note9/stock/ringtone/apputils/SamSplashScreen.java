/*
 * Starts the home activity and then finishes itself, so this screen is not left on the back stack
 * beneath home.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.apputils;

import android.content.Intent;
import android.os.Bundle;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.SamHomeActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class SamSplashScreen extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, SamHomeActivity.class);
        startActivity(intent);
        finish();
    }
}
