/*
 * Shows a dialog of scrolling wheels for a date and an optional time. show parses the starting
 * time, clamps it into the range and rebuilds the dialog. Wheel listeners write straight into the
 * shared selected calendar, and a change of year or month refreshes the day wheel. OK clamps a
 * copy of the selection before handing it on, so wheel values outside the range never reach the
 * caller.
 */
package com.zallatix.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zallatix.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 底部弹出的日期（可选到时分）滚轮选择框。可选范围由构造时的起止时间（"yyyy-MM-dd HH:mm"）限定，
 * 点“确定”时把选中的时间夹到范围内再交给 ResultHandler。滚轮本身不循环滚动。内容为 dialog_custom_date_picker。
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(Date time);
    }

    private static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm";
    private static final String FORMAT_DATE = "yyyy-MM-dd";

    private final Context context;
    private final ResultHandler handler;
    /**
     * Bounds of the selectable range; show clamps the starting selection into them, and so does OK
     * for the result.
     */
    private final Calendar startTime = Calendar.getInstance();
    private final Calendar endTime = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private boolean showSpecificTime = true;
    private boolean isLoop = true;

    private Dialog dialog;
    private WheelView wvDay;
    /**
     * Day labels for the selected month; kept as a field so setKeepingDay can compare its size
     * with the new month length and refill it.
     */
    private final List<String> dayList = new ArrayList<String>();

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        Date start = parse(startDate);
        Date end = parse(endDate);
        // An unparseable start becomes the epoch, and an unparseable end becomes the current time.
        startTime.setTime(start == null ? new Date(0) : start);
        endTime.setTime(end == null ? new Date() : end);
        // An end before the start collapses the range to the single start instant.
        if (endTime.before(startTime)) {
            endTime.setTime(startTime.getTime());
        }
    }

    /** 是否显示时、分两列；不显示时选中的时、分为 0。 */
    public void showSpecificTime(boolean show) {
        this.showSpecificTime = show;
    }

    /** 是否循环滚动。这里的滚轮不循环，false 即默认行为。 */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    /** 打开选择框，定位到 time（"yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd"，夹到可选范围内）。 */
    public void show(String time) {
        Date date = parse(time);
        selected.setTime(date == null ? new Date() : date);
        clamp(selected);
        // Without time wheels, hour and minute are zeroed, so 2020-05-03 14:30 becomes 2020-05-03
        // 00:00. This runs after clamping, so on the start day the value can fall below the start
        // until OK clamps again.
        if (!showSpecificTime) {
            selected.set(Calendar.HOUR_OF_DAY, 0);
            selected.set(Calendar.MINUTE, 0);
        }
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        buildDialog();
        dialog.show();
    }

    private static Date parse(String s) {
        if (s == null) {
            return null;
        }
        try {
            // The date-and-time pattern is tried first, then the date-only one; any other text
            // gives null.
            return new SimpleDateFormat(FORMAT_DATE_TIME, Locale.CHINA).parse(s);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat(FORMAT_DATE, Locale.CHINA).parse(s);
            } catch (ParseException e2) {
                return null;
            }
        }
    }

    private void clamp(Calendar c) {
        if (c.before(startTime)) {
            c.setTime(startTime.getTime());
        } else if (c.after(endTime)) {
            c.setTime(endTime.getTime());
        }
    }

    private void buildDialog() {
        // An earlier dialog that is still showing is dismissed so repeated show calls do not stack
        // dialogs.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom_date_picker);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // A clear window background, bottom gravity and full width let the layout's own look
            // show as a bottom sheet.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_picker_cancel);
        TextView ok = (TextView) dialog.findViewById(R.id.tv_picker_ok);

        // 年
        final int firstYear = startTime.get(Calendar.YEAR);
        List<String> years = new ArrayList<String>();
        for (int y = firstYear; y <= endTime.get(Calendar.YEAR); y++) {
            years.add(y + "年");
        }
        // The year index is counted from the first year of the range; clamping in show keeps it
        // inside the list.
        WheelView wvYear = setUpWheel(R.id.wv_year, years, selected.get(Calendar.YEAR) - firstYear);
        wvYear.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Listeners treat the reported index as shifted by the offset of 2 set in
                // setUpWheel and subtract it; for example, index 3 on a range starting in 2018
                // selects 2019.
                setKeepingDay(Calendar.YEAR, firstYear + selectedIndex - 2);
            }
        });
        // 月
        List<String> months = new ArrayList<String>();
        for (int m = 1; m <= 12; m++) {
            months.add(two(m) + "月");
        }
        // Calendar.MONTH is zero-based, which matches index 0 holding the first month.
        WheelView wvMonth = setUpWheel(R.id.wv_month, months, selected.get(Calendar.MONTH));
        wvMonth.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                setKeepingDay(Calendar.MONTH, selectedIndex - 2);
            }
        });
        // 日
        fillDays();
        wvDay = setUpWheel(R.id.wv_day, dayList, selected.get(Calendar.DAY_OF_MONTH) - 1);
        wvDay.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Day index 0 is day 1, so after removing the offset one is added back.
                selected.set(Calendar.DAY_OF_MONTH, selectedIndex - 2 + 1);
            }
        });
        // When time is not shown, both time wheels are hidden and get no items or listeners.
        dialog.findViewById(R.id.wv_hour).setVisibility(showSpecificTime ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.wv_minute).setVisibility(showSpecificTime ? View.VISIBLE : View.GONE);
        if (showSpecificTime) {
            List<String> hours = new ArrayList<String>();
            for (int h = 0; h < 24; h++) {
                hours.add(two(h) + "时");
            }
            setUpWheel(R.id.wv_hour, hours, selected.get(Calendar.HOUR_OF_DAY)).setOnWheelViewListener(
                    new WheelView.OnWheelViewListener() {
                        @Override
                        public void onSelected(int selectedIndex, String item) {
                            selected.set(Calendar.HOUR_OF_DAY, selectedIndex - 2);
                        }
                    });
            List<String> minutes = new ArrayList<String>();
            for (int m = 0; m < 60; m++) {
                minutes.add(two(m) + "分");
            }
            setUpWheel(R.id.wv_minute, minutes, selected.get(Calendar.MINUTE)).setOnWheelViewListener(
                    new WheelView.OnWheelViewListener() {
                        @Override
                        public void onSelected(int selectedIndex, String item) {
                            selected.set(Calendar.MINUTE, selectedIndex - 2);
                        }
                    });
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A clone is clamped so the unrestricted month, day and time wheels cannot push
                // the result outside the range, while the dialog's own selection stays as the user
                // left it.
                Calendar result = (Calendar) selected.clone();
                clamp(result);
                if (handler != null) {
                    handler.handle(result.getTime());
                }
                dialog.dismiss();
            }
        });
    }

    /** 改年或月，日超出新月份天数时取该月最后一天，并刷新日滚轮。 */
    private void setKeepingDay(int field, int value) {
        // The day is saved and set to 1 first so the field change cannot roll over into the next
        // month; moving 31 March to February then gives min(31, 28) = 28 in a non-leap year.
        int day = selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(field, value);
        int max = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, max));
        // The day wheel is rebuilt only when the month length changed; otherwise it keeps its
        // position.
        if (wvDay != null && dayList.size() != max) {
            fillDays();
            wvDay.setItems(dayList);
            wvDay.setSeletion(selected.get(Calendar.DAY_OF_MONTH) - 1);
        }
    }

    private void fillDays() {
        dayList.clear();
        // Reads the month from selected, so it must run after selected has changed.
        int max = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= max; d++) {
            dayList.add(two(d) + "日");
        }
    }

    private WheelView setUpWheel(int id, List<String> items, int selection) {
        WheelView wv = (WheelView) dialog.findViewById(id);
        wv.setOffset(2);
        wv.setItems(new ArrayList<String>(items));
        // The selection is kept inside the list; an empty list gives -1, which is raised to 0.
        wv.setSeletion(Math.max(0, Math.min(items.size() - 1, selection)));
        return wv;
    }

    private static String two(int n) {
        // Pads to two digits, for example 5 becomes "05".
        return n < 10 ? "0" + n : String.valueOf(n);
    }
}
