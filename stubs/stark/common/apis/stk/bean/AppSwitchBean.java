/* Stand-in for the maker's SDK bean stark.common.apis.stk.bean.AppSwitchBean: nothing here reads its members. */
package stark.common.apis.stk.bean;

public class AppSwitchBean {
}
