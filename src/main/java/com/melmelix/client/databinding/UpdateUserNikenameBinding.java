/*
 * Binds a screen with a custom TitleBar view and one edit text. mapBindings fills three slots: the
 * root at 0, the title bar at 1 and the edit text at 2. Nothing else is bound, so the dirty flags
 * only say whether the first, empty pass has run.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melmelix.client.R;
import com.melmelix.client.view.weight.TitleBar;

public class UpdateUserNikenameBinding extends ViewDataBinding {

    /**
     * Null: the TitleBar is found by id, not included.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final EditText nicknameEdit;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    public final TitleBar titleBar;

    static {
        sViewsWithIds = new SparseIntArray();
        // The lower-case titlebar id fills slot 1, which becomes the titleBar field.
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.userinfo_update_nikename_ed, 2);
    }

    public UpdateUserNikenameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the highest index, 2, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings matched on the root.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[1];
        this.nicknameEdit = (EditText) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit, 1, marks everything for rebinding.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            // Clears the flags; there are no bound expressions to apply.
            this.mDirtyFlags = 0;
        }
    }

    public static UpdateUserNikenameBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's, including an untagged view.
        if ("layout/activity_update_user_nikename_0".equals(view.getTag())) {
            return new UpdateUserNikenameBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
