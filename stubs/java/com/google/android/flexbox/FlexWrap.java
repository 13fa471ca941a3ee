/* Stand-in for the FlexboxLayout library (com.google.android.flexbox; the served 3.x needs androidx at run time): only what this app calls. */
package com.google.android.flexbox;

public interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
}
