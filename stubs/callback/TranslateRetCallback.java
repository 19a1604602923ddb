/* Stand-in for the maker's SDK interface callback.TranslateRetCallback: one translation result. */
package callback;

import stark.common.other.bean.TranslateRet;

public interface TranslateRetCallback {
    void onResult(boolean success, String msg, TranslateRet data);
}
