package com.eldaro.jmfranci.xo;

import java.util.Arrays;

/**
 * The device's side of the game against the device. It keeps its own board of nine cells,
 * numbered 1 to 9 row by row from the top left: 1 for the person's X, -1 for the device's O and 0
 * for a free cell. GenerateMove searches the whole game tree, so the side it plays never loses.
 */
public class AIPlayer {

    private static final int[][] LINES = {
            {0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {0, 3, 6}, {1, 4, 7}, {2, 5, 8}, {0, 4, 8}, {2, 4, 6}};

    private final int[] board = new int[9];

    public void NewGame() {
        Arrays.fill(board, 0);
    }

    /**
     * 0 while the game goes on; otherwise the mark of the side that has a line (1 or -1), or 2 for
     * a full board with no line.
     */
    public int isGameOver() {
        for (int[] line : LINES) {
            int mark = board[line[0]];
            if (mark != 0 && mark == board[line[1]] && mark == board[line[2]]) {
                return mark;
            }
        }
        for (int cell : board) {
            if (cell == 0) {
                return 0;
            }
        }
        return 2;
    }

    /**
     * Places player's mark on cell 1..9; true when it was placed, false on a taken cell or a game
     * that is over.
     */
    public boolean Move(int cell, int player) {
        if (board[cell - 1] != 0 || isGameOver() != 0) {
            return false;
        }
        board[cell - 1] = player;
        return true;
    }

    /**
     * The best free cell 1..9 for player, the first of equals in cell order: a sooner win beats a
     * later one, and a later loss beats a sooner one.
     */
    public int GenerateMove(int player) {
        int bestCell = 0;
        int bestScore = Integer.MIN_VALUE;
        for (int i = 0; i < 9; i++) {
            if (board[i] == 0) {
                board[i] = player;
                int score = -score(-player);
                board[i] = 0;
                if (score > bestScore) {
                    bestScore = score;
                    bestCell = i + 1;
                }
            }
        }
        return bestCell;
    }

    /**
     * The value of the board for the player to move with best play on both sides: 0 for a draw, and
     * for a win, one more than the free cells left when it comes, positive when it is player's. The
     * search stops at the first line, so a line on the board is always the other side's.
     */
    private int score(int player) {
        int over = isGameOver();
        if (over == 2) {
            return 0;
        }
        int free = 0;
        for (int cell : board) {
            if (cell == 0) {
                free++;
            }
        }
        if (over != 0) {
            return -(free + 1);
        }
        int best = Integer.MIN_VALUE;
        for (int i = 0; i < 9; i++) {
            if (board[i] == 0) {
                board[i] = player;
                best = Math.max(best, -score(-player));
                board[i] = 0;
            }
        }
        return best;
    }
}
