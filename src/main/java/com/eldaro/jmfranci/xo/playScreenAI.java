/*
 * Runs a noughts-and-crosses game against the computer, with the user as X and the computer as
 * bola. A tap on a cell calls one of XorBola1 to XorBola9, which draws the X, records it in the
 * AIPlayer and, through autoMove, posts the computer's reply 300 ms later on the Handler.
 * autoMoveImp asks the AIPlayer for a cell, sometimes swaps it for a random free cell, records it
 * and draws the bola through the same XorBola method. The fields place1 to place9, PlayNumber and
 * XorBola are the board state these methods share: Winner compares the places after each mark,
 * NumVictories scores the side that just moved, and Restart resets the board but keeps the scores.
 * The activity also offers a share menu, asks before going back to the main menu, and starts and
 * ends an App Indexing action in onStart and onStop.
 */
package com.eldaro.jmfranci.xo;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Random;

/**
 * Taps, Handler callbacks and lifecycle methods all run on the main thread, so the plain fields
 * below are read and written from that one thread only.
 */
public class playScreenAI extends AppCompatActivity {

    /**
     * Wins per side while this activity lives; NumVictories raises them and Restart leaves them as
     * they are.
     */
    int XPoints = 0;
    int BolaPoints = 0;

    int timer = 0;
    /**
     * Carries the delayed computer reply posted by autoMove; onDestroy removes anything still
     * queued on it.
     */
    Handler handler = new Handler();
    //////////////////////////////


    int place1 = 1,place2 = 2,place3 = 3;
    /**
     * Each placeN holds its own cell number while free, -1 once it holds an X and 0 once it holds
     * a bola. Free cells never equal each other, so Winner can test a line by plain equality:
     * place1 = -1, place2 = -1, place3 = 3 is no line, but three -1s or three 0s are. Restart
     * writes 1 to 9 back.
     */
    int place4 = 4,place5 = 5,place6 = 6;
    int place7 = 7,place8 = 8,place9 = 9;

    /**
     * Counts the marks of both sides in the current game. NumVictories and the draw branch of
     * Winner set it back to 0; Restart does not touch it.
     */
    int PlayNumber = 0;//used to determine a draw

    /**
     * 0 means the next mark is the user's X, 1 means the computer's bola; each XorBola method
     * flips it right after drawing, before Winner runs. After a win it therefore names the side
     * that lost, which NumVictories relies on, and Restart lets the computer open when it is 1.
     */
    int XorBola = 0;

    /**
     * Assigned in onBackPressed and started by the dialog's yes handler.
     */
    public Intent intent;
    /**
     * Created in onCreate, started on each computer move in autoMoveImp, released in onDestroy.
     */
    MediaPlayer sound1;
    /**
     * Display names for the score board and the win message.
     */
    String PlayerBola;
    String PlayerX;

    public Typeface phosphateFont;//used to change font

