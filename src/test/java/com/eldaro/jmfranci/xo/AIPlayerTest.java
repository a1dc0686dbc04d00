package com.eldaro.jmfranci.xo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AIPlayerTest {

    static final int PERSON = 1;
    static final int DEVICE = -1;

    /** A game with the given cells played in turn, the person first. */
    static AIPlayer game(int... cells) {
        AIPlayer ai = new AIPlayer();
        for (int i = 0; i < cells.length; i++) {
            assertTrue(ai.Move(cells[i], i % 2 == 0 ? PERSON : DEVICE));
        }
        return ai;
    }

    @Test
    public void itCompletesItsOwnLineBeforeBlockingAndBlocksOtherwise() {
        // The person threatens 4-5-6 and the device 1-2-3: the device wins at 3.
        assertEquals(3, game(4, 1, 5, 2, 9).GenerateMove(DEVICE));
        // The person threatens 1-2-3 and the device has no line to finish: it blocks at 3.
        assertEquals(3, game(1, 5, 2).GenerateMove(DEVICE));
    }

    @Test
    public void moveRefusesATakenCellAndAnyMoveAfterTheGameIsOver() {
        AIPlayer ai = game(1);
        assertFalse(ai.Move(1, DEVICE));
        ai = game(1, 4, 2, 5, 3);
        assertFalse(ai.Move(9, DEVICE));
        ai.NewGame();
        assertTrue(ai.Move(1, DEVICE));
    }

    @Test
    public void theGameIsOverOnALineForEitherSideOrAFullBoard() {
        assertEquals(0, game(1, 4, 2, 5).isGameOver());
        assertEquals(PERSON, game(1, 4, 5, 7, 9).isGameOver());
        assertEquals(DEVICE, game(1, 3, 2, 5, 9, 7).isGameOver());
        assertNotEquals(0, game(1, 2, 3, 5, 4, 6, 8, 7, 9).isGameOver());
    }

    @Test
    public void theDeviceNeverLosesAgainstAnyReply() {
        everyReply(PERSON, new ArrayList<Integer>());
        everyReply(DEVICE, Collections.singletonList(new AIPlayer().GenerateMove(DEVICE)));
    }

    /**
     * From the moves so far (in turn, first's first), the person tries every free cell and the
     * device answers with GenerateMove, to the end of every game.
     */
    private static void everyReply(int first, List<Integer> moves) {
        for (int cell = 1; cell <= 9; cell++) {
            AIPlayer ai = new AIPlayer();
            for (int i = 0; i < moves.size(); i++) {
                ai.Move(moves.get(i), i % 2 == 0 ? first : -first);
            }
            if (!ai.Move(cell, PERSON)) {
                continue;
            }
            assertNotEquals(PERSON, ai.isGameOver());
            if (ai.isGameOver() == 0) {
                int reply = ai.GenerateMove(DEVICE);
                assertTrue(ai.Move(reply, DEVICE));
                if (ai.isGameOver() == 0) {
                    List<Integer> next = new ArrayList<>(moves);
                    next.add(cell);
                    next.add(reply);
                    everyReply(first, next);
                }
            }
        }
    }
}
