/*
 * Empty model class with no fields or methods, so its instances carry no data.
 */
package com.zallatix.wmxt.model.gjj;

public class UpGjjGetMoneyBean {
}
