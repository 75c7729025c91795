/*
 * Immutable value that holds a load status, optional data and an optional message, with equality
 * based on those values. The Companion factories decide which fields are set: success and loading
 * leave the message null, while error carries both message and data. The static methods forward to
 * the shared Companion, so Java callers can skip the Companion qualifier.
 */
package com.dravitro.manchestercity.util;

import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {
    private final Status status;
    private final T data;
    private final String message;

    public Resource(Status status, T data, String msg) {
        this.status = status;
        this.data = data;
        this.message = msg;
    }

    public final T getData() { return data; }

    public final String getMessage() { return message; }

    public final Status getStatus() { return status; }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Resource)) {
            return false;
        } else {
            Resource that = (Resource)other;
            // Status is an enum, so comparing by identity is enough.
            if (this.status != that.status) {
                return false;
            } else if (!Intrinsics.areEqual(this.data, that.data)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.message, that.message);
            }
        }
    }

    public int hashCode() {
        // Null data or a null message adds 0, but status is dereferenced directly and must not be
        // null.
        int statusHash = this.status.hashCode();
        Object data = this.data;
        int messageHash = 0;
        int dataHash;
        if (data == null) {
            dataHash = 0;
        } else {
            dataHash = data.hashCode();
        }

        String message = this.message;
        if (message != null) {
            messageHash = message.hashCode();
        }

        // Example: a status hash of 5, data hash of 2 and message hash of 1 give (5*31+2)*31+1 =
        // 157*31+1 = 4868.
        return ((statusHash * 31) + dataHash) * 31 + messageHash;
    }

    public String toString() {
        return "Resource(status=" + this.status + ", data=" + this.data + ", msg=" + this.message + ")";
    }

    /**
     * Helper methods to allow the creation of specific resources like this:
     *
     *  Resource.Companion.success(data)
     *  Resource.Companion.loading(data)
     *  Resource.Companion.error(message, data)
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final <T> Resource<T> success(T data) {
            return new Resource<>(Status.SUCCESS, data, null);
        }

        public final <T> Resource<T> loading(T data) {
            return new Resource<>(Status.LOADING, data, null);
        }

        public final <T> Resource<T> error(String msg, T data) {
            return new Resource<>(Status.ERROR, data, msg);
        }
    }

    /**
     * Single shared factory instance used by the static helpers below.
     */
    public static final Resource.Companion Companion = new Resource.Companion();

    public static <T> Resource<T> success(T data) { return Companion.success(data); }

    public static <T> Resource<T> loading(T data) { return Companion.loading(data); }

    public static <T> Resource<T> error(String msg, T data) { return Companion.error(msg, data); }
}
