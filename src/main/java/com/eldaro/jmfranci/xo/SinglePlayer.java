/*
 * Name entry for a game against the device. One non-empty name is stored as MainActivity.player1,
 * player2 is set to "Android", and the difficulty screen opens. Pressing Enter or the D-pad centre
 * key in the text box calls startGame. A layout listener moves the continue label to the middle
 * when the on-screen keyboard covers more than 15% of the window, and back to the bottom when it
 * closes.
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

public class SinglePlayer extends AppCompatActivity {

    EditText editText;
    TextView textView;
    /**
     * The text from the last submit; other screens read the copy in MainActivity.player1.
     */
    public String playerName;
    RelativeLayout contentView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.single_player);

        Typeface phosphate = Typeface.createFromAsset(getAssets(), "fonts/phosphate.ttf" );

        textView = (TextView) findViewById(R.id.txtContinue);
        textView.setTypeface(phosphate);

        editText = (EditText) findViewById(R.id.SinglePlayer);
        contentView = (RelativeLayout)  findViewById(R.id.single_player);


        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down submits, so one press is not handled twice. Returning true
                // consumes Enter so the text box does not act on it.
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
            // Starts at -1 so the first layout pass does not match it and places the label.
            int lastKeypadHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);
                int screenHeight = contentView.getRootView().getHeight();

                // For example, a 1920 px root with a visible bottom at 1100 gives 820 px hidden.
                int keypadHeight = screenHeight - r.bottom;
                // Continue moves only when the hidden height changes: new layout params ask for
                // another layout, which calls this listener again.
                if (keypadHeight == lastKeypadHeight) {
                    return;
                }
                lastKeypadHeight = keypadHeight;

                // With a 1920 px root the cut-off is 288, so 820 counts as keyboard open.
                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,  RelativeLayout.LayoutParams.WRAP_CONTENT);

                    // The same params collects both rules. A non-zero subject counts as true for
                    // these centring rules, so the label centres in the parent.
                    params.addRule(RelativeLayout.CENTER_VERTICAL, editText.getId());
                    textView.setLayoutParams(params);

                    params.addRule(RelativeLayout.CENTER_HORIZONTAL, editText.getId());
                    textView.setLayoutParams(params);

                }
                else {
                    // keypad is closed
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,  RelativeLayout.LayoutParams.WRAP_CONTENT);

                    // Keyboard closed: the label is centred horizontally at the bottom of the
                    // layout.
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL, editText.getId());
                    textView.setLayoutParams(params);

                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    textView.setLayoutParams(params);

                }
            }
        });
    }

    public void startGame(View view){

         playerName = editText.getText().toString();
        // An empty name only shows a toast and writes nothing, so player1 keeps its previous
        // value, the empty string from the menu's onResume.
        if (!playerName.isEmpty()) {
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            MainActivity.player1 = playerName;
            // The opponent's name is fixed, so later screens always have two non-empty names.
            MainActivity.player2 = "Android";

            // This activity stays on the back stack, so going back from the difficulty screen
            // returns here.
            Intent intent = new Intent(this, Difficulty.class);
            startActivity(intent);

        } else {
            Toast.makeText(getApplicationContext(), "Enter a name", Toast.LENGTH_SHORT).show();

        }


    }



}
