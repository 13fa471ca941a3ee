/*
 * Declares a memberless scope annotation, built on javax.inject.Scope, that Dagger components or
 * bindings can carry.
 */
package com.zallatix.wmxt.business.biz;

import javax.inject.Scope;

@Scope
public @interface ActivityScope {
}
