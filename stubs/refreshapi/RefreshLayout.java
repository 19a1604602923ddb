/* Stand-in for the pull-to-refresh layout's interface refreshapi.RefreshLayout. */
package refreshapi;

public interface RefreshLayout {
    void finishRefresh(int delayMs);

    void finishLoadMore(int delayMs);
}
