// Stand-in for the B4A runtime's layout loading: inflates res/layout/<name>.xml into a panel, binds each view
// with an id to the target's field _<id> and wires its events (<event>_Click, <event>_CheckedChange).
package anywheresoftware.b4a.objects;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

class LayoutLoader {
    static void load(ViewGroup panel, String name, BA ba) throws Exception {
        Resources res = panel.getResources();
        String pkg = panel.getContext().getPackageName();
        int first = panel.getChildCount();
        // Inflates an Android XML layout resource, while B4A's LoadLayout reads the designer's
        // layout file from the assets.
        LayoutInflater.from(panel.getContext()).inflate(res.getIdentifier(name.toLowerCase(), "layout", pkg), panel, true);
        int eventTag = res.getIdentifier("event", "id", pkg);
        for (int i = first; i < panel.getChildCount(); i++) bind(panel.getChildAt(i), ba, res, eventTag);
    }

    private static void bind(View v, BA ba, Resources res, int eventTag) throws Exception {
        boolean custom = false;
        if (v.getId() != View.NO_ID) {
            String id = res.getResourceEntryName(v.getId());
            String event = (v.getTag(eventTag) != null ? v.getTag(eventTag).toString() : id).toLowerCase();
            Field f = field(ba.target, "_" + id.toLowerCase());
            if (f != null) {
                Object o = f.get(ba.target);
                if (o == null) f.set(ba.target, o = f.getType().getDeclaredConstructor().newInstance());
                if (o instanceof AbsObjectWrapper) ((AbsObjectWrapper<?>) o).setObject(v);
                else {
                    custom = true;
                    B4XViewWrapper base = new B4XViewWrapper();
                    base.setObject(v);
                    // DesignerCreateView gets null for its label and properties here, while B4A
                    // passes a label that carries the designer's text settings and a map of the
                    // custom properties.
                    o.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(o, ba, ba.target, event);
                    for (Method m : o.getClass().getMethods())
                        if (m.getName().equals("_designercreateview")) m.invoke(o, base, null, null);
                }
            }
            // Raised once the radio group has settled, so a handler can check another button of its group.
            if (v instanceof CompoundButton && ba.subExists(event + "_checkedchange"))
                ((CompoundButton) v).setOnCheckedChangeListener((b, checked) -> b.post(() -> ba.raiseEvent2(b, false, event + "_checkedchange", false, checked)));
            else if (ba.subExists(event + "_click")) v.setOnClickListener(x -> ba.raiseEvent2(x, false, event + "_click", false));
        }
        if (v instanceof ViewGroup && !custom)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) bind(((ViewGroup) v).getChildAt(i), ba, res, eventTag);
    }

    private static Field field(Object target, String name) {
        try {
            return target.getClass().getField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    static void collect(ViewGroup g, java.util.List<Object> into) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            into.add(v);
            if (v instanceof ViewGroup) collect((ViewGroup) v, into);
        }
    }
}
