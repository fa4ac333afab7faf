/*
 * Tracks paging for list requests: a sequence counter, a page size of 20, and a maximum that the
 * static setMaxPageSize writes on the instance held by PagingStateHolder.
 */
package com.lenovo.masses.data;

import com.lenovo.masses.base.BaseLogger;
import com.lenovo.masses.parser.ResponseParser;

public final class PagingState extends BaseLogger {

    private int sequence;
    private int pageSize;
    private int maxPageSize;

    public PagingState() {
        this.sequence = 0;
        this.pageSize = 20;
        this.maxPageSize = 100;
    }

    public final int nextSequence() {
        sequence = sequence + 1;
        return sequence;
    }

    public final int getSequence() {
        return sequence;
    }

    public final void setSequence(final int value) {
        // Zero maps to 1, so setSequence(0) followed by nextSequence() yields 2; other values,
        // negatives included, are stored as given.
        sequence = value == 0 ? 1 : value;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public static void setMaxPageSize(final String response) {
        // Parsing runs before the null check, so with no registered state the parsed count is
        // dropped.
        final int pageCount = ResponseParser.parsePageCount(response);
        final PagingState state = PagingStateHolder.getState();
        if (state == null) {
            return;
        }
        state.maxPageSize = pageCount;
    }
}
