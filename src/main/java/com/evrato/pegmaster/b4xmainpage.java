/*
 * Runs the main screen of a 15-hole peg-jump puzzle, switching among Play, Demo and Database modes
 * on menu and tap events. The board lives in _buttonstate (holes 1..15, true = peg), is packed
 * into 15-bit frames by _encodeframe and _decodeframe, and is redrawn by
 * _statearrayrefreshesboard. Boards of 2 to 13 pegs are solved by a depth-first search:
 * _findusersolutions drives _holeloop and _moveloop over the bit board _cb and stores each
 * solution in _ruleset and _frameset. 14-peg boards instead load precomputed records through
 * _fill14userfiles. Database mode copies matching 28-byte records into working files and steps
 * through their frames.
 */
package com.evrato.pegmaster;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * All views, counters and search arrays are instance fields shared by the event handlers below.
 * _class_globals gives them their starting values, and view fields are bound to layout views when
 * LoadLayout runs.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {	

	/**
	 * Packed board used only by the search. Bit n-1 of bits is set when hole n holds a peg.
	 * Initialize zeroes it, _setpeg and _clearpeg change single bits, and _ispegset and
	 * _encodecbframe read it.
	 */
	public static class _bitboard{
public boolean IsInitialized;
public short bits;
public void Initialize() {
IsInitialized = true;
bits = (short) (0);
}
@Override
		public String toString() {
			  return BA.TypeToString(this, false);
		}}
/**
 * One solution's move list as little-endian shorts. Initialize allocates 28 bytes (14 shorts), but
 * _savemoves and _savehighmoves replace that with 30 bytes, one short per level 0..14.
 */
public static class _solutionrules{
public boolean IsInitialized;
public byte[] rulebytes;
public void Initialize() {
IsInitialized = true;
rulebytes = new byte[(int) (28)];
}
@Override
		public String toString() {
			  return BA.TypeToString(this, false);
		}}
/**
 * Frame sequence of one solution in the same little-endian short layout. Records read in
 * _fill14userfiles are padded from 28 to 30 bytes so their shorts line up by level with the arrays
 * written by _savemoves.
 */
public static class _solutionframes{
public boolean IsInitialized;
public byte[] framebytes;
public void Initialize() {
IsInitialized = true;
framebytes = new byte[(int) (28)];
}
@Override
		public String toString() {
			  return BA.TypeToString(this, false);
		}}

	/**
	 * Sub lookup table shared by every instance of the class; innerInitialize fills it on the
	 * first instance and reuses it afterwards.
	 */
	private static HashMap<String, Method> htSubs;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlqr = null;
	public com.evrato.pegmaster.b4xpdfprintpage _page2 = null;
	public com.evrato.pegmaster.b4xpdfviewpage _page3 = null;
	public com.evrato.pegmaster.b4xhelppage _page4 = null;
	public com.evrato.pegmaster.bctoast _toast = null;
	public int _devicewidth = 0;
	public int _deviceheight = 0;
	/**
	 * Approximate screen diagonal truncated to an int; _b4xpage_created picks one of three layouts
	 * and an About text size from it.
	 */
	public int _screensize = 0;
	public anywheresoftware.b4a.objects.B4XViewWrapper _button1 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _button2 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _button3 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _button4 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _button5 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _button6 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _button7 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _button8 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _button9 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _button10 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _button11 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _button12 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _button13 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _button14 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _button15 = null;
	/**
	 * 15 holes; every per-hole array is sized _buttoncount+1 so holes index it directly as 1..15.
	 */
	public int _buttoncount = 0;
	public short _demopuzzlecounter = 0;
	public short _demostepcounter = 0;
	/**
	 * True between the tap that lifts a peg and the tap that drops or returns it; _savebutton
	 * holds the lifted hole meanwhile.
	 */
	public boolean _ismoveinprogress = false;
	/**
	 * When true, _button_click ignores every tap. The board starts locked and only Play, Demo and
	 * their edit radios unlock it.
	 */
	public boolean _isboardlocked = false;
	/**
	 * Separates jump play (true) from edit toggling (false) in _button_click; only the Play radio
	 * handler sets it true.
	 */
	public boolean _isplaymode = false;
	public boolean _isdemomode = false;
	/**
	 * When false, _b4xpage_menuclick refuses to open the menu. Entering a mode, About or QR clears
	 * it, and their quit or close handlers set it again.
	 */
	public boolean _isnavbarenabled = false;
	public int _savebutton = 0;
	/**
	 * Played rule numbers, pushed at indices 1.._rulestackpointer. Slot 0 is never written, so 15
	 * pushes fill the 16 slots.
	 */
	public short[] _rulestack = null;
	public short _rulestackpointer = 0;
	/**
	 * Per-level search registers. At each level they hold the hole being filled (_ixhole), the
	 * last rule tried into it (_ixmove) and the board before that move (_ixframe).
	 */
	public short[] _ixmove = null;
	public short[] _ixhole = null;
	public short[] _ixframe = null;
	public int _userpuzzlecount = 0;
	/**
	 * _baselevel is the hole count of the starting board, and _level is the current depth counted
	 * the same way, so a board with one peg is level 14.
	 */
	public short _baselevel = 0;
	public short _level = 0;
	/**
	 * _highestlevel with _highmove and _highframe keeps the deepest path the search reached; it is
	 * written to slot 0 when no full solution exists.
	 */
	public short _highestlevel = 0;
	public short[] _highmove = null;
	public short[] _highframe = null;
	/**
	 * True when the last search found no solution and slot 0 holds the best partial path instead.
	 */
	public boolean _bestfinishflag = false;
	/**
	 * The single empty hole of a 14-peg start, used to pick precomputed records; 0 when unset.
	 */
	public int _starthole = 0;
	/**
	 * Working files hold the records of the current database query, while _raf_rule and _raf_frame
	 * are the full internal copies. All of them are opened read-write and little-endian.
	 */
	public anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf_workingframe = null;
	public anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf_workingrule = null;
	public anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf_rule = null;
	public anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf_frame = null;
	public anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf_pegkeys = null;
	/**
	 * Database query filter on start and stop hole; 0 stands for ALL and accepts any hole.
	 */
	public int _startingpeg = 0;
	public int _stoppingpeg = 0;
	public long _searchpuzzlecounter = 0L;
	public int _searchstepcounter = 0;
	/**
	 * 1-based short index. In database mode it points into the working frame file; in demo mode it
	 * points into the selected frame array.
	 */
	public long _currentrecord = 0L;
	public boolean[] _buttonstate = null;
	public b4a.example3.customlistview _clvdbwheel_1 = null;
	public b4a.example3.customlistview _clvdbwheel_2 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblitem = null;
	public int _cvfont = 0;
	/**
	 * Positions in the two wheel lists. In the first list a position equals its hole number, with
	 * 0 meaning ALL.
	 */
	public int _dbstartix = 0;
	public int _dbstopix = 0;
	public com.evrato.pegmaster.b4xplusminus _plmdbpuzzleselect = null;
	public com.evrato.pegmaster.b4xplusminus _plmdbmoveselect = null;
	public anywheresoftware.b4a.objects.collections.List _dbwheelnumber1list = null;
	public anywheresoftware.b4a.objects.collections.List _dbwheelnumber2list = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlplm = null;
	/**
	 * _pegkeys[i] holds start hole * 100 + stop hole for record i of the rule and frame files;
	 * index 0 is unused.
	 */
	public short[] _pegkeys = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlanchorpanel = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnldbctls = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblsearchreadout = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlplayctls = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _imglogo = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _btnundo = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _rbplaymodereset = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _rbplaymodeedit = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _rbplaymodeplay = null;
	/**
	 * The board the user set up before starting play or demo; the reset and edit handlers restore
	 * it.
	 */
	public short _initialuserframe = 0;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblsolutionsremain = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblthumb = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnldemoctls = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnldemosubctls = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnldemoplm = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _rbdemomodeedit = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _rbdemomodedemo = null;
	public com.evrato.pegmaster.b4xplusminus _plmdemomoveselect = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lbldemoreadout = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _txaplayinfo = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblplayinfo = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _txademoinfo = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lbldemoinfo = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _cbplayhint1 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _cbplayhint2 = null;
	public com.evrato.pegmaster.b4xplusminus _plmdemopuzzleselect = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlpuzzleboard = null;
	public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlloading = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _btnquerydb = null;
	/**
	 * Cycled through 5..9 by _btnrandomindex_click; _btnrandomselect_click uses it to choose which
	 * short of a random record to show.
	 */
	public int _ixrandom = 0;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlrandom = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _btnrandomindex = null;
	/**
	 * In-memory copy/paste buffer holding one encoded frame. It starts at 0 and is never saved.
	 */
	public short _clipboard = 0;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlcopypaste = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _txvabout = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlabout = null;
	public anywheresoftware.b4a.phone.Phone.PhoneVibrate _phv = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btncloseaboutbox = null;
	public int _screenscale = 0;
	public anywheresoftware.b4a.objects.MediaPlayerWrapper _mplaysoundpickuppeg = null;
	public anywheresoftware.b4a.objects.MediaPlayerWrapper _mplaysoundputdownpeg = null;
	public anywheresoftware.b4a.objects.MediaPlayerWrapper _mplaysoundinvalidpeg = null;
	public anywheresoftware.b4a.objects.MediaPlayerWrapper _mplaysoundtogglepeg = null;
	public anywheresoftware.b4a.objects.MediaPlayerWrapper _mplaysoundwin = null;
	public com.evrato.pegmaster.b4xmainpage._bitboard _cb = null;
	/**
	 * Slot i holds solution i of the current search or of the loaded 14-peg records, up to
	 * _userpuzzlecount-1.
	 */
	public com.evrato.pegmaster.b4xmainpage._solutionrules[] _ruleset = null;
	public com.evrato.pegmaster.b4xmainpage._solutionframes[] _frameset = null;
	/**
	 * Frames found in this map make _moveloop back up instead of searching below them.
	 */
	public anywheresoftware.b4a.objects.collections.Map _nullframesmap = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lblloading = null;
	public anywheresoftware.b4a.objects.Accessibility.Accessibility2 _access = null;
	/**
	 * System font scale read at creation; menu, wheel and (when above 1) all page text sizes are
	 * divided by it.
	 */
	public double _fscale = 0;
	public b4a.example3.customlistview _clvmenuoptions = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlmenuoptionsclv = null;
	public b4a.example.dateutils _dateutils = null;
	public com.evrato.pegmaster.main _main = null;
	public com.evrato.pegmaster.zz _zz = null;
	public com.evrato.pegmaster.firebasemessaging _firebasemessaging = null;
	public com.evrato.pegmaster.starter _starter = null;
	public com.evrato.pegmaster.b4xpages _b4xpages = null;
	public com.evrato.pegmaster.b4xcollections _b4xcollections = null;
	public com.evrato.pegmaster.httputils2service _httputils2service = null;
	public com.evrato.pegmaster.xuiviewsutils _xuiviewsutils = null;

	/**
	 * Creates the BA context on first call and loads the sub table once per class. In shell mode
	 * _class_globals is invoked through reflection; otherwise class_globals is raised as an event.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.evrato.pegmaster.b4xmainpage");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", com.evrato.pegmaster.b4xmainpage.class).invoke(this, new Object[] {null});
			return;
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

/**
 * Shows the quick-start hint each time the page appears.
 */
public String  _b4xpage_appear() throws Exception{
_toast._show("Tap logo for quick start");
return "";
}
/**
 * Starts the resumable creation sequence. It runs at once up to its first Sleep, and the rest runs
 * when resume is called again.
 */
public void  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
ResumableSub_B4XPage_Created rsub = new ResumableSub_B4XPage_Created(this,_root1);
rsub.resume(ba, null);
}
/**
 * State machine for the resumable sub: each case is one step and state names the next one. A Sleep
 * or WaitFor returns from resume, which is later called again to continue at the saved state.
 */
public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
public ResumableSub_B4XPage_Created(com.evrato.pegmaster.b4xmainpage parent,anywheresoftware.b4a.objects.B4XViewWrapper _root1) {
this.parent = parent;
this._root1 = _root1;
}
com.evrato.pegmaster.b4xmainpage parent;
anywheresoftware.b4a.objects.B4XViewWrapper _root1;
anywheresoftware.b4j.object.JavaObject _jo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
parent._root = _root1;
anywheresoftware.b4a.keywords.Common.LogImpl("3720898",BA.NumberToString(parent._screensize),0);
if (true) break;

case 1:
//if
this.state = 8;
// Example: a size of 6.9 truncates to 6 and loads the phone layout. 7.0 to 7.99 truncate to 7 and
// take the 7-inch layout, and 8 or more take the 10-inch one.
if (parent._screensize<7) { 
this.state = 3;
}else if(parent._screensize==7) { 
this.state = 5;
}else {
this.state = 7;
}if (true) break;

case 3:
//C
this.state = 8;
parent._root.LoadLayout("PegMasterLayout",ba);
parent._txvabout.setTextSize((float) (14));
if (true) break;

