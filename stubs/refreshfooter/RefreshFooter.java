/* Stand-in for the pull-to-refresh layout's refreshfooter.RefreshFooter: a line of text shown while
   loading more. */
package refreshfooter;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class RefreshFooter extends TextView {
    public RefreshFooter(Context context) {
        super(context);
        setText("加载中…");
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }
}
