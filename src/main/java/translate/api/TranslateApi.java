/*
 * Supplies the TranslateService, created by initRetrofit against the fanyi-api base URL; the
 * client override returns null.
 */
package translate.api;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

import stark.common.basic.retrofit.BaseApiSub;

public class TranslateApi extends BaseApiSub {
    public String fromLang;
    public String toLang;

    @Override // stark.common.basic.retrofit.BaseApi
    @NonNull
    public Object createApiService() {
        return initRetrofit("https://fanyi-api.baidu.com/api/").create(TranslateService.class);
    }

    @Override // stark.common.basic.retrofit.BaseApi
    public OkHttpClient setClient() {
        return null;
    }
}
