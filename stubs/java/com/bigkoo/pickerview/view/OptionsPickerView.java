/* Stand-in for the Android-PickerView library (not served by Maven Central): only what this app calls. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * One to three linked wheels: the second lists the children of the first's choice, the third
 * those of the second's. An item shows its getPickerViewText() when it has one, else toString().
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final int selectOption1;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int selectOption1,
                             String titleText, ViewGroup decorView, boolean outSideCancelable) {
        super(context, decorView, outSideCancelable, 0, null, titleText);
        this.listener = listener;
        this.selectOption1 = selectOption1;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        options1 = options1Items != null ? options1Items : Collections.<T>emptyList();
        options2 = options2Items;
        options3 = options3Items;
        wheelRow.removeAllViews();
        wheel1 = addWheel();
        wheel2 = options2 != null ? addWheel() : null;
        wheel3 = options3 != null ? addWheel() : null;
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == wheel1 && wheel2 != null) {
                    fill(wheel2, child(options2, wheel1.getValue()), 0);
                }
                if (picker != wheel3 && wheel3 != null) {
                    fill(wheel3, child(child(options3, wheel1.getValue()), wheel2.getValue()), 0);
                }
            }
        };
        fill(wheel1, options1, selectOption1);
        wheel1.setOnValueChangedListener(relink);
        if (wheel2 != null) {
            fill(wheel2, child(options2, wheel1.getValue()), 0);
            wheel2.setOnValueChangedListener(relink);
        }
        if (wheel3 != null) {
            fill(wheel3, child(child(options3, wheel1.getValue()), wheel2.getValue()), 0);
        }
    }

    private static <E> List<E> child(List<List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return lists.get(index);
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            texts[i] = textOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
    }

    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        try {
            // This stub calls getPickerViewText on any item whose class has a public method of
            // that name taking no arguments. The library uses that text only for items that
            // implement its IPickerViewData interface.
            Method m = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(m.invoke(item));
        } catch (Exception e) {
            return item.toString();
        }
    }

    @Override
    public void returnData() {
        if (listener != null && wheel1 != null) {
            // This stub passes the picker's root view as the last argument. The library passes the
            // view that was clicked to submit.
            listener.onOptionsSelect(wheel1.getValue(), wheel2 != null ? wheel2.getValue() : 0,
                    wheel3 != null ? wheel3.getValue() : 0, rootView);
        }
    }
}
