/*
 * Gives typed access to the views of the "activity_city_select" layout. That layout holds a search
 * EditText, a ListView, a SideBar and several TextViews, and it has no included layouts. The
 * constructor fills an eleven-slot array from the id table and casts it into fields, then calls
 * markDirty. markDirty sets one flag that executeBindings later clears, and nothing beyond that is
 * bound.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelix.client.R;

import lljjcoder.style.citylist.sortlistview.SideBar;

public class CitySelectBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    public final EditText cityInputText;
    public final ListView countryLvcountry;
    public final TextView currentCity;
    public final TextView currentCityTag;
    public final TextView dialog;
    public final ImageView imgBack;
    public final TextView localCity;
    public final TextView localCityTag;
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    public final RelativeLayout rlConditionScreenCancel;
    public final SideBar sidrbar;

    static {
        // No include table is needed, since no child layout is bound here.
        includes = null;
        viewIds = new SparseIntArray();
        // Ids map to slots 1 through 10 in this order, and slot 0 is left for the root
        // LinearLayout.
        viewIds.put(R.id.localCityTag, 1);
        viewIds.put(R.id.localCity, 2);
        viewIds.put(R.id.imgBack, 3);
        viewIds.put(R.id.cityInputText, 4);
        viewIds.put(R.id.currentCityTag, 5);
        viewIds.put(R.id.currentCity, 6);
        viewIds.put(R.id.country_lvcountry, 7);
        viewIds.put(R.id.dialog, 8);
        viewIds.put(R.id.sidrbar, 9);
        viewIds.put(R.id.rl_condition_screen_cancel, 10);
    }

    public CitySelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Eleven slots, which is one more than the highest slot number 10 used above.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewIds);
        this.cityInputText = (EditText) bindings[4];
        this.countryLvcountry = (ListView) bindings[7];
        this.currentCity = (TextView) bindings[6];
        this.currentCityTag = (TextView) bindings[5];
        // The view with id dialog must be a TextView for this cast to pass.
        this.dialog = (TextView) bindings[8];
        this.imgBack = (ImageView) bindings[3];
        this.localCity = (TextView) bindings[2];
        this.localCityTag = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlConditionScreenCancel = (RelativeLayout) bindings[10];
        // SideBar comes from the lljjcoder citylist package, so the view with id sidrbar must be
        // that class or a subclass of it.
        this.sidrbar = (SideBar) bindings[9];
        setRootTag(root);
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading the flag under the same lock that executeBindings and markDirty use gives a
            // consistent answer.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public static CitySelectBinding bind(View view, DataBindingComponent bindingComponent) {
        // On a match a new binding is built for the view; on a mismatch the exception message
        // includes whatever tag the view had.
        if ("layout/activity_city_select_0".equals(view.getTag())) {
            return new CitySelectBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags return to 0 once this runs, until markDirty is called again.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
