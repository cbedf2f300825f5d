/*
 * An empty abstract type that a task stores and returns as its options.
 */
package com.dravator.xinhuasdk.k.c;

public abstract class TaskStateListener {
}
