/*
 * Runs a two-player noughts-and-crosses game on one screen. Nine handlers, one per cell, mark a
 * cell, record the mark in the matching place field and hand control to Winner. Winner compares
 * the eight lines of place values; on a match it calls NumVictories to credit the player who just
 * moved, disables the board and shows the restart button, and after nine moves with no line it
 * shows a draw. Restart clears marks, overlays and place values but keeps the scores and whose
 * turn it is. printScoreBoard builds its text from the player names read in onCreate, so those
 * names must be set before this screen opens.
 */
package com.eldaro.jmfranci.xo;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/*
Play class that will run the game play

 */

public class playScreen extends AppCompatActivity {

    /**
     * Running scores. Only NumVictories raises them and nothing here resets them, so they carry
     * across every restart; nothing writes them to the saved-state Bundle.
     */
    int XPoints = 0;
    int BolaPoints = 0;
    /**
     * Board state: an empty cell holds its own value (10, then 2 to 9), a cell marked X holds 1
     * and a cell marked Bola holds 0. No empty value equals another empty value, 0 or 1, so Winner
     * can test a line with plain equality: three equal values can only be three X or three Bola
     * marks. place1 starts at 10 rather than 1 so an empty first cell can't match an X.
     */
    int place1 = 10;
    int place2 = 2;
    int place3 = 3;
    int place4 = 4;
    int place5 = 5;
    int place6 = 6;
    int place7 = 7;
    int place8 = 8;
    int place9 = 9;
    /**
     * Count of marks placed in the current game, which Winner uses to spot a full board; it is set
     * back to 0 on a win or a draw.
     */
    int PlayNumber = 0;
    /**
     * Scratch reference reused by every handler that looks up a cell button.
     */
    ImageButton button;
    public Typeface phosphateFont;
    /**
     * Whose turn it is: 0 means X moves next and 1 means Bola; each handler flips it right after
     * placing a mark.
     */
    int XorBola = 0;
    /**
     * Copied from MainActivity in onCreate. printScoreBoard calls toUpperCase on both names, so
     * they must not be null.
     */
    String PlayerX;
    String PlayerBola;
    /**
     * Kept in a field so the dialog's click listener in onBackPressed can start it.
     */
    public Intent intent;

    /**
     * The window flags are set before super.onCreate and setContentView. The font is loaded before
     * printScoreBoard because that method applies it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //kept the app full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //end full screen

        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_screen);

        phosphateFont = Typeface.createFromAsset(getAssets(), "fonts/phosphate.ttf");
        // Through the main activity class we get the players names
        PlayerX = MainActivity.player1;
        PlayerBola = MainActivity.player2;
        // The first draw of the board shows both players at 0.
        printScoreBoard();


    }

    //Updates the score
    void printScoreBoard () {

        TextView scoresFont = (TextView) findViewById(R.id.textScoreBoard);
        scoresFont.setTypeface(phosphateFont);
        // Example: with the names "red" and "blue" and scores of 2 and 1, the text reads "RED: 2",
        // then a blank line, then "BLUE: 1".
        scoresFont.setText(PlayerX.toUpperCase() + ": " + Integer.toString(XPoints) + "\n\n" + PlayerBola.toUpperCase() + ": " + Integer.toString(BolaPoints));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        //Adding the menu option here
        getMenuInflater().inflate(R.menu.menu, menu);
        // The share item's action provider is given the text intent built in getShareIntent.
        MenuItem itemShare = menu.findItem(R.id.menu_share);
        // The cast expects the share menu item to carry the support-library ShareActionProvider as
        // its action provider.
        ShareActionProvider mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(itemShare);

        mShareActionProvider.setShareIntent(getShareIntent());
        return (super.onCreateOptionsMenu(menu));

    }

    @Override
    public void onBackPressed() {

        //Action to take the user back to the main menu
        intent = new Intent(this, MainActivity.class);
        // The negative button has no listener, so it only closes the dialog and the game stays as
        // it was.
        new AlertDialog.Builder(this)
                .setTitle("Main menu")
                .setMessage("Are you sure you want to go back to the main menu?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        // The superclass back handling runs first, which normally finishes this
                        // activity; then MainActivity is started with the stored intent.
                        playScreen.super.onBackPressed();
                        startActivity(intent);
                    }
                }).create().show();

    }

    private Intent getShareIntent() {

        // A plain-text send intent that carries a fixed link as its text; it is built once, when
        // the menu is created.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // add message and text
        intent.putExtra(Intent.EXTRA_TEXT, "https://xo-game.example/");
        return intent;

    }

    //Process the menu item selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;

        // Tapping the share item shows a short toast and returns true, which marks the event as
        // handled; every other item goes to the superclass.
        switch (item.getItemId()) {

            case R.id.menu_share:
                Toast.makeText(this, "Settings", Toast.LENGTH_SHORT).show();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    /**
     * A single View parameter is the form Android needs for a click handler named in a layout; the
     * view itself is ignored.
     */
    public void back (View view) {
        // Does what the back key does on this screen.
        onBackPressed();
    }

