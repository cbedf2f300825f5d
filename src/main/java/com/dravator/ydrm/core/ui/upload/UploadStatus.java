/*
 * Plain holder with a single public field and no behaviour.
 */
package com.dravator.ydrm.core.ui.upload;

/**
 * What a bottom dialog submits to its SelectionListener; message carries the picked name.
 */
public class UploadStatus {
    public String message;
}
