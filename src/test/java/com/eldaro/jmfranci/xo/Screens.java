package com.eldaro.jmfranci.xo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Opens the screens as the app does and taps them as a person would. */
final class Screens {

    private Screens() {
    }

    /** The main menu, started through the manifest's launcher entry. */
    static MainActivity launch() throws ClassNotFoundException {
        return menu().get();
    }

    /** The main menu's controller, to take the menu through the back key's steps. */
    static ActivityController<MainActivity> menu() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.eldaro.jmfranci.xo");
        assertNotNull(intent);
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(MainActivity.class, launcher);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Asserts that from started the screen of the given class next, and opens it. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " was not started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The game against the device, opened from the main menu with the name Ann and a level. */
    static <T extends Activity> T deviceGame(int level, Class<T> screen) throws ClassNotFoundException {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.eldaro.jmfranci.xo/"
                + R.raw.sound1), new ShadowMediaPlayer.MediaInfo(500, 0));
        MainActivity menu = launch();
        tap(menu, R.id.txtSinglePlayer);
        SinglePlayer single = next(menu, SinglePlayer.class);
        type(single, "Ann");
        tap(single, R.id.txtContinue);
        Difficulty difficulty = next(single, Difficulty.class);
        tap(difficulty, level);
        return next(difficulty, screen);
    }

    /** A disabled view takes no tap, as on a phone. */
    static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view.isEnabled()) {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the device's reply, posted 300 ms after a move, run. */
    static void waitReply() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static void type(Activity activity, String name) {
        ((TextView) activity.findViewById(R.id.SinglePlayer)).setText(name);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The asset a label's typeface was loaded from. */
    static String font(Activity activity, int id) {
        return shadowOf(((TextView) activity.findViewById(id)).getTypeface()).getFontDescription().getFamilyName();
    }
}
