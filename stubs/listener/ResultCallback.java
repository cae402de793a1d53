// Stand-in for the picture selector's listener (not served): receives the picker's result.
package listener;

public interface ResultCallback<T> {
    void onResult(T result);
}
