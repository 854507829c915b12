// Stand-in for the fragment library: the type of the default fragment animation set.
package me.yokeyword.fragmentation.a;

public class a_2 extends c {
}
