// Stands in for the Kotlin standard library's IntRange (not served under this name): an ascending
// progression with step 1, both ends inclusive, shown as "first..last".
package ranges;

public class IntRange extends IntProgression {
    /** A range holding no value: its last is below its first. */
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
