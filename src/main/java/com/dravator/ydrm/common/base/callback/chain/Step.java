/*
 * Defines one transformation from an input of type T to a result of type R; StepExecutor applies a
 * queue of these in sequence, feeding each result into the next.
 */
package com.dravator.ydrm.common.base.callback.chain;

public interface Step<T, R> {
	R apply(T node);
}
