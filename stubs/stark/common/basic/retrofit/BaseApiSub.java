/* Stand-in for the maker's SDK class stark.common.basic.retrofit.BaseApiSub: a BaseApi, nothing more here. */
package stark.common.basic.retrofit;

public abstract class BaseApiSub extends BaseApi {
}
