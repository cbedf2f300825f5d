/*
 * Three dialog kinds that a beauty item reports through beautyDialogType().
 */
package com.example.push.mvp.model.entity;

import java.io.Serializable;

public enum BeautyDialogType implements Serializable {

    BeautyFace,
    BeautySetting,
    BeautyDefinition;
}
