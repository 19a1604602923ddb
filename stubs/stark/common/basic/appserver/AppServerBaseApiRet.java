/* Stand-in for the maker's SDK class stark.common.basic.appserver.AppServerBaseApiRet: the app server's reply (gson). */
package stark.common.basic.appserver;

public class AppServerBaseApiRet<T> {
    public int code;
    public String message;
    public T data;
}
