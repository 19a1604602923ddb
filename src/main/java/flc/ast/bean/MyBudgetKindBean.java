/*
 * Holds one budget kind choice: an integer image value fixed at construction and a public selected
 * flag that callers toggle directly.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyBudgetKindBean {
    @Keep
    private int img;
    public boolean selected;

    public MyBudgetKindBean(int img, boolean selected){
       this.img = img;
       this.selected = selected;
    }

    public int getImg(){
        return this.img;
    }
}
