/* Stand-in for the maker's SDK interface stark.common.basic.retrofit.IReqRetCallback: one request's result. */
package stark.common.basic.retrofit;

public interface IReqRetCallback<T> {
    void onResult(boolean success, String msg, T data);
}
