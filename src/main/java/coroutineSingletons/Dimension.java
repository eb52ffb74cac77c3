// Stands for kotlin.Triple (final in the stdlib); toTriple() gives the real one.
package coroutineSingletons;

public final class Dimension implements java.io.Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public Dimension(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public kotlin.Triple<Object, Object, Object> toTriple() {
        return new kotlin.Triple<>(first, second, third);
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }

    public Object getThird() {
        return third;
    }

    public Object component1() {
        return first;
    }

    public Object component2() {
        return second;
    }

    public Object component3() {
        return third;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Dimension && toTriple().equals(((Dimension) o).toTriple());
    }

    @Override
    public int hashCode() {
        return toTriple().hashCode();
    }

    @Override
    public String toString() {
        return toTriple().toString();
    }
}
