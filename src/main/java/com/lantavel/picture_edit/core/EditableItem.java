/*
 * Immutable value given to IMGView.addEditableItem to build a text sticker; colours are packed
 * ARGB ints as Android uses them.
 */
package com.lantavel.picture_edit.core;

/**
 * Text of a text sticker with its colours.
 */
public class EditableItem {
    private final String text;
    private final int textColor;
    private final int backgroundColor;

    public EditableItem(String text, int textColor, int backgroundColor) {
        // Null text becomes empty, so getText never returns null.
        this.text = text == null ? "" : text;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
