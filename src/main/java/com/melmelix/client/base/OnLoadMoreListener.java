/*
 * Empty abstract RecyclerView scroll listener; subclasses supply all scroll behaviour.
 */
package com.melmelix.client.base;

import android.support.v7.widget.RecyclerView;

public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {

}