case 5:
//C
this.state = 8;
parent._root.LoadLayout("PegMaster7inLayout",ba);
parent._txvabout.setTextSize((float) (20));
if (true) break;

case 7:
//C
this.state = 8;
parent._root.LoadLayout("PegMaster10inlayout",ba);
parent._txvabout.setTextSize((float) (28));
if (true) break;

case 8:
//C
this.state = 9;
;
parent._b4xpages._settitle(ba,parent,"Peg Master");
// Each secondary page is initialized before _addpage registers it under the layout name that
// _showpage later uses.
parent._page2._initialize(ba);
parent._b4xpages._addpage(ba,"PDFPrintLayout",(Object)(parent._page2));
parent._page3._initialize(ba);
parent._b4xpages._addpage(ba,"PDFViewLayout",(Object)(parent._page3));
parent._page4._initialize(ba);
parent._b4xpages._addpage(ba,"HelpLayout",(Object)(parent._page4));
parent._loadsoundfiles();
parent._nullframesmap.Initialize();
// Order matters. The master rule and frame files must reach internal storage before
// _loadfullworkingdb copies them into the working files. The key array must be loaded before any
// 14-peg start calls _fill14userfiles.
parent._loadrafrulerafframefiles();
parent._loadpegkeyarray();
parent._loadfullworkingdb();
parent._zz._readrules(ba);
parent._imglogo.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._toast._initialize(ba,parent._root);
parent._toast._durationms = (int) (1500);
if (true) break;

case 9:
//if
this.state = 14;
// Night mode gets a dark root, a darker board image and a yellow About text; light mode uses white
// and black with the light image.
if (parent._zz._isnightmode(ba)) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
//C
this.state = 14;
anywheresoftware.b4a.keywords.Common.LogImpl("3720933","dark",0);
parent._root.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (50),(int) (50)));
parent._imageview1.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"triangle(1425x1295)recropped_dark.png").getObject());
parent._pnlanchorpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (150),(int) (90),(int) (50)));
parent._pnlabout.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (112),(int) (128),(int) (144)));
parent._txvabout.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
if (true) break;

case 13:
//C
this.state = 14;
anywheresoftware.b4a.keywords.Common.LogImpl("3720942","light",0);
parent._root.setColor(parent._xui.Color_White);
parent._pnlanchorpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (245),(int) (222),(int) (179)));
parent._pnlabout.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent._txvabout.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent._imageview1.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"triangle(1425x1295)recropped.png").getObject());
if (true) break;

case 14:
//C
this.state = -1;
;
// Copies the root colour chosen above, so the copy/paste panel follows the light or dark theme.
parent._pnlcopypaste.setColor(parent._root.getColor());
parent._updatemenuitems();
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(ba);
// Calls Window.setStatusBarColor through JavaObject reflection on the activity context.
_jo.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("setStatusBarColor",new Object[]{anywheresoftware.b4a.keywords.Common.Colors.Red});
// The scale is read before _resetuserfontscale, which divides every text size on the page by it,
// and before _loadmenuoptions uses it.
parent._fscale = parent._access.GetUserFontScale();
parent._resetuserfontscale();
parent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._lblloading.setText(BA.ObjectToCharSequence("Initializing.."));
// The pause lets the Initializing overlay appear while control returns to the message loop.
// Resizing and the menu build run when resume continues at state 15.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1000));
this.state = 15;
return;
case 15:
//C
this.state = -1;
;
parent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._pageresize();
parent._loadmenuoptions();
if (true) break;

            }
        }
    }
}
/**
 * While a mode or dialog is open the menu stays closed, and the user gets a toast and a 300 ms
 * vibration instead.
 */
public String  _b4xpage_menuclick(String _tag) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_isnavbarenabled)) { 
_toast._show("Use X to exit mode first");
_phv.Vibrate(ba,(long) (300));
if (true) return "";
};
_pnlabout.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlmenuoptionsclv.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _btncloseaboutbox_click() throws Exception{
_pnlabout.setVisible(anywheresoftware.b4a.keywords.Common.False);
// About and QR clear the flag when _clvmenuoptions_itemclick opens them, so closing them lets the
// menu work again.
_isnavbarenabled = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public String  _btncloseqr_click() throws Exception{
_pnlqr.setVisible(anywheresoftware.b4a.keywords.Common.False);
_isnavbarenabled = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public String  _btncopy_click() throws Exception{
// Stores the current board as one 15-bit frame; nothing is written to the system clipboard.
_clipboard = _encodeframe();
_toast._show("Copied to clipboard");
return "";
}
public String  _btnpaste_click() throws Exception{
// Pasting before any copy decodes 0, which leaves every hole empty.
_decodeframe(_clipboard);
_statearrayrefreshesboard();
_toast._show("Pasted from clipboard");
return "";
}
public void  _btnquerydb_click() throws Exception{
ResumableSub_btnQueryDB_Click rsub = new ResumableSub_btnQueryDB_Click(this);
rsub.resume(ba, null);
}
/**
 * Runs the database query set on the two wheels: it resolves ALL to 0, shows a loading overlay,
 * rebuilds the working files, then resets both selectors to puzzle 1, step 0.
 */
public static class ResumableSub_btnQueryDB_Click extends BA.ResumableSub {
public ResumableSub_btnQueryDB_Click(com.evrato.pegmaster.b4xmainpage parent) {
this.parent = parent;
}
com.evrato.pegmaster.b4xmainpage parent;
String _s = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 6;
// The button text doubles as the loaded flag. After a query it reads DB Unlocked and further taps
// do nothing until a wheel click renames it.
if ((parent._btnquerydb.getText()).equals("DB Unlocked")) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
if (true) return ;
if (true) break;

case 6:
//C
this.state = 7;
_s = "";
_s = BA.ObjectToString(parent._dbwheelnumber1list.Get(parent._dbstartix));
if (true) break;

case 7:
//if
this.state = 12;
if (_s.equals("ALL")) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 12;
// "ALL" is stored as peg 0
_s = BA.NumberToString(0);
if (true) break;

case 12:
//C
this.state = 13;
;
// Wheel entries are strings parsed as double and truncated; e.g. "12" gives _startingpeg 12.
parent._startingpeg = (int) (Double.parseDouble(_s));
_s = BA.ObjectToString(parent._dbwheelnumber2list.Get(parent._dbstopix));
if (true) break;

case 13:
//if
this.state = 18;
if (_s.equals("ALL")) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 18;
_s = BA.NumberToString(0);
if (true) break;

case 18:
//C
this.state = 19;
;
parent._stoppingpeg = (int) (Double.parseDouble(_s));
parent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._lblloading.setText(BA.ObjectToCharSequence("Loading"+anywheresoftware.b4a.keywords.Common.CRLF+"database"));
// The pause lets the Loading overlay be drawn before the blocking file copy below.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1000));
this.state = 25;
return;
case 25:
//C
this.state = 19;
;
if (true) break;

case 19:
//if
this.state = 24;
// Both filters ALL copy the full files. Any other choice filters the records by peg key.
if (parent._startingpeg==0 && parent._stoppingpeg==0) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
//C
this.state = 24;
parent._loadfullworkingdb();
if (true) break;

case 23:
//C
this.state = 24;
parent._loadpartialworkingdb();
if (true) break;

case 24:
//C
this.state = -1;
;
parent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The selectors restart at step 0 of puzzle 1, matching the _currentrecord of 1 set by the load.
parent._plmdbmoveselect._setselectedvalue(0);
parent._searchstepcounter = (int) (0);
parent._plmdbpuzzleselect._setselectedvalue(1);
parent._searchpuzzlecounter = (long) (1);
parent._pnlplm.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._btnquerydb.setText(BA.ObjectToCharSequence("DB Unlocked"));
parent._btnquerydb.setTextColor(parent._xui.Color_ARGB((int) (245),(int) (245),(int) (245),(int) (0)));
if (true) break;

            }
        }
    }
}
/**
 * Leaves demo mode: shows the logo again, locks the board, re-enables the menu and puts back the
 * standard opening board.
 */
