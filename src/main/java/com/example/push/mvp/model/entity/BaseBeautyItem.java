/*
 * Abstract contract for one beauty option: icon and name-colour ids in normal and selected form, a
 * label and its size, selection state, a dialog type, an int action type and an adjustable float
 * value.
 */
package com.example.push.mvp.model.entity;

public abstract class BaseBeautyItem {

    public abstract int normalIconResources();
    public abstract int selectIconResources();
    public abstract String name();
    public abstract int normalNameColorResources();
    public abstract int selectNameColorResources();
    public abstract int nameSize();
    public abstract boolean hasSelect();
    public abstract void setSelect(boolean select);
    public abstract boolean enableSelectChange();
    public abstract BeautyDialogType beautyDialogType();
    public abstract int beautyActionType();
    public abstract float beautyValue();
    public abstract void setBeautyValue(float beautyValue);


}
