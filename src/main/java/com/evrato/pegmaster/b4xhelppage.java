/*
 * Shows a scrolling help text as a B4XPages page. Creating the page loads its layout, sets the
 * title and fills the text view from a bundled asset file plus a short trailer. It then chooses a
 * dark or light colour scheme from the night-mode check in zz. Setup runs through _initialize,
 * which builds the BA context once and runs the class globals. callSub forwards only the
 * page-created event by name.
 */
package com.evrato.pegmaster;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xhelppage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub-method table loaded by the first instance is reused by every later
     * instance.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A repeat _initialize keeps the existing BA, but the class globals below still run again
        // and replace the view wrappers.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.evrato.pegmaster.b4xhelppage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", b4xhelppage.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txvhelp = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _pnlhelp = null;
    public b4a.example.dateutils _dateutils = null;
    public com.evrato.pegmaster.main _main = null;
    public com.evrato.pegmaster.zz _zz = null;
    public com.evrato.pegmaster.firebasemessaging _firebasemessaging = null;
    public com.evrato.pegmaster.starter _starter = null;
    public com.evrato.pegmaster.b4xpages _b4xpages = null;
    public com.evrato.pegmaster.b4xcollections _b4xcollections = null;
    public com.evrato.pegmaster.httputils2service _httputils2service = null;
    public com.evrato.pegmaster.xuiviewsutils _xuiviewsutils = null;

public String  _b4xpage_appear() throws Exception{
		return "";
	}
/**
 * The layout is loaded first because _loadhelpfile and the colour calls use _txvhelp and _pnlhelp,
 * which the loaded layout provides.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("HelpLayout",ba);
_b4xpages._settitle(ba,this,"Help");
_loadhelpfile();
// Dark or light colour scheme depending on the system night mode
if ((_zz._isnightmode(ba))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("36094854","dark",0);
_root.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (50),(int) (50)));
_pnlhelp.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (112),(int) (128),(int) (144)));
_txvhelp.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("36094862","light",0);
_root.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_pnlhelp.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_txvhelp.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
return "";
}
/**
 * Creates fresh, unbound wrappers; the layout loaded in _b4xpage_created is what attaches them to
 * actual views.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_txvhelp = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlhelp = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
/**
 * Returns the instance itself, so the caller gets the initialized page object.
 */
public Object  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return this;
}
public String  _loadhelpfile() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _data = null;
_data = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_data.Initialize();
// Reads the whole asset in one call; if the file is missing, the exception propagates up through
// _b4xpage_created.
_data.Append(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pegmasterhelp.txt"));
// Two CRLFs leave a blank line between the help text and the trailer, and each later trailer line
// starts with its own CRLF.
_data.Append(anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Peg Master");
_data.Append(anywheresoftware.b4a.keywords.Common.CRLF+"Version 5.24");
_data.Append(anywheresoftware.b4a.keywords.Common.CRLF+"Copyright 2025");
_data.Append(anywheresoftware.b4a.keywords.Common.CRLF+"AcmeApps.example");
_txvhelp.setText(BA.ObjectToCharSequence(_data.getObject()));
return "";
}
/**
 * Stores the sender for the callee, then matches the sub name; args[0] must be the root view. Any
 * other name, including B4XPAGE_APPEAR, returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