public String  _btnquitdemo_click() throws Exception{
_imglogo.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnlanchorpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnldemoctls.setVisible(anywheresoftware.b4a.keywords.Common.False);
_makedemoinfovisible(anywheresoftware.b4a.keywords.Common.False);
_isnavbarenabled = anywheresoftware.b4a.keywords.Common.True;
_isplaymode = anywheresoftware.b4a.keywords.Common.False;
_isdemomode = anywheresoftware.b4a.keywords.Common.False;
// 0x7ffe sets bits 1..14, so _decodeframe leaves hole 1 empty and pegs the other 14.
_decodeframe((short) (0x7ffe));
_statearrayrefreshesboard();
_isboardlocked = anywheresoftware.b4a.keywords.Common.True;
_pnlrandom.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlcopypaste.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _btnquitplay_click() throws Exception{
_isboardlocked = anywheresoftware.b4a.keywords.Common.True;
_imglogo.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnlanchorpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlplayctls.setVisible(anywheresoftware.b4a.keywords.Common.False);
_isnavbarenabled = anywheresoftware.b4a.keywords.Common.True;
_isplaymode = anywheresoftware.b4a.keywords.Common.False;
// An empty stack makes _btnundo_click return at once until new moves are pushed.
_rulestackpointer = (short) (0);
_decodeframe((short) (0x7ffe));
_statearrayrefreshesboard();
_pnlrandom.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlcopypaste.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _btnquitsearch_click() throws Exception{
_isboardlocked = anywheresoftware.b4a.keywords.Common.True;
_isnavbarenabled = anywheresoftware.b4a.keywords.Common.True;
_pnlanchorpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnldbctls.setVisible(anywheresoftware.b4a.keywords.Common.False);
_imglogo.setVisible(anywheresoftware.b4a.keywords.Common.True);
_decodeframe((short) (0x7ffe));
_statearrayrefreshesboard();
// Index 0 paints every button yellow unless one carries tag 0.
_colorizestartbutton((int) (0));
return "";
}
public String  _btnrandomindex_click() throws Exception{
// 9 + 1 becomes 10, which wraps to 5, so the index cycles 5, 6, 7, 8, 9.
_ixrandom = (int) (_ixrandom+1);
if (_ixrandom>9) { 
_ixrandom = (int) (5);};
_btnrandomindex.setText(BA.ObjectToCharSequence(_ixrandom));
return "";
}
public String  _btnrandomselect_click() throws Exception{
int _r = 0;
short _f = 0;
// pick a random 28-byte record, then the frame at the chosen step within it
_r = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (_raf_workingframe.getSize()/(double)28-1));
// Offset = (r-1)*28 + (15 - _ixrandom - 1)*2. With r 3 and _ixrandom 5 that is 56 + 18 = 74, the
// tenth short of the third record.
_f = _raf_workingframe.ReadShort((long) ((_r-1L)*28L+(_buttoncount-_ixrandom-1)*2));
_decodeframe(_f);
_statearrayrefreshesboard();
return "";
}
public String  _btnundo_click() throws Exception{
short _rule = 0;
int _pegcount = 0;
if (_rulestackpointer==0) { 
if (true) return "";};
// Pop: read the rule at the top and then lower the pointer. The reversal restores the lifted and
// jumped pegs and empties the landing hole.
_rule = _rulestack[_rulestackpointer];
_rulestackpointer = (short) (_rulestackpointer-1);
if (_rulestackpointer==0) { 
_btnundo.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
_buttonstate[_zz._pickuppeg[(int) (_rule)]] = anywheresoftware.b4a.keywords.Common.True;
_buttonstate[_zz._jumpoverpeg[(int) (_rule)]] = anywheresoftware.b4a.keywords.Common.True;
_buttonstate[_zz._putdownpeg[(int) (_rule)]] = anywheresoftware.b4a.keywords.Common.False;
_statearrayrefreshesboard();
// Counted after the move is reversed, so this is the peg count of the restored board.
_pegcount = _countpegs();
// Back at a single-hole start, the precomputed records for _starthole replace a fresh search, as
// in the Play radio handler, and undo is disabled.
if (_pegcount==14) { 
_fill14userfiles(_starthole);
_baselevel = (short) (1);
_level = _baselevel;
_hint1display(_userpuzzlecount);
_btnundo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
}else {
_findusersolutions();
 };
return "";
}
public void  _button_click() throws Exception{
ResumableSub_Button_Click rsub = new ResumableSub_Button_Click(this);
rsub.resume(ba, null);
}
/**
 * Handles a board tap. In edit mode it toggles the hole. In play mode the first tap lifts a peg
 * that has a legal jump, a tap on the same hole puts it back, and a tap elsewhere completes the
 * jump if a rule matches, then re-runs the solution search.
 */
public static class ResumableSub_Button_Click extends BA.ResumableSub {
public ResumableSub_Button_Click(com.evrato.pegmaster.b4xmainpage parent) {
this.parent = parent;
}
com.evrato.pegmaster.b4xmainpage parent;
anywheresoftware.b4a.objects.LabelWrapper _btn = null;
int _btnindex = 0;
int _validrule = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 6;
if (parent._isboardlocked) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
if (true) return ;
if (true) break;

case 6:
//C
this.state = 7;
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_btn = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// The tapped view's tag is used as the hole index into _buttonstate.
_btnindex = (int)(BA.ObjectToNumber(_btn.getTag()));
if (true) break;

case 7:
//if
this.state = 10;
if (anywheresoftware.b4a.keywords.Common.Not(parent._isplaymode)) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
parent._toggleboardbutton(_btnindex);
if (true) return ;
if (true) break;

case 10:
//if
this.state = 23;
if (anywheresoftware.b4a.keywords.Common.Not(parent._ismoveinprogress)) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
if (true) break;

case 13:
//if
this.state = 18;
// A first tap on an empty hole does nothing.
if (anywheresoftware.b4a.keywords.Common.Not(parent._buttonstate[_btnindex])) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 18;
if (true) return ;
if (true) break;

case 18:
//C
this.state = 19;
;
if (true) break;

case 19:
//if
this.state = 22;
// A peg with no jump available is refused with the invalid sound (code 5), and no move starts.
if (anywheresoftware.b4a.keywords.Common.Not(parent._legalmovesavailable(_btnindex))) { 
this.state = 21;
}if (true) break;

case 21:
//C
this.state = 22;
parent._playselectesound((Object)(_btn.getObject()),(int) (5));
if (true) return ;
if (true) break;

case 22:
//C
this.state = 23;
;
parent._ismoveinprogress = anywheresoftware.b4a.keywords.Common.True;
parent._savebutton = _btnindex;
// The lift is shown by toggling the hole empty; _returnlegalmoverulenumber relies on this and
// checks only the jumped and landing holes.
parent._toggleboardbutton(_btnindex);
parent._playselectesound((Object)(_btn.getObject()),(int) (3));
if (true) return ;
if (true) break;

case 23:
//if
this.state = 26;
// Tapping the lifted hole again puts the peg back and cancels the move.
if (_btnindex==parent._savebutton) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 26;
parent._toggleboardbutton(_btnindex);
parent._ismoveinprogress = anywheresoftware.b4a.keywords.Common.False;
parent._playselectesound((Object)(_btn.getObject()),(int) (6));
if (true) return ;
if (true) break;

case 26:
//C
this.state = 27;
;
_validrule = parent._returnlegalmoverulenumber(parent._savebutton,_btnindex);
if (true) break;

case 27:
//if
this.state = 30;
// No rule joins these holes, or the jump is blocked, so the peg returns to _savebutton.
if (_validrule==0) { 
this.state = 29;
}if (true) break;

case 29:
//C
this.state = 30;
parent._toggleboardbutton(parent._savebutton);
parent._ismoveinprogress = anywheresoftware.b4a.keywords.Common.False;
parent._playselectesound((Object)(_btn.getObject()),(int) (5));
if (true) return ;
if (true) break;

case 30:
//C
this.state = 31;
;
parent._playselectesound((Object)(_btn.getObject()),(int) (4));
// The pickup hole is already empty from the lift, so only the jumped peg is removed and the
// landing hole filled.
parent._buttonstate[parent._zz._jumpoverpeg[_validrule]] = anywheresoftware.b4a.keywords.Common.False;
parent._buttonstate[parent._zz._putdownpeg[_validrule]] = anywheresoftware.b4a.keywords.Common.True;
parent._statearrayrefreshesboard();
parent._ismoveinprogress = anywheresoftware.b4a.keywords.Common.False;
// Pre-increment push: the first move lands in _rulestack[1], matching _btnundo_click, which reads
// before it decrements.
parent._rulestackpointer = (short) (parent._rulestackpointer+1);
parent._btnundo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent._rulestack[parent._rulestackpointer] = (short) (_validrule);
parent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._lblloading.setText(BA.ObjectToCharSequence("Recalculating.."));
// The pause lets the Recalculating overlay appear before the blocking search in
// _findusersolutions.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1000));
this.state = 35;
return;
case 35:
//C
this.state = 31;
;
parent._findusersolutions();
parent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 31:
//if
this.state = 34;
// _findusersolutions sets _level to the hole count even when it skips the search, so 14 holes (one
// peg left) means solved: -1 shows the solved hint and code 1 plays the win sound.
if (parent._level==14) { 
this.state = 33;
}if (true) break;

case 33:
//C
this.state = 34;
parent._hint1display((int) (-1));
parent._playselectesound((Object)(_btn.getObject()),(int) (1));
if (true) break;

case 34:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Ignored outside play mode; the Play radio handler reads the box itself when play starts.
 */
public String  _cbplayhint1_checkedchange(boolean _checked) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_isplaymode)) { 
if (true) return "";};
_makesolutionsvisible(_checked);
return "";
}
public String  _cbplayhint2_checkedchange(boolean _checked) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_isplaymode)) { 
if (true) return "";};
_makeplayinfovisible(_checked);
return "";
}
/**
 * Runs once from innerInitialize and gives every field its starting value. Device width, height,
 * size and scale are read here, so they describe the screen at creation.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pnlqr = new anywheresoftware.b4a.objects.B4XViewWrapper();
_page2 = new com.evrato.pegmaster.b4xpdfprintpage();
_page3 = new com.evrato.pegmaster.b4xpdfviewpage();
_page4 = new com.evrato.pegmaster.b4xhelppage();
_toast = new com.evrato.pegmaster.bctoast();
_devicewidth = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Width);
_deviceheight = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Height);
_screensize = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).getApproximateScreenSize());
_button1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_button2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_button3 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_button4 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_button5 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_button6 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_button7 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_button8 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_button9 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_button10 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_button11 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_button12 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_button13 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_button14 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_button15 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_buttoncount = (int) (15);
_demopuzzlecounter = (short) (0);
_demostepcounter = (short) (0);
_ismoveinprogress = anywheresoftware.b4a.keywords.Common.False;
_isboardlocked = anywheresoftware.b4a.keywords.Common.True;
_isplaymode = anywheresoftware.b4a.keywords.Common.False;
_isdemomode = anywheresoftware.b4a.keywords.Common.False;
_isnavbarenabled = anywheresoftware.b4a.keywords.Common.True;
_savebutton = (int) (0);
// 16 slots: index 0 is unused, leaving room for 15 pushes.
_rulestack = new short[(int) (16)];
_rulestackpointer = (short) (0);
_ixmove = new short[(int) (_buttoncount+1)];
_ixhole = new short[(int) (_buttoncount+1)];
_ixframe = new short[(int) (_buttoncount+1)];
_userpuzzlecount = (int) (0);
_baselevel = (short) (0);
_level = (short) (0);
_highestlevel = (short) (0);
_highmove = new short[(int) (_buttoncount+1)];
_highframe = new short[(int) (_buttoncount+1)];
_bestfinishflag = anywheresoftware.b4a.keywords.Common.False;
_starthole = (int) (0);
_raf_workingframe = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf_workingrule = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf_rule = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf_frame = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf_pegkeys = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_startingpeg = (int) (0);
_stoppingpeg = (int) (0);
_searchpuzzlecounter = (long) (0);
_searchstepcounter = (int) (0);
_currentrecord = 0L;
_buttonstate = new boolean[(int) (_buttoncount+1)];
_clvdbwheel_1 = new b4a.example3.customlistview();
_clvdbwheel_2 = new b4a.example3.customlistview();
_lblitem = new anywheresoftware.b4a.objects.B4XViewWrapper();
_cvfont = (int) (20);
_dbstartix = (int) (0);
_dbstopix = (int) (0);
_plmdbpuzzleselect = new com.evrato.pegmaster.b4xplusminus();
_plmdbmoveselect = new com.evrato.pegmaster.b4xplusminus();
_dbwheelnumber1list = new anywheresoftware.b4a.objects.collections.List();
_dbwheelnumber2list = new anywheresoftware.b4a.objects.collections.List();
_pnlplm = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Index 0 is unused; _loadpegkeyarray fills indices 1..438998 from the key file.
_pegkeys = new short[(int) (438999)];
_pnlanchorpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnldbctls = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblsearchreadout = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlplayctls = new anywheresoftware.b4a.objects.B4XViewWrapper();
_imglogo = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnundo = new anywheresoftware.b4a.objects.B4XViewWrapper();
_rbplaymodereset = new anywheresoftware.b4a.objects.B4XViewWrapper();
_rbplaymodeedit = new anywheresoftware.b4a.objects.B4XViewWrapper();
_rbplaymodeplay = new anywheresoftware.b4a.objects.B4XViewWrapper();
_initialuserframe = (short) (0);
_lblsolutionsremain = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblthumb = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnldemoctls = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnldemosubctls = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnldemoplm = new anywheresoftware.b4a.objects.B4XViewWrapper();
_rbdemomodeedit = new anywheresoftware.b4a.objects.B4XViewWrapper();
_rbdemomodedemo = new anywheresoftware.b4a.objects.B4XViewWrapper();
_plmdemomoveselect = new com.evrato.pegmaster.b4xplusminus();
_lbldemoreadout = new anywheresoftware.b4a.objects.B4XViewWrapper();
_txaplayinfo = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblplayinfo = new anywheresoftware.b4a.objects.B4XViewWrapper();
_txademoinfo = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbldemoinfo = new anywheresoftware.b4a.objects.B4XViewWrapper();
_cbplayhint1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_cbplayhint2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_plmdemopuzzleselect = new com.evrato.pegmaster.b4xplusminus();
_pnlpuzzleboard = new anywheresoftware.b4a.objects.B4XViewWrapper();
_progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_pnlloading = new anywheresoftware.b4a.objects.PanelWrapper();
_btnquerydb = new anywheresoftware.b4a.objects.B4XViewWrapper();
_ixrandom = (int) (5);
_pnlrandom = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnrandomindex = new anywheresoftware.b4a.objects.B4XViewWrapper();
_clipboard = (short) (0);
_pnlcopypaste = new anywheresoftware.b4a.objects.B4XViewWrapper();
_imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_txvabout = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlabout = new anywheresoftware.b4a.objects.B4XViewWrapper();
_phv = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_btncloseaboutbox = new anywheresoftware.b4a.objects.ButtonWrapper();
_screenscale = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale);
_mplaysoundpickuppeg = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mplaysoundputdownpeg = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mplaysoundinvalidpeg = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mplaysoundtogglepeg = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mplaysoundwin = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_cb = new com.evrato.pegmaster.b4xmainpage._bitboard();
// 100000 preallocated slots. _savemoves stores at indices 0..99999 and warns instead of storing
// once they are used.
_ruleset = new com.evrato.pegmaster.b4xmainpage._solutionrules[(int) (100000)];
{
int d0 = _ruleset.length;
for (int i0 = 0;i0 < d0;i0++) {
_ruleset[i0] = new com.evrato.pegmaster.b4xmainpage._solutionrules();
}
}
;
_frameset = new com.evrato.pegmaster.b4xmainpage._solutionframes[(int) (100000)];
{
int d0 = _frameset.length;
for (int i0 = 0;i0 < d0;i0++) {
_frameset[i0] = new com.evrato.pegmaster.b4xmainpage._solutionframes();
}
}
;
_nullframesmap = new anywheresoftware.b4a.objects.collections.Map();
_lblloading = new anywheresoftware.b4a.objects.B4XViewWrapper();
_access = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
_fscale = 0;
_clvmenuoptions = new b4a.example3.customlistview();
_pnlmenuoptionsclv = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
/**
 * Clears bit n-1. Bit.Not yields an int with all high bits set, and the short cast keeps the low
 * 16, so n 3 ANDs the board with ...1111011.
 */
public String  _clearpeg(com.evrato.pegmaster.b4xmainpage._bitboard _c,int _n) throws Exception{
_c.bits = (short) (anywheresoftware.b4a.keywords.Common.Bit.And(_c.bits,anywheresoftware.b4a.keywords.Common.Bit.Not(anywheresoftware.b4a.keywords.Common.Bit.ShiftLeft((int) (1),(int) (_n-1)))));
return "";
}
/**
 * Selecting a start hole rebuilds the stop list for it, redraws both wheels, marks the start
 * button green and relocks the query.
 */
public String  _clvdbwheel_1_itemclick(int _index,Object _value) throws Exception{
_clvdbwheel_1._scrolltoitem(_index);
_loaddblist2(_index);
_loaddigitwheels();
_dbstartix = _index;
_dbstopix = (int) (0);
_colorizestartbutton(_index);
// A specific start hole has no ALL entry in the stop list, so the first stop is selected
// automatically. For start 0 the stop wheel stays at ALL.
if ((_dbwheelnumber2list.Get(_dbstopix)).equals((Object)("ALL")) == false) { 
_clvdbwheel_2_itemclick((int) (0),(Object)(0));
 };
// 0x7fff sets all 15 bits, so every hole shows a peg while a query is being set up.
_decodeframe((short) (0x7fff));
_statearrayrefreshesboard();
_pnlplm.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblsearchreadout.setText(BA.ObjectToCharSequence("Unknown"));
// Renaming the button re-arms _btnquerydb_click, which does nothing while it reads DB Unlocked.
_btnquerydb.setText(BA.ObjectToCharSequence("Unlock DB"));
_btnquerydb.setTextColor(_xui.Color_ARGB((int) (245),(int) (245),(int) (245),(int) (255)));
return "";
}
/**
 * The list value, not the position, is the stop hole. E.g. after start 6 the list is 2, 6, 8, 11,
 * 14, and position 2 paints hole 8 red.
 */
