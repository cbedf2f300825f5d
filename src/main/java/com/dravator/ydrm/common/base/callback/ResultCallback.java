/*
 * Declares the four notifications a background job reports to its caller: start, a single result,
 * a failure and completion; StepExecutor and TaskExecutor call them from their RxJava observers.
 */
package com.dravator.ydrm.common.base.callback;

public interface ResultCallback<T> {
   void onStart();

   void onSuccess(T result);

   void onError(Throwable e);

   void onComplete();
}
