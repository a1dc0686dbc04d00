/*
 * Robolectric tests that reach the games against the device from the main menu through
 * Screens.deviceGame, picking a level by its label's id. Each test taps cells with
 * PlayScreenTest.play and then lets the device's delayed reply run with Screens.waitReply. It then
 * reads the board back from the cell buttons: a cell's drawable gives its mark, and its enabled
 * state tells whether it is free. Difficulty.difficulty is static, so a test reads it right after
 * the level tap to learn which share of moves AIPlayer makes.
 */
package com.eldaro.jmfranci.xo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class DeviceGamesTest {

    /**
     * A cell counts as free while its button is enabled. The list runs from 1 to 9, so get(0) is
     * the lowest-numbered free cell.
     */
    static List<Integer> freeCells(Activity game) {
        List<Integer> free = new ArrayList<>();
        for (int cell = 1; cell <= 9; cell++) {
            if (game.findViewById(PlayScreenTest.CELLS[cell - 1]).isEnabled()) {
                free.add(cell);
            }
        }
        return free;
    }

    /**
     * Counts the cells whose drawable was created from the given resource, for example
     * R.drawable.x for the person's marks or R.drawable.bola for the device's.
     */
    static int countMarks(Activity game, int mark) {
        int count = 0;
        for (int cell = 1; cell <= 9; cell++) {
            count += PlayScreenTest.mark(game, cell) == mark ? 1 : 0;
        }
        return count;
    }

    /**
     * This relies on deviceGame having registered media info for the sound's resource, so the
     * shadow player can prepare and then start it.
     */
    static void assertSoundStarted(MediaPlayer sound) {
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(sound).getState());
    }

    @Test
    public void easyOpensTheRandomGameWhoseDeviceAnswersOnAFreeCell() throws Exception {
        playScreen2 game = Screens.deviceGame(R.id.txtEasy, playScreen2.class);
        // Right after the person's tap there is no O yet, because the reply is posted for later.
        // Once waitReply runs it, there is one X and one O, leaving 9 - 2 = 7 free cells.
        PlayScreenTest.play(game, 5);
        assertEquals(0, countMarks(game, R.drawable.bola));
        Screens.waitReply();
        assertEquals(R.drawable.x, PlayScreenTest.mark(game, 5));
        assertEquals(1, countMarks(game, R.drawable.bola));
        assertEquals(7, freeCells(game).size());
        assertSoundStarted(game.sound1);
    }

    @Test
    public void hardAnswersWithAIPlayersMoveAndScoresTheDevicesWin() throws Exception {
        playScreenAI game = Screens.deviceGame(R.id.txtHard, playScreenAI.class);
        // At 100 out of 100 every device move comes from AIPlayer, so the reply can be predicted
        // exactly.
        assertEquals(100, Difficulty.difficulty);
        PlayScreenTest.play(game, 1);
        Screens.waitReply();
        // GenerateMove takes the first of equal cells in cell order, so a fresh AIPlayer with X on
        // cell 1 picks the same cell the game's device must have picked.
        AIPlayer expected = new AIPlayer();
        expected.Move(1, 1);
        assertEquals(R.drawable.bola, PlayScreenTest.mark(game, expected.GenerateMove(-1)));
        assertSoundStarted(game.sound1);

        // The person keeps taking the first free cell, and the device wins.
        while (Screens.text(game, R.id.textViewWinner).isEmpty()) {
            // Each pass taps the lowest free cell and then waits for the reply. The loop ends only
            // when the winner text is no longer empty.
            PlayScreenTest.play(game, freeCells(game).get(0));
            Screens.waitReply();
        }
        assertEquals("Android Won", Screens.text(game, R.id.textViewWinner));
        assertEquals("ANN: 0\n\nANDROID: 1", Screens.text(game, R.id.textScoreBoard));
    }

    @Test
    public void aCellTappedBeforeTheDevicesReplyTakesNoMark() throws Exception {
        List<Activity> games = new ArrayList<>();
        games.add(Screens.deviceGame(R.id.txtEasy, playScreen2.class));
        games.add(Screens.deviceGame(R.id.txtHard, playScreenAI.class));
        for (Activity game : games) {
            // Cell 2 is tapped before the reply to cell 1 has run. The counts after waitReply show
            // it was ignored: one X, one O and 7 free cells, on both kinds of screen.
            PlayScreenTest.play(game, 1, 2);
            Screens.waitReply();
            assertEquals(R.drawable.x, PlayScreenTest.mark(game, 1));
            assertEquals(1, countMarks(game, R.drawable.x));
            assertEquals(1, countMarks(game, R.drawable.bola));
            assertEquals(7, freeCells(game).size());
        }
    }

    @Test
    public void mediumOpensTheGameAgainstAIPlayerAndEachWinScoresOnce() throws Exception {
        playScreenAI game = Screens.deviceGame(R.id.txtMedium, playScreenAI.class);
        assertEquals(50, Difficulty.difficulty);
        playUntilAWinAndThenADraw(game);
    }

    @Test
    public void inTheRandomGameEachWinScoresOnce() throws Exception {
        playUntilAWinAndThenADraw(Screens.deviceGame(R.id.txtEasy, playScreen2.class));
    }

    /**
     * The person taps random free cells, game after game, until one win by Ann is followed by a
     * draw: every win adds one point to its side, and a draw comes on the ninth mark, not before.
     */
    static void playUntilAWinAndThenADraw(Activity game) {
        // Seed 1 makes the person's taps the same on every run. The 300-round cap bounds the
        // search for an Ann win followed by a draw.
        Random random = new Random(1);
        int annWins = 0;
        int androidWins = 0;
        boolean drawAfterWin = false;
        for (int round = 0; round < 300 && !drawAfterWin; round++) {
            String result;
            while ((result = Screens.text(game, R.id.textViewWinner)).isEmpty()) {
                List<Integer> free = freeCells(game);
                // An empty list while the winner text is still empty would mean a full board with
                // no result.
                assertFalse("nine marks and no result", free.isEmpty());
                PlayScreenTest.play(game, free.get(random.nextInt(free.size())));
                Screens.waitReply();
            }
            if (result.equals("Ann Won")) {
                annWins++;
            } else if (result.equals("Android Won")) {
                androidWins++;
            } else {
                assertEquals("Draw", result);
                assertEquals(9, countMarks(game, R.drawable.x) + countMarks(game, R.drawable.bola));
                // A draw counts only after at least one Ann win; an earlier draw does not stop the
                // loop.
                drawAfterWin = annWins > 0;
            }
            String score = Screens.text(game, R.id.textScoreBoard);
            // The scoreboard is checked by its shape alone. With annWins 1 and androidWins 0,
            // "ANN: 1\n\nANDROID: 0" contains ": 1\n" and ends with ": 0".
            assertTrue(score, score.contains(": " + annWins + "\n") && score.endsWith(": " + androidWins));
            // The winner button starts the next round and hides itself.
            Screens.tap(game, R.id.ButtonWinner);
            assertEquals(View.INVISIBLE, game.findViewById(R.id.ButtonWinner).getVisibility());
        }
        assertTrue(drawAfterWin);
    }
}
