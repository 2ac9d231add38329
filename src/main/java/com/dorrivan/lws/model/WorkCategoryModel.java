/*
 * Wraps the top-level list of WoCaItemModel category nodes, returned by getChild.
 */
package com.dorrivan.lws.model;

import java.util.List;

public class WorkCategoryModel {

    public List<WoCaItemModel> child;

    public List<WoCaItemModel> getChild() {
        return child;
    }
}
