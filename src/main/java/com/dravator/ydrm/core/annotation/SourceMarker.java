/*
 * Marker annotation kept only in source and dropped at compile time.
 */
package com.dravator.ydrm.core.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceMarker {
}
