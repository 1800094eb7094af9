/*
 * Holds typed references to the activity_play_city layout's views: a title bar include, a city
 * input, local and current city labels, a ListView, a dialog TextView and a SideBar. mapBindings
 * fills 11 slots once. The refresh methods keep dirtyFlags under this object's lock and forward
 * each step to the title bar binding.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melmelix.client.R;

import lljjcoder.style.citylist.sortlistview.SideBar;

public class PlayCityBinding extends ViewDataBinding {
    /**
     * Eleven slots: root at 0, title bar include at 1, and ids at 2 through 10. mapBindings is
     * called with the same count.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_titlebar"}, new int[]{1}, new int[]{R.layout.layout_titlebar});
        // For example, R.id.sidrbar goes to slot 10, which the constructor casts to SideBar.
        VIEWS_BY_ID.put(R.id.localCityTag, 2);
        VIEWS_BY_ID.put(R.id.localCity, 3);
        VIEWS_BY_ID.put(R.id.imgBack, 4);
        VIEWS_BY_ID.put(R.id.cityInputText, 5);
        VIEWS_BY_ID.put(R.id.currentCityTag, 6);
        VIEWS_BY_ID.put(R.id.currentCity, 7);
        VIEWS_BY_ID.put(R.id.country_lvcountry, 8);
        VIEWS_BY_ID.put(R.id.dialog, 9);
        VIEWS_BY_ID.put(R.id.sidrbar, 10);
    }

    public final EditText cityInput;
    public final ListView countryList;
    public final TextView currentCityText;
    public final TextView currentCityTagText;
    public final TextView dialogText;
    public final ImageView backImage;
    public final TextView localCityText;
    public final TextView localCityTagText;
    public final SideBar sideBar;
    public final LayoutTitlebarBinding titleBar;
    private final LinearLayout rootLayout;
    /**
     * All bits are set at start, so the binding counts as pending before the first pass.
     */
    private long dirtyFlags = -1L;

    public PlayCityBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);

        Object[] views = mapBindings(bindingComponent, view, 11, INCLUDES, VIEWS_BY_ID);

        this.cityInput = (EditText) views[5];
        this.countryList = (ListView) views[8];
        this.currentCityText = (TextView) views[7];
        this.currentCityTagText = (TextView) views[6];
        this.dialogText = (TextView) views[9];
        this.backImage = (ImageView) views[4];
        this.localCityText = (TextView) views[3];
        this.localCityTagText = (TextView) views[2];
        this.rootLayout = (LinearLayout) views[0];
        // Clears the root's layout marker tag, so bind cannot succeed twice on the same view.
        this.rootLayout.setTag(null);
        this.sideBar = (SideBar) views[10];
        this.titleBar = (LayoutTitlebarBinding) views[1];
        setContainedBinding(this.titleBar);

        setRootTag(view);

        invalidateAll();
    }

    /**
     * Accepts only a view tagged with the activity_play_city marker; any other or null tag throws
     * a RuntimeException quoting it.
     */
    public static PlayCityBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_play_city_0".equals(view.getTag())) {
            throw new RuntimeException(("view tag isn't correct on view:" + view.getTag()));
        }
        return new PlayCityBinding(bindingComponent, view);
    }

    /**
     * Reads and clears the flags in one locked step, then runs the title bar's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets the flag under the lock, invalidates the included title bar, and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

}
