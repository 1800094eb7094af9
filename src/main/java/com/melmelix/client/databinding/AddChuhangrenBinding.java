/*
 * Gives typed access to the views of the "activity_addchuhangren" layout, plus a nested binding
 * for its included title bar. The static tables tell mapBindings which array slot each view goes
 * into, and the constructor casts those slots into the public fields. The constructor ends by
 * calling markDirty, which schedules a rebind. The binding has no expressions of its own, so
 * executeBindings only clears the dirty state and forwards to the title bar binding.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;

public class AddChuhangrenBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    public final RelativeLayout activityItemRoot;
    public final EditText etCode;
    public final EditText etName;
    private long dirtyFlags;
    public final LinearLayout lyData;
    public final LayoutTitlebarBinding layoutTitlebar;
    private final LinearLayout rootLayout;
    public final RelativeLayout rlData;
    public final RelativeLayout rlShenfen;
    public final TextView selectLeftTv;
    public final View selectLineView;
    public final TextView tvData;
    public final TextView tvShenfenzheng;
    public final TextView tvTypeName;

    static {
        // Thirteen slots: 0 is the root, 1 is the included title bar and 2 to 12 are the ids
        // listed below. The count must equal the 13 given to mapBindings.
        includes = new IncludedLayouts(13);
        // The include tagged "layout_titlebar" under slot 0 is stored in slot 1 as a
        // LayoutTitlebarBinding rather than as a plain View.
        includes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout.layout_titlebar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.activityItem_root, 2);
        viewIds.put(R.id.select_leftTv, 3);
        viewIds.put(R.id.et_name, 4);
        viewIds.put(R.id.select_line_view, 5);
        viewIds.put(R.id.rl_shenfen, 6);
        viewIds.put(R.id.tv_type_name, 7);
        viewIds.put(R.id.tv_shenfenzheng, 8);
        viewIds.put(R.id.et_code, 9);
        viewIds.put(R.id.ly_data, 10);
        viewIds.put(R.id.rl_data, 11);
        viewIds.put(R.id.tv_data, 12);
    }

    public AddChuhangrenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // -1 has every bit set, so the binding counts as dirty from the start; markDirty at the
        // end of the constructor replaces it with 2.
        this.dirtyFlags = -1L;
        // Returns an array indexed by slot. A slot stays null when the layout has no view with
        // that id, and the matching field is then null too.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewIds);
        this.activityItemRoot = (RelativeLayout) bindings[2];
        this.etCode = (EditText) bindings[9];
        this.etName = (EditText) bindings[4];
        this.lyData = (LinearLayout) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that bind checked, so the layout tag no longer sits on the root view.
        this.rootLayout.setTag(null);
        this.rlData = (RelativeLayout) bindings[11];
        this.rlShenfen = (RelativeLayout) bindings[6];
        this.selectLeftTv = (TextView) bindings[3];
        this.selectLineView = (View) bindings[5];
        this.layoutTitlebar = (LayoutTitlebarBinding) bindings[1];
        // Makes this binding the container of the title bar binding, so a rebind that the child
        // requests is routed through this one.
        setContainedBinding(this.layoutTitlebar);
        this.tvData = (TextView) bindings[12];
        this.tvShenfenzheng = (TextView) bindings[8];
        this.tvTypeName = (TextView) bindings[7];
        setRootTag(root);
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutTitlebar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.layoutTitlebar.invalidateAll();
        requestRebind();
    }

    public static AddChuhangrenBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals, so a view with no tag fails the check instead of
        // throwing NullPointerException, and the message then ends in "null".
        if ("layout/activity_addchuhangren_0".equals(view.getTag())) {
            return new AddChuhangrenBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.layoutTitlebar);
    }
}
