package translate.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import p2.k_2;
import p2.o_2;

import stark.common.other.bean.baidu.BdTranslateRet;

public interface TranslateService {
    /**
     * Posts the form-encoded request body to the translate endpoint under the base address.
     */
    @o_2("trans/vip/translate")
    @k_2("Content-Type:application/x-www-form-urlencoded")
    Observable<BdTranslateRet> translate(@p2.a_2 RequestBody requestBody);
}
