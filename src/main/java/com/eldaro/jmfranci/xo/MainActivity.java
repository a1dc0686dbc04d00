/*
 * Main menu that draws its three option labels in a custom font and, on a tap, highlights the
 * chosen label in gold and opens the single-player, two-player or about screen. The two static
 * name fields are state shared with the name-entry screens, which write them, and with later
 * screens, which read them. onResume clears both to empty on every return to the menu, so each
 * visit starts a new round of name entry.
 */
package com.eldaro.jmfranci.xo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class MainActivity extends Activity {

    /**
     * Static so other activities read and write them directly as MainActivity.player1 and player2.
     * They stay null until onResume first runs.
     */
    public  static String player1;
    public static String player2;
    TextView t1;
    TextView t2;
    TextView t3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView; Android throws if a window feature
        // is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);

        Typeface phosphate = Typeface.createFromAsset(getAssets(), "fonts/phosphate.ttf" );

        t1 = (TextView) findViewById(R.id.txtSinglePlayer);
        t1.setTypeface(phosphate);

        t2= (TextView) findViewById(R.id.txtMultiPlayer);
        t2.setTypeface(phosphate);

        t3 = (TextView) findViewById(R.id.txtSettings);
        t3.setTypeface(phosphate);

        // All three labels start black, and each tap handler below repaints them.
        t1.setTextColor(Color.parseColor("#000000"));
        t2.setTextColor(Color.parseColor("#000000"));
        t3.setTextColor(Color.parseColor("#000000"));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset to empty each time the menu is shown; MultiPlayer uses an empty player1 to know
        // the first name is still being asked for.
        player1 = "";
        player2 = "";
    }

    /**
     * These accessors act on the static fields, so every instance reads and writes the same shared
     * values.
     */
    public void setPlayer1(String user){
        player1 = user;
    }

    public String getPlayer1(){
        return player1;
    }

    public void setPlayer2(String user){
        player2 = user;
    }

    public String getPlayer2(){
        return player2;
    }

    /**
     * Gold with a black shadow of radius 1 marks the chosen option. The other two labels are set
     * back to black before the next screen opens.
     */
    public void singlePlayer(View view) {
        t1.setTextColor(Color.parseColor("#F2D963"));
        t1.setShadowLayer(1, 0, 0, Color.BLACK);

        t2.setTextColor(Color.parseColor("#000000"));
        t3.setTextColor(Color.parseColor("#000000"));


        Intent intent = new Intent (this, SinglePlayer.class);
        startActivity(intent);
    }

    public void multiPLayer(View view) {
        t1.setTextColor(Color.parseColor("#000000"));

        t2.setTextColor(Color.parseColor("#F2D963"));
        t2.setShadowLayer(1, 0, 0, Color.BLACK);

        t3.setTextColor(Color.parseColor("#000000"));

        Intent intent = new Intent (this, MultiPlayer.class);
        startActivity(intent);

    }

    public void settings(View view) {
        t1.setTextColor(Color.parseColor("#000000"));
        t2.setTextColor(Color.parseColor("#000000"));


        t3.setTextColor(Color.parseColor("#F2D963"));
        t3.setShadowLayer(1, 0, 0, Color.BLACK);

        // The settings option opens the about page.
        Intent intent = new Intent (this, AboutUs.class);
        startActivity(intent);

    }


}
