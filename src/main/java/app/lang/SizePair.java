package app.lang;

public final class SizePair<A, B> {
    public final A first;
    public final B second;

    public SizePair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
