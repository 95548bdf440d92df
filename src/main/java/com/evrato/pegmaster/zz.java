package com.evrato.pegmaster;

import android.content.res.Configuration;
import anywheresoftware.b4a.BA;

/** Code module: the jump rules of the 15-hole triangle and the night-mode test. */
public class zz {
public static int[] _pickuppeg = null;
public static int[] _jumpoverpeg = null;
public static int[] _putdownpeg = null;
/**
 * Fills the rule tables: rule n (1 to 36) picks up the peg at _pickuppeg[n], jumps it over
 * _jumpoverpeg[n] and puts it down at _putdownpeg[n]; slot 0 is unused. Holes are numbered in rows
 * 1 / 2 3 / 4 5 6 / 7 8 9 10 / 11 12 13 14 15. Rules run by pick-up hole, then by landing hole.
 */
public static String  _readrules(BA _ba) throws Exception{
final int[] _t = {1,2,4, 1,3,6,
2,4,7, 2,5,9,
3,5,8, 3,6,10,
4,2,1, 4,5,6, 4,7,11, 4,8,13,
5,8,12, 5,9,14,
6,3,1, 6,5,4, 6,9,13, 6,10,15,
7,4,2, 7,8,9,
8,5,3, 8,9,10,
9,5,2, 9,8,7,
10,6,3, 10,9,8,
11,7,4, 11,12,13,
12,8,5, 12,13,14,
13,8,4, 13,9,6, 13,12,11, 13,14,15,
14,9,5, 14,13,12,
15,10,6, 15,14,13};
_pickuppeg = new int[37];
_jumpoverpeg = new int[37];
_putdownpeg = new int[37];
for (int _i = 1; _i <= 36; _i++) {
_pickuppeg[_i] = _t[3*_i-3];
_jumpoverpeg[_i] = _t[3*_i-2];
_putdownpeg[_i] = _t[3*_i-1];
}
return "";
}
public static boolean  _isnightmode(BA _ba) throws Exception{
return (BA.applicationContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
}
}
