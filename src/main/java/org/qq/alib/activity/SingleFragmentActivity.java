/*
 * Hosts one root fragment. After the base activity builds its layout, it creates the fragment and
 * loads it into the container id that the subclass supplies.
 */
package org.qq.alib.activity;

import android.os.Bundle;

import org.qq.alib.fragment.LayoutFragment;

public abstract class SingleFragmentActivity<T extends LayoutFragment> extends BaseBarActivity {
    private T fragment;

    public abstract T createFragment();

    public abstract int getContainerId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = createFragment();
        loadRootFragment(getContainerId(), fragment);
    }
}