    //restart the game
    public void Restart (View view) {

        TextView textViewfont = (TextView) findViewById(R.id.textViewWinner);
        textViewfont.setText("");
        ImageButton restart = (ImageButton) findViewById(R.id.ButtonWinner);
        restart.setVisibility(View.INVISIBLE);

        printScoreBoard();
        // restards the images in the buttons
        textViewfont = (TextView) findViewById(R.id.textScoreBoard);
        // This clears the score text, but desativateAllButtons at the end calls printScoreBoard
        // again, so the board ends up showing the current scores.
        textViewfont.setText("");

        // Each cell gets its blank image back and is enabled again, since the marking handlers
        // disabled every cell that was played.
        button = (ImageButton) findViewById(R.id.select1);
        button.setImageResource(R.drawable.select);
        button.setEnabled(true);

        button = (ImageButton) findViewById(R.id.select2);
        button.setImageResource(R.drawable.select);
        button.setEnabled(true);

        button = (ImageButton) findViewById(R.id.select3);
        button.setImageResource(R.drawable.select);
        button.setEnabled(true);

        button = (ImageButton) findViewById(R.id.select4);
        button.setImageResource(R.drawable.select);
        button.setEnabled(true);

        button = (ImageButton) findViewById(R.id.select5);
        button.setImageResource(R.drawable.select);
        button.setEnabled(true);

        button = (ImageButton) findViewById(R.id.select6);
        button.setImageResource(R.drawable.select);
        button.setEnabled(true);

        button = (ImageButton) findViewById(R.id.select7);
        button.setImageResource(R.drawable.select);
        button.setEnabled(true);

        button = (ImageButton) findViewById(R.id.select8);
        button.setImageResource(R.drawable.select);
        button.setEnabled(true);

        button = (ImageButton) findViewById(R.id.select9);
        button.setImageResource(R.drawable.select);
        button.setEnabled(true);

        // These must match the fields' starting values: each empty cell needs a value different
        // from the others and from 0 and 1, or Winner would report a line of empty cells.
        place1 = 10;
        place2 = 2;
        place3 = 3;
        place4 = 4;
        place5 = 5;
        place6 = 6;
        place7 = 7;
        place8 = 8;
        place9 = 9;

        // All five line overlays are cleared, since Winner may have drawn into any of them.
        ImageView imagewinner = (ImageView) findViewById(R.id.winImage);
        ImageView imagewinner1 = (ImageView) findViewById(R.id.winImage1);
        ImageView imagewinner2 = (ImageView) findViewById(R.id.winImage2);
        ImageView imagewinner3 = (ImageView) findViewById(R.id.winImage3);
        ImageView imagewinner4 = (ImageView) findViewById(R.id.winImage4);

        imagewinner.setImageDrawable(null);
        imagewinner1.setImageDrawable(null);
        imagewinner2.setImageDrawable(null);
        imagewinner3.setImageDrawable(null);
        imagewinner4.setImageDrawable(null);

        // Argument 1 enables every cell. XorBola is not reset, so the next game opens with the
        // player who did not make the last move of the previous one. PlayNumber was already zeroed
        // when that game ended in a win or a draw.
        desativateAllButtons(1);

    }

    //Get the button position and marks it according to whose play is suposed to be (X or Bola)
    public void XorBola1 (View view) {

        // Worked case: the first tap on cell 1, with XorBola at 0, shows the X image and disables
        // the cell so it can't be marked twice. It then sets XorBola to 1 and place1 to 1;
        // PlayNumber becomes 1 and Winner finds no line.
        if (XorBola == 0) {
            button = (ImageButton) findViewById(R.id.select1);
            button.setImageDrawable(null);
            button.setImageResource(R.drawable.x);
            button.setEnabled(false);
            XorBola = 1;
            place1 = 1;
        } else {
            button = (ImageButton) findViewById(R.id.select1);
            button.setImageDrawable(null);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            XorBola = 0;
            place1 = 0;
        }

        // The count and the win check come after the mark and the turn flip, so Winner and
        // NumVictories see XorBola already pointing at the next player.
        PlayNumber++;
        Winner();

    }

    /**
     * Same steps as XorBola1, for cell 2 and place2; the handlers for cells 3 to 9 repeat the
     * pattern with their own cell and place field.
     */
    public void XorBola2 (View view) {

        if (XorBola == 0) {
            button = (ImageButton) findViewById(R.id.select2);
            button.setImageResource(R.drawable.x);
            button.setEnabled(false);
            XorBola = 1;
            place2 = 1;
        } else {
            button = (ImageButton) findViewById(R.id.select2);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            XorBola = 0;
            place2 = 0;
        }

        PlayNumber++;
        Winner();

    }

