package com.evrato.pegmaster;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** The host's part: launches main as the app starts, taps views and reads what the screen shows. */
public class App {
    public final main activity;
    public final b4xmainpage page;

    public App() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.buildActivity(main.class).setup().get();
        idle();
        page = (b4xmainpage) activity._manager.top().B4XPage;
    }

    /** Board label n, the label of hole n. */
    public anywheresoftware.b4a.objects.B4XViewWrapper hole(int n) throws Exception {
        return (anywheresoftware.b4a.objects.B4XViewWrapper) b4xmainpage.class.getField("_button" + n).get(page);
    }

    /** The board as shown, holes 1 to 15: o for a peg, . for a hole. */
    public String board() throws Exception {
        String s = "";
        for (int n = 1; n <= 15; n++) s += hole(n).getText().isEmpty() ? "." : "o";
        return s;
    }

    /** Runs the main looper past the app's one-second pauses. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    public void tap(AbsObjectWrapper<?> view) {
        tap((View) view.getObject());
    }

    public void tap(View view) {
        view.performClick();
        idle();
    }

    /** Picks the options menu item with this title. */
    public void menu(String title) {
        Menu m = shadowOf(activity).getOptionsMenu();
        for (int i = 0; i < m.size(); i++) if (m.getItem(i).getTitle().toString().equals(title)) activity.onOptionsItemSelected(m.getItem(i));
        idle();
    }

    /** Item n of a list view (customlistview) with this id. */
    public View item(int listId, int n) {
        return ((ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(listId)).getChildAt(0)).getChildAt(0)).getChildAt(n);
    }

    /** Opens MENU and taps item n of the menu list (0 PLAY, 1 DEMO, 2 DATABASE, ...). */
    public void menuList(int n) {
        menu("MENU");
        tap(item(R.id.clvMenuOptions, n));
    }

    /** True when a text view anywhere on the screen, shown or since hidden, says this. */
    public boolean said(String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static boolean find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** What the screen shows: title, menu items, and each shown view with its text. */
    public String screen() {
        StringBuilder sb = new StringBuilder("Title: " + activity.getTitle() + "\nMenu:");
        Menu m = shadowOf(activity).getOptionsMenu();
        for (int i = 0; m != null && i < m.size(); i++) sb.append(' ').append(m.getItem(i).getTitle());
        sb.append('\n');
        describe(activity.getWindow().getDecorView().findViewById(android.R.id.content), "", sb);
        return sb.toString();
    }

    /** The text on one line, with the board's peg glyph (a private-use character) written as "o". */
    public static String text(TextView v) {
        return v.getText().toString().replace("\n", "\\n").replace('\uf140', 'o');
    }

    private void describe(View v, String indent, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        sb.append(indent).append(v.getClass().getSimpleName()).append(id.isEmpty() ? "" : " " + id);
        if (v instanceof TextView) sb.append(" \"").append(text((TextView) v)).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), indent + "  ", sb);
    }
}
