// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.view.OptionsPickerView), written from this
// project's callers: up to three columns of items, either linked (each column lists the items under
// the one picked in the column before) or independent.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<? extends T> mOptions1;
    private List<? extends List<? extends T>> mLinked2;
    private List<? extends List<? extends List<? extends T>>> mLinked3;
    private List<? extends T> mOptions2;
    private List<? extends T> mOptions3;
    private final NumberPicker[] mWheels = new NumberPicker[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /** Linked columns: options2.get(i) lists the items under options1's item i, and so on. */
    public void setPicker(List<? extends T> options1, List<? extends List<? extends T>> options2,
                          List<? extends List<? extends List<? extends T>>> options3) {
        mOptions1 = options1;
        mLinked2 = options2;
        mLinked3 = options3;
        mOptions2 = mOptions3 = null;
    }

    /** Independent columns; a null list means no column. */
    public void setNPicker(List<? extends T> options1, List<? extends T> options2, List<? extends T> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        mLinked2 = null;
        mLinked3 = null;
    }

    private List<?> items(int column) {
        if (column == 0) {
            return mOptions1;
        }
        int picked1 = value(mWheels[0], 0);
        if (column == 1) {
            return mLinked2 == null ? mOptions2 : mLinked2.get(picked1);
        }
        return mLinked3 == null ? mOptions3 : mLinked3.get(picked1).get(value(mWheels[1], 0));
    }

    @Override
    protected void addWheels(LinearLayout row) {
        int[] start = {mOptions.option1, mOptions.option2, mOptions.option3};
        for (int i = 0; i < 3; i++) {
            if (items(i) != null) {
                mWheels[i] = addWheel(row);
                fill(i, start[i]);
                final int column = i;
                mWheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                    for (int next = column + 1; next < 3 && mWheels[next] != null && mLinked2 != null; next++) {
                        fill(next, mOptions.restoreItem ? 0 : mWheels[next].getValue());
                    }
                });
            }
        }
    }

    private void fill(int column, int value) {
        List<?> items = items(column);
        String[] shown = new String[Math.max(1, items.size())];
        shown[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            shown[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        setRange(mWheels[column], shown, 0, shown.length - 1, value);
    }

    @Override
    protected void returnData() {
        if (mOptions.optionsSelectListener != null) {
            // Passes null as the View argument, where the library's OptionsPickerView passes the
            // view that was clicked to confirm.
            mOptions.optionsSelectListener.onOptionsSelect(value(mWheels[0], 0), value(mWheels[1], 0),
                    value(mWheels[2], 0), null);
        }
    }
}
