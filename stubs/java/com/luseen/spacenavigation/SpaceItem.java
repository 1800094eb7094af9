// Working replacement for this app's SpaceNavigationView fork (not the published library): one tab with
// its name, icon and focused icon.
package com.luseen.spacenavigation;

public class SpaceItem {

    private final String itemName;
    private final int itemIcon;
    private final int itemFocusedIcon;

    public SpaceItem(String itemName, int itemIcon, int itemFocusedIcon) {
        this.itemName = itemName;
        this.itemIcon = itemIcon;
        this.itemFocusedIcon = itemFocusedIcon;
    }

    String getItemName() {
        return itemName;
    }

    int getItemIcon() {
        return itemIcon;
    }

    int getItemFocusedIcon() {
        return itemFocusedIcon;
    }
}
