/*
 * Empty generic interface declaring no methods for implementers.
 */
package com.zallatix.wmxt.base;

public interface BaseView<T> {

}
