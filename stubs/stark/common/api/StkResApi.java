/*
 * Stand-in for the maker's SDK class stark.common.api.StkResApi: the resource server cannot be had, so
 * this answers at once from a small table of its own. The "url" is the tag; links use a host that never resolves.
 */
package stark.common.api;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;
import stark.common.bean.StkResBean;

public class StkResApi {
    private static final String HOST = "https://res.example.invalid/";
    private static final String[] TRAVEL = {"北京三日游攻略", "西安古城漫步指南", "成都美食之旅", "杭州西湖一日游",
            "桂林山水自由行", "厦门鼓浪屿攻略", "云南大理丽江行", "三亚海岛度假指南"};
    private static final String[] SCENERY = {"黄山云海", "九寨沟秋色", "张家界峰林", "青海湖日出",
            "稻城亚丁雪山", "呼伦贝尔草原", "漓江晨雾", "喀纳斯湖"};

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params,
                                          ResultCallback<List<StkResBean>> callback) {
        String[] names;
        String dir;
        if ("tag_travel".equals(url)) {
            names = TRAVEL;
            dir = "travel/";
        } else if ("tag_scenery".equals(url)) {
            names = SCENERY;
            dir = "scenery/";
        } else {
            callback.onResult(false, "unknown tag: " + url, null);
            return;
        }
        int page = (Integer) params.get("page");
        int size = (Integer) params.get("pageSize");
        List<StkResBean> list = new ArrayList<>();
        for (int i = page * size; i < (page + 1) * size && i < names.length; i++) {
            String base = HOST + dir + (i + 1);
            list.add(new StkResBean(names[i], base + ".jpg", base + ".html"));
        }
        callback.onResult(true, "", list);
    }
}
