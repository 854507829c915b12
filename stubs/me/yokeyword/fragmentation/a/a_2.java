// Stand-in for the fragment library: the default fragment animation set, a plain cross-fade.
package me.yokeyword.fragmentation.a;

public class a_2 extends c {
    public a_2() {
        super(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
