// Working replacement for ScrollableLayout's ScrollableHelper (not the published library): the
// contract of a page that hands its scrolling view to a scrollable header layout.
package com.cpoopc.scrollablelayoutlib;

import android.view.View;

public class ScrollableHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
