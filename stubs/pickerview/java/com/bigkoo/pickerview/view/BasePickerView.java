// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.view.BasePickerView), written from this
// project's callers: a dialog with cancel, title and submit above a row of NumberPicker wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mOptions;
    private Dialog mDialog;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
    }

    /** Adds the wheels to the row. */
    protected abstract void addWheels(LinearLayout row);

    /** Hands the picked values to the listener. */
    protected abstract void returnData();

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void show() {
        if (mDialog == null) {
            mDialog = createDialog();
        }
        mDialog.show();
    }

    private Dialog createDialog() {
        Context context = mOptions.context;
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mOptions.bgColorWheel);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(mOptions.bgColorTitle);
        TextView cancel = text(mOptions.textCancel, mOptions.textColorCancel, mOptions.textSizeSubmitCancel);
        TextView title = text(mOptions.textTitle, mOptions.textColorTitle, mOptions.textSizeTitle);
        TextView submit = text(mOptions.textSubmit, mOptions.textColorSubmit, mOptions.textSizeSubmitCancel);
        title.setGravity(Gravity.CENTER);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        LinearLayout row = new LinearLayout(context);
        addWheels(row);
        root.addView(bar);
        root.addView(row);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            returnData();
            dialog.dismiss();
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(mOptions.outSideCancelable);
        // In this stub a picker that is not a dialog is still a Dialog window, pinned to the
        // bottom of the screen at full width. The library instead adds such a picker to the
        // activity's decor view.
        if (!mOptions.isDialog) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private TextView text(String text, int color, int sizeSp) {
        TextView view = new TextView(mOptions.context);
        int padding = (int) (12 * mOptions.context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    /** A wheel added to the row, sharing it equally with the others. */
    protected NumberPicker addWheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(mOptions.context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Below API 29 these wheels keep the platform's own text colour and size. The library's
        // wheels always take the content colour and size from the options.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(mOptions.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeContent,
                    mOptions.context.getResources().getDisplayMetrics()));
        }
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Shows values min..max on the wheel, keeping its value within them. */
    protected void setRange(NumberPicker wheel, String[] shown, int min, int max, int value) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(shown);
        wheel.setValue(Math.max(min, Math.min(max, value)));
        wheel.setWrapSelectorWheel(mOptions.cyclic);
    }

    protected static int value(View wheel, int fallback) {
        return wheel == null ? fallback : ((NumberPicker) wheel).getValue();
    }
}
