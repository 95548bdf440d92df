/*
 * Tests of PLAY mode built on small helpers. open starts an App, opens PLAY and taps board labels
 * or Paste; play then switches to play mode; move taps a source hole and then a target hole.
 * played counts a MediaPlayer as played once its shadow has left PREPARED, and felt checks that
 * the last haptic feedback constant was 1. The tests cover edit taps, the hole and peg checks, the
 * solution analysis, lifting and jumping, sounds, undo, reset, random and pasted boards, the
 * search, and jump geometry rebuilt from rows and columns by rc.
 */
package com.evrato.pegmaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /** Opens PLAY from the menu and taps these board labels; 0 taps Paste first (an empty board). */
    static App open(int... taps) throws Exception {
        App a = new App();
        a.menuList(0);
        // Paste with nothing copied empties the board, so open(0, 3) leaves a peg only at 3.
        for (int n : taps) a.tap(n == 0 ? a.activity.findViewById(R.id.btnPaste) : b(a, n));
        return a;
    }

    static App play(int... taps) throws Exception {
        App a = open(taps);
        a.tap(a.page._rbplaymodeplay);
        return a;
    }

    static View b(App a, int n) throws Exception {
        return v(a.hole(n));
    }

    static void move(App a, int from, int to) throws Exception {
        a.tap(b(a, from));
        a.tap(b(a, to));
    }

    static View v(AbsObjectWrapper<?> w) {
        return (View) w.getObject();
    }

    static boolean played(MediaPlayerWrapper m) {
        // A player not yet started stays PREPARED, so any other state counts as played.
        return shadowOf(m.getObject()).getState() != ShadowMediaPlayer.State.PREPARED;
    }

    static boolean felt(View v) {
        return shadowOf(v).lastHapticFeedbackPerformed() == 1;
    }

    @Test
    public void theLogoOpensPlayOnAFullBoardInEditMode() throws Exception {
        App a = new App();
        a.tap(a.page._imglogo);
        assertTrue(a.said("PLAY MODE selected"));
        assertTrue(v(a.page._pnlplayctls).isShown() && !v(a.page._imglogo).isShown());
        assertTrue(v(a.page._pnlrandom).isShown() && v(a.page._pnlcopypaste).isShown());
        assertTrue(a.page._rbplaymodeedit.getChecked());
        assertEquals("ooooooooooooooo", a.board());
    }

    @Test
    public void anEditTapTogglesAPeg() throws Exception {
        // Edit taps toggle: hole 5 empties and the next tap fills it again.
        App a = open(5);
        assertEquals("oooo.oooooooooo", a.board());
        a.tap(b(a, 5));
        assertEquals("ooooooooooooooo", a.board());
    }

    @Test
    public void playNeedsAHoleAndTwoPegs() throws Exception {
        // The full board has no hole, so play is refused; after Paste and 3, the single peg fails
        // the two-peg check.
        App a = play();
        assertTrue(a.said("You need at least one hole") && a.page._rbplaymodeedit.getChecked());
        a.tap(a.activity.findViewById(R.id.btnPaste));
        a.tap(b(a, 3));
        a.tap(a.page._rbplaymodeplay);
        assertTrue(a.said("You need at least two pegs") && a.page._rbplaymodeedit.getChecked());
        assertFalse(a.page._isplaymode);
    }

    @Test
    public void playCountsTheSolutionsOfTheBoard() throws Exception {
        App a = open(5);
        a.tap(a.page._cbplayhint1);
        a.tap(a.page._cbplayhint2);
        a.tap(a.page._rbplaymodeplay);
        assertTrue(a.said("Calculating\nsolutions") && a.page._isplaymode);
        assertEquals("\uf087", a.page._lblthumb.getText());
        assertEquals("Solutions Remain", a.page._lblsolutionsremain.getText());
        // Hole 5 empty: the two first jumps, 12 over 8 and 14 over 9, have 775 solutions each,
        // 1550 in all, and every one ends at 13.
        assertEquals("775 solutions:\t12  over 8  to 5\n775 solutions:\t14  over 9  to 5\n\n1550 total solutions\n\n"
                + "1550 solutions end at location 13\n", a.page._txaplayinfo.getText());
        assertTrue(v(a.page._txaplayinfo).isShown());
        a.tap(a.page._rbplaymodeedit);
        // Filling 5 and emptying 1 leaves hole 1 as the only hole, and its 29760 solutions split
        // evenly over two first jumps.
        a.tap(b(a, 5));
        a.tap(b(a, 1));
        a.tap(a.page._rbplaymodeplay);
        assertTrue(a.page._txaplayinfo.getText().contains("14880 solutions:\t4  over 2  to 1\n14880 solutions:\t6  over 3  to 1\n\n29760 total"));
        a.tap(a.page._rbplaymodeedit);
        // Toggling 1, 2 and 4 gives the board after 4 over 2 to 1, so the total is that one
        // branch, 14880.
        for (int n : new int[] {1, 2, 4}) a.tap(b(a, n));
        a.tap(a.page._rbplaymodeplay);
        assertTrue(a.page._txaplayinfo.getText().contains("\n14880 total"));
    }

    @Test
    public void aMoveLiftsAPegAndJumps() throws Exception {
        App a = play(1);
        // With only hole 1 empty, 15 has no jump, since 6 and 13 hold pegs, so the tap changes
        // nothing.
        a.tap(b(a, 15));
        assertEquals(".oooooooooooooo", a.board());
        // A tap on 4 lifts its peg, and its label shows empty; a second tap puts the peg back.
        a.tap(b(a, 4));
        assertEquals(".oo.ooooooooooo", a.board());
        a.tap(b(a, 4));
        assertEquals(".oooooooooooooo", a.board());
        // 4 to 7 matches no rule, so the peg stays on 4.
        move(a, 4, 7);
        assertEquals(".oooooooooooooo", a.board());
        // 4 over 2 to 1 is rule 7 in zz's table, and the analysis then shows that branch's 14880.
        move(a, 4, 1);
        assertEquals("o.o.ooooooooooo", a.board());
        assertTrue(v(a.page._btnundo).isEnabled());
        assertTrue(a.page._txaplayinfo.getText().contains("\n14880 total"));
    }

    @Test
    public void everySoundPlaysWithHapticFeedbackAndTheLastPegWins() throws Exception {
        // Pegs only at 1 and 2: 2 has no jump, but 1 can jump over 2 to 4.
        App a = play(0, 1, 2);
        b4xmainpage p = a.page;
        a.tap(b(a, 2));
        assertTrue(played(p._mplaysoundinvalidpeg) && felt(b(a, 2)) && !played(p._mplaysoundpickuppeg));
        a.tap(b(a, 1));
        assertTrue(played(p._mplaysoundpickuppeg) && felt(b(a, 1)) && !played(p._mplaysoundtogglepeg));
        // Tapping the lifted peg again sets it down with the toggle sound.
        a.tap(b(a, 1));
        assertTrue(played(p._mplaysoundtogglepeg) && !played(p._mplaysoundputdownpeg));
        // The jump leaves a single peg at 4, which plays both the put-down and the win sounds.
        move(a, 1, 4);
        assertTrue(played(p._mplaysoundputdownpeg) && played(p._mplaysoundwin) && felt(b(a, 4)));
        assertEquals("SOLVED !", p._lblsolutionsremain.getText());
    }

    @Test
    public void undoTakesBackTheMoveAndRecounts() throws Exception {
        App a = play(1);
        move(a, 4, 1);
        a.tap(a.page._btnundo);
        assertEquals(".oooooooooooooo", a.board());
        // The count returns to that of the hole-1 board, and undo is disabled with nothing left to
        // take back.
        assertEquals(29760, a.page._userpuzzlecount);
        assertFalse(v(a.page._btnundo).isEnabled());
    }

    @Test
    public void resetPutsBackTheStartAndQuitShowsTheLogo() throws Exception {
        App a = play(1);
        move(a, 4, 1);
        a.tap(a.page._rbplaymodereset);
        // Reset restores the board play began from and returns to edit mode.
        assertEquals(".oooooooooooooo", a.board());
        assertTrue(a.page._rbplaymodeedit.getChecked() && !a.page._isplaymode);
        a.tap(a.activity.findViewById(R.id.btnQuitPlay));
        assertTrue(v(a.page._imglogo).isShown() && !v(a.page._pnlplayctls).isShown());
        // With the logo shown, taps on the board change nothing.
        a.tap(b(a, 5));
        assertEquals(".oooooooooooooo", a.board());
    }

    @Test
    public void randomPutsABoardWithTheChosenPegCount() throws Exception {
        App a = open();
        // Each tap on the index button steps the peg count from 5 to 9 and then wraps back to 5.
        for (int n : new int[] {5, 6, 7, 8, 9, 5}) {
            assertEquals("" + n, a.page._btnrandomindex.getText());
            a.tap(a.activity.findViewById(R.id.btnRandomSelect));
            assertEquals(n, a.board().replace(".", "").length());
            a.tap(a.page._btnrandomindex);
        }
    }

    @Test
    public void pasteGivesBackTheCopiedBoard() throws Exception {
        App a = open(0, 3);
        assertEquals("..o............", a.board());
        a.tap(a.activity.findViewById(R.id.btnCopy));
        a.tap(b(a, 7));
        a.tap(a.activity.findViewById(R.id.btnPaste));
        assertEquals("..o............", a.board());
    }

    @Test
    public void theSearchCountsAsTheDatabaseAndFindsNoneWhereThereIsNone() throws Exception {
        App a = play(5);
        // a dead end (holes 5, 8, 9, 13) listed in the null-frames map is cut off and no solution is lost
        a.page._nullframesmap.getObject().put((short) (0x7fff & ~(1 << 4 | 1 << 7 | 1 << 8 | 1 << 12)), "");
        // Reruns the search on the hole-5 board, which must still find the 1550 solutions of
        // playCountsTheSolutions.
        a.page._findusersolutions();
        assertEquals(1550, a.page._userpuzzlecount);
        // Pegs only at 1 and 15 have no jump, so the search finds nothing.
        a = play(0, 1, 15);
        assertEquals(0, a.page._userpuzzlecount);
        assertEquals("NO Solutions Found", a.page._lblsolutionsremain.getText());
    }

    @Test
    public void jumpsFollowTheTriangleToItsEdges() throws Exception {
        b4xmainpage p = new App().page;
        for (int f = 1; f <= 15; f++) for (int t = 1; t <= 15; t++) {
            int[] x = rc(f), y = rc(t);
            int dr = y[0] - x[0], dc = y[1] - x[1];
            // A jump lands two rows away along a column (dc 0) or a diagonal (dc = dr), or two
            // places along a row; for example, 1 at (0, 0) to 6 at (2, 2) has dr = dc = 2.
            boolean jump = (dr == 0 || Math.abs(dr) == 2) && (dc == 0 || dc == dr || dr == 0 && Math.abs(dc) == 2) && f != t;
            // Every hole is full except the target, so only geometry decides.
            Arrays.fill(p._buttonstate, true);
            p._buttonstate[t] = false;
            assertEquals(f + ">" + t, jump, p._returnlegalmoverulenumber(f, t) > 0);
            // With t the only empty hole, f has a legal move exactly when f to t is a jump.
            assertEquals(jump, p._legalmovesavailable(f));
            if (!jump) continue;
            // The jumped hole is at the midpoint row m and column c, hole m(m+1)/2 + c + 1; for 1
            // to 6 it is (1, 1), hole 3. Emptying it leaves nothing to jump over.
            p._buttonstate[(x[0] + dr / 2) * (x[0] + dr / 2 + 1) / 2 + x[1] + dc / 2 + 1] = false;
            assertEquals(0, p._returnlegalmoverulenumber(f, t));
            assertFalse(p._legalmovesavailable(f));
        }
    }

    /** Row and column (from 0) of hole n. */
    static int[] rc(int n) {
        int r = 0;
        while (n > r + 1) n -= ++r;
        return new int[] {r, n - 1};
    }

    @Test
    public void undoTakesMovesBackLastFirst() throws Exception {
        App a = play(1);
        move(a, 4, 1);
        move(a, 6, 4);
        // After 4 over 2 to 1 and then 6 over 5 to 4, holes 2, 5 and 6 are empty.
        assertEquals("o.oo..ooooooooo", a.board());
        // Undo takes back only the last jump and stays enabled for the first.
        a.tap(a.page._btnundo);
        assertEquals("o.o.ooooooooooo", a.board());
        assertTrue(v(a.page._btnundo).isEnabled());
    }
}
