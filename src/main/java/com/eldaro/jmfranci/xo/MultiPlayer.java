/*
 * Two-step name entry for a two-player game on the shared single_player layout. The first
 * confirmed name becomes the X player and the second the O player; both are stored in
 * MainActivity's static fields, and the game screen opens after the second. Whether a submit is
 * the first or second step depends on whether MainActivity.player1 is still empty, so the menu's
 * onResume reset must run before this screen. Pressing Enter or the D-pad centre key in the text
 * box calls startGame. A layout listener moves the continue label when the on-screen keyboard
 * covers part of the window.
 */
package com.eldaro.jmfranci.xo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class MultiPlayer extends AppCompatActivity {

    EditText editText;
    TextView textView;
    TextView xPlayer;

    /**
     * Each holds the text read at its step; other screens read the copies stored in MainActivity.
     */
    public String playerName;
    public String playerName2;

    RelativeLayout contentView;
    int i = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.single_player);

        editText = (EditText) findViewById(R.id.SinglePlayer);


        Typeface phosphate = Typeface.createFromAsset(getAssets(), "fonts/phosphate.ttf" );

        textView = (TextView) findViewById(R.id.txtContinue);
        textView.setTypeface(phosphate);

        // Same layout as single player, so the hint is changed to ask for the X name first.
        editText.setHint(" 'X' player' ");

        xPlayer = (TextView) findViewById(R.id.txtXPlayer);
        xPlayer.setTypeface(phosphate);



        contentView = (RelativeLayout)  findViewById(R.id.single_player);


        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down submits, so a single press does not fire again on key-up.
                // Returning true consumes Enter, so the text box does not handle it as well.
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                            startGame(v);
                            return true;
                        default:
                            break;
                    }

                }

                return false;
            }
        });

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1 so the first layout pass does not match it and positions the label.
            int lastKeypadHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);
                int screenHeight = contentView.getRootView().getHeight();

                // Height of the window hidden below the visible frame; for example, a 2000 px root
                // with a visible bottom at 1200 gives 800.
                int keypadHeight = screenHeight - r.bottom;
                // Continue moves only when the hidden height changes: new layout params ask for
                // another layout, which calls this listener again.
                if (keypadHeight == lastKeypadHeight) {
                    return;
                }
                lastKeypadHeight = keypadHeight;

                // With a 2000 px root the cut-off is 300, so 800 counts as keyboard open while a
                // 50 px strip counts as closed.
                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,  RelativeLayout.LayoutParams.WRAP_CONTENT);

                    // Both rules go into the same params object, so the label ends up carrying
                    // both. RelativeLayout treats any non-zero subject for these centring rules as
                    // true, so the label is centred in the parent.
                    params.addRule(RelativeLayout.CENTER_VERTICAL, editText.getId());
                    textView.setLayoutParams(params);

                    params.addRule(RelativeLayout.CENTER_HORIZONTAL, editText.getId());
                    textView.setLayoutParams(params);

                }
                else {
                    // keypad is closed
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,  RelativeLayout.LayoutParams.WRAP_CONTENT);

                    // Keyboard closed: the label is centred horizontally and pinned to the bottom
                    // of the layout.
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL, editText.getId());
                    textView.setLayoutParams(params);

                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    textView.setLayoutParams(params);

                }
            }
        });
    }

    /**
     * The label turns white while a submit is handled. The branch is chosen by the shared player1
     * field, not by anything kept in this activity.
     */
    public void startGame(View view) {
        textView.setTextColor(Color.parseColor("#FFFFFF"));

        // An empty submit writes "" back to player1, so the next submit is still taken as the X
        // name.
        if (MainActivity.player1.isEmpty()) {
            playerName = editText.getText().toString();
            MainActivity.player1 = playerName;
            if(!playerName.isEmpty()) {

                xPlayer.setText("X PLAYER: " + playerName.toUpperCase());
                xPlayer.setTextColor(Color.parseColor("#FFFFFF"));
                // Clearing the box and switching the hint sets up O entry; the next submit takes
                // the else branch because player1 is now non-empty.
                editText.setText("");
                editText.setHint(" 'O' player' ");

            } else {
                Toast.makeText(getApplicationContext(), "Enter a name", Toast.LENGTH_SHORT).show();
            }


            // The first step ends with the label back in its dark colour, so the white above shows
            // only for this call.
            textView.setTextColor(Color.parseColor("#363838"));
        }else {

            // The second name is stored even when empty, but the game screen opens only for a
            // non-empty name; player1 is left as it is.
            playerName2 = editText.getText().toString();
            MainActivity.player2 = playerName2;

            if(!playerName2.isEmpty()){
                Intent intent = new Intent (this, playScreen.class);
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), "Enter a name", Toast.LENGTH_SHORT).show();
            }

        }


    }
}
