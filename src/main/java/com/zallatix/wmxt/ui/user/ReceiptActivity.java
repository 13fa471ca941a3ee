/*
 * Empty activity that takes all its behavior from BaseActivity.
 */
package com.zallatix.wmxt.ui.user;

import com.zallatix.wmxt.base.BaseActivity;

public class ReceiptActivity extends BaseActivity{
}
