/*
 * Notified by DataListView.setupList once the list is wired to its adapter.
 */
package org.qq.alib.list;

public interface DataListener<T> {
    void onReady();
}
