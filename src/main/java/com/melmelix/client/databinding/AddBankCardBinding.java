/*
 * Holds typed references to the views of a form layout: a title bar sub-binding, nine views looked
 * up by id, and the root LinearLayout. The static block fixes which slot each view lands in. The
 * constructor has mapBindings fill an 11-slot array from the view tree and casts each slot into a
 * field. One dirty-flag word, guarded by this object's lock, tracks pending work: invalidateAll()
 * sets it and requests a rebind, executeBindings() clears it and then runs the title bar, and
 * hasPendingBindings() reports it together with the title bar's own state.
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

import com.melmelix.client.R;
import com.melmelix.client.view.weight.AuthCodeTextView;

public class AddBankCardBinding extends ViewDataBinding {

    /**
     * The slot count is 11 and must match the array size passed to mapBindings(...) in the constructor. Slot
     * 0 is the root, slot 1 is the include, and slots 2 to 10 are the id-mapped views.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(11);

    /**
     * Maps a view id to its slot in the array that mapBindings fills; for example et_code goes to
     * slot 7, which the constructor reads back as etCode.
     */
    private static final SparseIntArray sViewsWithIds;

    public final AuthCodeTextView authCodeTextView;

    public final EditText etCode;

    public final EditText etPhone;

    public final EditText etXingming;

    public final EditText etYinhangka;

    public final EditText etYinhangkaType;

    public final ImageView ivBank;

    public final LayoutTitlebarBinding layoutTitlebar;

    /**
     * -1L has every bit set, so a fresh binding reads as dirty even before the constructor's
     * invalidateAll() narrows the value to 2.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;

    public final RelativeLayout rlBankBefore;

    public final EditText tvCity;

    static {
        // Declares that the view in slot 0 includes layout_titlebar, and that the included binding
        // is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout.layout_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_xingming, 2);
        sViewsWithIds.put(R.id.et_yinhangka, 3);
        sViewsWithIds.put(R.id.et_yinhangka_type, 4);
        sViewsWithIds.put(R.id.tv_city, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.et_code, 7);
        sViewsWithIds.put(R.id.authCodeTextView, 8);
        sViewsWithIds.put(R.id.rl_bank_before, 9);
        sViewsWithIds.put(R.id.iv_bank, 10);
    }

    public AddBankCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Each cast below must match the view type that sits at its slot; a mismatch throws
        // ClassCastException while the binding is being built.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.authCodeTextView = (AuthCodeTextView) bindings[8];
        this.etCode = (EditText) bindings[7];
        this.etPhone = (EditText) bindings[6];
        this.etXingming = (EditText) bindings[2];
        this.etYinhangka = (EditText) bindings[3];
        this.etYinhangkaType = (EditText) bindings[4];
        this.ivBank = (ImageView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() matched; setRootTag() below then stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        this.rlBankBefore = (RelativeLayout) bindings[9];
        this.layoutTitlebar = (LayoutTitlebarBinding) bindings[1];
        // Registers the title bar as a child binding of this one.
        setContainedBinding(this.layoutTitlebar);
        this.tvCity = (EditText) bindings[5];
        setRootTag(root);
        // Must come after layoutTitlebar is assigned, because invalidateAll() calls
        // layoutTitlebar.invalidateAll() and would throw NullPointerException on a null field.
        invalidateAll();
    }

    public static AddBankCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with exactly this layout key is accepted. An untagged view fails the
        // equals test, so the exception message ends in "null".
        if ("layout/activity_yinhangka_0".equals(view.getTag())) {
            return new AddBankCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock so that a concurrent invalidateAll() is not lost.
        // Nothing is bound from them here; only the child is executed.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The title bar binding runs after this binding's flags are cleared, and outside the lock.
        executeBindingsOn(this.layoutTitlebar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock. With this binding's own flags at 0, pending work in the title bar
        // still makes the result true.
        if (this.layoutTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings() only tests for a nonzero value; 2 is the value this class
            // stores.
            this.mDirtyFlags = 2;
        }
        // The child is invalidated before the rebind is requested, so the next executeBindings()
        // pass finds it dirty as well.
        this.layoutTitlebar.invalidateAll();
        requestRebind();
    }
}
