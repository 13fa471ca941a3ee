/* Stand-in for the Android-PickerView library (not served by Maven Central): only what this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called once with the view inflated from the builder's layout resource. */
public interface CustomListener {
    void customLayout(View v);
}
