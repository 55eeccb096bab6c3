// Stand-in for Android-PickerView 4.x (com.contrarywind.interfaces.IPickerViewData): an option that supplies its own picker text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
