// Stand-in for the AndroidX Lifecycle base class.
package androidx.lifecycle;

public abstract class o_2 {
}
