// Stand-in for the BCToast library: a short message shown over a panel for _durationms.
package com.evrato.pegmaster;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bctoast {
    public int _durationms = 2000;
    private TextView label;
    private final Runnable hide = () -> label.setVisibility(View.GONE);

    public String _initialize(BA _ba, B4XViewWrapper _parent) {
        label = new TextView(_ba.activity);
        label.setBackgroundColor(0xc0000000);
        label.setTextColor(0xffffffff);
        label.setPadding(24, 12, 24, 12);
        label.setVisibility(View.GONE);
        ((FrameLayout) _parent.getObject()).addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return "";
    }

    public String _show(String _text) {
        // Plain text shown at once; BCToast renders BBCode and fades the toast in and out.
        label.setText(_text);
        label.setVisibility(View.VISIBLE);
        label.bringToFront();
        label.removeCallbacks(hide);
        label.postDelayed(hide, _durationms);
        return "";
    }
}
