/* Stand-in for the pull-to-refresh layout's refreshheader.RefreshHeader: a line of text shown while
   refreshing. */
package refreshheader;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class RefreshHeader extends TextView {
    public RefreshHeader(Context context) {
        super(context);
        setText("刷新中…");
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }
}
