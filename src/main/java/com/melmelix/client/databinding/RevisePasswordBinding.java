/*
 * Binds the activity_revisepassword layout: six views in slots 2 to 7, each exposed through two
 * fields, plus the included title-bar binding in slot 1. For example, passwordEdit and
 * etOldPassword both hold slot 2, the view with id et_password. invalidateAll, hasPendingBindings
 * and executeBindings keep mDirtyFlags under a lock on this. Each of them also passes the call on
 * to the title bar, so the two refresh as one.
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

public class RevisePasswordBinding extends ViewDataBinding {
    /**
     * Sized 8 to match mapBindings; the static block puts one layout_titlebar include under slot
     * 0.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AuthCodeTextView authCodeView;
    public final EditText codeEdit;
    public final EditText newPasswordEdit;
    public final EditText newPasswordRepeatEdit;
    public final EditText passwordEdit;
    public final EditText phoneEdit;
    /**
     * -1 keeps the binding pending until executeBindings() runs.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final LayoutTitlebarBinding titleBar;
    public final EditText etOldPassword;
    public final EditText etPhone;
    public final EditText etVerifyCode;
    public final AuthCodeTextView authCodeTextView;
    public final EditText etNewPassword;
    public final EditText etConfirmPassword;

    public RevisePasswordBinding(DataBindingComponent bindingComponent, View view) {
        // The 1 is the local field count handed to the base class.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        // The casts follow the id table: et_code at slot 4 becomes codeEdit and etVerifyCode, and
        // authCodeTextView at slot 5 fills both AuthCodeTextView fields. A type mismatch at any
        // slot throws before setRootTag runs.
        authCodeView = (AuthCodeTextView) bindings[5];
        codeEdit = (EditText) bindings[4];
        newPasswordEdit = (EditText) bindings[6];
        newPasswordRepeatEdit = (EditText) bindings[7];
        passwordEdit = (EditText) bindings[2];
        phoneEdit = (EditText) bindings[3];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleBar = (LayoutTitlebarBinding) bindings[1];
        etOldPassword = (EditText) bindings[2];
        etPhone = (EditText) bindings[3];
        etVerifyCode = (EditText) bindings[4];
        authCodeTextView = (AuthCodeTextView) bindings[5];
        etNewPassword = (EditText) bindings[6];
        etConfirmPassword = (EditText) bindings[7];
        // Registers the child binding before invalidateAll() calls titleBar.invalidateAll().
        setContainedBinding(titleBar);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets the flags, invalidates the title bar outside the lock, then asks for a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    /**
     * Checks the root tag before building; a mismatch throws, with the tag in the message.
     */
    public static RevisePasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_revisepassword_0".equals(view.getTag())) {
            return new RevisePasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slot 0 contains one layout_titlebar include whose binding lands in slot 1; ids then fill
        // slots 2 to 7.
        sIncludes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout.layout_titlebar});
        sViewsWithIds.put(R.id.et_password, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_code, 4);
        sViewsWithIds.put(R.id.authCodeTextView, 5);
        sViewsWithIds.put(R.id.et_new_password, 6);
        sViewsWithIds.put(R.id.et_new_password_tow, 7);
    }
}
