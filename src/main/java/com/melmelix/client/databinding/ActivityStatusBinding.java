/*
 * Gives callers typed references to a layout of two text fields, two image views, three row
 * containers, a label, two divider views, a text view and an included title bar. mapBindings fills
 * thirteen slots: the title-bar binding in slot 1 and the other views from the id table. The title
 * bar is owned as a child, so invalidation, pending-work checks and rebind passes reach it through
 * layoutTitlebar. bind checks the root's tag before constructing.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;

public class ActivityStatusBinding extends ViewDataBinding  {

    /**
     * Thirteen slots: 0 is the root, 1 the title-bar binding, and 2 to 12 come from the id table.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sIncludes.setIncludes(0, new String[] {"layout_titlebar"}, new int[] {1}, new int[] {R.layout.layout_titlebar});
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.activityItem_root, 3);
        sViewsWithIds.put(R.id.select_leftTv, 4);
        sViewsWithIds.put(R.id.select_line_view, 5);
        sViewsWithIds.put(R.id.rl_xian_city, 6);
        sViewsWithIds.put(R.id.activityItem_root1, 7);
        sViewsWithIds.put(R.id.select_leftTv_zheng_code, 8);
        sViewsWithIds.put(R.id.select_line_view1, 9);
        sViewsWithIds.put(R.id.iv_shen_fen_zheng_pic_a, 10);
        sViewsWithIds.put(R.id.iv_shen_fen_zheng_pic_b, 11);
        sViewsWithIds.put(R.id.tv_addServer, 12);
    }

    /**
     * Starts at -1L so the new binding counts as pending. invalidateAll sets it to 0x2 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout activityItemRoot;
    public final RelativeLayout activityItemRoot1;
    public final EditText etName;
    public final ImageView ivShenFenZhengPicA;
    public final ImageView ivShenFenZhengPicB;
    private final LinearLayout layoutRoot;
    public final RelativeLayout rlXianCity;
    public final TextView selectLeftTv;
    public final EditText selectLeftTvZhengCode;
    public final View selectLineView;
    public final View selectLineView1;
    public final LayoutTitlebarBinding layoutTitlebar;
    public final TextView tvAddServer;
    
    public ActivityStatusBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one local observable-field slot.
        super(bindingComponent, root, 1);
        // The casts below need each id to sit on a view of the named type, or construction throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.activityItemRoot = (RelativeLayout) bindings[3];
        this.activityItemRoot1 = (RelativeLayout) bindings[7];
        this.etName = (android.widget.EditText) bindings[2];
        this.ivShenFenZhengPicA = (android.widget.ImageView) bindings[10];
        this.ivShenFenZhengPicB = (android.widget.ImageView) bindings[11];
        this.layoutRoot = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so a second bind on the same view fails the tag check.
        this.layoutRoot.setTag(null);
        this.rlXianCity = (RelativeLayout) bindings[6];
        this.selectLeftTv = (android.widget.TextView) bindings[4];
        this.selectLeftTvZhengCode = (android.widget.EditText) bindings[8];
        this.selectLineView = (android.view.View) bindings[5];
        this.selectLineView1 = (android.view.View) bindings[9];
        this.layoutTitlebar = (LayoutTitlebarBinding) bindings[1];
        // Registers the title-bar binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutTitlebar);
        this.tvAddServer = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // Runs after all fields are set, because invalidateAll uses layoutTitlebar.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the title bar is dirty.
        if (layoutTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                // Sets bit 0x2, then invalidates the child so one requested pass refreshes both.
                mDirtyFlags = 0x2L;
        }
        layoutTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings after this binding's flags are cleared.
        executeBindingsOn(layoutTitlebar);
    }

    /**
     * Throws a RuntimeException unless the root's tag equals this layout's tag string; a null tag
     * also fails.
     */
    public static ActivityStatusBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStatusBinding(bindingComponent, view);
    }
}
