// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.listener.OnOptionsSelectListener): gets the
// index picked in each column (0 for an absent column).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
