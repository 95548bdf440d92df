/*
 * Tests of DEMO mode that read boards as 15-bit masks, so jumps can be checked with bit
 * operations. board reverses the o/. string so that hole 1 becomes bit 0. demo sets up a board by
 * tapping only the holes whose bit differs, then switches to Demo. walk presses the move picker's
 * + and, through jump and zz's rule tables, requires each new board to be one legal jump from the
 * one before. The tests cover the hole and peg checks, the counts, the analysis text, stepping
 * both ways, the best-finish fallback and the return to edit.
 */
package com.evrato.pegmaster;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DemoTest {
    final App app = new App();

    /** The board the labels show, bit n-1 for a peg in hole n. */
    int board() throws Exception {
        // Example: "o.ooooooooooooo" has hole 2 empty, so its reversed binary is 0x7ffd, every bit
        // set but bit 1.
        return Integer.parseInt(new StringBuilder(app.board()).reverse().toString().replace('o', '1').replace('.', '0'), 2);
    }

    /** Opens DEMO, taps the holes so that just these hold pegs (none given: one hole at 1), then Demo. */
    void demo(int... pegs) throws Exception {
        app.menuList(1);
        // With no pegs named the target is 0x7ffe, every hole filled but hole 1; otherwise the
        // target starts empty.
        int f = pegs.length == 0 ? 0x7ffe : 0;
        // Minus binds tighter than shift, so 1 << p - 1 is 1 << (p - 1); peg 3 sets 0b100.
        for (int p : pegs) f |= 1 << p - 1;
        // In edit mode a tap toggles a hole, so only the mismatched holes are tapped.
        for (int n = 1; n <= 15; n++) if ((board() >> n - 1 & 1) != (f >> n - 1 & 1)) app.tap(app.hole(n));
        app.tap(app.activity.findViewById(R.id.rbDemoModeDemo));
    }

    /** Child i of picker id's row: 0 is -, 1 the value, 2 is +. */
    TextView plm(int id, int i) {
        return (TextView) ((ViewGroup) ((ViewGroup) app.activity.findViewById(id)).getChildAt(0)).getChildAt(i);
    }

    /**
     * Taps child i of the move picker (0 down, 2 up) and returns the value it then shows.
     */
    String step(int i) {
        app.tap(plm(R.id.plmDemoMoveSelect, i));
        return plm(R.id.plmDemoMoveSelect, 1).getText().toString();
    }

    /** True when board b is one legal jump from board a by zz's rules. */
    static boolean jump(int a, int b) {
        for (int r = 1; r <= 36; r++) {
            // Masks for the rule's three holes; rule 1 (1 over 2 to 4) gives p = 1, o = 2 and d =
            // 8. zz's tables must already be filled.
            int p = 1 << zz._pickuppeg[r] - 1, o = 1 << zz._jumpoverpeg[r] - 1, d = 1 << zz._putdownpeg[r] - 1;
            // The pick-up and jumped holes must hold pegs and the landing hole must be empty; b
            // must equal a with the first two cleared and the landing set, and & binds tighter
            // than |.
            if ((a & p) != 0 && (a & o) != 0 && (a & d) == 0 && b == (a & ~p & ~o | d)) return true;
        }
        return false;
    }

    /** Taps + n times; each board must be one jump from the one before. Returns the boards shown. */
    String walk(int n) throws Exception {
        String s = "";
        // a holds the board before each press; the update clause reads the next one only after the
        // assert has compared them.
        for (int i = 0, a = board(); i < n; i++, a = board()) {
            step(2);
            // The boards walked so far serve as the failure message.
            assertTrue(s, jump(a, board()));
            s += board() + " ";
        }
        return s;
    }

    @Test
    public void demoOpensOnAFullBoardInEditMode() throws Exception {
        app.menuList(1);
        assertEquals(0x7fff, board());
        assertTrue(((RadioButton) app.activity.findViewById(R.id.rbDemoModeEdit)).isChecked());
        assertTrue(app.page._pnlrandom.getObject().isShown() && app.page._pnlcopypaste.getObject().isShown());
    }

    @Test
    public void demoNeedsAHoleAndTwoPegs() throws Exception {
        // A full board has no hole, so Demo is refused and edit stays checked; a lone peg at 7
        // then fails the two-peg check.
        demo(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15);
        assertTrue(app.said("You need at least one hole"));
        assertTrue(((RadioButton) app.activity.findViewById(R.id.rbDemoModeEdit)).isChecked());
        demo(7);
        assertTrue(app.said("You need at least two pegs"));
    }

    @Test
    public void oneHoleTakesTheDatabaseSolutions() throws Exception {
        demo();
        // One empty hole at 1 is expected to show 29760, the same total PlayTest expects for that
        // board.
        assertEquals("29760", app.page._lbldemoreadout.getText());
        int start = board();
        // - at the first puzzle and at the first move are expected to stay at 1 and keep the start
        // board.
        app.tap(plm(R.id.plmDemoPuzzleSelect, 0));
        assertEquals("1", plm(R.id.plmDemoPuzzleSelect, 1).getText().toString());
        assertEquals("1", step(0));
        assertEquals(start, board());
    }

    @Test
    public void moreHolesSearchAndShowTheAnalysis() throws Exception {
        // Pegs only on 3, 4 and 5: the second analysis line lists 2 solutions starting 4 over 5 to
        // 6, out of 3 in total.
        demo(3, 4, 5);
        assertEquals("3", app.page._lbldemoreadout.getText());
        assertEquals("2 solutions:\t4  over 5  to 6", app.page._txademoinfo.getText().split("\n")[1]);
        assertTrue(app.page._txademoinfo.getText().contains("3 total solutions"));
        walk(2);
        // After two jumps a further + still shows 3, and one peg is left.
        assertEquals("3", step(2));
        assertEquals(1, Integer.bitCount(board()));
    }

    @Test
    public void stepsWalkTheSolutionAndThePuzzlePickerStartsAgain() throws Exception {
        demo();
        int start = board();
        // Thirteen jumps take the 14 pegs down to one; first records that path's boards.
        String first = walk(13);
        int last = board();
        assertEquals(1, Integer.bitCount(last));
        // - from the end steps back to 13, and the board shown is one jump before the last.
        assertEquals("13", step(0));
        assertTrue(jump(board(), last));
        // Puzzle + restarts at move 1 on the same start board, and its path is expected to differ
        // from the first.
        app.tap(plm(R.id.plmDemoPuzzleSelect, 2));
        assertEquals(start, board());
        assertEquals("1", plm(R.id.plmDemoMoveSelect, 1).getText().toString());
        assertNotEquals(first, walk(13));
        assertEquals(1, Integer.bitCount(board()));
    }

    @Test
    public void noSolutionShowsTheBestFinishAndWalksItsPath() throws Exception {
        // Holes 1 and 5 empty: a dialog reports the best finish instead of a solution.
        demo(2, 3, 4, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15);
        assertEquals("Best finish: 2 pegs remaining.", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
        int start = board();
        app.tap(plm(R.id.plmDemoPuzzleSelect, 2));
        app.tap(plm(R.id.plmDemoPuzzleSelect, 0));
        assertEquals(start, board());
        walk(11);
        // 11 jumps from 13 pegs leave 2, and + past the end is expected to show 11.
        assertEquals("11", step(2));
        assertEquals(2, Integer.bitCount(board()));
    }

    @Test
    public void editRestoresTheBoardAndQuitShowsTheLogo() throws Exception {
        demo(3, 4, 5);
        walk(2);
        app.tap(app.activity.findViewById(R.id.rbDemoModeEdit));
        // Edit restores the starting pegs on 3, 4 and 5, bits 2, 3 and 4, which is 0x1c.
        assertEquals(1 << 2 | 1 << 3 | 1 << 4, board());
        assertEquals("Pending", app.page._lbldemoreadout.getText());
        app.tap(app.activity.findViewById(R.id.btnQuitDemo));
        assertTrue(app.page._imglogo.getObject().isShown());
    }
}
