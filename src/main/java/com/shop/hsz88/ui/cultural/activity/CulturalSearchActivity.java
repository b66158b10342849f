/*
 * initData reads the extras, installs the keyboard search action, the history and hot-word flow
 * adapters and the topic list, then hides the hot section and asks the presenter for topics, whose
 * answer arrives in getCulturalHotTopicList. onResume reloads the saved history each time the page
 * shows. A typed word goes through setSearchRes, which saves it with saveSearchHistory and hands
 * it to search(); tapped words go straight to search(), which picks the next page from
 * isChooseGoods. In choose mode the goods page's result comes back through onActivityResult and is
 * passed on unchanged.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.adapter.FlowLayoutAdapter;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.cultural.adapter.CulturalSearchHotTopicAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalHotTopicBean;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishDraftsEchoBean;
import com.shop.hsz88.ui.cultural.present.CulturalSearchPresent;
import com.shop.hsz88.ui.cultural.view.CulturalSearchView;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.widgets.FlowLayout;
import com.shop.hsz88.widgets.InputEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 文化馆搜索：搜索框、搜索历史（最多 10 条，最新的在前，与搜索结果页共用）、热门话题。
 * 普通打开时搜索进入 CulturalSearchResultActivity；发布页选商品时（isChooseGoods）搜索进入
 * CulturalChooseGoodsActivity，选好的商品原样带回发布页（请求码 76）。
 */
public class CulturalSearchActivity extends BaseMvpActivity<CulturalSearchPresent> implements CulturalSearchView {

    /**
     * 与 CulturalChooseGoodsActivity、CulturalPublishActivity 约定的请求码
     */
    private static final int REQUEST_CHOOSE_GOODS = 76;
    /**
     * 与 CulturalSearchResultActivity 共用的搜索历史
     */
    private static final String KEY_HISTORY = "search_cultural_history";

    @BindView(R.id.et_search)
    InputEditText etSearch;
    @BindView(R.id.fl_search_history)
    FlowLayout flSearchHistory;
    @BindView(R.id.fl_hot_search)
    FlowLayout flHotSearch;
    @BindView(R.id.rv_cultural_topic)
    RecyclerView rv_cultural_topic;
    @BindView(R.id.ll_search_hot)
    LinearLayout ll_search_hot;

    /**
     * Set once from the extras in initData; false when the page is opened with the plain
     * start(Context).
     */
    private boolean isChooseGoods;
    /**
     * Never null after initData, so search() always hands a list to the goods page.
     */
    private ArrayList<CulturalPublishDraftsEchoBean.EchoGoodsBean> chooseGoodsList;

