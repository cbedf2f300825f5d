/*
 * Declares an empty final class with no members or behaviour.
 */
package com.lantavel.picture_edit;

public final class PictureEditHelper {
}
