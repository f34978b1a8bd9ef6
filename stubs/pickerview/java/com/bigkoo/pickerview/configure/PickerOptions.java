// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.configure.PickerOptions): the settings a
// builder collects for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String textTitle = "";
    public String textSubmit = "确定";
    public String textCancel = "取消";
    public int textSizeTitle = 16;
    public int textSizeSubmitCancel = 15;
    public int textSizeContent = 16;
    public int textColorTitle = Color.BLACK;
    public int textColorSubmit = Color.BLUE;
    public int textColorCancel = Color.BLUE;
    public int textColorCenter = Color.BLACK;
    public int bgColorTitle = Color.LTGRAY;
    public int bgColorWheel = Color.WHITE;
    public boolean isDialog;
    public boolean outSideCancelable = true;
    public boolean cyclic;
    public int option1;
    public int option2;
    public int option3;
    public boolean[] type = {true, true, true, false, false, false};
    public boolean restoreItem;
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