    /////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /////FullScreen
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The full-screen flags are set on the window before the content view is attached.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_screen);
        // Loaded before printScoreBoard below, which applies it to the score text.
        phosphateFont = Typeface.createFromAsset(getAssets(),"fonts/phosphate.ttf");
        // Player names are read from MainActivity. printScoreBoard calls toUpperCase on them, so
        // both must be non-null by this point.
        PlayerX = MainActivity.player1;
        PlayerBola = MainActivity.player2;
        sound1 = MediaPlayer.create(playScreenAI.this, R.raw.sound1);//sound played on each move

        // The score board is printed before aiPlayer is created; printScoreBoard does not touch
        // aiPlayer.
        printScoreBoard();
        // Every XorBola method and Restart call into aiPlayer, so it is created here, before the
        // user can tap any cell.
        aiPlayer = new AIPlayer();

        // App Indexing API client
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

    }
    ///////////////////////////////////////////////////////////
    private GoogleApiClient client;
    ///////////////////////////////////////////////////////////
    /*function to print the score board*/
    void printScoreBoard(){
        // Looked up and styled again on each call. onCreate, Winner, NumVictories and
        // desativateAllButtons all call it, so the board redraws after most state changes. Each
        // name is upper-cased and followed by its score, with a blank line between the two
        // players.
        TextView textScoreBoard = (TextView)findViewById(R.id.textScoreBoard);
        textScoreBoard.setTypeface(phosphateFont);
        textScoreBoard.setText(PlayerX.toUpperCase()+": "+ Integer.toString(XPoints) + "\n\n" + PlayerBola.toUpperCase() + ": " +Integer.toString(BolaPoints));
    }
    ///////////////////////////////////////////////

    /*Buttons and share settings*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        // Locate MenuItem with ShareActionProvider
        MenuItem item = menu.findItem(R.id.menu_share);
        // Fetch and store ShareActionProvider
        ShareActionProvider mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);
        // The provider gets the intent once, when the menu is built; it offers it to apps that
        // accept plain text.
        mShareActionProvider.setShareIntent(getShareIntent());
        return super.onCreateOptionsMenu(menu);
    }
    ///////////////////////////////////////
    /*if back key pressed*/
    @Override
    public void onBackPressed() {
        // Built before the dialog so that the yes handler can start it. The no button has a null
        // listener, so it only closes the dialog.
        intent = new Intent(playScreenAI.this,MainActivity.class);
        new AlertDialog.Builder(this).setTitle("Really Exit?")
                .setMessage("Are you sure you want to go back to the main menu?")
                .setNegativeButton(android.R.string.no, null).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // The default back handling finishes this activity, then MainActivity is started
                // as a new screen.
                playScreenAI.super.onBackPressed();
                startActivity(intent);
            }
        }).create().show();
    }
    /////////////////////////////////////////////
    /*function to share*/
    private Intent getShareIntent() {
        // A plain-text send intent carrying a fixed page address as its text.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://www.facebook.com/ExamplePage/");
        return shareIntent;
    }
    //////////////////////////////////////////////
    /*Menu settings*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Choosing the share item shows a short toast and consumes the event; any other item goes
        // to the default handling.
        switch(item.getItemId()) {
            case R.id.menu_share:
                Toast.makeText(this, "Settings", Toast.LENGTH_SHORT).show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    ////////////////////////////////////////////
    public void back(View view) {
        // Does what the back key does on this screen.
        onBackPressed();
    }
    ////////////////////////////////////////////
    //restart game from the beginning
    public void Restart(View view) throws InterruptedException {
        // Clears the win message, hides the winner button and resets each cell's image and enabled
        // state. The local variable button here hides the field of the same name.
        TextView textViewWinner = (TextView)findViewById(R.id.textViewWinner);
        textViewWinner.setText("");
        ImageButton ButtonWinner = (ImageButton)findViewById(R.id.ButtonWinner);
        ButtonWinner.setVisibility(View.INVISIBLE);
        printScoreBoard();
        // The score text is blanked here and printed again when desativateAllButtons runs below.
        TextView textScoreBoard = (TextView) findViewById(R.id.textScoreBoard);
        textScoreBoard.setText("");
        ImageButton button = (ImageButton)findViewById(R.id.select1);
        button.setImageResource(R.drawable.select);
        button.setEnabled(true);
        button = (ImageButton)findViewById(R.id.select2);
        button.setImageResource(R.drawable.select);
        button.setEnabled(true);
        button = (ImageButton)findViewById(R.id.select3);
        button.setImageResource(R.drawable.select);
        button.setEnabled(true);
        button = (ImageButton)findViewById(R.id.select4);
        button.setImageResource(R.drawable.select);
        button.setEnabled(true);
        button = (ImageButton)findViewById(R.id.select5);
        button.setImageResource(R.drawable.select);
        button.setEnabled(true);
        button = (ImageButton)findViewById(R.id.select6);
        button.setImageResource(R.drawable.select);
        button.setEnabled(true);
        button = (ImageButton)findViewById(R.id.select7);
        button.setImageResource(R.drawable.select);
        button.setEnabled(true);
        button = (ImageButton)findViewById(R.id.select8);
        button.setImageResource(R.drawable.select);
        button.setEnabled(true);
        button = (ImageButton)findViewById(R.id.select9);
        button.setImageResource(R.drawable.select);
        button.setEnabled(true);
        //set place1 - 9 to the original values
        place1 = 1;place2 = 2;place3 = 3;
        place4 = 4;place5 = 5;place6 = 6;
        place7 = 7;place8 = 8;place9 = 9;
        // All five line images are cleared, whichever one Winner set.
        ImageView winImage = (ImageView)findViewById(R.id.winImage);
        ImageView winImage1 = (ImageView)findViewById(R.id.winImage1);
        ImageView winImage2 = (ImageView)findViewById(R.id.winImage2);
        ImageView winImage3 = (ImageView)findViewById(R.id.winImage3);
        ImageView winImage4 = (ImageView)findViewById(R.id.winImage4);
        winImage.setImageDrawable(null);
        winImage1.setImageDrawable(null);
        winImage2.setImageDrawable(null);
        winImage3.setImageDrawable(null);
        winImage4.setImageDrawable(null);

        desativateAllButtons(1);//activate all buttons

        //new game for the AI player
        aiPlayer.NewGame();

        // XorBola still holds the turn the last game left behind: 1 when the user made the last
        // mark, e.g. after an X win or a draw ended by an X, so the computer opens the new game
        // with a bola.
        if (XorBola == 1){
            autoMoveImp(view, -1, 0);
        }
    }//end restart
    ////////////////////////////////////////////
    private AIPlayer aiPlayer;
    /**
     * Shared by the XorBola methods to hold the cell each one is changing; it points at no fixed
     * cell between calls.
     */
    ImageButton button;
    /**
     * Places the computer's mark for player, which this activity always passes as -1 (the user's
     * moves use 1). With randomNum 0 it asks aiPlayer for a cell while isGameOver returns 0;
     * otherwise randomNum stays 0 unless the random branch below replaces it. The cell is recorded
     * with aiPlayer.Move and drawn by the matching XorBola method, which sees XorBola 1 and draws
     * a bola.
     */
    public void autoMoveImp(View view, int player, int randomNum) throws InterruptedException {
        //catch reelevant move
        if (randomNum == 0) {
            if (aiPlayer.isGameOver() == 0)
                randomNum = aiPlayer.GenerateMove(player);
            else {randomNum = 0;}//let user start play
        }

        // More than 8 marks means every cell is taken, so a short toast is shown and nothing is
        // placed.
        if (PlayNumber > 8) {
            Toast.makeText(getApplicationContext(), "Retornou", Toast.LENGTH_SHORT).show();
        } else {
            Random rn = new Random();// generate a move
            // nextInt(99) gives 0 to 98, so difficultyPlay runs from 1 to 99. A draw above
            // Difficulty.difficulty throws away the AI's cell for a random one: with a setting of
            // 70, the draws 71 to 99, 29 out of 99, go random.
            int difficultyPlay = rn.nextInt(99) + 1;//generate a number between 1 - 99
            if (difficultyPlay > Difficulty.difficulty) {
                randomNum = rn.nextInt(9) + 1;
                // Redraws until the number still sits in one of the places, that is, until the
                // cell is free; taken places hold -1 or 0, which a draw of 1 to 9 never equals.
                while ((place1 != randomNum) && (place2 != randomNum) && (place3 != randomNum) && (place4 != randomNum) && (place5 != randomNum) && (place6 != randomNum) && (place7 != randomNum) && (place8 != randomNum) && (place9 != randomNum)) {
                    randomNum = rn.nextInt(9) + 1;
                }
            }

            // The sound plays even when randomNum is still 0 and none of the branches below
            // matches.
            sound1.start();
            // At most one of these nine branches matches; a randomNum of 0 places nothing.
            if (randomNum == 1) {
                aiPlayer.Move(randomNum,player);
                XorBola1(view);
            }
            if (randomNum == 2){
                aiPlayer.Move(randomNum,player);
                XorBola2(view);
            }
            if (randomNum == 3){
                aiPlayer.Move(randomNum,player);
                XorBola3(view);
            }
            if (randomNum == 4){
                aiPlayer.Move(randomNum,player);
                XorBola4(view);
            }
            if (randomNum == 5){
                aiPlayer.Move(randomNum,player);
                XorBola5(view);
            }
            if (randomNum == 6){
                aiPlayer.Move(randomNum,player);
                XorBola6(view);
            }
            if (randomNum == 7){
                aiPlayer.Move(randomNum,player);
                XorBola7(view);
            }
            if (randomNum == 8){
                aiPlayer.Move(randomNum,player);
                XorBola8(view);
            }
            if (randomNum == 9){
                aiPlayer.Move(randomNum,player);
                XorBola9(view);

            }
        }
    }//end play with AI
    /**
     * The computer reply is posted on the main-thread Handler 300 ms later, so the user's X is
     * drawn before the bola appears. The values are captured as final, so the reply uses the view
     * and move as they were when it was scheduled. The cells are locked until the reply is
     * placed, so a tap in between cannot take the computer's turn; then the free cells are
     * activated again, unless the reply ended the game.
     */
    void autoMove(final View view, final int player, final int move){
        desativateAllButtons(0);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    autoMoveImp(view,player,move);
                    // Winner shows ButtonWinner on a win or a draw; in both cases the cells locked
                    // above stay locked.
                    if (findViewById(R.id.ButtonWinner).getVisibility() != View.VISIBLE) {
                        activateFreeButtons();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, 300); //Delay
    }
    ////////////////////////////////////////////
    /*PLACE 1*/
    public void XorBola1(View view) throws InterruptedException {
        // Read before this tap is sent to aiPlayer. In the test below, Move is evaluated first, so
        // aiPlayer is called even when GO is non-zero.
        int GO = aiPlayer.isGameOver();
        //Check if is X or Bola (Bola = 0,X = 1)
        if (XorBola == 0) {
            // The X is placed only if aiPlayer accepts the move and the game was not already over
            // when the method was entered. Otherwise the cell stays as it was, but PlayNumber is
            // still incremented below.
            if ((aiPlayer.Move(1,1) == true) && (GO == 0)) {
                button = (ImageButton) findViewById(R.id.select1);//get place 1
                button.setImageDrawable(null);//set drawable to null
                button.setImageResource(R.drawable.x);//X
                button.setEnabled(false);
                XorBola = 1;
                place1 = -1;//if place changed because that button was clicked
                // A win by this X ends the move here: NumVictories has scored it once and set the
                // count back to zero. Otherwise the computer replies while fewer than 8 marks had
                // been counted before this one.
                if (Winner() == 1) {
                    return;
                }
                if (PlayNumber < 8) {//<8 to give the computer a play after user has played
                    // PlayNumber++ below runs before the posted reply, so the reply sees this X
                    // counted. With the user opening, the X marks arrive at PlayNumber 0, 2, 4, 6
                    // and 8, and the last one gets no reply but becomes the ninth mark. With the
                    // computer opening, the X at 7 still gets a reply, which fills the ninth cell.
                    autoMove(view, -1, 0);
                }
            }
        }else {
            // The bola branch is reached from autoMoveImp. It does not call aiPlayer.Move itself,
            // because autoMoveImp has already recorded the move.
            button = (ImageButton) findViewById(R.id.select1);
            button.setImageDrawable(null);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            XorBola = 0;
            place1 = 0;
        }
        // The count rises on both branches unless X won above; this Winner() call sees the
        // computer's line, or the draw at 9.
        PlayNumber++;
        Winner();//call function that verify who is the winner
    }
    /*PLACE 2*/
    public void XorBola2(View view) throws InterruptedException {
        // Same steps as XorBola1, for cell 2 and place2.
        int GO = aiPlayer.isGameOver();
        if (XorBola == 0) {

            if ((aiPlayer.Move(2,1) == true) && (GO == 0)) {
                button = (ImageButton) findViewById(R.id.select2);
                button.setImageResource(R.drawable.x);//X
                button.setEnabled(false);
                XorBola = 1;
                place2 = -1;
                if (Winner() == 1) {
                    return;
                }
                if (PlayNumber < 8) {
                    autoMove(view, -1, 0);
                }
            }
        }else {
            button = (ImageButton) findViewById(R.id.select2);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            XorBola = 0;
            place2 = 0;
        }
        // Reached on both branches unless X won; a bola that completes a line is scored by this
        // Winner call.
        PlayNumber++;
        Winner();
    }
    /*PLACE 3*/
    public void XorBola3(View view) throws InterruptedException {
        // Same steps as XorBola1, for cell 3 and place3.
        int GO = aiPlayer.isGameOver();
        if (XorBola == 0) {
            if ((aiPlayer.Move(3, 1) == true) && (GO == 0)) {
                button = (ImageButton) findViewById(R.id.select3);
                button.setImageResource(R.drawable.x);
                button.setEnabled(false);//non clickable
                XorBola = 1;
                place3 = -1;
                if (Winner() == 1) {
                    return;
                }
                if (PlayNumber < 8) {
                    autoMove(view, -1, 0);
                }
            }
        }else {
            button = (ImageButton) findViewById(R.id.select3);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            XorBola = 0;
            place3 = 0;
        }
        PlayNumber++;
        Winner();//check who is the winner
    }
    /*PLACE 4*/
    public void XorBola4(View view) throws InterruptedException {
        // Same steps as XorBola1, for cell 4 and place4.
        int GO = aiPlayer.isGameOver();
        if (XorBola == 0) {//X
            if ((aiPlayer.Move(4, 1) == true) && (GO == 0)) {
                button = (ImageButton) findViewById(R.id.select4);
                button.setImageResource(R.drawable.x);
                button.setEnabled(false);
                XorBola = 1;
                place4 = -1;
                if (Winner() == 1) {
                    return;
                }
                if (PlayNumber < 8) {
                    autoMove(view, -1, 0);
                }
            }
        }else {
            button = (ImageButton) findViewById(R.id.select4);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            XorBola = 0;
            place4 = 0;
        }
        PlayNumber++;
        Winner();
    }
    /*PLACE 5*/
    public void XorBola5(View view) throws InterruptedException {
        // Cell 5 is the centre, so place5 takes part in four of the eight lines Winner checks.
        int GO = aiPlayer.isGameOver();
        if (XorBola == 0) {
            if ((aiPlayer.Move(5, 1) == true) && (GO == 0)) {
                button = (ImageButton) findViewById(R.id.select5);
                button.setImageResource(R.drawable.x);
                button.setEnabled(false);
                XorBola = 1;
                place5 = -1;
                if (Winner() == 1) {
                    return;
                }
                if (PlayNumber < 8) {
                    autoMove(view, -1, 0);
                }
            }
        }else {
            button = (ImageButton) findViewById(R.id.select5);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            XorBola = 0;
            place5 = 0;
        }
        PlayNumber++;
        Winner();
    }
    /*PLACE 6*/
    public void XorBola6(View view) throws InterruptedException {
        // Same steps as XorBola1, for cell 6 and place6.
        int GO = aiPlayer.isGameOver();
        if (XorBola == 0) {
            if ((aiPlayer.Move(6, 1) == true) && (GO == 0)) {
                button = (ImageButton) findViewById(R.id.select6);
                button.setImageResource(R.drawable.x);
                button.setEnabled(false);
                XorBola = 1;
                place6 = -1;
                if (Winner() == 1) {
                    return;
                }
                if (PlayNumber < 8) {
                    autoMove(view, -1, 0);
                }
            }
        }else {
            button = (ImageButton) findViewById(R.id.select6);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            XorBola = 0;
            place6 = 0;
        }
        PlayNumber++;
        Winner();
    }
    /*PLACE 7*/
    public void XorBola7(View view) throws InterruptedException {
        // Same steps as XorBola1, for cell 7 and place7.
        int GO = aiPlayer.isGameOver();
        if (XorBola == 0) {
            if ((aiPlayer.Move(7, 1) == true) && (GO == 0)) {
                button = (ImageButton) findViewById(R.id.select7);
                button.setImageResource(R.drawable.x);
                button.setEnabled(false);
                XorBola = 1;
                place7 = -1;
                if (Winner() == 1) {
                    return;
                }
                if (PlayNumber < 8) {
                    autoMove(view, -1, 0);
                }
            }
        }else {
            button = (ImageButton) findViewById(R.id.select7);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            XorBola = 0;
            place7 = 0;
        }
        PlayNumber++;
        Winner();
    }
    /*PLACE 8*/
    public void XorBola8(View view) throws InterruptedException {
        // Same steps as XorBola1, for cell 8 and place8.
        int GO = aiPlayer.isGameOver();
        if (XorBola == 0) {
            if ((aiPlayer.Move(8, 1) == true) && (GO == 0)) {
                button = (ImageButton) findViewById(R.id.select8);
                button.setImageResource(R.drawable.x);
                button.setEnabled(false);
                XorBola = 1;
                place8 = -1;
                if (Winner() == 1) {
                    return;
                }
                if (PlayNumber < 8) {
                    autoMove(view, -1, 0);
                }
            }
        }else {
            button = (ImageButton) findViewById(R.id.select8);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            XorBola = 0;
            place8 = 0;
        }
        PlayNumber++;
        Winner();
    }
    /*POSITION 9*/
    public void XorBola9(View view) throws InterruptedException {
        // Same steps as XorBola1, for cell 9 and place9.
        int GO = aiPlayer.isGameOver();
        if (XorBola == 0) {
            if ((aiPlayer.Move(9, 1) == true) && (GO == 0)) {
                button = (ImageButton) findViewById(R.id.select9);
                button.setImageResource(R.drawable.x);
                button.setEnabled(false);
                XorBola = 1;
                place9 = -1;
                if (Winner() == 1) {
                    return;
                }
                if (PlayNumber < 8) {
                    autoMove(view, -1, 0);
                }
            }
        }else {
            button = (ImageButton) findViewById(R.id.select9);
            button.setImageResource(R.drawable.bola);
            button.setEnabled(false);
            XorBola = 0;
            place9 = 0;
        }
        // Ninth mark when the board fills: PlayNumber reaches 9 here, and Winner reports a draw if
        // no line formed.
        PlayNumber++;
        Winner();
    }
    ////////////////////////////////////
    /*Activate and desactivate buttons*/
    public int desativateAllButtons(int Ver){
        printScoreBoard();
        ImageButton button1 = (ImageButton) findViewById(R.id.select1);
        ImageButton button2 = (ImageButton) findViewById(R.id.select2);
        ImageButton button3 = (ImageButton) findViewById(R.id.select3);
        ImageButton button4 = (ImageButton) findViewById(R.id.select4);
        ImageButton button5 = (ImageButton) findViewById(R.id.select5);
        ImageButton button6 = (ImageButton) findViewById(R.id.select6);
        ImageButton button7 = (ImageButton) findViewById(R.id.select7);
        ImageButton button8 = (ImageButton) findViewById(R.id.select8);
        ImageButton button9 = (ImageButton) findViewById(R.id.select9);
        if (Ver == 0) {
            button1.setEnabled(false);
            button2.setEnabled(false);
            button3.setEnabled(false);
            button4.setEnabled(false);
            button5.setEnabled(false);
            button6.setEnabled(false);
            button7.setEnabled(false);
            button8.setEnabled(false);
            button9.setEnabled(false);
        } else {
            button1.setEnabled(true);
            button2.setEnabled(true);
            button3.setEnabled(true);
            button4.setEnabled(true);
            button5.setEnabled(true);
            button6.setEnabled(true);
            button7.setEnabled(true);
            button8.setEnabled(true);
            button9.setEnabled(true);
        }
        return 1;
    }
    /*Activate the buttons of the free places (a taken place holds -1 or 0)*/
    void activateFreeButtons() {
        // Reads the places as they are at call time. A cell is enabled only while its place still
        // holds its own number: place5 = 5 enables select5, while -1 or 0 disables it.
        int[] places = {place1, place2, place3, place4, place5, place6, place7, place8, place9};
        int[] buttons = {R.id.select1, R.id.select2, R.id.select3, R.id.select4, R.id.select5,
                R.id.select6, R.id.select7, R.id.select8, R.id.select9};
        for (int i = 0; i < 9; i++) {
            findViewById(buttons[i]).setEnabled(places[i] > 0);
        }
    }
    //////////////////////////////////////
    /*Add victories when previous functions when win is positive*/
    public int NumVictories(){
        // The side that just moved is the winner, and XorBola already names the other side: 0
        // after a bola, so the bola player scores; 1 after an X, so the X player scores.
        // PlayNumber then goes to 0 for the next game, and the board is reprinted.
        TextView textViewWinner = (TextView)findViewById(R.id.textViewWinner);
        if (XorBola == 0) {
            BolaPoints = BolaPoints + 1;
            textViewWinner.setText(PlayerBola + " Won");
        } else {
            XPoints = XPoints + 1;
            textViewWinner.setText(PlayerX+ " Won");
        }
        PlayNumber = 0;//move null to set a new game
        printScoreBoard();
        return 1;
    }
    ////////////////////////////////////
    /*function to verify the winner*/
    public int Winner() {
        // Win stays 1 unless no line matches. Lines are checked in this order: top row, left
        // column, both diagonals, bottom row, right column, middle column, middle row. The first
        // match draws its line image, locks the cells, scores through NumVictories and shows
        // ButtonWinner.
        int Win = 1;
        printScoreBoard();
        ImageButton ButtonWinner = (ImageButton)findViewById(R.id.ButtonWinner);
        TextView textViewWinner = (TextView)findViewById(R.id.textViewWinner);
        ImageView winImage = (ImageView)findViewById(R.id.winImage);//winner line photo
        ImageView winImage1 = (ImageView)findViewById(R.id.winImage1);
        ImageView winImage2 = (ImageView)findViewById(R.id.winImage2);
        ImageView winImage3 = (ImageView)findViewById(R.id.winImage3);
        ImageView winImage4 = (ImageView)findViewById(R.id.winImage4);
        if ((place1 == place2) && (place1 == place3)) {
            winImage1.setImageResource(R.drawable.winimage2);
            NumVictories();
            desativateAllButtons(0);
            ButtonWinner.setVisibility(View.VISIBLE);
        } else if ((place1 == place4) && (place1 == place7)) {
            winImage2.setImageResource(R.drawable.winimage1);
            desativateAllButtons(0);
            NumVictories();
            ButtonWinner.setVisibility(View.VISIBLE);
        } else if ((place1 == place5) && (place1 == place9)) {
            winImage.setImageResource(R.drawable.winimage3);
            desativateAllButtons(0);
            NumVictories();
            ButtonWinner.setVisibility(View.VISIBLE);
        } else if ((place3 == place5) && (place3 == place7)) {
            winImage.setImageResource(R.drawable.winimage4);
            desativateAllButtons(0);
            NumVictories();
            ButtonWinner.setVisibility(View.VISIBLE);
        } else if ((place7 == place8) && (place7 == place9)) {
            winImage3.setImageResource(R.drawable.winimage2);
            desativateAllButtons(0);
            NumVictories();
            ButtonWinner.setVisibility(View.VISIBLE);
        } else if ((place3 == place6) && (place6 == place9)) {
            winImage4.setImageResource(R.drawable.winimage1);
            desativateAllButtons(0);
            NumVictories();
            ButtonWinner.setVisibility(View.VISIBLE);
        } else if ((place2 == place5) && (place2 == place8)) {
            winImage.setImageResource(R.drawable.winimage1);
            desativateAllButtons(0);
            NumVictories();
            ButtonWinner.setVisibility(View.VISIBLE);
        } else if ((place4 == place5) && (place4 == place6)) {
            winImage.setImageResource(R.drawable.winimage2);
            desativateAllButtons(0);
            NumVictories();
            ButtonWinner.setVisibility(View.VISIBLE);
        } else {
            // With no line, the game is a draw only on the ninth mark. Every cell is taken by
            // then, so nothing needs locking. PlayNumber returns to 0, and 0 is returned, the same
            // as for a game still running.
            if (PlayNumber == 9) {
                textViewWinner.setText("Draw");
                ButtonWinner.setVisibility(View.VISIBLE);
                PlayNumber = 0;
            }
            Win = 0;
        }
        return Win;
    }

    /**
     * Builds the App Indexing API action for this screen.
     */
    public Action getIndexApiAction() {
        // Describes this screen as a viewed page with a fixed name and address.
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

        // App Indexing API
        client.connect();
        // The client is connected before the action starts; onStop ends the action before
        // disconnecting.
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }
    /////////////////////
    @Override
    public void onStop() {
        super.onStop();

        // App Indexing API
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }
    /////////////////////
    @Override
    protected void onDestroy() {
        // A reply still waiting would start the released player.
        handler.removeCallbacksAndMessages(null);
        sound1.release();
        super.onDestroy();
    }
}