public String  _clvdbwheel_2_itemclick(int _index,Object _value) throws Exception{
_dbstopix = _index;
if ((_dbwheelnumber2list.Get(_dbstopix)).equals((Object)("ALL")) == false) { 
// Repainting the start first clears any earlier red stop back to yellow while keeping the green
// start.
_colorizestartbutton(_dbstartix);
_colorizestopbutton((int)(BA.ObjectToNumber(_dbwheelnumber2list.Get(_dbstopix))));
 };
_decodeframe((short) (0x7fff));
_statearrayrefreshesboard();
_lblsearchreadout.setText(BA.ObjectToCharSequence("Unknown"));
_btnquerydb.setText(BA.ObjectToCharSequence("Unlock DB"));
_btnquerydb.setTextColor(_xui.Color_Red);
_pnlplm.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public void  _clvmenuoptions_itemclick(int _index,Object _value) throws Exception{
ResumableSub_CLVMenuOptions_ItemClick rsub = new ResumableSub_CLVMenuOptions_ItemClick(this,_index,_value);
rsub.resume(ba, null);
}
/**
 * Dispatches a menu choice. It hides the menu first, and for USER GUIDE it suspends on a
 * three-button dialog before opening the matching PDF page.
 */
public static class ResumableSub_CLVMenuOptions_ItemClick extends BA.ResumableSub {
public ResumableSub_CLVMenuOptions_ItemClick(com.evrato.pegmaster.b4xmainpage parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
com.evrato.pegmaster.b4xmainpage parent;
int _index;
Object _value;
int _result = 0;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbuilder = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
parent._pnlmenuoptionsclv.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 1:
//select
this.state = 26;
// Positions follow the list built in _loadmenuoptions: 0 PLAY, 1 DEMO, 2 DATABASE, 3 Help, 4 USER
// GUIDE, 5 About, 6 QR Code, 7 Rate. 8 Cancel has no case and only hides the menu.
switch (_index) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 7;
if (true) break;
}
case 3: {
this.state = 9;
if (true) break;
}
case 4: {
this.state = 11;
if (true) break;
}
case 5: {
this.state = 21;
if (true) break;
}
case 6: {
this.state = 23;
if (true) break;
}
case 7: {
this.state = 25;
if (true) break;
}
}
if (true) break;

case 3:
//C
this.state = 26;
parent._play();
if (true) break;

case 5:
//C
this.state = 26;
parent._demo();
if (true) break;

case 7:
//C
this.state = 26;
parent._dbsearch();
if (true) break;

case 9:
//C
this.state = 26;
parent._b4xpages._showpage(ba,"HelpLayout");
if (true) break;

case 11:
//C
this.state = 12;
// VIEW is the positive button, CANCEL the cancel button and PRINT the negative button, matched
// below against DialogResponse.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Select VIEW or PRINT"),BA.ObjectToCharSequence("User Guide (Night Mode not available)"),"VIEW","CANCEL","PRINT",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),ba,anywheresoftware.b4a.keywords.Common.True);
// Suspends until msgbox_result fires; resume then receives the pressed button's code in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 27;
return;
case 27:
//C
this.state = 12;
_result = (Integer) result[0];
;
if (true) break;

case 12:
//if
this.state = 19;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 14;
}else if(_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 16;
}else if(_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
this.state = 18;
}if (true) break;

case 14:
//C
this.state = 19;
parent._b4xpages._showpage(ba,"PDFViewLayout");
if (true) break;

case 16:
//C
this.state = 19;
if (true) break;

case 18:
//C
this.state = 19;
parent._b4xpages._showpage(ba,"PDFPrintLayout");
if (true) break;

case 19:
//C
this.state = 26;
;
parent._isnavbarenabled = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 21:
//C
this.state = 26;
// About and QR keep the menu disabled until their close buttons re-enable it.
parent._isnavbarenabled = anywheresoftware.b4a.keywords.Common.False;
_sbuilder = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbuilder.Initialize();
_sbuilder.Append(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"aboutpegmaster.txt"));
parent._txvabout.setText(BA.ObjectToCharSequence(_sbuilder.getObject()));
parent._pnlabout.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 23:
//C
this.state = 26;
parent._isnavbarenabled = anywheresoftware.b4a.keywords.Common.False;
parent._pnlqr.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 25:
//C
this.state = 26;
// Opens the app's store page through an ACTION_VIEW intent; no result is awaited.
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id=com.evrato.pegmaster&hl=en_US");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 26:
//C
this.state = -1;
;
parent._pnlmenuoptionsclv.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

            }
        }
    }
}
/**
 * Marks hole ix green by comparing each view's tag with ix and paints every other hole yellow.
 */
public String  _colorizestartbutton(int _ix) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _r = null;
anywheresoftware.b4a.objects.B4XViewWrapper[] _buttons = null;
int _i = 0;
_r = new anywheresoftware.b4a.objects.B4XViewWrapper();
_buttons = new anywheresoftware.b4a.objects.B4XViewWrapper[]{_button1,_button2,_button3,_button4,_button5,_button6,_button7,_button8,_button9,_button10,_button11,_button12,_button13,_button14,_button15};
{
final int step5 = 1;
final int limit5 = (int) (14);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_r = _buttons[_i];
if (_ix==(double)(BA.ObjectToNumber(_r.getTag()))) { 
_r.setTextColor(_xui.Color_ARGB((int) (255),(int) (0),(int) (128),(int) (0)));
 }else {
_r.setTextColor(_xui.Color_Yellow);
 };
 }
};
return "";
}
/**
 * Marks hole ix red; other holes turn yellow unless already green, so the start marker survives.
 */
public String  _colorizestopbutton(int _ix) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _r = null;
anywheresoftware.b4a.objects.B4XViewWrapper[] _buttons = null;
int _i = 0;
_r = new anywheresoftware.b4a.objects.B4XViewWrapper();
_buttons = new anywheresoftware.b4a.objects.B4XViewWrapper[]{_button1,_button2,_button3,_button4,_button5,_button6,_button7,_button8,_button9,_button10,_button11,_button12,_button13,_button14,_button15};
{
final int step5 = 1;
final int limit5 = (int) (14);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_r = _buttons[_i];
if (_ix==(double)(BA.ObjectToNumber(_r.getTag()))) { 
_r.setTextColor(_xui.Color_Red);
 }else {
// keep the green start marker
if (_r.getTextColor()!=_xui.Color_ARGB((int) (255),(int) (0),(int) (128),(int) (0))) { 
_r.setTextColor(_xui.Color_Yellow);
 };
 };
 }
};
return "";
}
/**
 * Counts true entries in _buttonstate[1..15]. 15 means the board has no hole, which both
 * mode-start handlers reject.
 */
public int  _countpegs() throws Exception{
int _npegs = 0;
int _i = 0;
_npegs = (int) (0);
{
final int step2 = 1;
final int limit2 = _buttoncount;
_i = (int) (1) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (_buttonstate[_i]==anywheresoftware.b4a.keywords.Common.True) { 
_npegs = (int) (_npegs+1);};
 }
};
if (true) return _npegs;
return 0;
}
/**
 * Enters database mode: full board shown, wheels filled with ALL and all holes, the board and menu
 * locked, and the query relocked at puzzle 1, step 0.
 */
public String  _dbsearch() throws Exception{
_imglogo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlanchorpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnldbctls.setVisible(anywheresoftware.b4a.keywords.Common.True);
_decodeframe((short) (0x7fff));
_statearrayrefreshesboard();
_loaddblist1();
_loaddblist2((int) (0));
_loaddigitwheels();
_isboardlocked = anywheresoftware.b4a.keywords.Common.True;
_isnavbarenabled = anywheresoftware.b4a.keywords.Common.False;
_clvdbwheel_1._scrolltoitem((int) (0));
_btnquerydb.setText(BA.ObjectToCharSequence("Unlock DB"));
_btnquerydb.setTextColor(_xui.Color_ARGB((int) (245),(int) (245),(int) (245),(int) (255)));
_lblsearchreadout.setText(BA.ObjectToCharSequence("Unknown"));
_plmdbmoveselect._setselectedvalue(0);
_searchstepcounter = (int) (0);
_plmdbpuzzleselect._setselectedvalue(1);
_searchpuzzlecounter = (long) (1);
_pnlplm.setVisible(anywheresoftware.b4a.keywords.Common.False);
_dbstartix = (int) (0);
_dbstopix = (int) (0);
return "";
}
/**
 * Repeated %2 and halving read the bits from low to high; e.g. frame 5 (binary 101) pegs holes 1
 * and 3 and empties the rest. The short cast truncates each halving.
 */
public String  _decodeframe(short _frame) throws Exception{
int _i = 0;
// bit (i-1) of the frame holds the peg state of button i
{
final int step2 = 1;
final int limit2 = _buttoncount;
_i = (int) (1) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_buttonstate[_i] = _frame%2!=0;
_frame = (short) (_frame/(double)2);
 }
};
return "";
}
/**
 * Enters demo editing: the board unlocks while _isplaymode stays false, so taps only toggle holes.
 * The random and copy/paste panels are offered.
 */
public String  _demo() throws Exception{
_imglogo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlanchorpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnldemoctls.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnldemosubctls.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnldemoplm.setVisible(anywheresoftware.b4a.keywords.Common.False);
_isnavbarenabled = anywheresoftware.b4a.keywords.Common.False;
_isplaymode = anywheresoftware.b4a.keywords.Common.False;
_isdemomode = anywheresoftware.b4a.keywords.Common.True;
_isboardlocked = anywheresoftware.b4a.keywords.Common.False;
_decodeframe((short) (0x7fff));
_statearrayrefreshesboard();
_currentrecord = (long) (1);
_rbdemomodeedit.setChecked(anywheresoftware.b4a.keywords.Common.True);
_pnlrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnlcopypaste.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public short  _encodecbframe() throws Exception{
if (true) return _cb.bits;
return (short) 0;
}
/**
 * Sums 2^(i-1) for each pegged hole, the inverse of _decodeframe; all 15 pegged gives 32767
 * (0x7fff), and holes 1 and 3 alone give 5.
 */
public short  _encodeframe() throws Exception{
int _i = 0;
short _f = 0;
_f = (short) (0);
{
final int step3 = 1;
final int limit3 = _buttoncount;
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (_buttonstate[_i]==anywheresoftware.b4a.keywords.Common.True) { 
_f = (short) (_f+anywheresoftware.b4a.keywords.Common.Power(2,(_i-1)));
 };
 }
};
if (true) return _f;
return (short) 0;
}
/**
 * Instead of searching, collects the precomputed records whose peg key has start hole ix. Rules
 * are copied unchanged, and frames get two zero bytes in front so file short k sits at index k+1,
 * matching the level-indexed layout of _savemoves.
 */
public String  _fill14userfiles(int _ix) throws Exception{
long _i = 0L;
short _startpegreading = 0;
byte[] _b2 = null;
byte[] _b = null;
byte[] _f2 = null;
int _k = 0;
_userpuzzlecount = (int) (0);
{
final long step2 = 1;
// Scans every key, since records for one start hole may lie anywhere in the files; record i sits
// at byte offset 28*(i-1).
final long limit2 = _pegkeys.length-1;
_i = (long) (1) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_startpegreading = _pegkeys[(int)(_i)];
// the hundreds part of a peg key is the start hole
_startpegreading = (short) (_startpegreading-(_startpegreading%100));
_startpegreading = (short) (_startpegreading/(double)100);
// Example: key 713 becomes 700 once its remainder is removed, and 700/100 gives start hole 7.
if (_startpegreading==_ix) { 
_ruleset[_userpuzzlecount].Initialize();
_frameset[_userpuzzlecount].Initialize();
_b2 = new byte[(int)(28)];
_raf_rule.ReadBytes(_b2,(int) (0),_b2.length,(long) (28*(_i-1)));
_ruleset[_userpuzzlecount].rulebytes = _b2;
_b = new byte[(int)(28)];
_raf_frame.ReadBytes(_b,(int) (0),_b.length,(long) (28*(_i-1)));
// two leading empty bytes shift the stored frames by one level
_f2 = new byte[(int)(28+2)];
_f2[(int) (0)] = (byte) (0);
_f2[(int) (1)] = (byte) (0);
{
final int step18 = 1;
final int limit18 = (int) (27);
_k = (int) (0) ;
for (;_k <= limit18 ;_k = _k + step18 ) {
_f2[(int) (_k+2)] = _b[_k];
 }
};
_frameset[_userpuzzlecount].framebytes = _f2;
_userpuzzlecount = (int) (_userpuzzlecount+1);
 };
 }
};
// These records are full solutions, so the best-finish flag is cleared; _baselevel 1 makes
// _recordanalysistext read the first move at short 1.
_bestfinishflag = anywheresoftware.b4a.keywords.Common.False;
_baselevel = (short) (1);
_recordanalysistext();
return "";
}
/**
 * Solves the board shown in _buttonstate from scratch: resets the per-level registers, copies the
 * board into _cb and runs the depth-first search. It reports a best finish when nothing solves it,
 * then refreshes the analysis text and, in play mode, the hint.
 */
