package flc.ast.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One diary record: its date is yyyy-MM-dd, zodiac the Chinese zodiac year and the day, time the
 * save time. Records are stored as JSON under the single-letter keys they have always had.
 */
public class MyRecordBean {
    private String id;
    /**
     * Changing one of these keys leaves that field null when older records are read.
     */
    @SerializedName("a")
    public String title;
    @SerializedName("b")
    public String content;
    @SerializedName("c")
    public String date;
    @SerializedName("d")
    public String zodiac;
    @SerializedName("e")
    public String time;
    @SerializedName("f")
    public String imgPath;

    public MyRecordBean(String id, String title, String content, String date, String zodiac, String time, String imgPath) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.date = date;
        this.zodiac = zodiac;
        this.time = time;
        this.imgPath = imgPath;
    }

    public String getId() {
        return id;
    }
}
