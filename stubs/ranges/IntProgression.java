// Stands in for the Kotlin standard library's IntProgression (not served under this name): the
// first and last values and the step between them.
package ranges;

public class IntProgression {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
