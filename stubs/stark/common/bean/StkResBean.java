/* Stand-in for the maker's SDK class stark.common.bean.StkResBean: one resource (name, thumbnail, page). */
package stark.common.bean;

public class StkResBean {
    private String name;
    private String thumbUrl;
    private String url;

    public StkResBean(String name, String thumbUrl, String url) {
        this.name = name;
        this.thumbUrl = thumbUrl;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }
}
