// Working replacement for Android-PickerView 3.x (not the published library): an item that names its own picker text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
