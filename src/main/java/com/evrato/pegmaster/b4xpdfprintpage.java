/*
 * A B4XPages page that hands the bundled user guide PDF to Android's print framework. On creation
 * it loads its layout and sets the title. Each time it appears it copies the asset into internal
 * storage, wraps that copy in a PrintDocumentAdapter and passes the adapter to PrintManager. The
 * adapter's onLayout reports a document with no page count, and onWrite streams the file's bytes
 * unchanged to the print destination. _initialize must run before any page event, because
 * innerInitialize creates the BA that LoadLayout, the title call and the activity lookup use.
 */
package com.evrato.pegmaster;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpdfprintpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first initialize fills it by reflection through loadHtSubs, and
     * later instances pass it to their BA constructor instead of scanning again.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A second initialize keeps the existing BA, but class_globals is still raised below on
        // every call, so a repeat call resets _root.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.evrato.pegmaster.b4xpdfprintpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
    /**
     * Each appearance replaces this with a new adapter.
     */
    public android.print.PrintDocumentAdapter _adapter = null;

/**
 * _root must be assigned before LoadLayout, since the layout is loaded into it.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("PDFPrintLayout",ba);
b4xpages._settitle(ba,this,"Print User Guide");
return "";
}
/**
 * Each time the page is shown, the user guide goes to Android's printing. The adapter writes the
 * PDF as it is; Android's print dialog picks the printer and pages.
 */
public String  _b4xpage_appear() throws Exception{
// Final because the anonymous adapter reads it later in onLayout and onWrite.
final java.io.File f = new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PegMasterUserGuide.pdf");
// The copy overwrites the internal file on each appearance; parent and name come from f, so the
// file copied and the file read are the same one.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"PegMasterUserGuide.pdf",f.getParent(),f.getName());
_adapter = new android.print.PrintDocumentAdapter() {
@Override
public void onLayout(android.print.PrintAttributes oldAttributes, android.print.PrintAttributes newAttributes, android.os.CancellationSignal cancel, LayoutResultCallback callback, android.os.Bundle extras) {
// No page count is set, so the framework treats the count as unknown; true marks the layout as
// changed.
callback.onLayoutFinished(new android.print.PrintDocumentInfo.Builder(f.getName()).setContentType(android.print.PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
}
@Override
public void onWrite(android.print.PageRange[] pages, android.os.ParcelFileDescriptor destination, android.os.CancellationSignal cancel, WriteResultCallback callback) {
try (java.io.FileInputStream in = new java.io.FileInputStream(f); java.io.FileOutputStream out = new java.io.FileOutputStream(destination.getFileDescriptor())) {
// Writes the whole PDF whatever ranges were asked for, which is why ALL_PAGES is reported as
// written.
in.transferTo(out);
callback.onWriteFinished(new android.print.PageRange[]{android.print.PageRange.ALL_PAGES});
} catch (java.io.IOException e) {
// The try-with-resources closes both streams before this runs, and any read or write error then
// ends the job with the exception's message.
callback.onWriteFailed(e.getMessage());
}
}
};
((android.print.PrintManager) ba.activity.getSystemService(android.content.Context.PRINT_SERVICE)).print("Peg Master User Guide", _adapter, null);
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
public Object  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return this;
}
/**
 * Records the sender and reports every sub as not found, so nothing is dispatched by name here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
