/*
 * Binds the invite-friend screen's view tree to typed fields through a five-slot array from
 * mapBindings. There are no included layouts, so sIncludes is null and titleBar is a plain
 * TitleBar view rather than a nested binding. For the same reason, invalidateAll(),
 * hasPendingBindings() and executeBindings() only touch this object's own dirtyFlags under its
 * lock.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.view.weight.TitleBar;

public class ActivityInviteFriendBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView inviteButton;

    public final TextView inviteJinfenText;

    public final TextView invitePersonText;

    private final LinearLayout rootLayout;

    /**
     * Slot 1, mapped from R.id.titleBar; it is a view, not a child binding, so nothing is passed
     * to setContainedBinding.
     */
    public final TitleBar titleBar;
    /**
     * tvPersonNumber reads slot 3 and tvPoints reads slot 2, the same views as invitePersonText
     * and inviteJinfenText.
     */
    public final TextView tvPersonNumber;
    public final TextView tvPoints;

    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.invite_jinfen, 2);
        sViewsWithIds.put(R.id.invite_person, 3);
        sViewsWithIds.put(R.id.invite_button, 4);
    }

    public ActivityInviteFriendBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.inviteButton = (TextView) bindings[4];
        this.inviteJinfenText = (TextView) bindings[2];
        this.invitePersonText = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[1];
        this.tvPersonNumber = (TextView) bindings[3];
        this.tvPoints = (TextView) bindings[2];
        setRootTag(view);
        // Moves the flags from the initial -1 to 1; there is no child binding that has to be
        // assigned first.
        invalidateAll();
    }

    public static ActivityInviteFriendBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag fails equals() and ends in the RuntimeException below.
        if ("layout/activity_invite_friend_0".equals(view.getTag())) {
            return new ActivityInviteFriendBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no child binding, the answer comes only from this object's flags.
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Sets the flags to 1 with no child to mark, then calls requestRebind().
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