    public void XorBola3 (View view) {

        if (XorBola == 0) {
            button = (ImageButton) findViewById(R.id.select3);
            button.setImageResource(R.drawable.x);
            button.setEnabled(false);
            XorBola = 1;
            place3 = 1;
        } else {
            button = (ImageButton) findViewById(R.id.select3);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            XorBola = 0;
            place3 = 0;
        }

        PlayNumber++;
        Winner();

    }

    public void XorBola4 (View view) {

        if (XorBola == 0) {
            button = (ImageButton) findViewById(R.id.select4);
            button.setImageResource(R.drawable.x);
            button.setEnabled(false);
            XorBola = 1;
            place4 = 1;
        } else {
            button = (ImageButton) findViewById(R.id.select4);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            XorBola = 0;
            place4 = 0;
        }

        PlayNumber++;
        Winner();

    }

    /**
     * Cell 5 belongs to four of the lines Winner checks: both diagonals, cells 2-5-8 and cells
     * 4-5-6.
     */
    public void XorBola5 (View view) {

        if (XorBola == 0) {
            button = (ImageButton) findViewById(R.id.select5);
            button.setImageResource(R.drawable.x);
            button.setEnabled(false);
            XorBola = 1;
            place5 = 1;
        } else {
            button = (ImageButton) findViewById(R.id.select5);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            XorBola = 0;
            place5 = 0;
        }

        PlayNumber++;
        Winner();

    }

    public void XorBola6 (View view) {

        if (XorBola == 0) {
            button = (ImageButton) findViewById(R.id.select6);
            button.setImageResource(R.drawable.x);
            button.setEnabled(false);
            XorBola = 1;
            place6 = 1;
        } else {
            button = (ImageButton) findViewById(R.id.select6);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            XorBola = 0;
            place6 = 0;
        }

        PlayNumber++;
        Winner();

    }

    public void XorBola7 (View view) {

        if (XorBola == 0) {
            button = (ImageButton) findViewById(R.id.select7);
            button.setImageResource(R.drawable.x);
            button.setEnabled(false);
            XorBola = 1;
            place7 = 1;
        } else {
            button = (ImageButton) findViewById(R.id.select7);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            XorBola = 0;
            place7 = 0;
        }

        PlayNumber++;
        Winner();

    }

    public void XorBola8 (View view) {

        if (XorBola == 0) {
            button = (ImageButton) findViewById(R.id.select8);
            button.setImageResource(R.drawable.x);
            button.setEnabled(false);
            XorBola = 1;
            place8 = 1;
        } else {
            button = (ImageButton) findViewById(R.id.select8);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            XorBola = 0;
            place8 = 0;
        }

        PlayNumber++;
        Winner();

    }

    /**
     * Cell 9 belongs to three lines: cells 1-5-9, 7-8-9 and 3-6-9.
     */
    public void XorBola9 (View view) {

        if (XorBola == 0) {
            button = (ImageButton) findViewById(R.id.select9);
            button.setImageResource(R.drawable.x);
            button.setEnabled(false);
            XorBola = 1;
            place9 = 1;
        } else {
            button = (ImageButton) findViewById(R.id.select9);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            XorBola = 0;
            place9 = 0;
        }

        PlayNumber++;
        Winner();

    }

    // disables the buttons when Ver is 0, enables them otherwise
    public int desativateAllButtons(int Ver) {

        // Any Ver other than 0 enables the cells, and the method always returns 1, which no caller
        // here reads. It repaints the score board first, and that repaint is what restores the
        // score text at the end of Restart.
        printScoreBoard();
        ImageButton but1 = (ImageButton) findViewById(R.id.select1);
        ImageButton but2 = (ImageButton) findViewById(R.id.select2);
        ImageButton but3 = (ImageButton) findViewById(R.id.select3);
        ImageButton but4 = (ImageButton) findViewById(R.id.select4);
        ImageButton but5 = (ImageButton) findViewById(R.id.select5);
        ImageButton but6 = (ImageButton) findViewById(R.id.select6);
        ImageButton but7 = (ImageButton) findViewById(R.id.select7);
        ImageButton but8 = (ImageButton) findViewById(R.id.select8);
        ImageButton but9 = (ImageButton) findViewById(R.id.select9);

        if (Ver == 0) {

            but1.setEnabled(false);
            but2.setEnabled(false);
            but3.setEnabled(false);
            but4.setEnabled(false);
            but5.setEnabled(false);
            but6.setEnabled(false);
            but7.setEnabled(false);
            but8.setEnabled(false);
            but9.setEnabled(false);


        } else {

            but1.setEnabled(true);
            but2.setEnabled(true);
            but3.setEnabled(true);
            but4.setEnabled(true);
            but5.setEnabled(true);
            but6.setEnabled(true);
            but7.setEnabled(true);
            but8.setEnabled(true);
            but9.setEnabled(true);

        }

        return 1;

    }
    // The winnner's name is shown
    public int NumVictories () {

        TextView textViewfont = (TextView) findViewById(R.id.textViewWinner);

        // The handler flipped XorBola before Winner ran, so 0 here means Bola made the winning
        // move. Example: X completes a line, the handler sets XorBola to 1, and the else branch
        // adds a point to XPoints.
        if (XorBola == 0) {

            BolaPoints++;
            textViewfont.setText(PlayerBola + " Won");

        } else {

            XPoints++;
            textViewfont.setText(PlayerX + " Won");
        }
        // Zeroed here because Restart leaves PlayNumber alone, so the next game's count starts
        // fresh.
        PlayNumber = 0;
        printScoreBoard();
        return 1;

    }

