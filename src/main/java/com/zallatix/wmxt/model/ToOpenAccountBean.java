/*
 * An empty class that declares no fields, methods or behaviour.
 */
package com.zallatix.wmxt.model;

public class ToOpenAccountBean {
}
