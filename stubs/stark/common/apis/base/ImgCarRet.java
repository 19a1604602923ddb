/* Stand-in for the maker's SDK bean stark.common.apis.base.ImgCarRet: nothing here reads its members. */
package stark.common.apis.base;

public class ImgCarRet {
}
