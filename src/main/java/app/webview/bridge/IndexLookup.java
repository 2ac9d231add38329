/*
 * Maps a function name to an int; WebViewController.attachEngine takes one.
 */
package app.webview.bridge;

import app.webview.annotation.RetainedType;

/**
 * 根据名称查找序号。
 */
@RetainedType
public interface IndexLookup {
    int lookupIndex(String functionName);
}
