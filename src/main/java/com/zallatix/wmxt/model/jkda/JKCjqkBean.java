/*
 * Declares an empty class with no fields or methods, so its instances carry no data and it can act
 * only as a type name.
 */
package com.zallatix.wmxt.model.jkda;

public class JKCjqkBean {
}
