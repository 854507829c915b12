/*
 * Base for data that a presenter reloads by calling load.
 */
package org.qq.alib.presenter;

public abstract class Model {
    public abstract void load();
}