    private List<String> historySearchList = new ArrayList<>();
    /**
     * 热门搜索词：代码里没有获取热门搜索词的接口，列表保持为空
     */
    private List<String> hotSearchList = new ArrayList<>();
    private FlowLayoutAdapter<String> flowLayoutHistoryAdapter;
    private FlowLayoutAdapter<String> flowLayoutHotAdapter;
    private CulturalSearchHotTopicAdapter hotTopicAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CulturalSearchActivity.class));
    }

    /**
     * 发布页选商品：已选的商品一起带上，选好后以请求码 76 带回
     */
    public static void start(Activity activity, boolean isChooseGoods, ArrayList<CulturalPublishDraftsEchoBean.EchoGoodsBean> chooseGoodsList) {
        Intent intent = new Intent(activity, CulturalSearchActivity.class);
        // These extra keys must match the ones read in initData.
        intent.putExtra("isChooseGoods", isChooseGoods);
        intent.putParcelableArrayListExtra("ChooseGoodsList", chooseGoodsList);
        // The caller receives this page's result under code 76, which is the result
        // onActivityResult forwards from the goods page.
        activity.startActivityForResult(intent, REQUEST_CHOOSE_GOODS);
    }

    @Override
    protected CulturalSearchPresent createPresenter() {
        return new CulturalSearchPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cultural_search;
    }

    @Override
    protected void initData() {
        setStatusBarColor(false, true, R.color.white);
        Intent intent = getIntent();
        if (intent != null) {
            isChooseGoods = intent.getBooleanExtra("isChooseGoods", false);
            // getParcelableArrayListExtra gives null when the extra is absent, as with the plain
            // start(Context), hence the fallback below.
            chooseGoodsList = intent.getParcelableArrayListExtra("ChooseGoodsList");
        }
        if (chooseGoodsList == null) {
            chooseGoodsList = new ArrayList<>();
        }

        // 键盘上的搜索键
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the search action; other actions return false and keep their
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this);
                setSearchRes();
                return true;
            }
            return false;
        });

        // The history adapter must exist before onResume, which refills it without a null check.
        setHistorySearchAdapter();
        setHotSearchAdapter();

        rv_cultural_topic.setLayoutManager(new LinearLayoutManager(this));
        hotTopicAdapter = new CulturalSearchHotTopicAdapter();
        rv_cultural_topic.setAdapter(hotTopicAdapter);
        // 点热门话题按话题名搜索
        hotTopicAdapter.setOnItemClickListener((adapter, view, position) ->
                search(hotTopicAdapter.getData().get(position).getName()));
        // 话题回来之前不显示热门区域
        ll_search_hot.setVisibility(View.GONE);
        // Topics are requested once per creation; onResume does not repeat the request.
        mPresenter.getCulturalHotTopicList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到本页重新读取历史，搜索结果页里新搜的词也会显示
        flowLayoutHistoryAdapter.clear();
        flowLayoutHistoryAdapter.addAll(getSearchHistory());
        flowLayoutHistoryAdapter.notifyDataSetChanged();
    }

    private void setHistorySearchAdapter() {
        flowLayoutHistoryAdapter = new FlowLayoutAdapter<String>(historySearchList) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String item) {
                // Both flow layouts use item_tv_search and put the word into its tv_content.
                holder.setText(R.id.tv_content, item);
            }

            @Override
            public void onItemClick(int position, String item) {
                search(item);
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
                search(item);
            }

            @Override
            public int getItemLayoutID(int position, String item) {
                return R.layout.item_tv_search;
            }
        };
        flHotSearch.setAdapter(flowLayoutHotAdapter);
    }

    /**
     * 搜索框里的词：去掉首尾空格后为空时提示，否则记入历史再搜索
     */
    private void setSearchRes() {
        // Because of trim(), a query of only spaces counts as empty and is not saved.
        String key = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(key)) {
            saveSearchHistory(key);
            search(key);
        } else {
            MyToast.showShort(QdzApplication.mContext, "搜索不能为空");
        }
        // Hides the keyboard on both branches, including after the empty-query toast.
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * 点历史、热门词和话题直接搜索，不改动历史顺序
     */
    private void search(String key) {
        if (isChooseGoods) {
            // Passes the goods chosen so far, so the goods page starts from the current choice.
            CulturalChooseGoodsActivity.start(this, key, chooseGoodsList);
        } else {
            CulturalSearchResultActivity.start(this, key);
        }
    }

    @OnClick({R.id.top_view_back, R.id.tv_search, R.id.iv_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.tv_search:
                setSearchRes();
                break;
            case R.id.iv_clear_history:
                //清除历史记录
                if (historySearchList.size() > 0) {
                    // Clears the in-memory list and the stored string together, then redraws the
                    // history layout.
                    historySearchList.clear();
                    SPStaticUtils.remove(KEY_HISTORY);
                    flowLayoutHistoryAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * 选商品页确认后，把选好的商品原样交给发布页；没有确认（直接返回）时留在搜索页
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_GOODS && resultCode == RESULT_OK && data != null) {
            // setResult comes before finish() so the caller receives the same Intent the goods
            // page returned.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void getCulturalHotTopicList(BaseModel<List<CulturalHotTopicBean>> model) {
        // 只有成功且有话题时显示热门区域
        if (model != null && model.getCode() == 10000 && model.getData() != null && model.getData().size() > 0) {
            hotTopicAdapter.replaceData(model.getData());
            ll_search_hot.setVisibility(View.VISIBLE);
        } else {
            // Reached on a null model, a code other than 10000 or an empty list, so a failed
            // request leaves the section hidden.
            ll_search_hot.setVisibility(View.GONE);
        }
    }

    /**
     * 历史存成一个字符串，每个词后跟一个逗号，最新的在前，例如先搜 a 再搜 b 存为 "b,a,"；
     * 重复搜索的词移到最前，最多保留 10 个
     */
    public void saveSearchHistory(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // When nothing is stored, the list starts empty.
        String history = SPStaticUtils.getString(KEY_HISTORY);
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(history)) {
            // Arrays.asList is fixed-size, so it is copied into the ArrayList before any removal
            // or insertion.
            list.addAll(Arrays.asList(history.split(",")));
        }
        // Removes only the first earlier copy of key, then stops.
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (key.equals(iterator.next())) {
                iterator.remove();
                break;
            }
        }
        // Example: stored "b,a," with key a gives [b,a], then [b] after the removal and [a,b]
        // here, which is saved as "a,b,".
        list.add(0, key);
        // Drops one entry from the end, so with ten words stored, a new eleventh word pushes out
        // the oldest.
        if (list.size() > 10) {
            list.remove(list.size() - 1);
        }
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            sb.append(s).append(",");
        }
        // The comma after the last word yields no empty entry on reading, because split drops
        // trailing empty strings.
        SPStaticUtils.put(KEY_HISTORY, sb.toString());
    }

    /**
     * Also used by onResume; empty pieces between adjacent commas are skipped, so "a,,b," reads as
     * [a, b].
     */
    public List<String> getSearchHistory() {
        String history = SPStaticUtils.getString(KEY_HISTORY);
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(history)) {
            for (String s : history.split(",")) {
                if (!s.isEmpty()) {
                    list.add(s);
                }
            }
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a keyboard still open from the search field when the page goes away.
        KeyboardUtils.hideSoftInput(this);
    }
}
