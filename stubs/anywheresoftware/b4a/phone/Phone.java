// Stand-in for the B4A Phone library; only PhoneVibrate is used.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.Vibrator;

import anywheresoftware.b4a.BA;

public class Phone {
    public static class PhoneVibrate {
        public void Vibrate(BA ba, long ms) {
            ((Vibrator) ba.activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(ms);
        }
    }
}
