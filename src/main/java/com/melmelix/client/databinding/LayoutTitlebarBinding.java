/*
 * Wraps a title bar with back text, title text, menu text, a menu icon and a menu-back image. It
 * exposes these through many public fields that share just five view slots. The constructor reads
 * one mapBindings array of six slots, clears the root's layout marker, and requests a first pass.
 * No variables are bound, so the dirty flag that invalidateAll, hasPendingBindings and
 * executeBindings share only marks a pending rebind. bind checks the marker before building the
 * wrapper.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;

public class LayoutTitlebarBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids take slots 1 to 5. Slot 0 is the root, found through its tag.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.titlebar_backTv, 1);
        sViewIds.put(R.id.titlebar_titleTv, 2);
        sViewIds.put(R.id.titlebar_menuTv, 3);
        sViewIds.put(R.id.titlebar_menuIv, 4);
        sViewIds.put(R.id.titlebar_menuBack, 5);
    }
    /**
     * Starts at -1 so a fresh binding counts as pending.
     */
    private long mDirtyFlags = -1L;
    public final TextView back;
    public final ImageView menuBack;
    public final ImageView menuIcon;
    public final TextView menuText;
    public final RelativeLayout root;
    public final TextView title;
    /**
     * Each field from here down repeats one of the five child views. Slot 1 backs twelve fields,
     * slot 2 seven, slot 3 six, slot 4 eight and slot 5 three, so a change made through any alias
     * shows through all the others.
     */
    public final TextView titlebarBack;
    public final TextView titlebarBackTv;
    public final TextView backTv;
    public final TextView backIcon;
    public final TextView ivLeft;
    public final TextView leftImage;
    public final TextView menuLeftIcon;
    public final TextView titlebarLeft;
    public final TextView titlebarLeftView;
    public final TextView titlebarIcon;
    public final TextView titlebarExtraView;
    public final TextView titlebarTitle;
    public final TextView titlebarTitleTv;
    public final TextView titleText;
    public final TextView titleTv;
    public final TextView tvTitle;
    public final TextView titleName;
    public final TextView titlebarMenuTv;
    public final TextView menuTv;
    public final TextView tvMenu;
    public final TextView tvRight;
    public final TextView rightText;
    public final ImageView titlebarMenuIcon;
    public final ImageView titlebarMenuImg;
    public final ImageView ivMenu;
    public final ImageView menuImage;
    public final ImageView rightMenu;
    public final ImageView menuRight;
    public final ImageView titlebarMenuRight;
    public final ImageView titlebarMenuBack;
    public final ImageView backLayout;

    public LayoutTitlebarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, indices 0 to 5. Only five distinct child views exist, however many fields are
        // assigned below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewIds);
        this.back = (TextView) bindings[1];
        this.menuBack = (ImageView) bindings[5];
        this.menuIcon = (ImageView) bindings[4];
        this.menuText = (TextView) bindings[3];
        this.root = (RelativeLayout) bindings[0];
        // Clears the marker string, so bind on this same view afterward throws.
        this.root.setTag(null);
        this.title = (TextView) bindings[2];
        // Every cast on a slot must agree: slot 1 is read only as TextView and slot 4 only as
        // ImageView, which matches the first assignments above.
        this.titlebarBack = (TextView) bindings[1];
        this.titlebarBackTv = (TextView) bindings[1];
        this.backTv = (TextView) bindings[1];
        this.backIcon = (TextView) bindings[1];
        this.ivLeft = (TextView) bindings[1];
        this.leftImage = (TextView) bindings[1];
        this.menuLeftIcon = (TextView) bindings[1];
        this.titlebarLeft = (TextView) bindings[1];
        this.titlebarLeftView = (TextView) bindings[1];
        this.titlebarIcon = (TextView) bindings[1];
        this.titlebarExtraView = (TextView) bindings[1];
        this.titlebarTitle = (TextView) bindings[2];
        this.titlebarTitleTv = (TextView) bindings[2];
        this.titleText = (TextView) bindings[2];
        this.titleTv = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[2];
        this.titleName = (TextView) bindings[2];
        this.titlebarMenuTv = (TextView) bindings[3];
        this.menuTv = (TextView) bindings[3];
        this.tvMenu = (TextView) bindings[3];
        this.tvRight = (TextView) bindings[3];
        this.rightText = (TextView) bindings[3];
        this.titlebarMenuIcon = (ImageView) bindings[4];
        this.titlebarMenuImg = (ImageView) bindings[4];
        this.ivMenu = (ImageView) bindings[4];
        this.menuImage = (ImageView) bindings[4];
        this.rightMenu = (ImageView) bindings[4];
        this.menuRight = (ImageView) bindings[4];
        this.titlebarMenuRight = (ImageView) bindings[4];
        this.titlebarMenuBack = (ImageView) bindings[5];
        this.backLayout = (ImageView) bindings[5];
        setRootTag(root);
        // Runs last so every alias is set before the pass is scheduled.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier value with the single flag 1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapped to 0 under the lock, so a concurrent invalidateAll is either cleared here or
            // causes a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables are bound; only the dirty flags are cleared.
    }

    public static LayoutTitlebarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constant-first equals handles a null tag by failing the check instead of throwing
        // NullPointerException.
        if (!"layout/layout_titlebar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTitlebarBinding(bindingComponent, view);
    }
}
