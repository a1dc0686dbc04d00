/*
 * Robolectric tests of the two-player game, opened from the menu with Ann as X and Bob as O. They
 * check that a line wins, locks the board and scores, and that the winner button clears the board
 * but keeps the score. They also cover the confirm dialog on back and the share menu item. CELLS,
 * mark and play are shared with DeviceGamesTest.
 */
package com.eldaro.jmfranci.xo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.ShareActionProvider;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest {

    /**
     * Cell n (1 to 9) is CELLS[n - 1], numbered row by row as in AIPlayer.
     */
    static final int[] CELLS = {R.id.select1, R.id.select2, R.id.select3, R.id.select4, R.id.select5,
            R.id.select6, R.id.select7, R.id.select8, R.id.select9};

    /** The two-player game, opened from the main menu with the names Ann (X) and Bob (O). */
    static playScreen twoPlayerGame() throws Exception {
        MainActivity menu = Screens.launch();
        Screens.tap(menu, R.id.txtMultiPlayer);
        MultiPlayer multi = Screens.next(menu, MultiPlayer.class);
        Screens.type(multi, "Ann");
        Screens.tap(multi, R.id.txtContinue);
        Screens.type(multi, "Bob");
        Screens.tap(multi, R.id.txtContinue);
        return Screens.next(multi, playScreen.class);
    }

    /** The drawable a cell shows. */
    static int mark(Activity game, int cell) {
        // Reads back the resource id the button's drawable was created from, so a cell can be
        // compared with R.drawable.x, R.drawable.bola or R.drawable.select.
        return shadowOf(((ImageButton) game.findViewById(CELLS[cell - 1])).getDrawable()).getCreatedFromResId();
    }

    /**
     * Taps go through Screens.tap, so a disabled cell ignores them.
     */
    static void play(Activity game, int... cells) {
        for (int cell : cells) {
            Screens.tap(game, CELLS[cell - 1]);
        }
    }

    @Test
    public void aLineWinsAndLocksTheBoardAndRestartKeepsTheScore() throws Exception {
        playScreen game = twoPlayerGame();
        // Marks alternate starting with X: Ann takes 1 and 2 and Bob takes 4 and 5, so Ann's 3
        // completes the top row.
        play(game, 1, 4, 2, 5);
        assertEquals(R.drawable.x, mark(game, 1));
        assertEquals(R.drawable.bola, mark(game, 4));
        play(game, 3);

        assertEquals("Ann Won", Screens.text(game, R.id.textViewWinner));
        assertEquals("ANN: 1\n\nBOB: 0", Screens.text(game, R.id.textScoreBoard));
        assertNotNull(((ImageView) game.findViewById(R.id.winImage1)).getDrawable());
        // Every cell is disabled after a win, so later taps on the board take no effect.
        for (int cell : CELLS) {
            assertFalse(game.findViewById(cell).isEnabled());
        }
        assertEquals(View.VISIBLE, game.findViewById(R.id.ButtonWinner).getVisibility());

        // A new board follows: empty winner text, the button hidden, the win image cleared, all
        // cells showing select and enabled again, and Ann's point kept.
        Screens.tap(game, R.id.ButtonWinner);
        assertEquals("", Screens.text(game, R.id.textViewWinner));
        assertEquals(View.INVISIBLE, game.findViewById(R.id.ButtonWinner).getVisibility());
        assertNull(((ImageView) game.findViewById(R.id.winImage1)).getDrawable());
        for (int cell = 1; cell <= 9; cell++) {
            assertEquals(R.drawable.select, mark(game, cell));
            assertTrue(game.findViewById(CELLS[cell - 1]).isEnabled());
        }
        assertEquals("ANN: 1\n\nBOB: 0", Screens.text(game, R.id.textScoreBoard));

        // Bob follows the last mark and opens; nine marks with no line are a draw, not before.
        play(game, 1, 2, 3, 5, 4, 6, 8, 7);
        assertEquals(R.drawable.bola, mark(game, 1));
        assertEquals("", Screens.text(game, R.id.textViewWinner));
        play(game, 9);
        assertEquals("Draw", Screens.text(game, R.id.textViewWinner));
        assertEquals(View.VISIBLE, game.findViewById(R.id.ButtonWinner).getVisibility());
        assertEquals("ANN: 1\n\nBOB: 0", Screens.text(game, R.id.textScoreBoard));
    }

    @Test
    public void theBackKeyAndTheBackButtonAskBeforeTheMainMenu() throws Exception {
        playScreen game = twoPlayerGame();
        // The back key opens a dialog instead of leaving. Its negative button keeps the game open.
        game.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the effects of the dialog click run before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.isFinishing());

        // The on-screen back button opens the same dialog. Its positive button finishes the game
        // and starts MainActivity.
        Screens.tap(game, R.id.back);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
        Screens.next(game, MainActivity.class);
    }

    @Test
    public void theShareItemSharesTheGameLink() throws Exception {
        playScreen game = twoPlayerGame();
        // A made-up activity is registered with an ACTION_SEND filter for text/plain, giving
        // ShareActionProvider exactly one target to list.
        ComponentName target = new ComponentName("com.example.share", "com.example.share.Send");
        ShadowPackageManager packages = shadowOf(game.getPackageManager());
        packages.addActivityIfNotPresent(target);
        packages.addIntentFilterForActivity(target, new IntentFilter(Intent.ACTION_SEND, "text/plain"));

        MenuBuilder menu = new MenuBuilder(game);
        // The options menu is inflated into a bare MenuBuilder, so the share item's action
        // provider can be reached directly.
        game.onCreateOptionsMenu(menu);
        ShareActionProvider share = (ShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.menu_share));
        SubMenu targets = new MenuBuilder(game).addSubMenu("Share");
        share.onPrepareSubMenu(targets);
        // Choosing the first listed target starts the send intent aimed at that component,
        // carrying the game's link as EXTRA_TEXT.
        targets.performIdentifierAction(targets.getItem(0).getItemId(), 0);
        Intent sent = shadowOf(game).getNextStartedActivity();
        assertEquals(target, sent.getComponent());
        assertEquals("https://xo-game.example/", sent.getStringExtra(Intent.EXTRA_TEXT));

        // Clicked as an ordinary options item, the share entry is handled by the activity and
        // shows a "Settings" toast.
        assertTrue(shadowOf(game).clickMenuItem(R.id.menu_share));
        assertEquals("Settings", ShadowToast.getTextOfLatestToast());
    }
}
