// Stand-in for the lifecycle observable whose current value a fetch reads.
package androidx.lifecycle;

public class a1_2 {
    public volatile Object value;
}
