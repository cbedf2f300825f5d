/*
 * Dagger scope annotation, kept at runtime; bindings marked with it get one instance per component
 * carrying the same scope.
 */
package com.dravator.xinhuasdk.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

@Scope
@Documented
@Retention(RUNTIME)
public @interface ActivityScope {
}
