/*
 * Declares an empty public class with no fields or methods.
 */
package com.dravator.ydrm.common.base2;

public class Placeholder {
}
