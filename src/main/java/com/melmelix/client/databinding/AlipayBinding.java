/*
 * Binds the "activity_alipay" layout: four EditTexts, an AuthCodeTextView and an included title
 * bar. mapBindings fills a seven-slot array that the constructor casts into fields. markDirty and
 * executeBindings keep this binding and its title bar child in step, so a rebind of one reaches
 * the other.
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

public class AlipayBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    public final AuthCodeTextView authCodeTextView;
    public final EditText etCode;
    public final EditText etName;
    public final EditText etPhone;
    public final EditText etZhifubao;
    private long dirtyFlags;
    public final LayoutTitlebarBinding layoutTitlebar;
    private final LinearLayout rootLayout;

    static {
        // Seven slots: root, title bar binding, then et_name, et_zhifubao, et_phone, et_code and
        // authCodeTextView in slots 2 to 6.
        includes = new IncludedLayouts(7);
        includes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout.layout_titlebar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.et_name, 2);
        viewIds.put(R.id.et_zhifubao, 3);
        viewIds.put(R.id.et_phone, 4);
        viewIds.put(R.id.et_code, 5);
        viewIds.put(R.id.authCodeTextView, 6);
    }

    public AlipayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIds);
        // The view with id authCodeTextView must be an AuthCodeTextView, or this cast throws
        // ClassCastException while the binding is built.
        this.authCodeTextView = (AuthCodeTextView) bindings[6];
        this.etCode = (EditText) bindings[5];
        this.etName = (EditText) bindings[2];
        this.etPhone = (EditText) bindings[4];
        this.etZhifubao = (EditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutTitlebar = (LayoutTitlebarBinding) bindings[1];
        setContainedBinding(this.layoutTitlebar);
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
        // Runs after the lock is released, so the rebind request does not hold this binding's
        // monitor.
        requestRebind();
    }

    public static AlipayBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_alipay_0".equals(view.getTag())) {
            return new AlipayBinding(bindingComponent, view);
        }
        // Any view whose tag is not exactly "layout/activity_alipay_0" is rejected here, including
        // views inflated from a differently suffixed layout variant.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Setting the flags to 0 here is what makes hasPendingBindings report false until the
            // next markDirty.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.layoutTitlebar);
    }
}
