/*
 * Turns the raw translation response into a TranslateRet for a TranslateRetCallback. A transport
 * success that carries a non-empty error_code is reported as a failure with the service's error
 * message. On success, the source segments and the translated segments are each joined with
 * newlines.
 */
package translate.api;

import android.text.TextUtils;

import java.util.List;

import callback.TranslateRetCallback;

import stark.common.basic.retrofit.BaseApi;
import stark.common.other.bean.TranslateRet;
import stark.common.other.bean.baidu.BdTranslateRet;

public class TranslateCallback implements BaseApi.IObserverCallback {

    public final TranslateRetCallback callback;

    public TranslateCallback(TranslateApi translateApi, TranslateRetCallback callback) {
        this.callback = callback;
    }

    @Override // stark.common.basic.retrofit.BaseApi.IObserverCallback
    public void onResult(boolean success, String msg, Object data) {
        TranslateRet translateRet;
        // Assumes data is a BdTranslateRet or null; any other type throws ClassCastException.
        BdTranslateRet bdTranslateRet = (BdTranslateRet) data;
        boolean isSuccess = success;
        String message = msg;
        // A non-empty error_code overrides the transport's success flag and message.
        if (success && bdTranslateRet != null && !TextUtils.isEmpty(bdTranslateRet.getError_code())) {
            isSuccess = false;
            message = bdTranslateRet.getError_msg();
        }
        // With no callback, the result is dropped.
        if (this.callback != null) {
            if (isSuccess) {
                translateRet = new TranslateRet();
                StringBuilder sb = new StringBuilder();
                StringBuilder sb2 = new StringBuilder();
                List<BdTranslateRet.TransRet> trans_result = bdTranslateRet.getTrans_result();
                // A null trans_result leaves origin and result as empty strings.
                if (trans_result != null) {
                    int size = trans_result.size();
                    for (int i = 0; i < size; i++) {
                        BdTranslateRet.TransRet transRet = trans_result.get(i);
                        sb.append(transRet.getSrc());
                        sb2.append(transRet.getDst());
                        // Newlines go only between segments. For example, segments "a" and "b"
                        // give "a\nb", with no trailing newline.
                        if (i != size - 1) {
                            sb.append("\n");
                            sb2.append("\n");
                        }
                    }
                }
                translateRet.setOrigin(sb.toString());
                translateRet.setResult(sb2.toString());
                translateRet.setOriLan(bdTranslateRet.getFrom());
                translateRet.setRetLan(bdTranslateRet.getTo());
                translateRet.setErrCode(bdTranslateRet.getError_code());
            } else {
                // A failure passes null unless a response body exists, in which case only its
                // error code is set.
                translateRet = null;
                if (bdTranslateRet != null) {
                    translateRet = new TranslateRet();
                    translateRet.setErrCode(bdTranslateRet.getError_code());
                }
            }
            this.callback.onResult(isSuccess, message, translateRet);
        }
    }
}
