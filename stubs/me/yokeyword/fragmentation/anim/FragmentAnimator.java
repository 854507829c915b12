// Stand-in for the fragment library: the type of the animation set for fragment changes.
package me.yokeyword.fragmentation.anim;

/**
 * Holds no animations here; the library's FragmentAnimator carries enter, exit, popEnter and
 * popExit animation resources.
 */
public class FragmentAnimator {
}
