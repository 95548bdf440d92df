/*
 * Drives the options menu and the main page's menu list. MENU opens the list, except while a mode
 * or the About box is open, and list items 3, 5, 6, 7 and 8 open Help, About, the QR panel, the
 * store page and Cancel. menuShown reads whether the list panel is on screen. help opens item 3
 * and returns the help page the main page holds. Other tests check light and night colours, the
 * status bar colour, and the text sizes under a larger font scale.
 */
package com.evrato.pegmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common.Colors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private App app = new App();

    private boolean menuShown() {
        return app.page._pnlmenuoptionsclv.getObject().isShown();
    }

    @Test
    public void menuOpensTheListAndStaysShutWhileAModeIsOpen() {
        app.menu("MENU");
        assertTrue(menuShown());
        // Once PLAY is open, MENU is refused with a message and a 300 ms vibration.
        app.menuList(0);
        assertFalse(menuShown());
        app.menu("MENU");
        assertFalse(menuShown());
        assertTrue(app.said("Use X to exit mode first"));
        assertEquals(300, shadowOf((android.os.Vibrator) app.activity.getSystemService(android.content.Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    private b4xhelppage help() {
        app.menuList(3);
        assertEquals("Help", app.activity.getTitle().toString());
        return app.page._page4;
    }

    @Test
    public void helpShowsTheHelpTextAndBackReturns() throws Exception {
        b4xhelppage help = help();
        String text = help._txvhelp.getText();
        // The help text starts with the whole asset file and ends with four extra lines.
        assertTrue(text.startsWith(anywheresoftware.b4a.keywords.Common.File.ReadString("AssetsDir", "pegmasterhelp.txt")));
        assertTrue(text.endsWith("\nPeg Master\nVersion 5.24\nCopyright 2025\nAcmeApps.example"));
        assertEquals(Colors.White, help._root.getColor());
        // Back goes through main to the pages manager, and the main page's title returns.
        app.activity.onBackPressed();
        assertEquals("Peg Master", app.activity.getTitle().toString());
    }

    @Test
    @Config(qualifiers = "night")
    public void helpTakesTheDarkColoursAtNight() {
        b4xhelppage help = help();
        assertEquals(Colors.RGB(50, 50, 50), help._root.getColor());
        assertEquals(Colors.Yellow, help._txvhelp.getTextColor());
    }

    @Test
    public void aboutShowsItsTextAndCloses() throws Exception {
        app.menuList(5);
        assertTrue(app.page._pnlabout.getObject().isShown());
        assertEquals(anywheresoftware.b4a.keywords.Common.File.ReadString("AssetsDir", "aboutpegmaster.txt"), app.page._txvabout.getText());
        // While About is open MENU does not open the list; after Close it does.
        app.menu("MENU");
        assertFalse(menuShown());
        app.tap(app.page._btncloseaboutbox);
        assertFalse(app.page._pnlabout.getObject().isShown());
        app.menu("MENU");
        assertTrue(menuShown());
    }

    @Test
    public void qrCodeShowsItsPanelAndCloses() {
        app.menuList(6);
        assertTrue(app.page._pnlqr.getObject().isShown());
        app.tap(app.activity.findViewById(R.id.btnCloseQR));
        assertFalse(app.page._pnlqr.getObject().isShown());
        // Closing the QR panel is expected to leave the navigation bar flag set.
        assertTrue(app.page._isnavbarenabled);
    }

    @Test
    public void rateOpensTheStorePage() {
        app.menuList(7);
        Intent in = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, in.getAction());
        // Only the package id in the data is checked.
        assertTrue(in.getDataString().contains("id=com.evrato.pegmaster"));
    }

    @Test
    public void cancelShutsTheList() {
        app.menuList(8);
        assertFalse(menuShown());
        assertTrue(app.page._imglogo.getObject().isShown());
    }

    @Test
    public void lightColoursAndTheStatusBar() {
        assertEquals(Colors.White, app.page._root.getColor());
        assertEquals(Colors.RGB(245, 222, 179), app.page._pnlanchorpanel.getColor());
        assertEquals(Colors.Red, app.activity.getWindow().getStatusBarColor());
    }

    @Test
    public void aLargerFontScaleIsDividedOut() {
        // Set before the new App is built, so its layouts load under the 1.3 scale; the about text
        // is then expected at 11 instead of the 14 that LaunchTest expects at the normal scale.
        RuntimeEnvironment.setFontScale(1.3f);
        app = new App();
        assertEquals(11, app.page._txvabout.getTextSize(), 0.01);
        assertEquals(15, app.page._lblitem.getTextSize(), 0.01);
    }
}
