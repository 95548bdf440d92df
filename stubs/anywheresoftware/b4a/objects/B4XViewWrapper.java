// Stand-in for the B4A runtime's B4XView wrapper, with XUI: colours, panels and message boxes.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class B4XViewWrapper extends ConcreteViewWrapper {
    public static class XUI {
        public final int Color_White = Common.Colors.White, Color_Red = Common.Colors.Red, Color_Yellow = Common.Colors.Yellow;

        public int Color_ARGB(int a, int r, int g, int b) {
            return (a << 24) | (r << 16) | (g << 8) | b;
        }

        public int Color_RGB(int r, int g, int b) {
            return Common.Colors.RGB(r, g, b);
        }

        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            B4XViewWrapper p = new B4XViewWrapper();
            p.setObject(new FrameLayout(ba.activity));
            return p;
        }

        /**
         * No Msgbox_Result event is raised when this dialog closes, unlike B4A's XUI MsgboxAsync,
         * which raises one.
         */
        public Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
            return new AlertDialog.Builder(ba.activity).setMessage(message).setTitle(title).setPositiveButton("OK", null).show();
        }
    }
}
