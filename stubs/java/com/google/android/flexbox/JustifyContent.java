/* Stand-in for the FlexboxLayout library (com.google.android.flexbox; the served 3.x needs androidx at run time): only what this app calls. */
package com.google.android.flexbox;

public interface JustifyContent {
    int FLEX_START = 0;
}
