// Stand-in for the maker's callback (callback, not served): how a request ended.
package callback;

import androidx.annotation.Nullable;

public interface ResultCallback<T> {
    /** isSuccess tells how it went; msg is the failure's message; data the answer on success. */
    void onResult(boolean isSuccess, String msg, @Nullable T data);
}
