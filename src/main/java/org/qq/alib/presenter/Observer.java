/*
 * Receives the presenter's model each time it is pushed.
 */
package org.qq.alib.presenter;

public interface Observer<T extends Model> {
    void onUpdate(T t);
}
