package com.eldaro.jmfranci.xo;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Opened by SinglePlayer: the player picks how hard the device plays. EASY opens playScreen2,
 * whose device takes random cells; MEDIUM and HARD open playScreenAI.
 */
public class Difficulty extends AppCompatActivity {

    /**
     * Static so playScreenAI can read it: the share, out of 100, of the device's moves taken from
     * AIPlayer; the rest are random free cells.
     */
    public static int difficulty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.difficulty);

        Typeface phosphate = Typeface.createFromAsset(getAssets(), "fonts/phosphate.ttf" );

        ((TextView) findViewById(R.id.txtEasy)).setTypeface(phosphate);
        ((TextView) findViewById(R.id.txtMedium)).setTypeface(phosphate);
        ((TextView) findViewById(R.id.txtHard)).setTypeface(phosphate);
    }

    /**
     * Bound by name from the layout's onClick, as are medium and hard.
     */
    public void easy(View view) {
        startActivity(new Intent(this, playScreen2.class));
    }

    public void medium(View view) {
        difficulty = 50;
        startActivity(new Intent(this, playScreenAI.class));
    }

    public void hard(View view) {
        difficulty = 100;
        startActivity(new Intent(this, playScreenAI.class));
    }
}
