/*
 * Binds a form of four edit texts and an AuthCodeTextView under an included title bar. mapBindings
 * fills seven slots: the root at 0, the layout_titlebar binding at 1, and the ids at 2 to 6. The
 * title bar is made a contained binding. invalidateAll, hasPendingBindings and executeBindings
 * each reach it as well as this binding.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melmelix.client.R;
import com.melmelix.client.view.weight.AuthCodeTextView;

public class WeixinBinding extends ViewDataBinding {

    /**
     * Seven slots; only the root at 0 holds an include.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    public final AuthCodeTextView authCodeView;
    public final EditText codeEdit;
    public final EditText nameEdit;
    public final EditText phoneEdit;
    private final LinearLayout rootLayout;
    /**
     * A nested binding, not a view; the title bar's own views are reached through it.
     */
    public final LayoutTitlebarBinding titleBar;
    public final EditText weixinEdit;
    private long mDirtyFlags = -1;

    static {
        // The include under the root becomes slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout.layout_titlebar});
        sViewsWithIds = new SparseIntArray();
        // et_xingming fills nameEdit; the other edit ids map to fields by name.
        sViewsWithIds.put(R.id.et_xingming, 2);
        sViewsWithIds.put(R.id.et_weixin, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_code, 5);
        sViewsWithIds.put(R.id.authCodeTextView, 6);
    }

    public WeixinBinding(DataBindingComponent bindingComponent, View root) {
        // One local field, for the nested title bar.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.authCodeView = (AuthCodeTextView) bindings[6];
        this.codeEdit = (EditText) bindings[5];
        this.phoneEdit = (EditText) bindings[4];
        this.weixinEdit = (EditText) bindings[3];
        this.nameEdit = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (LayoutTitlebarBinding) bindings[1];
        // Ties the nested binding to this parent so its rebinds run through here.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested title bar's pending work counts too.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 is invalidate-all, leaving bit value 1 to the local field.
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Flushes the nested title bar in this pass.
        executeBindingsOn(this.titleBar);
    }

    public static WeixinBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_weixin_0".equals(view.getTag())) {
            return new WeixinBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
