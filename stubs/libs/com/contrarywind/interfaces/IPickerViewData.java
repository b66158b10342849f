/* Stand-in for the Android-PickerView wheel library (com.contrarywind): the row text of a picker item. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
