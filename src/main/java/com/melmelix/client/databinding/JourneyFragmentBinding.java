/*
 * Binds a layout with a RelativeLayout root, an included title bar in slot 1, and three id-mapped
 * views in slots 2 to 4: an indicator container, a PagerSlidingTabStrip and a
 * CustomNoScrollViewPager. The constructor maps five slots, registers the title bar as a child,
 * and invalidates both this binding and the child. executeBindings() clears this binding's flag
 * and then runs the title bar, and hasPendingBindings() is true while either one has work left.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.melmelix.client.R;
import com.melmelix.client.view.view.CustomNoScrollViewPager;
import com.melmelix.client.view.view.PagerSlidingTabStrip;

public class JourneyFragmentBinding extends ViewDataBinding {

    /**
     * The slot count is 5: root, include and three id-mapped views. It must match the size passed
     * to mapBindings(...).
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);

    /**
     * Maps a view id to its slot; for example novierpager is placed in slot 4, which the
     * constructor reads as novierPager.
     */
    private static final SparseIntArray sViewsWithIds;

    public final RelativeLayout llJourneyIndicator;

    public final LayoutTitlebarBinding layoutTitlebar;

    private long mDirtyFlags = -1L;

    public final CustomNoScrollViewPager novierPager;

    public final PagerSlidingTabStrip pagerStrip;

    private final RelativeLayout rootLayout;

    static {
        // The root in slot 0 includes layout_titlebar, and the included binding goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout.layout_titlebar});
        sViewsWithIds = new SparseIntArray();
        // The id table starts at slot 2 because slots 0 and 1 hold the root and the include.
        sViewsWithIds.put(R.id.ll_journey_indicator, 2);
        sViewsWithIds.put(R.id.pagerStrip, 3);
        sViewsWithIds.put(R.id.novierpager, 4);
    }

    public JourneyFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument, 1, is the number of observed local fields passed to the base class.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llJourneyIndicator = (RelativeLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() matched, before setRootTag() stores this binding on
        // the root.
        this.rootLayout.setTag(null);
        this.novierPager = (CustomNoScrollViewPager) bindings[4];
        this.pagerStrip = (PagerSlidingTabStrip) bindings[3];
        this.layoutTitlebar = (LayoutTitlebarBinding) bindings[1];
        // Registers the title bar as a child of this binding.
        setContainedBinding(this.layoutTitlebar);
        setRootTag(root);
        // Must follow the assignment of layoutTitlebar, because invalidateAll() calls
        // layoutTitlebar.invalidateAll().
        invalidateAll();
    }

    public static JourneyFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag fails the check and throws a RuntimeException naming that
        // tag.
        if ("layout/fragment_journey_0".equals(view.getTag())) {
            return new JourneyFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The child binding runs after this binding's flags are cleared, and outside the lock.
        executeBindingsOn(this.layoutTitlebar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after releasing the lock, so a pending title bar keeps this true even when this
        // binding's flags are 0.
        if (this.layoutTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the nonzero value this class stores; the child is invalidated next and then the
            // rebind is requested.
            this.mDirtyFlags = 2;
        }
        this.layoutTitlebar.invalidateAll();
        requestRebind();
    }
}
