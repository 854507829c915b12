// Stand-in for the fragment library: a support Fragment that can take the activity's back press and post work to the main thread.
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

public class f extends Fragment {

    /** Called by the hosting SwipeBackActivity on back press; true when handled here. */
    public boolean onBackPressed() {
        return false;
    }

    /** Posts the runnable to the main looper (never runs it inline); null is ignored. */
    public void a(Runnable runnable) {
        if (runnable != null) new Handler(Looper.getMainLooper()).post(runnable);
    }
}
