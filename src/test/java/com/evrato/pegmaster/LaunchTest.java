/*
 * Checks the first screen after launch and how resource qualifiers change it. The default test
 * expects the title, the logo shown, the loading panel hidden, one MENU option item, a nine-item
 * menu list from PLAY to Cancel, the quick-start hint, the full record count in the search readout
 * and an about text size of 14. The other two tests build App under a seven-inch screen and under
 * night mode.
 */
package com.evrato.pegmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void startsOnTheMainPage() {
        App app = new App();
        assertEquals("Peg Master", app.activity.getTitle().toString());
        assertTrue(app.page._imglogo.getObject().isShown());
        assertTrue(!app.page._pnlloading.getObject().isShown());
        // The menu line ends right after MENU, so MENU is the only option item.
        assertTrue(app.screen().contains("Menu: MENU\n"));
        ViewGroup items = (ViewGroup) app.item(R.id.clvMenuOptions, 0).getParent();
        assertEquals(9, items.getChildCount());
        assertEquals(" PLAY", App.text((TextView) ((ViewGroup) items.getChildAt(0)).getChildAt(0)));
        assertEquals(" Cancel", App.text((TextView) ((ViewGroup) items.getChildAt(8)).getChildAt(0)));
        assertTrue(app.said("Tap logo for quick start"));
        assertEquals("438984", app.page._lblsearchreadout.getText());
        assertEquals(14, app.page._txvabout.getTextSize(), 0.01);
    }

    @Test
    @Config(qualifiers = "w600dp-h960dp")
    public void aSevenInchScreenLoadsTheSevenInchLayout() {
        // w600dp-h960dp selects the larger layout, whose about text is expected at 20.
        assertEquals(20, new App().page._txvabout.getTextSize(), 0.01);
    }

    @Test
    @Config(qualifiers = "night")
    public void nightModeTakesTheDarkColours() {
        App app = new App();
        // The dark background is RGB 50, 50, 50; MenuTest expects white for the light one.
        assertEquals(anywheresoftware.b4a.keywords.Common.Colors.RGB(50, 50, 50), app.page._root.getColor());
    }
}
