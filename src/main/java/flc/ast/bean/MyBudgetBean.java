package flc.ast.bean;

import java.util.List;

/**
 * One stored budget: its dates are yyyy-MM-dd strings and money is the text the user typed.
 */
public class MyBudgetBean {
    /**
     * id is set only by the constructor and has no setter; the other fields are public and change
     * in place.
     */
    private String id;
    public String name;
    public int kind;
    public String startTime;
    public String endTime;
    public String money;
    public List<MyBudgetGoodsBean> goodsList;

    public MyBudgetBean(String id, String name, int kind, String startTime, String endTime, String money, List<MyBudgetGoodsBean> goodsList) {
        this.id = id;
        this.name = name;
        this.kind = kind;
        this.startTime = startTime;
        this.endTime = endTime;
        this.money = money;
        this.goodsList = goodsList;
    }

    public String getId() {
        return id;
    }
}
