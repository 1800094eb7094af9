/*
 * Binds the activity_search_index layout: a TitleBar view, an AutoCompleteTextView with id
 * keyWord, a TextView with id button_search and a ListView. mapBindings fills 5 slots from the id
 * table with no includes. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under a lock on this.
 */
package com.melmelix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.view.weight.TitleBar;

public class SearchIndexBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView searchButton;
    public final AutoCompleteTextView keyWordEdit;
    public final ListView listView;
    /**
     * -1 keeps the binding pending until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TitleBar titleBar;

    public SearchIndexBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Slot 0 is the root; keyWord at slot 2, button_search at slot 3 and listview at slot 4
        // are cast to the types below.
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        searchButton = (TextView) bindings[3];
        keyWordEdit = (AutoCompleteTextView) bindings[2];
        listView = (ListView) bindings[4];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleBar = (TitleBar) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Any nonzero flag means pending work; this sets 1, then schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * A root without the activity_search_index tag, or with no tag, ends in the RuntimeException.
     */
    public static SearchIndexBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_search_index_0".equals(view.getTag())) {
            return new SearchIndexBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.keyWord, 2);
        sViewsWithIds.put(R.id.button_search, 3);
        sViewsWithIds.put(R.id.listview, 4);
    }
}
