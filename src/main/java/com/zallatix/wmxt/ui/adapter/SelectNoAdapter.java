package com.zallatix.wmxt.ui.adapter;

import android.content.Context;

/**
 * Rows of SelectNoDialog: one account number per line, shown as ChooseStringAdapter shows a
 * choice. Item ids equal positions, as the dialog indexes its list by the row id.
 */
public class SelectNoAdapter extends ChooseStringAdapter {

    public SelectNoAdapter(Context context) {
        super(context);
    }
}
