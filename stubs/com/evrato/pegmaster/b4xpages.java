// Stand-in for the B4XPages library's code module: static calls handed on to the one pages manager.
package com.evrato.pegmaster;

import anywheresoftware.b4a.BA;

public class b4xpages {
    static b4xpagesmanager manager;

    public static b4xpagesmanager _getmanager(BA _ba) {
        return manager;
    }

    public static void _addpage(BA _ba, String _id, Object _page) {
        manager.addPage(_id, _page);
    }

    public static void _showpage(BA _ba, String _id) {
        manager.showPage(_id);
    }

    public static void _settitle(BA _ba, Object _page, String _title) {
        b4xpagesmanager._b4xpageinfo pi = manager.info(_page);
        pi.Title = _title;
        if (pi == manager.top()) manager.activity.setTitle(_title);
    }

    public static b4xpagesmanager._b4amenuitem _addmenuitem(BA _ba, Object _page, String _title) {
        b4xpagesmanager._b4amenuitem mi = new b4xpagesmanager._b4amenuitem();
        mi.Title = _title;
        mi.Tag = _title;
        manager.info(_page).Parent.MenuItems.Add(mi);
        manager.activity.invalidateOptionsMenu();
        return mi;
    }
}
