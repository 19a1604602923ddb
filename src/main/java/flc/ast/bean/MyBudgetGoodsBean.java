/*
 * Holds one budget goods entry: a name fixed at construction and an integer quantity that callers
 * may change directly.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyBudgetGoodsBean {
 @Keep
 private String name;

 public int quantity;

 public MyBudgetGoodsBean(String name, int quantity) {
     this.name = name;
     this.quantity = quantity;
 }

 public String getName(){
     return this.name;
 }
}
