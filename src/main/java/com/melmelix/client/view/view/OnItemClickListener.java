/*
 * Callback for a tapped item's view and position, and for deleting a position.
 */
package com.melmelix.client.view.view;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int postion);
    void onDeleteClick(int postion);
}
