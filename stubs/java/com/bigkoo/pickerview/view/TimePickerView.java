/* Stand-in for the Android-PickerView library (not served by Maven Central): only what this app calls. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Wheels for year, month, day, hour, minute and second (those the type array turns on), kept
 * inside the range [start, end]. returnData() gives the date on the wheels to the listener.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar current;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date,
                          Calendar startDate, Calendar endDate, boolean[] type, final String[] labels,
                          ViewGroup decorView, boolean outSideCancelable,
                          int layoutRes, CustomListener customListener) {
        super(context, decorView, outSideCancelable, layoutRes, customListener, null);
        this.listener = listener;
        start = copy(startDate, 1900, 0, 1, 0, 0, 0);
        end = copy(endDate, 2100, 11, 31, 23, 59, 59);
        current = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        clamp();
        for (int i = 0; i < 6; i++) {
            if (type != null && i < type.length && !type[i]) {
                continue;
            }
            final String label = labels != null && i < labels.length && labels[i] != null ? labels[i] : "";
            final int field = i;
            NumberPicker wheel = addWheel();
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (field == 0 ? String.valueOf(value) : String.format("%02d", value)) + label;
                }
            });
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (field == 2) {
                        current.set(Calendar.DAY_OF_MONTH, newVal);
                    } else {
                        int day = current.get(Calendar.DAY_OF_MONTH);
                        current.set(Calendar.DAY_OF_MONTH, 1);
                        current.set(FIELDS[field], field == 1 ? newVal - 1 : newVal);
                        current.set(Calendar.DAY_OF_MONTH,
                                Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    clamp();
                    updateWheels();
                }
            });
            wheels[i] = wheel;
        }
        updateWheels();
    }

    private static Calendar copy(Calendar c, int y, int mo, int d, int h, int mi, int s) {
        if (c != null) {
            return (Calendar) c.clone();
        }
        Calendar fallback = Calendar.getInstance();
        fallback.set(y, mo, d, h, mi, s);
        return fallback;
    }

    private void clamp() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** Each wheel's bounds follow the range and the fields to its left. */
    private void updateWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int value = current.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            int min = i == 1 || i == 2 ? 1 : 0;
            int max = i == 1 ? 12 : i == 2 ? current.getActualMaximum(Calendar.DAY_OF_MONTH)
                    : i == 3 ? 23 : 59;
            if (i == 0) {
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            } else {
                if (atStart) min = start.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                if (atEnd) max = end.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            }
            atStart = atStart && value == (i == 0 ? min : start.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            atEnd = atEnd && value == (i == 0 ? max : end.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            NumberPicker wheel = wheels[i];
            if (wheel != null) {
                wheel.setMinValue(Math.min(min, max));
                wheel.setMaxValue(Math.max(min, max));
                wheel.setValue(value);
            }
        }
    }

    @Override
    public void returnData() {
        if (listener != null) {
            Date date = current.getTime();
            // This stub passes the picker's root view to onTimeSelect. The library passes the view
            // that was clicked to submit.
            listener.onTimeSelect(date, rootView);
        }
    }
}
