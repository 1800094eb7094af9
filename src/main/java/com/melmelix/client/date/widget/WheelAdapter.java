package com.melmelix.client.date.widget;

/**
 * Items of a WheelView: how many there are, and whether a position is one the wheel keeps.
 */
public interface WheelAdapter {
    int getItemsCount();

    boolean isValid(int index);
}