public String  _findusersolutions() throws Exception{
int _i = 0;
short _l = 0;
_userpuzzlecount = (int) (0);
{
final int step2 = 1;
final int limit2 = _buttoncount;
_i = (int) (1) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_ixhole[_i] = (short) (0);
_ixmove[_i] = (short) (0);
_ixframe[_i] = (short) (0);
 }
};
_cb.Initialize();
// _baselevel starts at 15 and drops once per peg, ending as the hole count; 12 pegs give level 3.
_baselevel = (short) (_buttoncount);
{
final int step9 = 1;
final int limit9 = _buttoncount;
_i = (int) (1) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
if (_buttonstate[_i]) { 
_setpeg(_cb,_i);
_baselevel = (short) (_baselevel+-1);
 };
 }
};
_level = _baselevel;
// Level 0 (no hole) or 14 (one peg) skips the search, and _userpuzzlecount stays 0.
if ((_level!=0) && (_level<=13)) { 
_highestlevel = _level;
// Each _holeloop picks a hole or backtracks, and each _moveloop tries one jump into the picked
// hole. The loop ends when _holeloop runs out of holes at the base level.
while (_holeloop()) {
_moveloop();
 }
;
_bestfinishflag = anywheresoftware.b4a.keywords.Common.False;
if (_userpuzzlecount==0) { 
_bestfinishflag = anywheresoftware.b4a.keywords.Common.True;
// Slot 0 receives the deepest path found, with the user's own starting board as its base-level
// frame.
_highframe[_baselevel] = _initialuserframe;
_savehighmoves();
// Pegs left at the best finish; e.g. _highestlevel 12 gives 15 - 12 = 3.
_l = (short) (_buttoncount-_highestlevel);
if (_isdemomode==anywheresoftware.b4a.keywords.Common.True) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Best finish: "+BA.NumberToString(_l)+" pegs remaining."),BA.ObjectToCharSequence(""));
 }else {
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Best finish: "+BA.NumberToString(_l)+" pegs remaining."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Run this setup (Copy/Paste) in DEMO Mode for more info."),BA.ObjectToCharSequence(""));
 };
_makesolutionsvisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Starts at the base level, the index of the starting frame in the level-indexed frame arrays.
_currentrecord = _baselevel;
_recordanalysistext();
if (_isplaymode==anywheresoftware.b4a.keywords.Common.True) { 
_hint1display(_userpuzzlecount);};
 };
return "";
}
/**
 * E.g. (7, 40) gives "40 solutions end at location 7".
 */
public String  _getbottomstring(short _ix,int _n) throws Exception{
if (true) return BA.NumberToString(_n)+" solutions end at location "+BA.NumberToString(_ix);
return "";
}
/**
 * One line per first move: the count, a tab, then the rule's pickup, jumped and landing holes from
 * the rule tables in _zz.
 */
public String  _gettopstring(short _ix,long _n) throws Exception{
if (true) return BA.NumberToString(_n)+" solutions:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((9))))+BA.NumberToString(_zz._pickuppeg[_ix])+"  over "+BA.NumberToString(_zz._jumpoverpeg[_ix])+"  to "+BA.NumberToString(_zz._putdownpeg[_ix]);
return "";
}
public String  _hint1display(int _n) throws Exception{
// n < 0: solved, n > 0: solutions remain, 0: none found
if ((_n<0)) { 
// The solved and remaining cases share one glyph, while the none-found case uses another.
_lblthumb.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((61575)))));
_lblthumb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_lblsolutionsremain.setText(BA.ObjectToCharSequence("SOLVED !"));
_lblsolutionsremain.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 }else {
if (_n>0) { 
_lblthumb.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((61575)))));
_lblthumb.setTextColor(_xui.Color_ARGB((int) (255),(int) (0),(int) (128),(int) (0)));
_lblsolutionsremain.setText(BA.ObjectToCharSequence("Solutions Remain"));
_lblsolutionsremain.setTextColor(_xui.Color_ARGB((int) (255),(int) (0),(int) (128),(int) (0)));
 }else {
_lblthumb.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((61576)))));
_lblthumb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_lblsolutionsremain.setText(BA.ObjectToCharSequence("NO Solutions Found"));
_lblsolutionsremain.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 };
return "";
}
/**
 * Advances _ixhole[_level] to the next empty hole above it and returns true. When none is left, it
 * backtracks one level by reversing the move stored there and also returns true, so _moveloop next
 * tries later rules into that level's hole. It returns false only when the base level runs out of
 * holes, which ends the search.
 */
public boolean  _holeloop() throws Exception{
short _k = 0;
_k = 0;
{
final int step2 = 1;
final int limit2 = _buttoncount;
_k = (short) (1) ;
for (;_k <= limit2 ;_k = (short) (_k + step2 ) ) {
if (anywheresoftware.b4a.keywords.Common.Not(_ispegset(_cb,_k)) && (_k>_ixhole[_level])) { 
_ixhole[_level] = _k;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
// no further hole on this level: step back one level and undo its move
if ((_k>_buttoncount) && (_level>_baselevel)) { 
// Clearing this level's hole index makes the next visit to the level scan again from hole 1.
_ixhole[_level] = (short) (0);
_level = (short) (_level-1);
_setpeg(_cb,_zz._pickuppeg[_ixmove[_level]]);
_setpeg(_cb,_zz._jumpoverpeg[_ixmove[_level]]);
_clearpeg(_cb,_zz._putdownpeg[_ixmove[_level]]);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Quick start: a logo tap closes the menu and enters play editing directly.
 */
public String  _imglogo_click() throws Exception{
_pnlmenuoptionsclv.setVisible(anywheresoftware.b4a.keywords.Common.False);
_play();
_toast._show("PLAY MODE selected");
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Tests bit n-1; hole 15 uses bit 14 (16384), which still fits the short.
 */
public boolean  _ispegset(com.evrato.pegmaster.b4xmainpage._bitboard _c,int _n) throws Exception{
if (true) return (anywheresoftware.b4a.keywords.Common.Bit.And(_c.bits,anywheresoftware.b4a.keywords.Common.Bit.ShiftLeft((int) (1),(int) (_n-1))))!=0;
return false;
}
/**
 * Scans rules 1..36 for one that lifts from hole r, with a peg in the jumped hole and an empty
 * landing hole. The caller has already required a peg at r.
 */
public boolean  _legalmovesavailable(int _r) throws Exception{
short _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (36);
_i = (short) (1) ;
for (;_i <= limit2 ;_i = (short) (_i + step2 ) ) {
if (_zz._pickuppeg[_i]==_r && (_buttonstate[_zz._putdownpeg[_i]]==anywheresoftware.b4a.keywords.Common.False && _buttonstate[_zz._jumpoverpeg[_i]]==anywheresoftware.b4a.keywords.Common.True)) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * A position equals its hole number: 0 is ALL and 1..15 follow.
 */
public String  _loaddblist1() throws Exception{
_dbwheelnumber1list.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"ALL","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15"}));
return "";
}
public String  _loaddblist2(int _ix) throws Exception{
_dbwheelnumber2list.Initialize();
// stop holes reachable from the selected start hole
switch (_ix) {
case 0: {
// Start ALL copies the whole first list, so only then does the stop list begin with ALL.
_dbwheelnumber2list.AddAll(_dbwheelnumber1list);
 break; }
case 1:
case 7:
case 10: {
_dbwheelnumber2list.Add((Object)(1));
_dbwheelnumber2list.Add((Object)(7));
_dbwheelnumber2list.Add((Object)(10));
_dbwheelnumber2list.Add((Object)(13));
 break; }
case 2:
case 11:
case 14: {
_dbwheelnumber2list.Add((Object)(2));
_dbwheelnumber2list.Add((Object)(6));
_dbwheelnumber2list.Add((Object)(11));
_dbwheelnumber2list.Add((Object)(14));
 break; }
case 3:
case 12:
case 15: {
_dbwheelnumber2list.Add((Object)(3));
_dbwheelnumber2list.Add((Object)(4));
_dbwheelnumber2list.Add((Object)(12));
_dbwheelnumber2list.Add((Object)(15));
 break; }
case 4: {
_dbwheelnumber2list.Add((Object)(3));
_dbwheelnumber2list.Add((Object)(4));
_dbwheelnumber2list.Add((Object)(9));
_dbwheelnumber2list.Add((Object)(12));
_dbwheelnumber2list.Add((Object)(15));
 break; }
case 5: {
_dbwheelnumber2list.Add((Object)(13));
 break; }
case 6: {
_dbwheelnumber2list.Add((Object)(2));
_dbwheelnumber2list.Add((Object)(6));
_dbwheelnumber2list.Add((Object)(8));
_dbwheelnumber2list.Add((Object)(11));
_dbwheelnumber2list.Add((Object)(14));
 break; }
case 8: {
_dbwheelnumber2list.Add((Object)(6));
 break; }
case 9: {
_dbwheelnumber2list.Add((Object)(4));
 break; }
case 13: {
_dbwheelnumber2list.Add((Object)(1));
_dbwheelnumber2list.Add((Object)(5));
_dbwheelnumber2list.Add((Object)(7));
_dbwheelnumber2list.Add((Object)(10));
_dbwheelnumber2list.Add((Object)(13));
 break; }
}
;
return "";
}
/**
 * Clears and refills both wheels in the same tan band colour. Item values are positions, so
 * ItemClick indices map straight back into the lists.
 */
public String  _loaddigitwheels() throws Exception{
_clvdbwheel_1._clear();
_clvdbwheel_2._clear();
_populateclvbands(_clvdbwheel_1,_dbwheelnumber1list,_xui.Color_RGB((int) (210),(int) (180),(int) (140))," ");
_populateclvbands(_clvdbwheel_2,_dbwheelnumber2list,_xui.Color_RGB((int) (210),(int) (180),(int) (140))," ");
return "";
}
/**
 * Deletes and recopies the working files from the full internal copies, reopens them and counts
 * records as file size / 28; e.g. 280 bytes hold 10 records. The move selector then spans 0..13
 * and the puzzle selector 1..count.
 */
public String  _loadfullworkingdb() throws Exception{
long _reccount = 0L;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"workingrulefile.peg");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"workingframefile.peg");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"rulefile.peg",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"workingrulefile.peg");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"framefile.peg",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"workingframefile.peg");
_raf_workingrule.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"workingrulefile.peg",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_raf_workingframe.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"workingframefile.peg",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_reccount = 0L;
// each record is 28 bytes
_reccount = (long) (anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"workingrulefile.peg")/(double)28);
_lblsearchreadout.setText(BA.ObjectToCharSequence(_reccount));
_plmdbmoveselect._setnumericrange((double) (0),(double) (13),1);
_plmdbpuzzleselect._setnumericrange((double) (1),_reccount,1);
_plmdbpuzzleselect._rapidperiod1 = (int) (1000);
_plmdbpuzzleselect._rapidperiod2 = (int) (1);
_searchpuzzlecounter = (long) (1);
_searchstepcounter = (int) (0);
_currentrecord = (long) (1);
_refreshsearchdata();
return "";
}
/**
 * Builds the nine menu rows from the "item" layout, themed for night or light mode. Their order
 * defines the indices _clvmenuoptions_itemclick switches on.
 */
public String  _loadmenuoptions() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.collections.List _slist = null;
int _i = 0;
int _j = 0;
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_slist = new anywheresoftware.b4a.objects.collections.List();
_slist.Initialize();
_slist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"PLAY","DEMO","DATABASE","Help","USER GUIDE","About","QR Code","Rate Peg Master","Cancel"}));
_j = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (_slist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_pnl = _xui.CreatePanel(ba,"");
_pnl.SetLayoutAnimated((int) (100),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_pnl.LoadLayout("item",ba);
// NumberFormat2 with no fraction digits rounds; cvfont 20 at scale 1.3 gives 15.38, shown as 15.
_lblitem.setTextSize((float)(BA.ObjectToNumber(anywheresoftware.b4a.keywords.Common.NumberFormat2(_cvfont/(double)_fscale,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False))));
_lblitem.setText(BA.ObjectToCharSequence(" "+BA.ObjectToString(_slist.Get(_i))));
if (_zz._isnightmode(ba)) { 
_lblitem.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_lblitem.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (0),(int) (0));
_lblitem.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
_lblitem.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White,(int) (0),(int) (0));
_lblitem.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblitem.setColor(_xui.Color_RGB((int) (210),(int) (180),(int) (140)));
 };
// The row's value is its position j.
_clvmenuoptions._add(_pnl,_j);
_clvmenuoptions._resizeitem(_j,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_j = (int) (_j+1);
 }
};
return "";
}
/**
 * Rebuilds the working files from the full copies, keeping only records whose peg key passes the
 * start and stop filters, then points both selectors at the first kept record.
 */
