// Stand-in for the B4XPages library's manager: the pages of the one activity, a stack of shown pages,
// their titles and menu items. Each page gets a root panel and B4XPage_Created the first time it is shown.
package com.evrato.pegmaster;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class b4xpagesmanager {
    public static class _b4amenuitem {
        public String Title;
        public Object Tag;
        public boolean AddToBar;
    }

    /** What a page shows in the activity: its menu items. */
    public static class _b4xpageparent {
        public List MenuItems = new List();

        _b4xpageparent() {
            MenuItems.Initialize();
        }
    }

    public static class _b4xpageinfo {
        public Object B4XPage;
        public String Title = "";
        public B4XViewWrapper Root;
        public _b4xpageparent Parent = new _b4xpageparent();
    }

    final Activity activity;
    private final ViewGroup content;
    private final LinkedHashMap<String, _b4xpageinfo> pages = new LinkedHashMap<>();
    private final ArrayList<_b4xpageinfo> shown = new ArrayList<>();

    /** Creates the main page, adds it as "MainPage" and shows it. */
    public b4xpagesmanager(anywheresoftware.b4a.BA ba, ViewGroup content) throws Exception {
        activity = ba.activity;
        this.content = content;
        b4xpages.manager = this;
        b4xmainpage mainPage = new b4xmainpage();
        mainPage._initialize(ba);
        addPage("MainPage", mainPage);
        showPage("MainPage");
    }

    void addPage(String id, Object page) {
        _b4xpageinfo pi = new _b4xpageinfo();
        pi.B4XPage = page;
        pages.put(id.toLowerCase(), pi);
    }

    _b4xpageinfo info(Object page) {
        for (_b4xpageinfo pi : pages.values()) if (pi.B4XPage == page) return pi;
        return null;
    }

    public _b4xpageinfo _getpageinfofromroot(B4XViewWrapper root) {
        for (_b4xpageinfo pi : pages.values()) if (pi.Root != null && pi.Root.getObject() == root.getObject()) return pi;
        return null;
    }

    public _b4xpageinfo top() {
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    public anywheresoftware.b4a.BA ba(_b4xpageinfo pi) {
        return ((B4AClass.ImplB4AClass) pi.B4XPage).ba;
    }

    void showPage(String id) {
        _b4xpageinfo pi = pages.get(id.toLowerCase());
        if (top() != null) top().Root.setVisible(false);
        shown.remove(pi);
        shown.add(pi);
        boolean create = pi.Root == null;
        if (create) {
            pi.Root = new B4XViewWrapper();
            pi.Root.setObject(new FrameLayout(activity));
            content.addView(pi.Root.getObject(), new FrameLayout.LayoutParams(-1, -1));
        }
        appear(pi, create);
    }

    private void appear(_b4xpageinfo pi, boolean create) {
        pi.Root.setVisible(true);
        activity.setTitle(pi.Title);
        activity.invalidateOptionsMenu();
        if (create) ba(pi).raiseEvent2(null, false, "b4xpage_created", false, pi.Root);
        ba(pi).raiseEvent2(null, false, "b4xpage_appear", false);
    }

    /** Back: closes the top page; on the main page it finishes the activity. */
    public void back() {
        if (shown.size() < 2) {
            activity.finish();
            return;
        }
        _b4xpageinfo closed = shown.remove(shown.size() - 1);
        closed.Root.setVisible(false);
        appear(top(), false);
    }
}
