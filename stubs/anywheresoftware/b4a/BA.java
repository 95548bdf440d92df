// Stand-in for the B4A runtime's BA: events found by name, resumable subs and value conversions.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
    public static Context applicationContext;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public final Activity activity;
    public final Object target;
    public HashMap<String, Method> htSubs;
    public final String className;
    private final HashMap<String, ResumableSub> waiting = new HashMap<>();

    public BA(Activity activity, Object target, HashMap<String, Method> htSubs, String className) {
        this.activity = activity;
        this.target = target;
        this.htSubs = htSubs;
        this.className = className;
    }

    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
        this(parent.activity, target, htSubs, className);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<>();
        for (Method m : c.getMethods())
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(), m);
    }

    /**
     * Always false in this stub, whereas the B4A runtime returns true when the app runs in its
     * rapid-debug shell.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase());
    }

    /** Resumes a sub waiting for this event, else calls the target's sub; a missing sub is no error. */
    public Object raiseEvent2(Object sender, boolean convertArgs, String event, boolean allowDuringPause, Object... params) {
        // convertArgs and allowDuringPause are ignored here; the B4A runtime skips an event meant
        // for a paused activity unless allowDuringPause is true.
        String name = event.toLowerCase();
        senderHolder.set(sender);
        try {
            ResumableSub waiter = waiting.remove(name);
            if (waiter != null) {
                waiter.resume(this, params);
                return null;
            }
            if (target instanceof SubDelegator) {
                Object r = ((SubDelegator) target).callSub(name, sender, params);
                if (r != SubDelegator.SubNotFound) return r;
            }
            Method m = htSubs == null ? null : htSubs.get(name);
            return m == null ? null : m.invoke(target, params);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void waitFor(String event, ResumableSub rsub) {
        waiting.put(event.toLowerCase(), rsub);
    }

    public static boolean fastSubCompare(String a, String b) {
        return a.equalsIgnoreCase(b);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static String ObjectToString(Object o) {
        return o instanceof Number ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
    }

    public static String NumberToString(double d) {
        return d == Math.rint(d) && !Double.isInfinite(d) ? Long.toString((long) d) : Double.toString(d);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o).trim());
    }

    @SuppressWarnings("unchecked")
    public static <T> T numberCast(Class<T> type, Object o) {
        double d = ObjectToNumber(o);
        // Only short, int and long get their own cast in this stub; any other type, float
        // included, gets the double, whereas the B4A runtime casts to it.
        Object r = type == short.class ? (Object) (short) d : type == int.class ? (Object) (int) d
                : type == long.class ? (Object) (long) d : (Object) d;
        return (T) r;
    }

    public static String TypeToString(Object o, boolean clazz) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : o.getClass().getFields()) {
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }
}
