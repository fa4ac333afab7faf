/*
 * Holds one shared PagingState in a static slot; the three setters all write that same slot, so
 * the last call wins, and getState returns null until one has run.
 */
package com.lenovo.masses.data;

public final class PagingStateHolder {

    private static PagingState state;

    public static PagingState getState() {
        return state;
    }

    public static void setState(final PagingState value) {
        state = value;
    }

    /** Same slot as setState. */
    public static void setPagingState(final PagingState value) {
        state = value;
    }

    /** Same slot as setState. */
    public static void setPageObject(final PagingState value) {
        state = value;
    }
}
