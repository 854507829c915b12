// Stand-in for the fragment library: the type of the default fragment animation set.
package me.yokeyword.fragmentation.anim;

/**
 * Sets no animations here; the library's version supplies its horizontal slide animation
 * resources.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {
}
