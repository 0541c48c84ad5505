package com.netflix.games;

/** The error of a failed public SDK call: a negative code and an optional message. */
public final class Error {
    private final int code;
    private final String message;

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Error(" + code + ", " + message + ")";
    }
}
