/* Stand-in for the maker's SDK interface callback.ResultCallback: one result, success or not. */
package callback;

public interface ResultCallback<T> {
    void onResult(boolean success, String msg, T data);
}
