/*
 * Runs a nine-cell noughts-and-crosses game in which a person places X by tapping cells and the
 * device answers with a randomly chosen free cell for Bola. Each cell has a place field that
 * starts at its own distinct value and becomes 1 for X or 0 for Bola. The per-cell XorBola methods
 * write that field, flip the turn flag, count the move and call Winner, which compares the eight
 * lines of three and updates scores, banners and button states. After an X move with no win,
 * autoMove posts autoMoveImp to the handler 300 ms later; it picks a free cell and calls the
 * matching XorBola method again, this time for Bola. Restart resets the board but keeps the
 * scores, and the activity reports a view action to App Indexing between onStart and onStop.
 */
package com.eldaro.jmfranci.xo;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Random;

public class playScreen2 extends AppCompatActivity {

    /**
     * Display names for the two sides, read from MainActivity in onCreate and used in the
     * scoreboard and winner texts.
     */
    String PlayerX;
    String PlayerBola;
    /**
     * Running scores; Restart never resets them, so they accumulate across rounds for the life of
     * the activity.
     */
    int XPoints = 0;
    int BolaPoints = 0;
    int timer = 0;
    ImageButton button;
    /**
     * Created during field initialisation, so it is bound to the thread that constructs the
     * activity; autoMove uses it to run the computer move later on that thread.
     */
    Handler handler = new Handler();
    /**
     * State of the nine cells, numbered row by row from 1 at top left to 9 at bottom right, as the
     * lines in Winner show. A free cell holds its own value: 10 for cell 1 and n for cell n
     * otherwise. Cell 1 cannot start at 1 because 1 is X's mark. Because the free values all
     * differ, three equal values in a line can only come from three cells taken by the same side.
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
     * Moves made in the current round; Winner reports a draw when it reaches 9, and it is set back
     * to zero after a win or a draw.
     */
    int PlayNumber = 0;
    /**
     * Whose turn it is: 0 means the next move is X (the tapping player) and 1 means the next move
     * is Bola (the computer). Each move flips it, so right after a move it already names the other
     * side.
     */
    int XorBola = 0;
    /**
     * Started at the beginning of every computer move.
     */
    MediaPlayer sound1 ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_screen);
        // The names are read only once, here, so any later change on the other screen does not
        // reach this game.
        PlayerX = MainActivity.player1;
        PlayerBola = MainActivity.player2;
        sound1 = MediaPlayer.create(this, R.raw.sound1);
        printScoreBoard();

        // Built here and connected in onStart, which Android calls after onCreate, so client is
        // set before it is used.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();




    }

    /*
    Prints the player names boxes and the points boxes
     */

    void printScoreBoard(){

        TextView scoreBoard = (TextView)findViewById(R.id.textScoreBoard);


        // With XPoints 2 and BolaPoints 1 this gives the X name followed by ": 2", a newline, then
        // the Bola name followed by ": 1".
        scoreBoard.setText(PlayerX
                + ": " + Integer.toString(XPoints) + "\n" + PlayerBola +
                ": " + Integer.toString(BolaPoints));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reports every item as handled without acting on it.
        return true;
    }


    public void back(View view) {
        // Does what the back key does on this screen.
        onBackPressed();
    }

    /**
     * Click handler that starts a new round on the same activity. It declares InterruptedException
     * only because autoMoveImp does.
     */
    public void Restart(View view) throws InterruptedException {

        final ImageView winImage = (ImageView) findViewById(R.id.winImage);
        final ImageView winImage1 = (ImageView) findViewById(R.id.winImage1);
        final ImageView winImage2 = (ImageView) findViewById(R.id.winImage2);
        final ImageView winImage3 = (ImageView) findViewById(R.id.winImage3);
        final ImageView winImage4 = (ImageView) findViewById(R.id.winImage4);


        // Clearing the five overlay images removes the line marker that Winner drew.
        winImage.setImageDrawable(null);
        winImage1.setImageDrawable(null);
        winImage2.setImageDrawable(null);
        winImage3.setImageDrawable(null);
        winImage4.setImageDrawable(null);







        TextView winner = (TextView) findViewById(R.id.textViewWinner);
        winner.setText("");

        // Hides the button that Winner shows at the end of a round.
        ImageButton restart = (ImageButton) findViewById(R.id.ButtonWinner);
        restart.setVisibility(View.INVISIBLE);

        // The scoreboard is rebuilt and then blanked, so it stays empty until the next
        // printScoreBoard call, which comes on the next move through Winner.
        printScoreBoard();
        TextView scoreBoard = (TextView) findViewById(R.id.textScoreBoard);
        scoreBoard.setText("");

        ImageButton selectbutton1 = (ImageButton) findViewById(R.id.select1);
        selectbutton1.setImageResource(R.drawable.select);
        selectbutton1.setEnabled(true);

        ImageButton selectbutton2 = (ImageButton) findViewById(R.id.select2);
        selectbutton2.setImageResource(R.drawable.select);
        selectbutton2.setEnabled(true);

        ImageButton selectbutton3 = (ImageButton) findViewById(R.id.select3);
        selectbutton3.setImageResource(R.drawable.select);
        selectbutton3.setEnabled(true);

        ImageButton selectbutton4 = (ImageButton) findViewById(R.id.select4);
        selectbutton4.setImageResource(R.drawable.select);
        selectbutton4.setEnabled(true);

        ImageButton selectbutton5 = (ImageButton) findViewById(R.id.select5);
        selectbutton5.setImageResource(R.drawable.select);
        selectbutton5.setEnabled(true);

        ImageButton selectbutton6 = (ImageButton) findViewById(R.id.select6);
        selectbutton6.setImageResource(R.drawable.select);
        selectbutton6.setEnabled(true);

        ImageButton selectbutton7 = (ImageButton) findViewById(R.id.select7);
        selectbutton7.setImageResource(R.drawable.select);
        selectbutton7.setEnabled(true);

        ImageButton selectbutton8 = (ImageButton) findViewById(R.id.select8);
        selectbutton8.setImageResource(R.drawable.select);
        selectbutton8.setEnabled(true);

        ImageButton selectbutton9 = (ImageButton) findViewById(R.id.select9);
        selectbutton9.setImageResource(R.drawable.select);
        selectbutton9.setEnabled(true);

        // Restoring the distinct starting values marks every cell free again. Without this, old
        // marks would keep matching in Winner and autoMoveImp would find no free cell.
        this.place1 = 10;
        this.place2 = 2;
        this.place3 = 3;
        this.place4 = 4;
        this.place5 = 5;
        this.place6 = 6;
        this.place7 = 7;
        this.place8 = 8;
        this.place9 = 9;

    // Any nonzero argument enables all nine cells.
    desativateAllButtons(1);

        // A flag of 1 means X made the last move of the previous round, so the computer opens the
        // new round at once instead of waiting for a tap. PlayNumber is not touched here; the win
        // or draw handling already set it to zero.
        if (this.XorBola == 1) {
            autoMoveImp(view);
        }




    }


