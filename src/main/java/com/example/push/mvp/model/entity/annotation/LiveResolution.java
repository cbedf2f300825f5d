/*
 * Member-less marker kept only in source; the compiler discards it.
 */
package com.example.push.mvp.model.entity.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LiveResolution {
}
