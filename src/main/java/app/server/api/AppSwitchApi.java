/*
 * Declares a Retrofit service that fetches an app switch setting as an RxJava stream.
 */
package app.server.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.appserver.AppServerBaseApiRet;

public interface AppSwitchApi {
    /**
     * The relative path is resolved against the Retrofit base URL.
     */
    @POST("appSwitch/getAppSwitch")
    Observable<AppServerBaseApiRet<AppSwitchBean>> getAppSwitch(@Body RequestBody requestBody);
}