//Auto Move Implementation
  public void autoMoveImp(View view) throws InterruptedException {


       // The sound plays before the guard, so it is heard even when no move is made.
       sound1.start();
     /*Skips the move when more than 8 plays have been made */
      if(PlayNumber > 8){
         // No cell is placed on this path.
         Toast.makeText(this.getApplicationContext(), "Retornou", Toast.LENGTH_SHORT).show();

     }
      else if(PlayNumber <= 8) {

          int randomNum ;


          Random rn = new Random();



           // nextInt(9) yields 0 to 8, so adding 2 gives 2 to 10, the same set as the free-cell
           // values. 0 and 1 are never drawn, so a draw can never match a cell already marked by
           // either side.
           randomNum = rn.nextInt(9) + 2; /// Number between 2 and 10





          // Free cells still hold their initial value, so draw until one of them is hit
          while (
                          this.place1 != randomNum && this.place2 != randomNum && this.place3 != randomNum
                          && this.place4 != randomNum && this.place5 != randomNum && this.place6 != randomNum
                          && this.place7 != randomNum && this.place8 != randomNum && this.place9 != randomNum){
              randomNum = rn.nextInt(9) + 2;
          }

          // Each value maps back to its cell, 10 to cell 1 and n to cell n, and the matching
          // XorBola method makes the move in its Bola branch. Example: with cells 1, 5 and 9
          // taken, a draw of 5 fails the loop test and is drawn again, while a draw of 6 calls
          // XorBola6.
          if (randomNum == 10) {
              XorBola1(view);
          }
          if (randomNum == 2) {
              XorBola2(view);
          }
          if (randomNum == 3) {
              XorBola3(view);
          }
          if (randomNum == 4) {
              XorBola4(view);
          }
          if (randomNum == 5) {
              XorBola5(view);
          }
          if (randomNum == 6) {
              XorBola6(view);
          }
          if (randomNum == 7) {
              XorBola7(view);
          }
          if (randomNum == 8) {
              XorBola8(view);
          }
          if (randomNum == 9) {
              XorBola9(view);
          }
      }
    }



    void callAutoMove(){

    }

    /**
     * Delays the computer reply by 300 ms on the handler, so the X move and its win check finish
     * first. InterruptedException from autoMoveImp is caught and printed, not passed on. The cells
     * are locked until the reply is placed, so a tap in between cannot take the computer's turn;
     * then the free cells are activated again, unless the reply ended the round.
     */
    void autoMove(final View view){
        desativateAllButtons(0);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                try {
                    autoMoveImp(view);
                    if (findViewById(R.id.ButtonWinner).getVisibility() != View.VISIBLE) {
                        activateFreeButtons();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }

            }, 300);
    }




    /*
      This functions are responsible for replacing the select button
      next to the main button that will normally be X or BOLA,
      if the actual player clicks on it

     */
    public void XorBola1(View view) throws InterruptedException {

            // The X branch runs on a tap and the else branch runs when autoMoveImp chooses this
            // cell; they differ only in image, mark, turn flag and whether a reply is scheduled.
            if (XorBola == 0) {



            this.button = (ImageButton) findViewById(R.id.select1);
            button.setImageDrawable(null);
            button.setImageResource(R.drawable.x);
            button.setEnabled(false);
            this.XorBola = 1;

            // Once cell 1 holds 1 instead of 10, autoMoveImp can no longer choose it.
            this.place1 = 1;


                // Winner returns 1 when a line is complete: NumVictories has scored it once and
                // set the count back to zero, so the move ends here. PlayNumber is tested before
                // this move is counted, so when it is already 8 this is the ninth move and no
                // reply is scheduled.
                if (Winner() == 1) {
                    return;
                }
                if (PlayNumber < 8){

                    autoMove(view);
                }


        } else {
            // The Bola branch flips the turn back to X and schedules nothing, so the next move
            // waits for a tap.
            this.button = (ImageButton) findViewById(R.id.select1);
            button.setImageDrawable(null);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            this.XorBola = 0;
            this.place1 = 0;

        }

            // Counted after the branch, which is why the check in the X branch saw the count from
            // before this move.
            PlayNumber++;

        // Runs after the count, so this is the call that can see PlayNumber at 9 and report a
        // draw.
        Winner();

    }

    /**
     * Same sequence as XorBola1, for cell 2, whose free value is 2.
     */
    public void XorBola2(View view) throws InterruptedException {
        if (XorBola == 0) {
            this.button = (ImageButton) findViewById(R.id.select2);
            button.setImageResource(R.drawable.x);
            button.setEnabled(false);
            this.XorBola = 1;

            this.place2 = 1;

            if (Winner() == 1) {
                return;
            }
            if (PlayNumber < 8){

                autoMove(view);

            }



        } else {
            this.button = (ImageButton) findViewById(R.id.select2);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            this.XorBola = 0;
            this.place2 = 0;

        }

        PlayNumber++;

        Winner();
    }

    /**
     * Same sequence for cell 3; a taken cell 3 can complete the top row, the right column or the
     * diagonal through 3, 5 and 7.
     */
    public void XorBola3(View view) throws InterruptedException {
        if (XorBola == 0) {

            this.button = (ImageButton) findViewById(R.id.select3);
            button.setImageResource(R.drawable.x);
            button.setEnabled(false);
            this.XorBola = 1;

            this.place3 = 1;

            if (Winner() == 1) {
                return;
            }
            if (PlayNumber < 8){

                autoMove(view);

            }




        } else {
            this.button = (ImageButton) findViewById(R.id.select3);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            this.XorBola = 0;
            this.place3 = 0;

        }
        PlayNumber++;

        Winner();
    }

    /**
     * Same sequence for cell 4, with free value 4.
     */
    public void XorBola4(View view) throws InterruptedException {
        if (XorBola == 0) {
            this.button = (ImageButton) findViewById(R.id.select4);
            button.setImageResource(R.drawable.x);
            button.setEnabled(false);
            this.XorBola = 1;
            this.place4 = 1;

            if (Winner() == 1) {
                return;
            }
            if (PlayNumber < 8){

                autoMove(view);
            }


        } else {
            this.button = (ImageButton) findViewById(R.id.select4);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            this.XorBola = 0;
            this.place4 = 0;

        }
        PlayNumber++;

        Winner();
    }

    /**
     * Same sequence for the centre cell 5, which lies on four of the eight lines that Winner
     * checks.
     */
    public void XorBola5(View view) throws InterruptedException {
        if (XorBola == 0) {
            this.button = (ImageButton) findViewById(R.id.select5);
            button.setImageResource(R.drawable.x);
            button.setEnabled(false);
            this.XorBola = 1;
            this.place5 = 1;

            if (Winner() == 1) {
                return;
            }
            if (PlayNumber < 8){

                autoMove(view);
            }


        } else {
            this.button = (ImageButton) findViewById(R.id.select5);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            this.XorBola = 0;
            this.place5 = 0;


        }
        PlayNumber++;

        Winner();
    }

    /**
     * Same sequence for cell 6, with free value 6.
     */
    public void XorBola6(View view) throws InterruptedException {
        if (XorBola == 0) {
            this.button = (ImageButton) findViewById(R.id.select6);
            button.setImageResource(R.drawable.x);
            button.setEnabled(false);
            this.XorBola = 1;
            this.place6 = 1;

            if (Winner() == 1) {
                return;
            }
            if (PlayNumber < 8){

                autoMove(view);
            }


        } else {
            this.button = (ImageButton) findViewById(R.id.select6);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            this.XorBola = 0;
            this.place6 = 0;

        }
        PlayNumber++;

        Winner();
    }

    /**
     * Same sequence for cell 7, the corner shared by the left column, the bottom row and one
     * diagonal.
     */
    public void XorBola7(View view) throws InterruptedException {
        if (XorBola == 0) {
            this.button = (ImageButton) findViewById(R.id.select7);
            button.setImageResource(R.drawable.x);
            button.setEnabled(false);
            this.XorBola = 1;
            this.place7 = 1;

            if (Winner() == 1) {
                return;
            }
            if (PlayNumber < 8){

                autoMove(view);
            }

        } else {
            this.button = (ImageButton) findViewById(R.id.select7);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            this.XorBola = 0;
            this.place7 = 0;

        }
        PlayNumber++;

        Winner();
    }

    /**
     * Same sequence for cell 8, with free value 8.
     */
    public void XorBola8(View view) throws InterruptedException {
        if (XorBola == 0) {
            this.button = (ImageButton) findViewById(R.id.select8);
            button.setImageResource(R.drawable.x);
            button.setEnabled(false);
            this.XorBola = 1;
            this.place8 = 1;

            if (Winner() == 1) {
                return;
            }
            if (PlayNumber < 8){

                autoMove(view);
            }

        } else {
            this.button = (ImageButton) findViewById(R.id.select8);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            this.XorBola = 0;
            this.place8 = 0;

        }
        PlayNumber++;

        Winner();
    }

    /**
     * Same sequence for cell 9, the corner shared by the right column, the bottom row and one
     * diagonal.
     */
    public void XorBola9(View view) throws InterruptedException {
        if (XorBola == 0) {
            this.button = (ImageButton) findViewById(R.id.select9);
            button.setImageResource(R.drawable.x);
            button.setEnabled(false);
            this.XorBola = 1;
            this.place9 = 1;

            if (Winner() == 1) {
                return;
            }
            if (PlayNumber < 8){

                autoMove(view);
            }




        } else {
            this.button = (ImageButton) findViewById(R.id.select9);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            this.XorBola = 0;
            this.place9 = 0;

        }
        PlayNumber++;

        Winner();

    }

    /**
     * Redraws the scoreboard, then disables all nine cells when Ver is 0 and enables all of them,
     * taken or not, for any other value. It always returns 1.
     */
    public int desativateAllButtons(int Ver) {
        printScoreBoard();
        ImageButton bt1 = (ImageButton) findViewById(R.id.select1); //PlayerButtons
        ImageButton bt2 = (ImageButton) findViewById(R.id.select2);
        ImageButton bt3 = (ImageButton) findViewById(R.id.select3);
        ImageButton bt4 = (ImageButton) findViewById(R.id.select4);
        ImageButton bt5 = (ImageButton) findViewById(R.id.select5);
        ImageButton bt6 = (ImageButton) findViewById(R.id.select6);
        ImageButton bt7 = (ImageButton) findViewById(R.id.select7);
        ImageButton bt8 = (ImageButton) findViewById(R.id.select8);
        ImageButton bt9 = (ImageButton) findViewById(R.id.select9);

        if (Ver == 0) {
            bt1.setEnabled(false);
            bt2.setEnabled(false);
            bt3.setEnabled(false);
            bt4.setEnabled(false);
            bt5.setEnabled(false);
            bt6.setEnabled(false);
            bt7.setEnabled(false);
            bt8.setEnabled(false);
            bt9.setEnabled(false);

        } else {
            bt1.setEnabled(true);
            bt2.setEnabled(true);
            bt3.setEnabled(true);
            bt4.setEnabled(true);
            bt5.setEnabled(true);
            bt6.setEnabled(true);
            bt7.setEnabled(true);
            bt8.setEnabled(true);
            bt9.setEnabled(true);
        }

        return 1;
    }

    /**
     * Enables the cells that are still free; a taken cell holds 1 (X) or 0 (Bola).
     */
    void activateFreeButtons() {
        int[] places = {place1, place2, place3, place4, place5, place6, place7, place8, place9};
        int[] buttons = {R.id.select1, R.id.select2, R.id.select3, R.id.select4, R.id.select5,
                R.id.select6, R.id.select7, R.id.select8, R.id.select9};
        for (int i = 0; i < 9; i++) {
            findViewById(buttons[i]).setEnabled(places[i] > 1);
        }
    }

    /**
     * Credits the side that just moved. Each XorBola method flips the flag before Winner runs, so
     * 0 here means Bola made the last move: Bola completes a line, the flag goes from 1 to 0, and
     * BolaPoints rises. It then sets PlayNumber back to zero for the next round, redraws the
     * scoreboard and always returns 1.
     */
    public int NumVictories() {

        TextView winner = (TextView) findViewById(R.id.textViewWinner);

        if (this.XorBola == 0) {
            this.BolaPoints++;

            winner.setText(PlayerBola  +" Won");

        } else {
            this.XPoints++;
            winner.setText(PlayerX + " Won");

        }
        this.PlayNumber = 0;

        printScoreBoard();

        return 1;
    }

    /**
     * Checks the eight lines in a fixed order and acts only on the first one that matches. It
     * returns 1 for a completed line and 0 otherwise.
     */
    public int Winner() {

        int state = 1;
        printScoreBoard();


        ImageButton restart = (ImageButton) findViewById(R.id.ButtonWinner);

        TextView winner = (TextView) findViewById(R.id.textViewWinner);
        final ImageView winImage = (ImageView) findViewById(R.id.winImage);
        final ImageView winImage1 = (ImageView) findViewById(R.id.winImage1);
        final ImageView winImage2 = (ImageView) findViewById(R.id.winImage2);
        final ImageView winImage3 = (ImageView) findViewById(R.id.winImage3);
        final ImageView winImage4 = (ImageView) findViewById(R.id.winImage4);



        // Top row. Each line sets one overlay view to a particular drawable, and the lines through
        // the centre all share winImage.
        if (this.place1 == this.place2 && this.place1 == this.place3) {

            winImage1.setImageResource(R.drawable.winimage2);


            NumVictories();
             // Disabling every cell ends input for the round; the shown button then appears until
             // Restart hides it again.
             desativateAllButtons(0);
            restart.setVisibility(View.VISIBLE);

        }

        else if (this.place1 == this.place4 && this.place1 == this.place7) {

            winImage2.setImageResource(R.drawable.winimage1);
            desativateAllButtons(0);
            NumVictories();

            restart.setVisibility(View.VISIBLE);
        }

        else if (this.place1 == this.place5 && this.place1 == this.place9) {
            winImage.setImageResource(R.drawable.winimage3);
            desativateAllButtons(0);
            NumVictories();

            restart.setVisibility(View.VISIBLE);

        }

        else if (this.place3 == this.place5 && this.place3 == this.place7) {
            winImage.setImageResource(R.drawable.winimage4);
            desativateAllButtons(0);
            NumVictories();

            restart.setVisibility(View.VISIBLE);

        }

        else if (this.place7 == this.place8 && this.place7 == this.place9) {
            winImage3.setImageResource(R.drawable.winimage2);
            desativateAllButtons(0);
            NumVictories();

            restart.setVisibility(View.VISIBLE);


        }
        else if (this.place3 == this.place6 && this.place6 == this.place9) {
            winImage4.setImageResource(R.drawable.winimage1);
            desativateAllButtons(0);
            NumVictories();

            restart.setVisibility(View.VISIBLE);


        }
        else if (this.place2 == this.place5 && this.place2 == this.place8) {
            winImage.setImageResource(R.drawable.winimage1);
            desativateAllButtons(0);
            NumVictories();

            restart.setVisibility(View.VISIBLE);


        }
        else if (this.place4 == this.place5 && this.place4 == this.place6) {
            winImage.setImageResource(R.drawable.winimage2);
            desativateAllButtons(0);
            NumVictories();

            restart.setVisibility(View.VISIBLE);

        }

        else {
            // No line is complete. Only when all nine moves have been counted is the round a draw:
            // it is shown in a toast and the winner text, and PlayNumber is set back to zero.
            // Every cell was already disabled when it was played.
            if (this.PlayNumber == 9) {
                Toast.makeText(this, "Draw", Toast.LENGTH_SHORT).show();
                winner.setText("Draw");

                restart.setVisibility(View.VISIBLE);
                this.PlayNumber = 0;
            }
            // The method returns 0 both while play continues and on a draw, so callers cannot tell
            // the two apart by this value.
            state = 0;
        }

        return state;

    }


    private GoogleApiClient client;

    /**
     * Builds a completed view action describing this screen. onStart and onStop each build it
     * afresh, so start and end receive equal objects.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("playScreen2 Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The start call comes after connect, and in onStop the end call comes before disconnect,
        // so both indexing calls fall inside the connected period.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    @Override
    protected void onDestroy() {
        // A reply still waiting would start the released player.
        handler.removeCallbacksAndMessages(null);
        sound1.release();
        super.onDestroy();
    }
}
