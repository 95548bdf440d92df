// Stand-in for the B4A runtime's keywords (Common): the built-in functions that the code calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";

    public static boolean Not(boolean b) {
        return !b;
    }

    public static double Abs(double d) {
        return Math.abs(d);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    /** A random whole number from min up to max, max excluded. */
    public static int Rnd(int min, int max) {
        return min + new java.util.Random().nextInt(max - min);
    }

    public static void LogImpl(String line, String message, int color) {
        Log.i("B4A", message);
    }

    public static class Colors {
        public static final int Black = 0xff000000, White = 0xffffffff, Red = 0xffff0000, Yellow = 0xffffff00, Blue = 0xff0000ff;

        public static int RGB(int r, int g, int b) {
            return 0xff000000 | (r << 16) | (g << 8) | b;
        }
    }

    public static class Bit {
        public static int And(int a, int b) {
            return a & b;
        }

        public static int Or(int a, int b) {
            return a | b;
        }

        public static int Not(int a) {
            return ~a;
        }

        public static int ShiftLeft(int a, int n) {
            return a << n;
        }
    }

    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL,
                NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    }

    /** Files: DirAssets is the app's assets, DirInternal its files folder. */
    public static class File {
        private static final String ASSETS = "AssetsDir";

        public static String getDirAssets() {
            return ASSETS;
        }

        public static String getDirInternal() {
            return BA.applicationContext.getFilesDir().getPath();
        }

        public static InputStream open(String dir, String name) throws java.io.IOException {
            return dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(name)
                    : new java.io.FileInputStream(new java.io.File(dir, name));
        }

        public static String ReadString(String dir, String name) throws java.io.IOException {
            try (InputStream in = open(dir, name)) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        public static void Copy(String dir1, String name1, String dir2, String name2) throws java.io.IOException {
            try (InputStream in = open(dir1, name1); OutputStream out = new java.io.FileOutputStream(new java.io.File(dir2, name2))) {
                in.transferTo(out);
            }
        }

        public static boolean Delete(String dir, String name) {
            return new java.io.File(dir, name).delete();
        }

        public static long Size(String dir, String name) {
            return new java.io.File(dir, name).length();
        }

        /** A java.util.Properties text file as a map of strings. */
        public static Map ReadMap(String dir, String name) throws java.io.IOException {
            java.util.Properties p = new java.util.Properties();
            try (InputStream in = open(dir, name)) {
                p.load(in);
            }
            Map m = new Map();
            m.Initialize();
            m.getObject().putAll(p);
            return m;
        }
    }

    public static class LayoutValues {
        public int Width, Height;
        public float Scale;
        private float dpi;

        public double getApproximateScreenSize() {
            return Math.sqrt((double) Width * Width + (double) Height * Height) / dpi;
        }
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = ba.activity.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        lv.dpi = dm.densityDpi;
        return lv;
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.activity.getResources().getDisplayMetrics().heightPixels);
    }

    public static String NumberFormat2(double number, int minInts, int maxFractions, int minFractions, boolean grouping) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance(java.util.Locale.US);
        f.setMinimumIntegerDigits(minInts);
        f.setMaximumFractionDigits(maxFractions);
        f.setMinimumFractionDigits(minFractions);
        f.setGroupingUsed(grouping);
        f.setRoundingMode(java.math.RoundingMode.HALF_UP);
        return f.format(number);
    }

    public static List ArrayToList(Object[] items) {
        List l = new List();
        l.Initialize();
        l.getObject().addAll(java.util.Arrays.asList(items));
        return l;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String name) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        try (InputStream in = File.open(dir, name)) {
            b.setObject(BitmapFactory.decodeStream(in));
        }
        return b;
    }

    /** Resumes the sub after ms milliseconds on the main looper. */
    public static void Sleep(BA ba, BA.ResumableSub rsub, int ms) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                rsub.resume(ba, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, ms);
    }

    /** Resumes the sub, with the event's parameters as its result, when the event is raised on ba. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
        // The sender argument is ignored here, so any raise of the event resumes the sub; in B4A,
        // Wait For with a sender resumes only for events from that sender.
        ba.waitFor(event, rsub);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** A dialog whose choice raises Msgbox_Result with the DialogResponse value. */
    public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                                    CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        // Here the icon argument is ignored and nothing is returned, while B4A's Msgbox2Async
        // shows the icon on the dialog and returns an object that Wait For can use as the sender.
        DialogInterface.OnClickListener l = (d, which) -> ba.raiseEvent2(null, false, "msgbox_result", true, which);
        AlertDialog.Builder b = new AlertDialog.Builder(ba.activity).setMessage(message).setTitle(title).setCancelable(cancelable)
                .setOnCancelListener(d -> ba.raiseEvent2(null, false, "msgbox_result", true, DialogResponse.CANCEL));
        if (positive.length() > 0) b.setPositiveButton(positive, l);
        if (cancel.length() > 0) b.setNeutralButton(cancel, l);
        if (negative.length() > 0) b.setNegativeButton(negative, l);
        b.show();
    }

    public static void StartActivity(BA ba, Object intent) {
        // Only an Intent is accepted here, while B4A's StartActivity also takes an activity module
        // or its name.
        ba.activity.startActivity((Intent) intent);
    }
}
