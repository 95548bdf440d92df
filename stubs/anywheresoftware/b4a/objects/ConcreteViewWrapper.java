// Stand-in for the B4A runtime's view wrappers: one Android view and the properties the code uses.
// Positions are absolute: left and top are the margins in the parent panel, width and height the layout params.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class ConcreteViewWrapper extends AbsObjectWrapper<View> {
    private TextView text() {
        return (TextView) getObject();
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public int getColor() {
        Drawable d = getObject().getBackground();
        return d instanceof ColorDrawable ? ((ColorDrawable) d).getColor()
                : d instanceof GradientDrawable ? ((GradientDrawable) d).getColor().getDefaultColor() : 0;
    }

    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable g = new GradientDrawable();
        g.setColor(color);
        g.setStroke(borderWidth, borderColor);
        g.setCornerRadius(cornerRadius);
        getObject().setBackground(g);
    }

    public void setText(CharSequence s) {
        text().setText(s);
    }

    public String getText() {
        return text().getText().toString();
    }

    public void setTextColor(int color) {
        text().setTextColor(color);
    }

    public int getTextColor() {
        return text().getCurrentTextColor();
    }

    /** In scaled pixels, as set. */
    public void setTextSize(float size) {
        text().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @SuppressWarnings("deprecation")
    public float getTextSize() {
        return text().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
    }

    public void setChecked(boolean checked) {
        ((CompoundButton) getObject()).setChecked(checked);
    }

    public boolean getChecked() {
        return ((CompoundButton) getObject()).isChecked();
    }

    public Object getTag() {
        return getObject().getTag();
    }

    private ViewGroup.MarginLayoutParams params() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (!(lp instanceof ViewGroup.MarginLayoutParams)) getObject().setLayoutParams(lp = new FrameLayout.LayoutParams(0, 0));
        return (ViewGroup.MarginLayoutParams) lp;
    }

    private void update(ViewGroup.MarginLayoutParams lp) {
        getObject().setLayoutParams(lp);
    }

    public int getLeft() {
        return params().leftMargin;
    }

    public void setLeft(int left) {
        ViewGroup.MarginLayoutParams lp = params();
        lp.leftMargin = left;
        update(lp);
    }

    public int getTop() {
        return params().topMargin;
    }

    public void setTop(int top) {
        ViewGroup.MarginLayoutParams lp = params();
        lp.topMargin = top;
        update(lp);
    }

    public int getWidth() {
        return params().width;
    }

    public void setWidth(int width) {
        ViewGroup.MarginLayoutParams lp = params();
        lp.width = width;
        update(lp);
    }

    public int getHeight() {
        return params().height;
    }

    public void setHeight(int height) {
        ViewGroup.MarginLayoutParams lp = params();
        lp.height = height;
        update(lp);
    }

    /** Moves and sizes the view at once; no animation here. */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        // The duration argument is ignored and the view jumps to the new place, while B4A animates
        // the move over that many milliseconds.
        ViewGroup.MarginLayoutParams lp = params();
        lp.leftMargin = left;
        lp.topMargin = top;
        lp.width = width;
        lp.height = height;
        update(lp);
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void LoadLayout(String name, BA ba) throws Exception {
        LayoutLoader.load((ViewGroup) getObject(), name, ba);
    }

    public BA.IterableList GetAllViewsRecursive() {
        List all = new List();
        all.Initialize();
        LayoutLoader.collect((ViewGroup) getObject(), all.getObject());
        return all;
    }
}
