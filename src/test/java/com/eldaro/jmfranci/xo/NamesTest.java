/*
 * Robolectric tests of the name screens. An empty name gives an "Enter a name" toast and starts
 * nothing. SinglePlayer stores the name and opens Difficulty. MultiPlayer asks for the X player's
 * name, then the O player's, shows both upper-cased and then opens the two-player game.
 */
package com.eldaro.jmfranci.xo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NamesTest {

    @Test
    public void singlePlayerStoresTheNameAndOpensDifficulty() throws Exception {
        MainActivity menu = Screens.launch();
        Screens.tap(menu, R.id.txtSinglePlayer);
        SinglePlayer single = Screens.next(menu, SinglePlayer.class);

        Screens.tap(single, R.id.txtContinue);
        assertEquals("Enter a name", ShadowToast.getTextOfLatestToast());
        // No started intent proves the empty name left the user on the same screen.
        assertNull(shadowOf(single).getNextStartedActivity());

        Screens.type(single, "Ann");
        // Pressing Enter in the name field continues just as the Continue label does.
        single.findViewById(R.id.SinglePlayer).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Screens.next(single, Difficulty.class);
        assertEquals("Ann", MainActivity.player1);
        // In single-player mode the device's side always takes the name "Android".
        assertEquals("Android", MainActivity.player2);
    }

    @Test
    public void multiPlayerAsksForXThenOAndOpensTheGame() throws Exception {
        // A single-player name first, then the back key to the same menu.
        ActivityController<MainActivity> controller = Screens.menu();
        MainActivity menu = controller.get();
        Screens.tap(menu, R.id.txtSinglePlayer);
        SinglePlayer single = Screens.next(menu, SinglePlayer.class);
        // These steps stop the menu while SinglePlayer is in front and then restart and resume it,
        // as the back key would. This leaves "Zoe" stored from the earlier flow.
        controller.pause().stop();
        Screens.type(single, "Zoe");
        Screens.tap(single, R.id.txtContinue);
        Screens.next(single, Difficulty.class);
        // The scoreboard asserted later shows only Ann and Bob, so the name left over from single
        // player is not reused.
        controller.restart().resume();

        Screens.tap(menu, R.id.txtMultiPlayer);
        MultiPlayer multi = Screens.next(menu, MultiPlayer.class);

        Screens.tap(multi, R.id.txtContinue);
        assertEquals("Enter a name", ShadowToast.getTextOfLatestToast());
        Screens.type(multi, "Ann");
        Screens.tap(multi, R.id.txtContinue);
        // After the first name, the X player's label shows it upper-cased and the field is cleared
        // for the O player's name.
        assertEquals("X PLAYER: ANN", Screens.text(multi, R.id.txtXPlayer));
        assertEquals("", Screens.text(multi, R.id.SinglePlayer));

        // Clearing the toasts makes the next assertion see a new toast rather than the one from
        // the earlier empty name.
        ShadowToast.reset();
        Screens.tap(multi, R.id.txtContinue);
        assertEquals("Enter a name", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(multi).getNextStartedActivity());
        Screens.type(multi, "Bob");
        Screens.tap(multi, R.id.txtContinue);
        playScreen game = Screens.next(multi, playScreen.class);
        // The game opens with both names upper-cased and both scores at zero.
        assertEquals("ANN: 0\n\nBOB: 0", Screens.text(game, R.id.textScoreBoard));
    }
}