public String  _loadpartialworkingdb() throws Exception{
long _reccount = 0L;
long _i = 0L;
short _stoppegreading = 0;
double _startpegreading = 0;
byte[] _b = null;
byte[] _b2 = null;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"workingframefile.peg");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"workingrulefile.peg");
_raf_workingrule.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"workingrulefile.peg",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_raf_workingframe.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"workingframefile.peg",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_raf_workingrule.CurrentPosition = (long) (0);
_raf_workingframe.CurrentPosition = (long) (0);
_reccount = 0L;
{
final long step4 = 1;
final long limit4 = _pegkeys.length-1;
_i = (long) (1) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
// peg key = start hole * 100 + stop hole
_stoppegreading = (short) ((_pegkeys[(int)(_i)]%100));
_startpegreading = (_pegkeys[(int)(_i)]-_stoppegreading)/(double)100;
// A filter of 0 accepts any hole, so start 10 with stop ALL keeps every key whose hundreds part is
// 10.
if ((_startpegreading!=_startingpeg) && (_startingpeg!=0)) { 
if (true) continue;
 };
if ((_stoppegreading!=_stoppingpeg) && (_stoppingpeg!=0)) { 
if (true) continue;
 };
_b = new byte[(int)(28)];
_raf_rule.ReadBytes(_b,(int) (0),_b.length,(long) (28*(_i-1)));
// Writes at CurrentPosition, which the file object advances after each write, so matching records
// are appended one after another.
_raf_workingrule.WriteBytes(_b,(int) (0),_b.length,_raf_workingrule.CurrentPosition);
_b2 = new byte[(int)(28)];
_raf_frame.ReadBytes(_b2,(int) (0),_b2.length,(long) (28*(_i-1)));
_raf_workingframe.WriteBytes(_b2,(int) (0),_b2.length,_raf_workingframe.CurrentPosition);
_reccount = (long) (_reccount+1);
 }
};
_lblsearchreadout.setText(BA.ObjectToCharSequence(_reccount));
_plmdbpuzzleselect._setnumericrange((double) (1),_reccount,1);
_plmdbpuzzleselect._rapidperiod1 = (int) (1000);
_plmdbpuzzleselect._rapidperiod2 = (int) (1);
_searchpuzzlecounter = (long) (1);
_searchstepcounter = (int) (0);
_currentrecord = (long) (1);
_refreshsearchdata();
return "";
}
/**
 * Copies the key file to internal storage, opens it little-endian and reads the short at byte
 * 2*(i-1) into _pegkeys[i] for i 1..438998.
 */
public String  _loadpegkeyarray() throws Exception{
double _key = 0;
long _i = 0L;
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pegkeys.peg",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"pegkeys.peg");
_raf_pegkeys.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"pegkeys.peg",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_key = 0;
{
final long step3 = 1;
final long limit3 = _pegkeys.length-1;
_i = (long) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_key = _raf_pegkeys.ReadShort((long) (2*(_i-1)));
_pegkeys[(int)(_i)] = BA.numberCast(short.class, _key);
 }
};
return "";
}
/**
 * Copies the master frame and rule files to internal storage and opens them read-write,
 * little-endian. _fill14userfiles and _loadpartialworkingdb read records from them at 28-byte
 * offsets.
 */
public String  _loadrafrulerafframefiles() throws Exception{
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"framefile.peg",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"framefile.peg");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rulefile.peg",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"rulefile.peg");
_raf_rule.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"rulefile.peg",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_raf_frame.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"framefile.peg",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
// The null-frame map is read straight from the assets file and replaces the empty map created in
// _b4xpage_created.
_nullframesmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nullframefile.peg");
return "";
}
/**
 * Each player is initialized without an event name and loaded once from assets; _playselectesound
 * replays them.
 */
public String  _loadsoundfiles() throws Exception{
_mplaysoundpickuppeg.Initialize2(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_mplaysoundpickuppeg.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"PickupPeg.mp3");
_mplaysoundputdownpeg.Initialize2(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_mplaysoundputdownpeg.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"PutDownPeg.mp3");
_mplaysoundinvalidpeg.Initialize2(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_mplaysoundinvalidpeg.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"InvalidPeg.mp3");
_mplaysoundtogglepeg.Initialize2(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_mplaysoundtogglepeg.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"TogglePeg.mp3");
_mplaysoundwin.Initialize2(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_mplaysoundwin.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win.mp3");
return "";
}
/**
 * Shows either the text area or its placeholder label, never both.
 */
public String  _makedemoinfovisible(boolean _mode) throws Exception{
_lbldemoinfo.setVisible(anywheresoftware.b4a.keywords.Common.Not(_mode));
_txademoinfo.setVisible(_mode);
return "";
}
public String  _makeplayinfovisible(boolean _mode) throws Exception{
_lblplayinfo.setVisible(anywheresoftware.b4a.keywords.Common.Not(_mode));
_txaplayinfo.setVisible(_mode);
return "";
}
public String  _makesolutionsvisible(boolean _mode) throws Exception{
_lblsolutionsremain.setVisible(_mode);
_lblthumb.setVisible(_mode);
return "";
}
/**
 * Tries the next rule above _ixmove[_level] that jumps into _ixhole[_level] with pegs on its
 * pickup and jumped holes. On success it records the frame before the move, applies the move to
 * _cb and descends one level. When no rule is left it clears _ixmove[_level] and returns, so
 * _holeloop moves on.
 */
public String  _moveloop() throws Exception{
short _move = 0;
_move = 0;
// frames known to lead nowhere: step back without trying moves
if (_nullframesmap.Get((Object)(_encodecbframe()))!= null) { 
// Backing up here restores the board of the level below by reversing the move stored there; no
// move is tried from this frame. Clearing this level's hole index lets the next visit start again
// from hole 1, as in _holeloop.
_ixhole[_level] = (short) (0);
_level = (short) (_level-1);
_setpeg(_cb,_zz._pickuppeg[_ixmove[_level]]);
_setpeg(_cb,_zz._jumpoverpeg[_ixmove[_level]]);
_clearpeg(_cb,_zz._putdownpeg[_ixmove[_level]]);
// The next _holeloop picks the first empty hole above _ixhole[_level]; one below the hole of the
// reversed move makes it pick that hole again, so the moves after _ixmove[_level] are still tried.
_ixhole[_level] = (short) (_ixhole[_level]-1);
if (true) return "";
};
{
final int step7 = 1;
final int limit7 = (int) (36);
_move = (short) (1) ;
for (;_move <= limit7 ;_move = (short) (_move + step7 ) ) {
if ((_zz._putdownpeg[_move]==_ixhole[_level]) && (_ispegset(_cb,_zz._pickuppeg[_move]) && _ispegset(_cb,_zz._jumpoverpeg[_move]))) { 
// Rules are tried in ascending order, and the comparison resumes after the last rule tried at this
// level.
if (_move>_ixmove[_level]) { 
_ixmove[_level] = _move;
_ixframe[_level] = _encodecbframe();
// At or beyond the deepest level so far, the whole current path is copied into the best-path
// registers.
if (_level>=_highestlevel) { 
_refreshhighregisters();
 };
break;
 };
 };
 }
};
if (_move>36) { 
_ixmove[_level] = (short) (0);
if (true) return "";
 };
_clearpeg(_cb,_zz._pickuppeg[_ixmove[_level]]);
_clearpeg(_cb,_zz._jumpoverpeg[_ixmove[_level]]);
_setpeg(_cb,_zz._putdownpeg[_ixmove[_level]]);
// The move made at level 13 leaves one peg, so the final frame goes to _ixframe[14] and the path
// is saved as a solution.
if (_level==13) { 
_ixframe[(int) (14)] = _encodecbframe();
_savemoves();
 };
_level = (short) (_level+1);
// _highestlevel grows by one per new depth, and the frame reached there is kept for the
// best-finish replay.
if (_highestlevel<_level) { 
_highestlevel = (short) (_highestlevel+1);
_highframe[_highestlevel] = _encodecbframe();
 };
return "";
}
public String  _pageresize() throws Exception{
// Centres horizontally; e.g. width 1080 and logo 600 give left 240.
_imglogo.setLeft((int) ((_devicewidth-_imglogo.getWidth())/(double)2));
_pnlpuzzleboard.setLeft((int) ((_devicewidth-_pnlpuzzleboard.getWidth())/(double)2));
_pnlanchorpanel.setLeft((int) ((_devicewidth-_pnlanchorpanel.getWidth())/(double)2));
_pnldemoctls.setLeft(_pnlanchorpanel.getLeft());
_pnldemoctls.setTop(_pnlanchorpanel.getTop());
_pnlplayctls.setLeft(_pnlanchorpanel.getLeft());
_pnlplayctls.setTop(_pnlanchorpanel.getTop());
_pnldbctls.setLeft(_pnlanchorpanel.getLeft());
_pnldbctls.setTop(_pnlanchorpanel.getTop());
_pnlrandom.setLeft((int) (_devicewidth-_pnlrandom.getWidth()-10));
_pnlcopypaste.setLeft((int) (_devicewidth-_pnlcopypaste.getWidth()-10));
_pnlqr.setTop((int) ((_deviceheight-_pnlqr.getHeight())/(double)2));
_pnlqr.setLeft((int) ((_devicewidth-_pnlqr.getWidth())/(double)2));
_txvabout.setHeight(_pnlabout.getHeight()-_btncloseaboutbox.getHeight());
_txvabout.setWidth(_pnlabout.getWidth());
// The About box sits a quarter of the free height from the top; height 2000 and box 800 give top
// 300.
_pnlabout.setTop((int) ((_deviceheight-_pnlabout.getHeight())*0.25));
_pnlabout.setLeft((int) ((_devicewidth-_pnlabout.getWidth())/(double)2));
_pnlmenuoptionsclv.setLeft((int) ((_devicewidth-_pnlmenuoptionsclv.getWidth())/(double)2));
_pnlmenuoptionsclv.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),ba));
return "";
}
/**
 * Calls performHapticFeedback with constant 1 on the sender view through reflection.
 */
public String  _performhapticfeedback(Object _sender) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _sender);
_jo.RunMethod("performHapticFeedback",new Object[]{(Object)(1)});
return "";
}
/**
 * Enters play's edit stage: the board unlocks and taps toggle holes, because _isplaymode stays
 * false until the Play radio is checked. The full board 0x7fff is remembered as the starting
 * frame.
 */
