/*
 * Builds a FrameLayout as the whole content and hands it, with a new BA tied to this activity, to
 * b4xpagesmanager. The options menu is rebuilt from the top page's MenuItems list. Each item's
 * list index serves as its id and order, so a click can look the item up again and raise
 * b4xpage_menuclick on the top page with the item's Tag. Back is passed straight to the manager.
 */
package com.evrato.pegmaster;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;

/**
 * The launcher activity. It holds every page: the pages manager creates and shows the main page,
 * the options menu shows the top page's items, and menu clicks and Back go to the pages.
 */
public class main extends Activity {
    public b4xpagesmanager _manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the manager is built; zz._isnightmode reads the configuration through
        // BA.applicationContext.
        BA.applicationContext = getApplicationContext();
        FrameLayout content = new FrameLayout(this);
        setContentView(content);
        try {
            _manager = new b4xpagesmanager(new BA(this, this, null, "com.evrato.pegmaster.main"), content);
        } catch (Exception e) {
            // A failure while building the pages is rethrown unchecked, so the activity fails to
            // start instead of showing an empty frame.
            throw new RuntimeException(e);
        }
    }

    private anywheresoftware.b4a.objects.collections.List menuItems() {
        // Read afresh on each call, so the menu and the click lookup follow whichever page is on
        // top.
        return _manager.top().Parent.MenuItems;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        for (int i = 0; i < menuItems().getSize(); i++) {
            b4xpagesmanager._b4amenuitem item = (b4xpagesmanager._b4amenuitem) menuItems().Get(i);
            // Using i as the id lets onOptionsItemSelected call Get(mi.getItemId()); for example,
            // the third item gets id 2.
            MenuItem mi = menu.add(Menu.NONE, i, i, item.Title);
            if (item.AddToBar) mi.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mi) {
        b4xpagesmanager._b4amenuitem item = (b4xpagesmanager._b4amenuitem) menuItems().Get(mi.getItemId());
        // Raised on the top page's own BA, with the item's Tag as the only argument.
        _manager.ba(_manager.top()).raiseEvent2(null, false, "b4xpage_menuclick", false, item.Tag);
        return true;
    }

    @Override
    public void onBackPressed() {
        _manager.back();
    }
}
