/*
 * Builds the key-management Retrofit client from a server base URL and exposes KeyInfoApi as its
 * service.
 */
package app.server.api;

import stark.common.basic.appserver.AppServerBaseApi;

/**
 * 需要传入服务器的api地址。
 */
public class KeyManageApi extends AppServerBaseApi
{
    public KeyManageApi(String baseUrl)
    {
        super(baseUrl);
    }

    @Override
    public Object createApiService()
    {
        return initRetrofit(baseUrl).create(KeyInfoApi.class);
    }
}
