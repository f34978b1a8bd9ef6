// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.view.TimePickerView), written from this
// project's callers: wheels for the chosen ones of year, month, day, hours, minutes and seconds,
// within the builder's date range.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MAX = {0, 12, 31, 23, 59, 59};
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final int[] mStart = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected void addWheels(LinearLayout row) {
        Calendar date = mOptions.date != null ? mOptions.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            mStart[i] = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            if (mOptions.type[i]) {
                mWheels[i] = addWheel(row);
                mWheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
            }
        }
        int startYear = mOptions.startDate != null ? mOptions.startDate.get(Calendar.YEAR) : 1900;
        int endYear = mOptions.endDate != null ? mOptions.endDate.get(Calendar.YEAR) : 2100;
        for (int i = 0; i < 6; i++) {
            if (mWheels[i] != null) {
                int min = i == 0 ? startYear : i < 3 ? 1 : 0;
                int max = i == 0 ? endYear : MAX[i];
                String[] shown = new String[max - min + 1];
                for (int v = min; v <= max; v++) {
                    shown[v - min] = v + mOptions.labels[i];
                }
                setRange(mWheels[i], shown, min, max, mStart[i]);
            }
        }
        updateDays();
    }

    /** Keeps the day wheel within the picked month. */
    private void updateDays() {
        if (mWheels[2] == null) {
            return;
        }
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(value(mWheels[0], mStart[0]), value(mWheels[1], mStart[1]) - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (mWheels[2].getMaxValue() != days) {
            String[] shown = new String[days];
            for (int d = 1; d <= days; d++) {
                shown[d - 1] = d + mOptions.labels[2];
            }
            setRange(mWheels[2], shown, 1, days, mWheels[2].getValue());
        }
    }

    @Override
    protected void returnData() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(value(mWheels[0], mStart[0]), value(mWheels[1], mStart[1]) - 1, value(mWheels[2], mStart[2]),
                value(mWheels[3], mStart[3]), value(mWheels[4], mStart[4]), value(mWheels[5], mStart[5]));
        // The wheels here limit only the year, so a date past either end of the range is pulled
        // back to that end on submit. The library instead narrows the month and day wheels at the
        // ends of the range.
        if (mOptions.startDate != null && picked.before(mOptions.startDate)) {
            picked.setTime(mOptions.startDate.getTime());
        } else if (mOptions.endDate != null && picked.after(mOptions.endDate)) {
            picked.setTime(mOptions.endDate.getTime());
        }
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(picked.getTime(), null);
        }
    }
}
