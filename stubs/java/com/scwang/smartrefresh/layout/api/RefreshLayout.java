// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the layout type handed to the
// refresh and load-more listeners. The app calls nothing on it.
package com.scwang.smartrefresh.layout.api;

/**
 * What a refresh or load-more listener is handed: the layout that started it.
 */
public interface RefreshLayout {
}