    // Checks if any player is winner
    public int Winner () {

        printScoreBoard();
        ImageButton restart = (ImageButton) findViewById(R.id.ButtonWinner);
        TextView textViewfont = (TextView) findViewById(R.id.textViewWinner);

        // imagewinner1 draws over cells 1-2-3, imagewinner2 over 1-4-7, imagewinner3 over 7-8-9
        // and imagewinner4 over 3-6-9. imagewinner, with different drawables, serves both
        // diagonals, cells 2-5-8 and cells 4-5-6.
        ImageView imagewinner = (ImageView) findViewById(R.id.winImage);
        ImageView imagewinner1 = (ImageView) findViewById(R.id.winImage1);
        ImageView imagewinner2 = (ImageView) findViewById(R.id.winImage2);
        ImageView imagewinner3 = (ImageView) findViewById(R.id.winImage3);
        ImageView imagewinner4 = (ImageView) findViewById(R.id.winImage4);

        // Lines are tested in a fixed order: 1-2-3, 1-4-7, 1-5-9, 3-5-7, 7-8-9, 3-6-9, 2-5-8,
        // 4-5-6. If one move completes two lines, only the first matching branch draws its
        // overlay, and the win is credited once.
        if (place1 == place2 && place1 == place3) {
            imagewinner1.setImageResource(R.drawable.winimage2);
            // This branch credits the win before it disables the board, while the other branches
            // do it the other way round. Both paths end in printScoreBoard, so the score shown is
            // the same.
            NumVictories();
            desativateAllButtons(0);
            restart.setVisibility(View.VISIBLE);
            return 1;

        } else if (place1 == place4 && place1 == place7) {

            imagewinner2.setImageResource(R.drawable.winimage1);
            desativateAllButtons(0);
            NumVictories();

            restart.setVisibility(View.VISIBLE);
            return 1;

        } else if (place1 == place5 && place1 == place9) {

            imagewinner.setImageResource(R.drawable.winimage3);
            desativateAllButtons(0);
            NumVictories();
            restart.setVisibility(View.VISIBLE);
            return 1;

        } else if (place3 == place5 && place3 == place7) {

            imagewinner.setImageResource(R.drawable.winimage4);
            desativateAllButtons(0);
            NumVictories();
            restart.setVisibility(View.VISIBLE);
            return 1;

        } else if (place7 == place8 && place7 == place9) {

            imagewinner3.setImageResource(R.drawable.winimage2);
            desativateAllButtons(0);
            NumVictories();

            restart.setVisibility(View.VISIBLE);
            return 1;

        } else if (place3 == place6 && place6 == place9) {

            imagewinner4.setImageResource(R.drawable.winimage1);
            desativateAllButtons(0);
            NumVictories();
            restart.setVisibility(View.VISIBLE);
            return 1;

        } else if (place2 == place5 && place2 == place8) {

            imagewinner.setImageResource(R.drawable.winimage1);
            desativateAllButtons(0);
            NumVictories();
            restart.setVisibility(View.VISIBLE);
            return 1;

        } else if (place4 == place5 && place4 == place6) {

            imagewinner.setImageResource(R.drawable.winimage2);
            desativateAllButtons(0);
            NumVictories();
            restart.setVisibility(View.VISIBLE);
            return 1;

        } else {

            // Reached only when no line matched, so a win on the ninth move is scored as a win
            // rather than a draw. No cells need disabling, because each of the nine was disabled
            // when it was played.
            if (PlayNumber >= 9) {
                textViewfont.setText("Draw");
                restart.setVisibility(View.VISIBLE);
                PlayNumber = 0;

            }

        }
        // Returns 1 after a win and 0 otherwise, a draw included; the handlers ignore the value.
        return 0;

    }

}
