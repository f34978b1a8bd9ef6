// Stand-in for the wheelview library under Android-PickerView (com.contrarywind.interfaces.IPickerViewData):
// an item that gives the text a picker shows for it (other items show their toString()).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
