/*
 * Runtime-retained field annotation carrying one required string name, readable through
 * reflection.
 */
package com.zallatix.wmxt.api;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@Documented
public @interface ParamNames {
    public String value();
}
