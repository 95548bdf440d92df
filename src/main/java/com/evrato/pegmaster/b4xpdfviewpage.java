/*
 * A B4XPages page that shows the bundled user guide as a column of page images. On creation it
 * loads its layout, sets the title and calls _showpages. _showpages copies the PDF into internal
 * storage, opens it with PdfRenderer, renders each page to a bitmap and adds one ImageView per
 * page to _pnlpages. _initialize must come first, so that ba exists for the layout, the title and
 * the views' context.
 */
package com.evrato.pegmaster;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpdfviewpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.evrato.pegmaster.b4xpdfviewpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
    /**
     * _showpages casts its underlying object to ViewGroup, so the layout must give it a view that
     * can hold children.
     */
    public anywheresoftware.b4a.objects.B4XViewWrapper _pnlpages = null;

public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("PDFViewLayout",ba);
b4xpages._settitle(ba,this,"User Guide");
// Called only on creation, so the images are built once per page instance and not each time it
// appears.
_showpages();
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlpages = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
public Object  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return this;
}
/**
 * Copies the user guide from the assets, where PdfRenderer cannot open it, and adds one image a page.
 */
public String  _showpages() throws Exception{
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"PegMasterUserGuide.pdf",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PegMasterUserGuide.pdf");
java.io.File f = new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PegMasterUserGuide.pdf");
// Try-with-resources closes resources in reverse order, so the renderer closes before the
// descriptor it reads, also when rendering throws.
try (android.os.ParcelFileDescriptor fd = android.os.ParcelFileDescriptor.open(f, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
     android.graphics.pdf.PdfRenderer r = new android.graphics.pdf.PdfRenderer(fd)) {
for (int i = 0; i < r.getPageCount(); i++) {
// PdfRenderer allows one open page at a time, so each page is closed before the next openPage.
try (android.graphics.pdf.PdfRenderer.Page p = r.openPage(i)) {
// Page sizes in points are used as pixels; for example, a 595 x 842 point page becomes a 595 x 842
// bitmap of about 2 MB at 4 bytes a pixel.
android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(p.getWidth(), p.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
// Without this fill, transparent areas of a page would stay transparent; render draws over the
// white.
b.eraseColor(android.graphics.Color.WHITE);
// A null clip and a null transform render the whole page scaled to fill the bitmap.
p.render(b, null, null, android.graphics.pdf.PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
android.widget.ImageView iv = new android.widget.ImageView(ba.activity);
// Keeps the view's height in proportion to the bitmap when its width is constrained.
iv.setAdjustViewBounds(true);
iv.setImageBitmap(b);
((android.view.ViewGroup) _pnlpages.getObject()).addView(iv);
}
}
}
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
