/*
 * Runs a goods search screen with a keyword box, a recent-search list and a hot-search list. A
 * keyboard search action or the search button calls setSearchRes. It saves the trimmed keyword to
 * history and opens GoodListActivity with "keyword" and "code" 0. History is stored through
 * SPStaticUtils under "search_history" as one comma-terminated string, newest first, with at most
 * ten unique entries. onResume reloads it into the history adapter each time the screen is shown.
 * Tapping a history or hot tag opens the list at once and does not change the history.
 */
package com.shop.hsz88.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.adapter.FlowLayoutAdapter;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.home.activity.GoodListActivity;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.widgets.FlowLayout;
import com.shop.hsz88.widgets.InputEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class SearchGoodsActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_search)
    InputEditText etSearch;
    @BindView(R.id.ll_home_search_bg)
    LinearLayout llHomeSearchBg;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_home_search)
    LinearLayout llHomeSearch;
    @BindView(R.id.iv_clear_history)
    ImageView ivClearHistory;
    @BindView(R.id.fl_search_history)
    FlowLayout flSearchHistory;
    @BindView(R.id.fl_hot_search)
    FlowLayout flHotSearch;
    /**
     * These are fixed suggestions filled by getSearchHot. They are not loaded from storage.
     */
    private List<String> hotSearchList=new ArrayList<>();
    private List<String> historySearchList=new ArrayList<>();
    private FlowLayoutAdapter<String> flowLayoutHistoryAdapter;
    private FlowLayoutAdapter<String> flowLayoutHotAdapter;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarColor(false,true,R.color.white);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_goods;
    }


    @Override
    protected void initData() {
        // Only the IME search action is handled here. Returning false for any other action leaves
        // it to the default editor handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(SearchGoodsActivity.this);
                    setSearchRes();
                    return true;
                }
                return false;
            }
        });
        // The hot list is filled before its adapter is built, so the adapter starts out with the
        // three suggestions.
        getSearchHot();

        setHistorySearchAdapter();
        setHotSearchAdapter();
    }

    /**
     * An empty or blank box shows a toast and opens nothing. The keyboard is hidden in both cases.
     */
    private void setSearchRes(){
        String s = etSearch.getText().toString().trim();

        if(!TextUtils.isEmpty(s)){
            saveSearchHistory(s);
            startActivity(new Intent(this, GoodListActivity.class)
                    .putExtra("keyword",etSearch.getText().toString().trim())
                    .putExtra("code",0));
        }else{
            MyToast.showShort( QdzApplication.mContext,"搜索不能为空");
        }
        KeyboardUtils.hideSoftInput(this);

    }

    /**
     * This is used for tag taps and opens the result list directly, without writing to history.
     */
    private void Seacrchlist(String msg) {
        startActivity(new Intent(this, GoodListActivity.class)
                .putExtra("keyword",msg).putExtra("code",0));
    }

    /**
     * Each history entry is shown with the item_tv_search layout. Tapping an entry searches for
     * that text again.
     */
    private void setHistorySearchAdapter() {
        flowLayoutHistoryAdapter = new FlowLayoutAdapter<String>(historySearchList) {

            @Override
            public void bindDataToView(ViewHolder holder, int position, String item) {
                holder.setText(R.id.tv_content, item);
            }

            @Override
            public void onItemClick(int position, String item) {
                MyLog.d("测试","====点击=="+item);
                //跳转
                Seacrchlist(item);
            }

            @Override
            public int getItemLayoutID(int position, String item) {
                return R.layout.item_tv_search;
            }

        };
        flSearchHistory.setAdapter(flowLayoutHistoryAdapter);

    }
    private void setHotSearchAdapter() {
        flowLayoutHotAdapter = new FlowLayoutAdapter<String>(hotSearchList) {

            @Override
            public void bindDataToView(ViewHolder holder, int position, String item) {
                holder.setText(R.id.tv_content, item);
            }

            @Override
            public void onItemClick(int position, String item) {
                MyLog.d("测试","====点击=="+item);
                //跳转
                Seacrchlist(item);

            }

            @Override
            public int getItemLayoutID(int position, String item) {
                return R.layout.item_tv_search;
            }

        };
        flHotSearch.setAdapter(flowLayoutHotAdapter);

    }

    /**
     * The history adapter is rebuilt from storage each time the screen resumes, so searches saved
     * before opening GoodListActivity show up on return. This relies on initData having already
     * created the adapter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        List<String> searchHistory = getSearchHistory();

        flowLayoutHistoryAdapter.clear();
        flowLayoutHistoryAdapter.addAll(searchHistory);
        flowLayoutHistoryAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.tv_back, R.id.tv_search, R.id.iv_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                setSearchRes();
                break;
            // The local list is cleared and the stored key is removed, so the next
            // getSearchHistory finds no entries.
            case R.id.iv_clear_history:
                //清除历史记录
                if(historySearchList.size()>0) {
                    historySearchList.clear();
                    SPStaticUtils.put("search_history", "");
                    SPStaticUtils.remove("search_history");
                    flowLayoutHistoryAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    /**
     * Blank keywords are ignored. A repeated keyword is removed from its old position and put
     * first, so it is never listed twice. Example: stored "a,b," with msg "b" gives the list [a,
     * b], then [a], then [b, a], which is written back as "b,a,".
     */
    public void saveSearchHistory(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        String string = SPStaticUtils.getString("search_history");
        if (string != null) {
            String[] str = string.split(",");
            List<String> list = new ArrayList<>(Arrays.asList(str));
            if (list != null && list.size() > 0) {
                Iterator<String> iterator = list.iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    if (msg.equals(next)) {
                        iterator.remove();
                        break;
                    }
                }
                list.add(0, msg);
                // Each call adds only one entry, so dropping the last item once keeps the list at
                // ten.
                if (list.size() > 10) {
                    list.remove(list.size() - 1);
                }
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    sb.append(list.get(i)).append(",");
                }
                SPStaticUtils.put("search_history", sb.toString());
            } else {
                SPStaticUtils.put("search_history", msg + ",");
            }
        }
    }

    /**
     * split drops the trailing empty piece, so "b,a," gives [b, a]. An empty stored string splits
     * into one empty element, which is cleared so the method returns an empty list. requireNonNull
     * throws if the stored value is null.
     */
    public List<String> getSearchHistory() {
        String string = SPStaticUtils.getString("search_history");
        String[] split = Objects.requireNonNull(string).split(",");
        List<String> list = new ArrayList<>(Arrays.asList(split));
        if (list.size() == 1 && list.get(0).equals("")) {
            list.clear();
        }
        return list;
    }

    /**
     * The list is filled only while it is empty, so calling this again does not add the
     * suggestions twice.
     */
    public void getSearchHot() {

        if(hotSearchList.size()==0){
            hotSearchList.add("1县1特");
            hotSearchList.add("千度真1县1特");
            hotSearchList.add("好实再");

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideSoftInput(this);
    }
}
