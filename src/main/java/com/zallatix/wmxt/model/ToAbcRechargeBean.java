/*
 * Declares no fields or methods; an instance carries no data at all.
 */
package com.zallatix.wmxt.model;

public class ToAbcRechargeBean {
}
