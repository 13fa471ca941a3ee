/*
 * Wraps one mutable boolean so callers can share and change it by reference.
 */
package com.zallatix.wmxt.utils;

public class NotScrollHolder {
	public boolean isScrool=true;//默认可以滑动
}
