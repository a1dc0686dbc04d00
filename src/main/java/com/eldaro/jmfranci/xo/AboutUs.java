/*
 * Shows a full-screen credits and contact page and draws each of its nine text labels in one
 * custom font loaded from the app's assets.
 */
package com.eldaro.jmfranci.xo;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.TextView;

public class AboutUs extends AppCompatActivity {

    TextView development;
    TextView eldaro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window so the page fills the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.about_us);

        // The two label fields and the locals below are used only inside onCreate, to apply the
        // font; no other method reads them.
        development = (TextView) findViewById(R.id.development);
        eldaro = (TextView) findViewById(R.id.eldaro);

        TextView programmers = (TextView) findViewById(R.id.programmers);
        TextView mateus = (TextView) findViewById(R.id.mateus);
        TextView jose = (TextView) findViewById(R.id.jose);

        TextView designer = (TextView) findViewById(R.id.designer);
        TextView leo = (TextView) findViewById(R.id.leo);

        TextView contacts = (TextView) findViewById(R.id.contact);
        TextView email = (TextView) findViewById(R.id.email);

        // The font is loaded once and the same Typeface is handed to every label below; the other
        // screens load it from the same asset path.
        Typeface phosphate = Typeface.createFromAsset(getAssets(), "fonts/phosphate.ttf" );

        development.setTypeface(phosphate);
        eldaro.setTypeface(phosphate);
        programmers.setTypeface(phosphate);
        mateus.setTypeface(phosphate);
        jose.setTypeface(phosphate);
        designer.setTypeface(phosphate);
        leo.setTypeface(phosphate);
        contacts.setTypeface(phosphate);
        email.setTypeface(phosphate);
    }




}
