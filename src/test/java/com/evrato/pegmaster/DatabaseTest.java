/*
 * Each test builds a fresh App and opens DATABASE through menu list item 2. It then drives the
 * start wheel clvDBWheel_1, the stop wheel clvDBWheel_2, the Unlock DB button and the two number
 * pickers, and checks board labels, hole colours and the search readout. pick taps a start, a stop
 * and Unlock in that order. tap presses one picker button repeatedly. wheel joins the item texts
 * of a wheel into one string.
 */
package com.evrato.pegmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DATABASE mode: the wheels, Unlock DB, the pickers, quit, and the key filter under them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * Opaque green: alpha FF, red 00, green 80, blue 00. Color.GREEN is 0xFF00FF00 and would not
     * match.
     */
    private static final int GREEN = 0xFF008000;
    private App app;

    @Before
    public void openDatabase() {
        app = new App();
        app.menuList(2);
    }

    @Test
    public void opensOnAFullBoardWithBothWheels() throws Exception {
        assertEquals("ooooooooooooooo", app.board());
        // Each item adds a space and its text; ALL takes index 0, so hole n sits at wheel index n.
        assertEquals(" ALL 1 2 3 4 5 6 7 8 9 10 11 12 13 14 15", wheel(R.id.clvDBWheel_1));
        assertEquals(wheel(R.id.clvDBWheel_1), wheel(R.id.clvDBWheel_2));
        assertEquals("Unlock DB", app.page._btnquerydb.getText());
        assertEquals("Unknown", readout());
    }

    @Test
    public void aStartOffersItsStopsAndSelectsTheFirst() throws Exception {
        // Index 4 is hole 4. Wheel 2 then lists only that start's stops, the start turns green and
        // the first stop, hole 3, turns red.
        app.tap(app.item(R.id.clvDBWheel_1, 4));
        assertEquals(" 3 4 9 12 15", wheel(R.id.clvDBWheel_2));
        assertEquals(GREEN, app.hole(4).getTextColor());
        assertEquals(Color.RED, app.hole(3).getTextColor());
    }

    @Test
    public void aStopTurnsRedAndLocksTheDatabaseAgain() throws Exception {
        // Start 4 with its first stop; then index 3 of the list 3 4 9 12 15 picks hole 12.
        pick(4, 0);
        app.tap(app.item(R.id.clvDBWheel_2, 3));
        assertEquals(Color.RED, app.hole(12).getTextColor());
        assertEquals(Color.YELLOW, app.hole(3).getTextColor());
        assertEquals(GREEN, app.hole(4).getTextColor());
        assertEquals("Unlock DB", app.page._btnquerydb.getText());
        assertFalse(app.page._pnlplm.getObject().isShown());
    }

    @Test
    public void unlockLoadsTheRecordsOfStartAndStopOnce() throws Exception {
        // The board shows the start hole empty, and one press of the move picker's + shows the
        // jump 4 over 2 to 1.
        pick(1, 3);
        assertTrue(app.said("Loading\ndatabase"));
        assertEquals("16128", readout());
        assertTrue(app.page._pnlplm.getObject().isShown());
        assertEquals(".oooooooooooooo", app.board());
        tap(R.id.plmDBMoveSelect, 2, 1);
        assertEquals("o.o.ooooooooooo", app.board());
        // A second Unlock relabels the button and leaves the shown board unchanged.
        app.tap(app.page._btnquerydb);
        assertEquals("DB Unlocked", app.page._btnquerydb.getText());
        assertEquals("o.o.ooooooooooo", app.board());
    }

    @Test
    public void thePickersStepThroughRecordsAndBoards() throws Exception {
        pick(12, 1);
        tap(R.id.plmDBMoveSelect, 2, 5);
        assertEquals("oo..o...ooooo.o", app.board());
        // One - press steps back one board within the same record.
        tap(R.id.plmDBMoveSelect, 0, 1);
        assertEquals("o..oo.o.ooooo.o", app.board());
        tap(R.id.plmDBPuzzleSelect, 2, 1);
        assertEquals("ooooooooooo.ooo", app.board());
        tap(R.id.plmDBMoveSelect, 2, 5);
        assertEquals("o..oo.o.ooo..oo", app.board());
        // Puzzle - returns to the first record's start board, and the same five + presses reach
        // the board seen earlier.
        tap(R.id.plmDBPuzzleSelect, 0, 1);
        assertEquals("ooooooooooo.ooo", app.board());
        tap(R.id.plmDBMoveSelect, 2, 5);
        assertEquals("oo..o...ooooo.o", app.board());
    }

    @Test
    public void quitGoesBackToTheLogo() throws Exception {
        app.tap(app.activity.findViewById(R.id.btnQuitSearch));
        assertTrue(app.page._imglogo.getObject().isShown());
        assertFalse(app.page._pnldbctls.getObject().isShown());
        app.menuList(2);
        assertTrue(app.page._pnldbctls.getObject().isShown());
    }

    @Test
    public void theKeyFilterMatchesTheStartTheStopOrNeither() throws Exception {
        // Unlocking before any wheel is tapped loads the full count, the same readout LaunchTest
        // expects at launch.
        app.tap(app.page._btnquerydb);
        assertEquals("438984", readout());
        pick(0, 13);
        assertEquals("85258", readout());
        // Sets start 1 and stop 0 directly and reloads, bypassing the wheels.
        app.page._startingpeg = 1;
        app.page._stoppingpeg = 0;
        app.page._loadpartialworkingdb();
        assertEquals("29760", readout());
    }

    /** Every solution from hole 8 ends at hole 6. */
    @Test
    public void startEightOffersStopSixAndFindsItsSolutions() throws Exception {
        pick(8, 0);
        // This start has the single stop 6, so pick's item 0 selects it.
        assertEquals(" 6", wheel(R.id.clvDBWheel_2));
        assertEquals("1550", readout());
    }

    /** Taps start n on wheel 1, then item i of wheel 2, then Unlock DB. */
    private void pick(int n, int i) {
        app.tap(app.item(R.id.clvDBWheel_1, n));
        app.tap(app.item(R.id.clvDBWheel_2, i));
        app.tap(app.page._btnquerydb);
    }

    /** Taps a picker's button (0 is -, 2 is +) this many times. */
    private void tap(int picker, int button, int times) {
        // The picker's first child is its row of -, value and +, so indexes 0 and 2 step down and
        // up.
        for (int i = 0; i < times; i++) app.tap(((ViewGroup) ((ViewGroup) app.activity.findViewById(picker)).getChildAt(0)).getChildAt(button));
    }

    private String wheel(int id) {
        // The parent of item 0 holds every item of the list.
        ViewGroup items = (ViewGroup) app.item(id, 0).getParent();
        String s = "";
        // Each item is a group whose first child is its label; App.text flattens line breaks.
        for (int i = 0; i < items.getChildCount(); i++) s += App.text((TextView) ((ViewGroup) items.getChildAt(i)).getChildAt(0));
        return s;
    }

    private String readout() {
        return app.page._lblsearchreadout.getText();
    }
}
