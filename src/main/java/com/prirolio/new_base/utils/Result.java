package com.prirolio.new_base.utils;

import kotlin.NoWhenBranchMatchedException;

import java.util.Objects;

/**
 * A generic helper class that wraps the result of an operation.
 * It can be one of the following states:
 * - Success: The operation was successful
 * - Error: The operation failed
 * - Loading: The operation is in progress
 */
public abstract class Result<R> {

    public static final class Success<T> extends Result<T> {
        public final T data;

        public Success(T data) {
            this.data = data;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Success)) return false;
            Success<?> that = (Success<?>) other;
            return Objects.equals(this.data, that.data);
        }

        @Override
        public int hashCode() {
            // Null data hashes to 0. This matches equals, which treats two null payloads as equal.
            return data == null ? 0 : data.hashCode();
        }

        @Override
        public String toString() {
            return "Success(data=" + data + ")";
        }
    }

    public static final class Error extends Result {
        public final Exception exception;

        public Error(Exception exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Error)) return false;
            Error that = (Error) other;
            // Exceptions compare by identity unless the exception type overrides equals.
            return Objects.equals(exception, that.exception);
        }

        @Override
        public int hashCode() {
            return exception.hashCode();
        }

        @Override
        public String toString() {
            return "Error(exception=" + exception + ")";
        }
    }

    /**
     * Loading has no fields. The base toString prints any Loading as "Loading".
     */
    public static final class Loading extends Result {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
        }
    }

    @Override
    public String toString() {
        if (this instanceof Success) return "Success[data=" + ((Success<?>) this).data + ']';
        if (this instanceof Error) return "Error[exception=" + ((Error) this).exception + ']';
        // Every Loading object prints as "Loading"; any other subclass reaches the throw below.
        if (this instanceof Loading) return "Loading";
        throw new NoWhenBranchMatchedException();
    }
}
