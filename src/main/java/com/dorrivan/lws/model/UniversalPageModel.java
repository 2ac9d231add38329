package com.dorrivan.lws.model;

import java.util.List;

/**
 * One page of a paged list; the typed page models below extend it with a fixed item type.
 */
public class UniversalPageModel<T> {

    public List<T> page;

    public List<T> getPage() {
        return page;
    }
}
