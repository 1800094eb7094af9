/*
 * Adds no behaviour of its own; both constructors pass straight through to ListView.
 */
package com.melmelix.client.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The traveller list's ListView (SelectChuhangrenBinding); the binding only holds it.
 */
public class ListViewCompat extends ListView {

    public ListViewCompat(Context context) {
        super(context);
    }

    public ListViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
