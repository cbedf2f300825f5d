/*
 * Declares a unit of work whose call() produces a result of type R; TaskExecutor runs it on a new
 * thread.
 */
package com.dravator.ydrm.common.task;

public interface Task<R> {
	R call();
}
