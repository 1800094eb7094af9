package com.melmelix.client.view.view;

/**
 * Callback receiving an ObservableScrollView's new and previous scroll offsets.
 */
public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView,
                         int x, int y, int oldx, int oldy);
}
