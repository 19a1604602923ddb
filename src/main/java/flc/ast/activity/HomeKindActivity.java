/*
 * Shows one category of remote resources, chosen through the static title and url fields, as a
 * paged list that the user can pull to refresh or drag to load more. initView picks a two-column
 * grid when the title matches the home_text2 string and a vertical list otherwise. initData then
 * fetches the first page from StkResApi for the url. The refresh callbacks and getData share the
 * page field: a refresh resets it to 1 and replaces the list, and a load more raises it and
 * appends. Tapping an item opens its url in a web page titled with its name.
 */
package flc.ast.activity;

import callback.ResultCallback;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.HomeKindAdapter;
import flc.ast.databinding.ActivityHomeKindBinding;

import hfg.xdxz.gaq.R;

import java.util.List;

import refreshapi.RefreshLayout;

import refreshfooter.RefreshFooter;
import refreshheader.RefreshHeader;
import refreshlistener.RefreshLoadMoreListener;

import stark.common.api.StkApi;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;

public class HomeKindActivity extends BaseAc<ActivityHomeKindBinding> {

    /**
     * Static, so they must be set before this screen starts; an empty title skips all list setup
     * and an empty url skips every request.
     */
    public static String title = "";
    public static String url = "";

    private HomeKindAdapter kindAdapter;

    /**
     * Milliseconds the refresh or load-more indicator stays up before it is closed.
     */
    private int refreshTime = 200;
    private int page = 1;

    @Override
    public int onCreate() {
        return R.layout.activity_home_kind;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.container5);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (TextUtils.isEmpty(title))
            return;
        if (title.equals(getString(R.string.home_text2))) {
            mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else {
            mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        }
        kindAdapter = new HomeKindAdapter();
        mDataBinding.rvList.setAdapter(kindAdapter);
        kindAdapter.setOnItemClickListener(this);
        // Uses the same title test as the layout manager choice, so the adapter's flag is true
        // exactly in the grid case.
        kindAdapter.isSecondLayout = title.equals(getString(R.string.home_text2));
    }

    private void getData() {
        // page counts from 1 and the request's pages from 0, so each load more asks for the next
        // six resources.
        StkResApi.getTagResourceList(null, url, StkApi.createParamMap(page - 1, 6), new ResultCallback() {
            @Override
            public void onResult(boolean success, String errMsg, @Nullable Object data) {
                List tagRes = (List) data;
                // A failed, null or empty response leaves the list untouched, yet page stays
                // advanced, so the next load more asks for the page after it.
                if (success && tagRes != null && tagRes.size() != 0) {
                    // Page 1 comes from initData or a refresh, so it replaces the list; any later
                    // page is appended to it.
                    if (page == 1) {
                        kindAdapter.setList(tagRes);
                    } else {
                        kindAdapter.addData(tagRes);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(url))
            return;
        mDataBinding.tvTitle.setText(title);
        getData();
        mDataBinding.refreshLayout.setHeader(new RefreshHeader(mContext));
        mDataBinding.refreshLayout.setFooter(new RefreshFooter(mContext));
        mDataBinding.refreshLayout.setRefreshLoadMoreListener(new RefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
                // The indicator is closed after refreshTime whether or not the response has
                // arrived by then.
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        BaseWebviewActivity.open(mContext, kindAdapter.getItem(position).getUrl(), kindAdapter.getItem(position).getName());
    }

}
