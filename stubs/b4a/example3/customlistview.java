// Stand-in for the xCustomListView library: a scrolling list of panels; a tap on one raises <event>_ItemClick(index, value).
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class customlistview {
    private BA ba;
    private String event;
    private ScrollView scroll;
    private LinearLayout items;

    /**
     * _callback is ignored; ItemClick is raised through _ba, where xCustomListView calls the sub
     * on the callback object.
     */
    public String _initialize(BA _ba, Object _callback, String _eventname) {
        ba = _ba;
        event = _eventname.toLowerCase() + "_itemclick";
        return "";
    }

    public void _designercreateview(Object _base, Object _lbl, Object _props) {
        ViewGroup base = (ViewGroup) ((B4XViewWrapper) _base).getObject();
        scroll = new ScrollView(base.getContext());
        items = new LinearLayout(base.getContext());
        items.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(items);
        base.addView(scroll, -1, -1);
    }

    public String _add(B4XViewWrapper _pnl, Object _value) {
        View v = _pnl.getObject();
        v.setOnClickListener(x -> ba.raiseEvent2(x, false, event, false, items.indexOfChild(x), _value));
        items.addView(v, new LinearLayout.LayoutParams(-1, _pnl.getHeight()));
        return "";
    }

    public String _clear() {
        items.removeAllViews();
        return "";
    }

    public String _resizeitem(int _index, int _height) {
        View v = items.getChildAt(_index);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.height = _height;
        v.setLayoutParams(lp);
        return "";
    }

    public String _scrolltoitem(int _index) {
        // Jumps at once, where xCustomListView's ScrollToItem scrolls smoothly.
        scroll.scrollTo(0, items.getChildAt(_index).getTop());
        return "";
    }
}
