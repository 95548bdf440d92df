/*
 * Checks the three buttons of the dialog that the app's USER GUIDE menu entry opens, running the
 * app under Robolectric. Each test goes through choose, which opens menu entry 4, confirms that
 * the newest dialog is the guide dialog and taps one of its buttons. The test then checks where
 * the app went: to a paged guide that Back leaves, to printing whose output must match the bundled
 * PDF, or nowhere.
 */
package com.evrato.pegmaster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UserGuideTest {
    /**
     * JUnit creates a new instance of the test class for each test method, so each test starts
     * with its own App and none shares state with another.
     */
    private final App app = new App();

    /** Menu USER GUIDE, then one of the dialog's buttons. */
    private void choose(int button) {
        app.menuList(4);
        // Robolectric returns the most recently shown dialog, which should be the one that menu
        // entry 4 just opened; the VIEW check below fails the test if entry 4 opens some other
        // dialog.
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("VIEW", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        app.tap(d.getButton(button));
        assertTrue(app.page._isnavbarenabled);
    }

    @Test
    public void viewShowsTheGuidePageByPage() {
        choose(AlertDialog.BUTTON_POSITIVE);
        assertEquals("User Guide", app.activity.getTitle().toString());
        assertEquals(1, ((ViewGroup) app.page._page3._pnlpages.getObject()).getChildCount());
        // Going back from the guide must bring back both the main title and the logo, so the guide
        // pages must have been replaced rather than covering the main page for good.
        app.activity.onBackPressed();
        assertEquals("Peg Master", app.activity.getTitle().toString());
        assertTrue(app.page._imglogo.getObject().isShown());
    }

    @Test
    public void printHandsTheGuideToAndroidPrinting() throws Exception {
        choose(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Print User Guide", app.activity.getTitle().toString());
        File out = new File(app.activity.getFilesDir(), "printed.pdf");
        // WriteResultCallback has no abstract methods, so this empty subclass ignores every
        // result; the test judges the write only by the file's bytes.
        PrintDocumentAdapter.WriteResultCallback done = new PrintDocumentAdapter.WriteResultCallback() {
        };
        // Try-with-resources closes the descriptor before the comparison below reads the file
        // back.
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            // Asking for all pages with no cancellation signal means the whole guide is expected
            // in the file.
            app.page._page2._adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, null, done);
        }
        // The printed file must equal the PDF asset byte for byte, so the adapter has to copy the
        // asset unchanged.
        assertArrayEquals(app.activity.getAssets().open("PegMasterUserGuide.pdf").readAllBytes(), Files.readAllBytes(out.toPath()));
    }

    @Test
    public void cancelStaysOnTheMainPage() {
        // The neutral button is the dialog's Cancel choice; after it the main page's title must
        // still show.
        choose(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("Peg Master", app.activity.getTitle().toString());
    }
}
