/*
 * Fills the about screen's text views from static AppConfig fields and treats any toolbar menu
 * item as a back press.
 */
package com.lanvotix.moregames.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanvotix.moregames.R;

import app.core2.AppConfig;

/**
 * Shows the about data that Splash stored from the server.
 */
public class AboutusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // The up arrow enabled here reaches onOptionsItemSelected, which handles it, and every
        // other item, by going back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("About us");
        ((TextView) findViewById(R.id.about_author)).setText(AppConfig.appAuthor);
        ((TextView) findViewById(R.id.about_email)).setText(AppConfig.appEmail);
        ((TextView) findViewById(R.id.about_description)).setText(AppConfig.appDescription);
        ((TextView) findViewById(R.id.about_contact)).setText(AppConfig.appContact);
        ((TextView) findViewById(R.id.about_website)).setText(AppConfig.appWebsite);
        ((TextView) findViewById(R.id.about_telegram)).setText(AppConfig.telegram);
        ((TextView) findViewById(R.id.about_facebook)).setText(AppConfig.facebook);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }
}
