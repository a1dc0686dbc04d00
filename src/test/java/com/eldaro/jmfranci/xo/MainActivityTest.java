/*
 * Robolectric tests of the launcher menu. They check that the menu clears the stored names, that
 * each label uses the bundled font, turns to a highlight colour when tapped and opens its screen,
 * and that the About screen uses the same font throughout.
 */
package com.eldaro.jmfranci.xo;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsTheMenuAndEachLabelOpensItsScreen() throws Exception {
        // Setting a stale name first shows that starting the menu resets both static names to
        // empty.
        MainActivity.player1 = "old";
        MainActivity menu = Screens.launch();
        assertEquals("", MainActivity.player1);
        assertEquals("", MainActivity.player2);
        int[] labels = {R.id.txtSinglePlayer, R.id.txtMultiPlayer, R.id.txtSettings};
        Class<?>[] screens = {SinglePlayer.class, MultiPlayer.class, AboutUs.class};
        for (int i = 0; i < labels.length; i++) {
            assertEquals("fonts/phosphate.ttf", Screens.font(menu, labels[i]));
            // The label is black before the tap and turns to the highlight colour after it.
            assertEquals(Color.BLACK, ((TextView) menu.findViewById(labels[i])).getCurrentTextColor());
            Screens.tap(menu, labels[i]);
            assertEquals(Color.parseColor("#F2D963"), ((TextView) menu.findViewById(labels[i])).getCurrentTextColor());
            // screens[i] pairs with labels[i], so the Settings label is expected to open AboutUs.
            Screens.next(menu, screens[i].asSubclass(android.app.Activity.class));
        }
    }

    @Test
    public void aboutShowsEveryLabelInTheBundledFont() throws Exception {
        MainActivity menu = Screens.launch();
        Screens.tap(menu, R.id.txtSettings);
        AboutUs about = Screens.next(menu, AboutUs.class);
        int[] labels = {R.id.development, R.id.eldaro, R.id.programmers, R.id.mateus, R.id.jose,
                R.id.designer, R.id.leo, R.id.contact, R.id.email};
        for (int label : labels) {
            assertEquals("fonts/phosphate.ttf", Screens.font(about, label));
        }
        assertEquals("contact@xo-game.example", Screens.text(about, R.id.email));
    }
}
