// Stand-in for the fragment library: the animation set (enter, exit, pop enter, pop exit) for fragment changes.
package me.yokeyword.fragmentation.a;

public class c {
    public final int enter, exit, popEnter, popExit;

    public c(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }
}
