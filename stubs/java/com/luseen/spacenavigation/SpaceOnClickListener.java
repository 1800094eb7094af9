// Working replacement for this app's SpaceNavigationView fork (not the published library): tab click callbacks.
package com.luseen.spacenavigation;

public interface SpaceOnClickListener {

    /**
     * Never called by this stub's view, which draws no centre button.
     */
    void onCentreButtonClick();

    void onItemClick(int itemIndex, String itemName);

    void onItemReselected(int itemIndex, String itemName);
}
