package com.zallatix.wmxt.ui.user;

/**
 * Home of the credit platform for a financial institution (user type 3). It uses the same four
 * pages as the enterprise home; the pages read GlobalVarible.creditUserInfo's type where the two
 * differ (the "mine" page offers the institution's screens).
 */
public class CreditFinacialMainActivity extends CreditMainActivity {
}
