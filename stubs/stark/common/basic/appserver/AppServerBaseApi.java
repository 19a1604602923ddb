/* Stand-in for the maker's SDK class stark.common.basic.appserver.AppServerBaseApi: an api of the app server at baseUrl. */
package stark.common.basic.appserver;

import stark.common.basic.retrofit.BaseApi;

public abstract class AppServerBaseApi extends BaseApi {
    public String baseUrl;

    public AppServerBaseApi(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
