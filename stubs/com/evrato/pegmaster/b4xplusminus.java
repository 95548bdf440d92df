// Stand-in for the B4XPlusMinus library: a number with - and + buttons over an arithmetic range. A tap moves
// one interval and raises <event>_ValueChanged(value); at either end it stops, and a tap that would leave the
// range (or a range whose end is below its start) changes nothing and raises nothing.
package com.evrato.pegmaster;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xplusminus {
    public int _rapidperiod1, _rapidperiod2;
    private BA ba;
    private String event;
    private TextView label;
    private double start, end, interval = 1, value;

    public String _initialize(BA _ba, Object _callback, String _eventname) {
        ba = _ba;
        event = _eventname.toLowerCase() + "_valuechanged";
        return "";
    }

    public void _designercreateview(Object _base, Object _lbl, Object _props) {
        LinearLayout row = new LinearLayout(ba.activity);
        label = new TextView(ba.activity);
        row.addView(button("-", -1));
        row.addView(label, new LinearLayout.LayoutParams(0, -1, 1));
        row.addView(button("+", 1));
        ((android.view.ViewGroup) ((B4XViewWrapper) _base).getObject()).addView(row, -1, -1);
    }

    private Button button(String text, int direction) {
        Button b = new Button(ba.activity);
        b.setText(text);
        b.setOnClickListener(v -> {
            double next = value + direction * interval;
            if (next < start || next > end) return;
            value = next;
            show();
            ba.raiseEvent2(this, false, event, false, value);
        });
        return b;
    }

    private void show() {
        label.setText(BA.NumberToString(value));
    }

    public String _setnumericrange(double _start, double _end, double _interval) {
        start = _start;
        end = _end;
        interval = _interval;
        value = _start;
        show();
        return "";
    }

    public String _setselectedvalue(Object _value) {
        value = Math.max(start, Math.min(end, BA.ObjectToNumber(_value)));
        show();
        return "";
    }
}
