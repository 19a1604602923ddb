package flc.ast.bean;

/**
 * One diary record: a title, b content, c date (yyyy-MM-dd), d zodiac year and day, e time,
 * f image path; a() is the id.
 */
public class MyRecordBean {
    private String id;
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;

    public MyRecordBean(String id, String a, String b, String c, String d, String e, String f) {
        this.id = id;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public String a() {
        return id;
    }
}
