/* Stand-in for the maker's SDK class stark.common.api.StkApi: the paging parameters of a resource request. */
package stark.common.api;

import java.util.HashMap;
import java.util.Map;

public class StkApi {
    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }
}