public String  _play() throws Exception{
_isboardlocked = anywheresoftware.b4a.keywords.Common.False;
_imglogo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlanchorpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnlplayctls.setVisible(anywheresoftware.b4a.keywords.Common.True);
_isnavbarenabled = anywheresoftware.b4a.keywords.Common.False;
_isplaymode = anywheresoftware.b4a.keywords.Common.False;
_initialuserframe = (short) (0x7fff);
_decodeframe((short) (0x7fff));
_statearrayrefreshesboard();
_rbplaymodeedit.setChecked(anywheresoftware.b4a.keywords.Common.True);
_pnlrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnlcopypaste.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Codes: 1 win, 3 pick up, 4 put down, 5 invalid, 6 toggle; 2 plays nothing. Every path, unknown
 * codes included, ends in one haptic pulse on the sender.
 */
public String  _playselectesound(Object _sender,int _i) throws Exception{
switch (_i) {
case 1: {
_mplaysoundwin.Play();
_mplaysoundwin.setPosition((int) (0));
 break; }
case 2: {
 break; }
case 3: {
_mplaysoundpickuppeg.Play();
_mplaysoundpickuppeg.setPosition((int) (0));
 break; }
case 4: {
_mplaysoundputdownpeg.Play();
_mplaysoundputdownpeg.setPosition((int) (0));
 break; }
case 5: {
_mplaysoundinvalidpeg.Play();
_mplaysoundinvalidpeg.setPosition((int) (0));
 break; }
case 6: {
_mplaysoundtogglepeg.Play();
_mplaysoundtogglepeg.setPosition((int) (0));
 break; }
default: {
_performhapticfeedback(_sender);
if (true) return "";
break; }
}
;
_performhapticfeedback(_sender);
return "";
}
public String  _plmdbmoveselect_valuechanged(Object _value) throws Exception{
// A change of exactly one steps in its direction, and any larger jump counts as one step forward.
// _currentrecord moves with the step; e.g. stepping from 3 to 2 moves back one short.
if (anywheresoftware.b4a.keywords.Common.Abs((int) (BA.ObjectToNumber(_value)-_searchstepcounter))==1) { 
if (BA.ObjectToNumber(_value)<_searchstepcounter) { 
_currentrecord = (long) (_currentrecord-1);
_searchstepcounter = (int) (_searchstepcounter-1);
 }else {
_currentrecord = (long) (_currentrecord+1);
_searchstepcounter = (int) (_searchstepcounter+1);
 };
 }else {
_currentrecord = (long) (_currentrecord+1);
_searchstepcounter = (int) (_searchstepcounter+1);
 };
_refreshsearchdata();
return "";
}
public String  _plmdbpuzzleselect_valuechanged(Object _value) throws Exception{
// Only the direction of the change matters: the counter moves by one whatever the new value.
if (BA.ObjectToNumber(_value)<_searchpuzzlecounter) { 
_searchpuzzlecounter = (long) (_searchpuzzlecounter-1);
 }else {
_searchpuzzlecounter = (long) (_searchpuzzlecounter+1);
 };
// 14 frames per puzzle record
_currentrecord = (long) ((_searchpuzzlecounter-1)*14+1);
_refreshsearchdata();
_plmdbmoveselect._setselectedvalue(0);
_searchstepcounter = (int) (0);
return "";
}
public String  _plmdemomoveselect_valuechanged(Object _value) throws Exception{
// Steps one frame back or forward in the selected solution and redraws it.
if (BA.ObjectToNumber(_value)<_demostepcounter) { 
_currentrecord = (long) (_currentrecord-1);
_demostepcounter = (short) (_demostepcounter-1);
 }else {
_currentrecord = (long) (_currentrecord+1);
_demostepcounter = (short) (_demostepcounter+1);
 };
_refreshdemodata();
return "";
}
public String  _plmdemopuzzleselect_valuechanged(Object _value) throws Exception{
if (BA.ObjectToNumber(_value)<_demopuzzlecounter) { 
_demopuzzlecounter = (short) (_demopuzzlecounter-1);
 }else {
_demopuzzlecounter = (short) (_demopuzzlecounter+1);
 };
// Each puzzle replay starts at the base-level frame, the starting board in the level-indexed frame
// array.
_currentrecord = _baselevel;
_plmdemomoveselect._setselectedvalue(0);
_demostepcounter = (short) (1);
_refreshdemodata();
return "";
}
/**
 * Fills a wheel with one row per list entry from the "item" layout, using the same font rounding
 * as the menu. Each row's value is its position.
 */
public String  _populateclvbands(b4a.example3.customlistview _clv,anywheresoftware.b4a.objects.collections.List _l,int _clr,String _leftpad) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
int _j = 0;
int _i = 0;
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_j = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_pnl = _xui.CreatePanel(ba,"");
_pnl.SetLayoutAnimated((int) (100),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_pnl.LoadLayout("item",ba);
_lblitem.setTextSize((float)(BA.ObjectToNumber(anywheresoftware.b4a.keywords.Common.NumberFormat2(_cvfont/(double)_fscale,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False))));
_lblitem.setText(BA.ObjectToCharSequence(_leftpad+BA.ObjectToString(_l.Get(_i))));
_lblitem.setColor(_clr);
_clv._add(_pnl,_j);
_clv._resizeitem(_j,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_j = (int) (_j+1);
 }
};
return "";
}
public void  _rbdemomodedemo_checkedchange(boolean _checked) throws Exception{
ResumableSub_rbDemoModeDemo_CheckedChange rsub = new ResumableSub_rbDemoModeDemo_CheckedChange(this,_checked);
rsub.resume(ba, null);
}
/**
 * Starts a demo analysis. It rejects boards without a hole or with fewer than two pegs, then
 * either loads the precomputed records for a 14-peg start or runs the search, and sets the puzzle
 * and step selectors from the result.
 */
public static class ResumableSub_rbDemoModeDemo_CheckedChange extends BA.ResumableSub {
public ResumableSub_rbDemoModeDemo_CheckedChange(com.evrato.pegmaster.b4xmainpage parent,boolean _checked) {
this.parent = parent;
this._checked = _checked;
}
com.evrato.pegmaster.b4xmainpage parent;
boolean _checked;
int _pegcount = 0;
int _i = 0;
int step23;
int limit23;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 6;
if (anywheresoftware.b4a.keywords.Common.Not(parent._rbdemomodedemo.getChecked())) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
if (true) return ;
if (true) break;

case 6:
//C
this.state = 7;
// The edited board is stored before validation, so switching back to Edit restores it.
parent._initialuserframe = parent._encodeframe();
if (true) break;

case 7:
//if
this.state = 10;
if (parent._countpegs()==parent._buttoncount) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
parent._rbdemomodeedit.setChecked(anywheresoftware.b4a.keywords.Common.True);
parent._toast._show("You need at least one hole");
if (true) return ;
if (true) break;

case 10:
//if
this.state = 13;
if (parent._countpegs()<2) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
parent._rbdemomodeedit.setChecked(anywheresoftware.b4a.keywords.Common.True);
parent._toast._show("You need at least two pegs");
if (true) return ;
if (true) break;

case 13:
//C
this.state = 14;
;
_pegcount = parent._countpegs();
parent._pnlrandom.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._pnlcopypaste.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._isboardlocked = anywheresoftware.b4a.keywords.Common.True;
parent._isdemomode = anywheresoftware.b4a.keywords.Common.True;
parent._starthole = (int) (0);
parent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._lblloading.setText(BA.ObjectToCharSequence("Calculating"+anywheresoftware.b4a.keywords.Common.CRLF+"solutions"));
// The pause lets the Calculating overlay appear before the blocking work below.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1000));
this.state = 39;
return;
case 39:
//C
this.state = 14;
;
if (true) break;

case 14:
//if
this.state = 27;
// A 14-peg start uses the precomputed records for its single hole instead of a search.
if (_pegcount==14) { 
this.state = 16;
}else {
this.state = 26;
}if (true) break;

case 16:
//C
this.state = 17;
if (true) break;

case 17:
//for
this.state = 24;
this.step23 = 1;
this.limit23 = parent._buttoncount;
_i = (int) (1) ;
this.state = 40;
if (true) break;

case 19:
//C
this.state = 20;
if (true) break;

case 20:
//if
this.state = 23;
if (parent._buttonstate[_i]==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 22;
}if (true) break;

case 22:
//C
this.state = 23;
// the single hole becomes the start hole
parent._starthole = _i;
this.state = 24;
if (true) break;
if (true) break;

case 23:
//C
this.state = 41;
;
if (true) break;

case 41:
//C
this.state = 40;
_i = ((int)(0 + _i + this.step23)) ;
if (true) break;

case 24:
//C
this.state = 27;
;
parent._fill14userfiles(parent._starthole);
parent._baselevel = (short) (1);
parent._level = parent._baselevel;
parent._currentrecord = (long) (1);
 if (true) break;

case 26:
//C
this.state = 27;
parent._findusersolutions();
 if (true) break;

case 27:
//C
this.state = 28;
;
parent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Steps run 1..(15 - _baselevel); e.g. base level 1 gives 1..14.
parent._plmdemopuzzleselect._setnumericrange((double) (1),(double) (parent._userpuzzlecount),1);
parent._plmdemopuzzleselect._rapidperiod1 = (int) (1000);
parent._plmdemopuzzleselect._rapidperiod2 = (int) (1);
parent._plmdemomoveselect._setnumericrange((double) (1),(double) (parent._buttoncount-parent._baselevel),1);
parent._demopuzzlecounter = (short) (1);
parent._demostepcounter = (short) (1);
parent._lbldemoreadout.setText(BA.ObjectToCharSequence(parent._userpuzzlecount));
if (true) break;

case 28:
//if
this.state = 31;
// _findusersolutions sets the flag whenever it finds nothing for 2 to 13 pegs, so this message
// appears only when _fill14userfiles matched no record.
if (parent._userpuzzlecount==0 && anywheresoftware.b4a.keywords.Common.Not(parent._bestfinishflag)) { 
this.state = 30;
}if (true) break;

case 30:
//C
this.state = 31;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("No Solutions to this puzzle"),BA.ObjectToCharSequence(""));
parent._btnquitdemo_click();
if (true) return ;
if (true) break;

case 31:
//C
this.state = 32;
;
parent._pnldemoctls.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._pnldemoplm.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._pnldemosubctls.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 32:
//if
this.state = 35;
if (parent._userpuzzlecount>0) { 
this.state = 34;
}if (true) break;

case 34:
//C
this.state = 35;
parent._makedemoinfovisible(anywheresoftware.b4a.keywords.Common.True);
parent._pnldemoplm.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 35:
//if
this.state = 38;
// With only a best partial path, the step range shrinks to the depth reached; base 4 and highest
// 10 give 0..6.
if (parent._bestfinishflag) { 
this.state = 37;
}if (true) break;

case 37:
//C
this.state = 38;
parent._plmdemomoveselect._setnumericrange((double) (0),(double) (parent._highestlevel-parent._baselevel),1);
 if (true) break;

case 38:
//C
this.state = -1;
;
if (true) break;
case 40:
//C
this.state = 24;
// Leaves the hole scan after hole 15, or sooner when state 22 found the empty hole.
if ((this.step23 > 0 && _i <= this.limit23) || (this.step23 < 0 && _i >= this.limit23)) this.state = 19;
if (true) break;
}
}
}
}
/**
 * Back to demo editing: unlocks the board, hides the selectors and analysis and restores the board
 * the user last set up.
 */
public String  _rbdemomodeedit_checkedchange(boolean _checked) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_rbdemomodeedit.getChecked())) { 
if (true) return "";};
_isdemomode = anywheresoftware.b4a.keywords.Common.False;
_pnldemoplm.setVisible(anywheresoftware.b4a.keywords.Common.False);
_isboardlocked = anywheresoftware.b4a.keywords.Common.False;
_makedemoinfovisible(anywheresoftware.b4a.keywords.Common.False);
_lbldemoreadout.setText(BA.ObjectToCharSequence("Pending"));
_decodeframe(_initialuserframe);
_statearrayrefreshesboard();
_pnlrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnlcopypaste.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public void  _rbplaymodeplay_checkedchange(boolean _checked) throws Exception{
ResumableSub_rbPlayModePlay_CheckedChange rsub = new ResumableSub_rbPlayModePlay_CheckedChange(this,_checked);
rsub.resume(ba, null);
}
/**
 * Starts play. It validates the edited board as the demo does, then sets play mode, applies the
 * hint checkboxes, clears the move stack and loads records or searches for solutions.
 */
public static class ResumableSub_rbPlayModePlay_CheckedChange extends BA.ResumableSub {
public ResumableSub_rbPlayModePlay_CheckedChange(com.evrato.pegmaster.b4xmainpage parent,boolean _checked) {
this.parent = parent;
this._checked = _checked;
}
com.evrato.pegmaster.b4xmainpage parent;
boolean _checked;
int _pegcount = 0;
int _i = 0;
int step27;
int limit27;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 6;
if (anywheresoftware.b4a.keywords.Common.Not(parent._rbplaymodeplay.getChecked())) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
if (true) return ;
if (true) break;

case 6:
//C
this.state = 7;
// The edited board is stored before validation, so Reset returns to it.
parent._initialuserframe = parent._encodeframe();
_pegcount = parent._countpegs();
if (true) break;

case 7:
//if
this.state = 10;
if (_pegcount==parent._buttoncount) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
parent._rbplaymodeedit.setChecked(anywheresoftware.b4a.keywords.Common.True);
parent._makesolutionsvisible(anywheresoftware.b4a.keywords.Common.False);
parent._toast._show("You need at least one hole");
if (true) return ;
if (true) break;

case 10:
//if
this.state = 13;
if (_pegcount<2) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
parent._rbplaymodeedit.setChecked(anywheresoftware.b4a.keywords.Common.True);
parent._makesolutionsvisible(anywheresoftware.b4a.keywords.Common.False);
parent._toast._show("You need at least two pegs");
if (true) return ;
if (true) break;

case 13:
//C
this.state = 14;
;
parent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._lblloading.setText(BA.ObjectToCharSequence("Calculating"+anywheresoftware.b4a.keywords.Common.CRLF+"solutions"));
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1000));
this.state = 40;
return;
case 40:
//C
this.state = 14;
;
// Play mode is set before the search below, so _findusersolutions also refreshes the hint through
// _hint1display.
parent._isplaymode = anywheresoftware.b4a.keywords.Common.True;
parent._pnlrandom.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._pnlcopypaste.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 14:
//if
this.state = 19;
if (parent._cbplayhint1.getChecked()) { 
this.state = 16;
}if (true) break;

case 16:
//C
this.state = 19;
parent._makesolutionsvisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 19:
//C
this.state = 20;
;
if (true) break;

case 20:
//if
this.state = 25;
if (parent._cbplayhint2.getChecked()) { 
this.state = 22;
}if (true) break;

case 22:
//C
this.state = 25;
parent._makeplayinfovisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 25:
//C
this.state = 26;
;
// A new game starts with an empty move stack and no start hole.
parent._rulestackpointer = (short) (0);
parent._starthole = (int) (0);
if (true) break;

case 26:
//if
this.state = 39;
if (_pegcount==14) { 
this.state = 28;
}else {
this.state = 38;
}if (true) break;

case 28:
//C
this.state = 29;
if (true) break;

case 29:
//for
this.state = 36;
this.step27 = 1;
this.limit27 = parent._buttoncount;
_i = (int) (1) ;
this.state = 41;
if (true) break;

case 31:
//C
this.state = 32;
if (true) break;

case 32:
//if
this.state = 35;
if (parent._buttonstate[_i]==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 34;
}if (true) break;

