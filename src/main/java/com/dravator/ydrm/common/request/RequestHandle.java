/*
 * Outcome returned from execution. The public fields hold success and error details, and
 * subclasses define finished, cancel and canceled behaviour.
 */
package com.dravator.ydrm.common.request;

public abstract class RequestHandle {
    public boolean success;
    public Exception exception;
    public int errorCode;
    public String errorMessage;

    public abstract boolean isFinished();

    public abstract void cancel();

    public abstract boolean isCanceled();
}
