/*
 * Declares an empty class with no fields or behaviour at all.
 */
package com.zallatix.wmxt.model.financial;

public class CityBean {
}