case 34:
//C
this.state = 35;
// the single hole becomes the start hole
parent._starthole = _i;
this.state = 36;
if (true) break;
if (true) break;

case 35:
//C
this.state = 42;
;
if (true) break;

case 42:
//C
this.state = 41;
_i = ((int)(0 + _i + this.step27)) ;
if (true) break;

case 36:
//C
this.state = 39;
;
parent._fill14userfiles(parent._starthole);
parent._baselevel = (short) (1);
parent._level = parent._baselevel;
// 14-peg records bypass _findusersolutions, so the hint is refreshed here.
parent._hint1display(parent._userpuzzlecount);
parent._currentrecord = (long) (1);
 if (true) break;

case 38:
//C
this.state = 39;
parent._findusersolutions();
 if (true) break;

case 39:
//C
this.state = -1;
;
parent._pnlloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;
case 41:
//C
this.state = 36;
if ((this.step27 > 0 && _i <= this.limit27) || (this.step27 < 0 && _i >= this.limit27)) this.state = 31;
if (true) break;
}
}
}
}
public String  _rbplaymodeedit_checkedchange(boolean _checked) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_rbplaymodeedit.getChecked())) { 
if (true) return "";};
_isplaymode = anywheresoftware.b4a.keywords.Common.False;
_makesolutionsvisible(anywheresoftware.b4a.keywords.Common.False);
_makeplayinfovisible(anywheresoftware.b4a.keywords.Common.False);
_pnlrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnlcopypaste.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Restores the board as set up before play and switches the radio back to Edit.
 */
public String  _rbplaymodereset_checkedchange(boolean _checked) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_rbplaymodereset.getChecked())) { 
if (true) return "";};
_isplaymode = anywheresoftware.b4a.keywords.Common.False;
_decodeframe(_initialuserframe);
_statearrayrefreshesboard();
_rbplaymodeedit.setChecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Builds the analysis text from the stored solutions: a count per first move (short _baselevel)
 * and per landing hole of the last move (short 13). It writes these as top lines, a total and
 * bottom lines into both info areas; with no solutions only the total line "0 total solutions"
 * appears.
 */
public String  _recordanalysistext() throws Exception{
int[] _moves = null;
int[] _holes = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
int _i = 0;
short[] _s = null;
short _rule = 0;
_moves = new int[(int)(37)];
_holes = new int[(int) (_buttoncount+1)];
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
// Little-endian matches how _savemoves packs the shorts and how the record files are opened.
_bc.setLittleEndian(anywheresoftware.b4a.keywords.Common.True);
{
final int step6 = 1;
final int limit6 = (int) (_userpuzzlecount-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_s = _bc.ShortsFromBytes(_ruleset[_i].rulebytes);
// count first moves and final landing holes over all solutions
_moves[(int)(_s[_baselevel])] = (int) (_moves[(int)(_s[_baselevel])]+1);
_rule = _s[(int) (13)];
_holes[_zz._putdownpeg[_rule]] = (int) (_holes[_zz._putdownpeg[_rule]]+1);
 }
};
{
final int step11 = 1;
final int limit11 = (int) (36);
_i = (int) (1) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
if (_moves[_i]>0) { 
_sb.Append(_gettopstring((short) (_i),_moves[_i])+anywheresoftware.b4a.keywords.Common.CRLF);
 };
 }
};
_sb.Append(anywheresoftware.b4a.keywords.Common.CRLF+BA.NumberToString(_userpuzzlecount)+" total solutions"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF);
{
final int step16 = 1;
final int limit16 = _buttoncount;
_i = (int) (1) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
if (_holes[_i]>0) { 
_sb.Append(_getbottomstring((short) (_i),_holes[_i])+anywheresoftware.b4a.keywords.Common.CRLF);
 };
 }
};
_txaplayinfo.setText(BA.ObjectToCharSequence(_sb.getObject()));
_txademoinfo.setText(BA.ObjectToCharSequence(_sb.getObject()));
_txaplayinfo.BringToFront();
_txademoinfo.BringToFront();
return "";
}
/**
 * Unpacks the frame array of puzzle _demopuzzlecounter (1-based, so slot counter-1) and shows
 * short _currentrecord. With base level 1 the first step shows short 1, the first file frame after
 * the two-byte pad.
 */
public String  _refreshdemodata() throws Exception{
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
short[] _s = null;
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_bc.setLittleEndian(anywheresoftware.b4a.keywords.Common.True);
_s = _bc.ShortsFromBytes(_frameset[(int) (_demopuzzlecounter-1)].framebytes);
_decodeframe(_s[(int) (_currentrecord)]);
_statearrayrefreshesboard();
return "";
}
/**
 * Copies levels 1..15 of the current path into the best-path registers; index 0 is left unchanged.
 */
public String  _refreshhighregisters() throws Exception{
short _i = 0;
{
final int step2 = 1;
final int limit2 = _buttoncount;
_i = (short) (1) ;
for (;_i <= limit2 ;_i = (short) (_i + step2 ) ) {
_highmove[_i] = _ixmove[_i];
_highframe[_i] = _ixframe[_i];
 }
};
return "";
}
public String  _refreshsearchdata() throws Exception{
double _reccounter = 0;
_raf_workingframe.CurrentPosition = (long) (0);
_reccounter = (double) ((_currentrecord-1));
// The offset ((_currentrecord-1)-1)*2+2 reduces to 2*_currentrecord-2, so record 1 reads byte 0
// and record 15 reads byte 28, the first short of the second record.
_decodeframe(_raf_workingframe.ReadShort((long) ((_reccounter-1)*2+2)));
_statearrayrefreshesboard();
return "";
}
/**
 * Divides every text size on the page by the system scale, rounding to whole numbers; e.g. 18 at
 * scale 1.5 becomes 12. Scales of 1 or below leave sizes unchanged.
 */
public String  _resetuserfontscale() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList _clist = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
// undo the system font scale only when the user enlarged it
if (_fscale>1) { 
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_clist = _root.GetAllViewsRecursive();
{
final int step4 = 1;
final int limit4 = (int) (_clist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_clist.Get(_i)));
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject()));
_label.setTextSize((float)(BA.ObjectToNumber(anywheresoftware.b4a.keywords.Common.NumberFormat2(_label.getTextSize()/(double)_fscale,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False))));
 }else if(_v.getObjectOrNull() instanceof android.widget.Button) { 
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_v.getObject()));
_btn.setTextSize((float)(BA.ObjectToNumber(anywheresoftware.b4a.keywords.Common.NumberFormat2(_btn.getTextSize()/(double)_fscale,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False))));
 };
 }
};
 };
return "";
}
/**
 * Returns the first rule from pickup to dropoff whose jumped hole holds a peg and whose landing
 * hole is empty. It returns 0 if that rule is blocked or no rule joins the two holes.
 */
public int  _returnlegalmoverulenumber(int _pickup,int _dropoff) throws Exception{
short _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (36);
_i = (short) (1) ;
for (;_i <= limit2 ;_i = (short) (_i + step2 ) ) {
if (_zz._pickuppeg[_i]==_pickup && _zz._putdownpeg[_i]==_dropoff) { 
if ((_buttonstate[_zz._putdownpeg[_i]]==anywheresoftware.b4a.keywords.Common.True) || (_buttonstate[_zz._jumpoverpeg[_i]]==anywheresoftware.b4a.keywords.Common.False)) { 
if (true) return (int) (0);
 }else {
if (true) return (int) (_i);
 };
 };
 }
};
if (true) return (int) (0);
return 0;
}
/**
 * Writes the best path into slot 0 as 15 little-endian shorts each; it is called only when no
 * solution was stored, so no solution is overwritten.
 */
public String  _savehighmoves() throws Exception{
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
_ruleset[(int) (0)].Initialize();
_frameset[(int) (0)].Initialize();
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_bc.setLittleEndian(anywheresoftware.b4a.keywords.Common.True);
_ruleset[(int) (0)].rulebytes = _bc.ShortsToBytes(new short[]{_highmove[(int) (0)],_highmove[(int) (1)],_highmove[(int) (2)],_highmove[(int) (3)],_highmove[(int) (4)],_highmove[(int) (5)],_highmove[(int) (6)],_highmove[(int) (7)],_highmove[(int) (8)],_highmove[(int) (9)],_highmove[(int) (10)],_highmove[(int) (11)],_highmove[(int) (12)],_highmove[(int) (13)],_highmove[(int) (14)]});
_frameset[(int) (0)].framebytes = _bc.ShortsToBytes(new short[]{_highframe[(int) (0)],_highframe[(int) (1)],_highframe[(int) (2)],_highframe[(int) (3)],_highframe[(int) (4)],_highframe[(int) (5)],_highframe[(int) (6)],_highframe[(int) (7)],_highframe[(int) (8)],_highframe[(int) (9)],_highframe[(int) (10)],_highframe[(int) (11)],_highframe[(int) (12)],_highframe[(int) (13)],_highframe[(int) (14)]});
return "";
}
/**
 * Appends the current path as solution _userpuzzlecount: levels 0..14 of moves and frames become
 * 30-byte arrays, and the count grows by one.
 */
public String  _savemoves() throws Exception{
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
if (_userpuzzlecount>99999) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Maximum solutions reached; results may be incomplete."),BA.ObjectToCharSequence("WARNING"));
if (true) return "";
 };
_ruleset[_userpuzzlecount].Initialize();
_frameset[_userpuzzlecount].Initialize();
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_bc.setLittleEndian(anywheresoftware.b4a.keywords.Common.True);
_ruleset[_userpuzzlecount].rulebytes = _bc.ShortsToBytes(new short[]{_ixmove[(int) (0)],_ixmove[(int) (1)],_ixmove[(int) (2)],_ixmove[(int) (3)],_ixmove[(int) (4)],_ixmove[(int) (5)],_ixmove[(int) (6)],_ixmove[(int) (7)],_ixmove[(int) (8)],_ixmove[(int) (9)],_ixmove[(int) (10)],_ixmove[(int) (11)],_ixmove[(int) (12)],_ixmove[(int) (13)],_ixmove[(int) (14)]});
_frameset[_userpuzzlecount].framebytes = _bc.ShortsToBytes(new short[]{_ixframe[(int) (0)],_ixframe[(int) (1)],_ixframe[(int) (2)],_ixframe[(int) (3)],_ixframe[(int) (4)],_ixframe[(int) (5)],_ixframe[(int) (6)],_ixframe[(int) (7)],_ixframe[(int) (8)],_ixframe[(int) (9)],_ixframe[(int) (10)],_ixframe[(int) (11)],_ixframe[(int) (12)],_ixframe[(int) (13)],_ixframe[(int) (14)]});
_userpuzzlecount = (int) (_userpuzzlecount+1);
return "";
}
/**
 * Sets bit n-1; e.g. n 4 ORs in 8.
 */
public String  _setpeg(com.evrato.pegmaster.b4xmainpage._bitboard _c,int _n) throws Exception{
_c.bits = (short) (anywheresoftware.b4a.keywords.Common.Bit.Or(_c.bits,anywheresoftware.b4a.keywords.Common.Bit.ShiftLeft((int) (1),(int) (_n-1))));
return "";
}
/**
 * Redraws the 15 views from _buttonstate through each view's tag: a pegged hole shows the peg
 * glyph and an empty one shows no text.
 */
public String  _statearrayrefreshesboard() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.B4XViewWrapper[] _buttons = null;
String _ch = "";
int _i = 0;
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_buttons = new anywheresoftware.b4a.objects.B4XViewWrapper[]{_button1,_button2,_button3,_button4,_button5,_button6,_button7,_button8,_button9,_button10,_button11,_button12,_button13,_button14,_button15};
_ch = "";
{
final int step5 = 1;
final int limit5 = (int) (14);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_label = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_buttons[_i].getObject()));
if (_buttonstate[(int)(BA.ObjectToNumber(_label.getTag()))]==anywheresoftware.b4a.keywords.Common.True) { 
_ch = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((61760))));
 }else {
_ch = "";
 };
_label.setText(BA.ObjectToCharSequence(_ch));
 }
};
return "";
}
/**
 * Flips one hole and redraws the whole board at once.
 */
public String  _toggleboardbutton(int _ix) throws Exception{
if (_buttonstate[_ix]) { 
_buttonstate[_ix] = anywheresoftware.b4a.keywords.Common.False;
 }else {
_buttonstate[_ix] = anywheresoftware.b4a.keywords.Common.True;
 };
_statearrayrefreshesboard();
return "";
}
/**
 * Replaces the page's menu items with a single MENU entry shown on the action bar; tapping it
 * reaches _b4xpage_menuclick.
 */
public String  _updatemenuitems() throws Exception{
_b4xpages._getmanager(ba)._getpageinfofromroot(_root).Parent.MenuItems.Clear();
_b4xpages._addmenuitem(ba,this,"MENU").AddToBar = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Records the sender for the B4A runtime and returns SubNotFound, so this delegate runs no sub
 * itself.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Empty body; the dialog result reaches ResumableSub_CLVMenuOptions_ItemClick through its WaitFor
 * as result[0].
 */
public void _msgbox_result(int _result) throws Exception {
}
}
