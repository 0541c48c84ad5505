package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * The outcome of an SDK operation: a {@link StatusCode}, with an optional message for the player.
 * A status succeeds when its code's value is 0 or more. Two statuses are equal when their codes are,
 * so a status made from a server answer matches the catalog entry of the same code.
 */
public class Status {
    public final StatusCode statusCode;
    public String debugMessage;
    public boolean hasDebugMessage;

    protected Status(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public StatusCode statusCode() {
        return statusCode;
    }

    public boolean isSucceeded() {
        return statusCode.getValue() >= 0;
    }

    public boolean isSuccess() {
        return isSucceeded();
    }

    public boolean isError() {
        return !isSucceeded();
    }

    public String getMessage() {
        return debugMessage;
    }

    public boolean shouldDisplayMessage() {
        return hasDebugMessage;
    }

    public boolean shouldShowMessage() {
        return hasDebugMessage;
    }

    public boolean hasUserMessage() {
        return hasDebugMessage;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Status && ((Status) other).statusCode == statusCode;
    }

    @Override
    public int hashCode() {
        return statusCode.hashCode();
    }

    @Override
    public String toString() {
        return "Status(" + statusCode + ", " + statusCode.getValue() + (hasDebugMessage ? ", " + debugMessage : "") + ")";
    }
}
