/*
 * A single callback that asks an object to redraw itself from current state.
 */
package com.kk.lq.store;

public interface Refreshable
{
	void refresh();
}
