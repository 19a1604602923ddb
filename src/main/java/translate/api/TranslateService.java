/*
 * Declares one form-encoded POST to trans/vip/translate, relative to the base URL; the caller
 * builds the body, and the reply parses into BdTranslateRet.
 */
package translate.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import stark.common.other.bean.baidu.BdTranslateRet;

public interface TranslateService {
    @POST("trans/vip/translate")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Observable<BdTranslateRet> translate(@Body RequestBody requestBody);
}
