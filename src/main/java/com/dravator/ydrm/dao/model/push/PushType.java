/*
 * Marker annotation with no members; SOURCE retention discards it at compile time.
 */
package com.dravator.ydrm.dao.model.push;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PushType {
}
