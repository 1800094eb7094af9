/*
 * Binds the "activity_agreement" layout, a root LinearLayout holding an included title bar and a
 * WebView. Apart from the title bar binding it has no data to bind, so each rebind pass only
 * forwards to that child.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.melmelix.client.R;

public class AgreementBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    public final LayoutTitlebarBinding layoutTitlebar;
    private final LinearLayout rootLayout;
    public final WebView webView;

    static {
        // Three slots: root, title bar binding, and the view whose id is webview.
        includes = new IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout.layout_titlebar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.webview, 2);
    }

    public AgreementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutTitlebar = (LayoutTitlebarBinding) bindings[1];
        setContainedBinding(this.layoutTitlebar);
        // The id is webview in lower case, while the field is webView; the cast fails with
        // ClassCastException if that view is not a WebView.
        this.webView = (WebView) bindings[2];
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
        // The title bar may still hold pending work even after this binding's own flags were
        // cleared.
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
        // Schedules executeBindings to run later rather than running it during this call.
        requestRebind();
    }

    public static AgreementBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_agreement_0".equals(view.getTag())) {
            return new AgreementBinding(bindingComponent, view);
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
