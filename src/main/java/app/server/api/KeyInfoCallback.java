/*
 * Turns a raw observer result into a typed key-info callback by unwrapping the server response's
 * message and data.
 */
package app.server.api;

import stark.common.apis.stk.bean.KmKeyInfo;
import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;

public class KeyInfoCallback implements BaseApi.IObserverCallback
{
    public final IReqRetCallback callback;

    public KeyInfoCallback(KeyManageApi api, IReqRetCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean isSuc, String msg, Object obj)
    {
        AppServerBaseApiRet<KmKeyInfo> ret = (AppServerBaseApiRet<KmKeyInfo>) obj;
        // With no callback set, the result is dropped.
        if (callback != null)
        {
            KmKeyInfo keyInfo = null;
            // A null response counts as failure even when isSuc was true, and msg keeps its
            // incoming text.
            if (ret == null)
            {
                isSuc = false;
            }
            else
            {
                // Otherwise the server's message replaces msg, and isSuc passes through unchanged.
                msg = ret.message;
                keyInfo = ret.data;
            }

            callback.onResult(isSuc, msg, keyInfo);
        }
    }
}
