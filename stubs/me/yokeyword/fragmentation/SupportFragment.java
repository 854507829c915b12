// Stand-in for the fragment library: a support Fragment that can take the activity's back press.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {

    /** Called by the hosting SwipeBackActivity on back press; true when handled here. */
    public boolean onBackPressed() {
        return false;
    }
}
