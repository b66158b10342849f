/*
 * Activity screen where a user writes an article (type 1: title, body, up to ten images) or a
 * video post (type 2: title and one video), and picks an address, a column, a topic and linked
 * goods before saving a draft or publishing. publish() checks the form and collects newly picked
 * local files. Once the confirm dialog sets the operation, it hands those files to the presenter
 * for upload. The upload callbacks then route by operation and isEdit to one of eight builders,
 * which fill a parameter map and call create or update on the presenter. In edit mode the stored
 * item is loaded first and setEchoData fills the form, keeping the video fields in videoEchoBean
 * so an unchanged video can be sent again without uploading. The create and update callbacks end
 * with a success dialog or a failure hint.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.hsz88.R;
import com.shop.hsz88.addresspicker.AddressPickerActivity;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.cultural.adapter.CulturalPublishChooseGoodsAdapter;
import com.shop.hsz88.ui.cultural.adapter.CulturalPublishImageAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishColumnBean;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishDraftsEchoBean;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishTopicBean;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishUploadPicBean;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishUploadVideoBean;
import com.shop.hsz88.ui.cultural.bean.PublishImageBean;
import com.shop.hsz88.ui.cultural.dialog.CulturalPublishAffirmDialog;
import com.shop.hsz88.ui.cultural.dialog.CulturalPublishColumnDialog;
import com.shop.hsz88.ui.cultural.dialog.CulturalPublishHintDialog;
import com.shop.hsz88.ui.cultural.dialog.CulturalPublishSaveSuccessDialog;
import com.shop.hsz88.ui.cultural.dialog.CulturalPublishSuccessDialog;
import com.shop.hsz88.ui.cultural.dialog.CulturalPublishTopicDialog;
import com.shop.hsz88.ui.cultural.present.CulturalPublishPresent;
import com.shop.hsz88.ui.cultural.view.CulturalPublishView;
import com.shop.hsz88.ui.mine.activity.CulturalDraftsActivity;
import com.shop.hsz88.update.utils.ViewUtil;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.picture.utils.PictureSelectorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * @package: com.shop.hsz88.ui.cultural.activity
 * @description: 文化发布
 */
public class CulturalPublishActivity extends BaseMvpActivity<CulturalPublishPresent> implements CulturalPublishView,
        CulturalPublishImageAdapter.IPictureSelector {
    /**
     * Four-column grid of picked images or the single video. Newly picked items carry a local path
     * and stored items carry a url, and publish() uploads only items that have a path.
     */
    @BindView(R.id.rv_pic)
    RecyclerView mImageRecycler;
    /**
     * Three-column grid of goods linked to the post. It is kept index-aligned with
     * ChooseGoodsList, so the same position refers to the same goods item in both.
     */
    @BindView(R.id.rv_choose_goods)
    RecyclerView rv_choose_goods;
    @BindView(R.id.top_view_text)
    TextView topViewText;//头部标题
    @BindView(R.id.et_text_content)
    EditText et_text_content;//文章正文
    @BindView(R.id.et_text_title)
    EditText et_text_title;//文章标题
    /**
     * Counter under the body, shown as "n/200" and hidden while the body is empty.
     */
    @BindView(R.id.publish_text_content_num)
    TextView publish_text_content_num;

    /**
     * Counter under the title, shown as "n/60" and hidden while the title is empty.
     */
    @BindView(R.id.publish_text_num)
    TextView publish_text_num;


    /**
     * Shows the chosen address as the four names joined with no separator, or the placeholder text
     * after the picker returns code 108.
     */
    @BindView(R.id.tv_address)
    TextView tv_address;//选择城市

    @BindView(R.id.tv_select_column)
    TextView tv_select_column;//栏目名称
    @BindView(R.id.tv_label_name)
    TextView tv_label_name;//标签名称
    @BindView(R.id.tv_add_topic)
    TextView tv_add_topic;//添加话题

    private CulturalPublishImageAdapter culturalPublishImageAdapter;
    private CulturalPublishChooseGoodsAdapter culturalPublishChooseGoodsAdapter;
    /**
     * Stored content id from the intent, or 0 when the extra is absent. In edit mode it fetches
     * the details, and the four update builders send it as "id".
     */
    private int id;
    /**
     * When true, the form is filled from the stored item and saving goes through the update
     * builders instead of the create ones.
     */
    private boolean isEdit;//是否是编辑
    private int type;//类型 1:文章 2:视频

    /**
     * Set by the confirm dialog before any upload starts. The upload and result callbacks read it
     * later to choose between draft and publish handling, so it must be assigned before the first
     * request.
     */
    private int operation;//操作 0默认 1保存草稿 2立即发布

    /**
     * Set in initData before setAdapter runs, because the image adapter receives it in its
     * constructor.
     */
    private int maxCount;//图片选择最大数量

    /**
     * The eight address fields are filled from the address picker result or from the stored item,
     * and every request map copies all of them. Province and city start as null, while county and
     * street start as empty strings.
     */
    private String provinceId;// 省id
    private String cityId;// 市id
    private String countyId;// 区id
    private String streetId;// 街道id
    private String provinceName;// 省
    private String cityName;// 市
    private String countyName = "";// 区
    private String streetName = "";// 街道

    /**
     * Local files gathered by publish() from grid items that have a path. The list is cleared and
     * rebuilt on each publish and then passed to the upload call.
     */
    private List<File> imgPath = new ArrayList<>();

    /**
     * An empty string means no column is chosen. publish() rejects the form when both the id and
     * the name are empty.
     */
    private String columnId = "";//栏目id
    private String columnName = "";//栏目名称
    /**
     * Stays null until a non-empty list arrives from the server. A column tap requests the list
     * only while it is null, so an empty reply leads to a new request on the next tap.
     */
    private List<CulturalPublishColumnBean> culturalPublishColumnBeanList;//栏目列表

    /**
     * An empty string means no topic, and it is sent to the server as-is.
     */
    private String topicId = "";//话题id
    private String topicName = "";//话题名称
    /**
     * Loaded lazily, the same way as the column list.
     */
    private List<CulturalPublishTopicBean> culturalPublishTopicBeanList;//话题列表

    /**
     * In edit mode this holds the stored video's cover, gif, video url and length. Saving or
     * publishing without picking a new video sends these values directly.
     */
    private CulturalPublishUploadVideoBean videoEchoBean = new CulturalPublishUploadVideoBean();//视频草稿箱回显model

    /**
     * A new confirm dialog is built on every publish() call, while the other dialogs are created
     * once and reused.
     */
    private CulturalPublishAffirmDialog culturalPublishAffirmDialog;//发布确认弹窗
    private CulturalPublishSuccessDialog culturalPublishSuccessDialog;//发布成功弹窗
    private CulturalPublishColumnDialog culturalPublishColumnDialog;//选择栏目弹窗
    private CulturalPublishTopicDialog culturalPublishTopicDialog;//选择话题弹窗
    private CulturalPublishSaveSuccessDialog cultureContentSaveSuccessDialog;//保存草稿成功弹窗

    /**
     * Goods chosen for the post, joined into goodsIds and deciding recommendType. The goods search
     * result replaces it, the stored item adds to it, and clicks in the goods grid shrink it.
     */
    private ArrayList<CulturalPublishDraftsEchoBean.EchoGoodsBean> ChooseGoodsList = new ArrayList<>();//已选择商品

    /**
     * The presenter runs the network calls and reports back through the CulturalPublishView
     * callbacks in this class.
     */
    @Override
    protected CulturalPublishPresent createPresenter() {
        return new CulturalPublishPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cultural_publish;
    }

    /**
     * Opens the screen for an existing item. id selects the stored content, type picks article (1)
     * or video (2), and isEdit turns on loading and update mode.
     */
    public static void start(Context context, int id, int type, boolean isEdit) {
        Intent intent = new Intent(context, CulturalPublishActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("isEdit", isEdit);
        context.startActivity(intent);
    }

    /**
     * Opens an empty form for new content. Without the "isEdit" extra the screen runs in create
     * mode and id stays 0.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, CulturalPublishActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Reads the launch extras and sets up the form for the type, then builds the adapters and
     * listeners, and loads stored data last. The load must come last because setEchoData writes
     * into the adapters.
     */
    @Override
    protected void initData() {
        setStatusBarColor(false, true, R.color.white);
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getIntExtra("id", 0);
            // A missing "type" extra falls back to 1, the article layout.
            type = intent.getIntExtra("type", 1);
            isEdit = intent.getBooleanExtra("isEdit", false);
        }

        // Any type other than 1 or 2 leaves the default layout and keeps maxCount at 0.
        switch (type) {
            case 1:
                topViewText.setText("发布文章");
                et_text_content.setVisibility(View.VISIBLE);
                // For articles the keyboard action moves focus from the title to the body. For
                // videos the body is hidden, so the title's action closes input instead.
                et_text_title.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                maxCount = 10;
                break;
            case 2:
                topViewText.setText("发布视频");
                et_text_content.setVisibility(View.GONE);
                et_text_title.setHint("视频标题");
                et_text_title.setImeOptions(EditorInfo.IME_ACTION_DONE);
                maxCount = 1;
                break;
        }

        setAdapter();
        setListener();
        setData();
    }

    /**
     * Runs only in edit mode: it shows loading and requests the stored item, and
     * SuccessGetCulturalContentById then fills the form.
     */
    private void setData() {
        if (isEdit) {
            showLoading();
            mPresenter.getCulturalContentById(id);//查询详情
        }
    }

    /**
     * Both watchers update a counter and cut the text back once it passes a limit: 60 characters
     * for the title and 200 for the body.
     */
    private void setListener() {
        et_text_title.addTextChangedListener(new TextWatcher() {
            private CharSequence text_wordNum;//当前文本
            private int text_selectionStart;
            private int text_selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest text so afterTextChanged can check its length.
                text_wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is visible while the text is not empty; for example, 12 characters
                // shows "12/60". Empty text hides the counter but keeps its space, because it uses
                // INVISIBLE rather than GONE.
                int num = s.length();
                if (num > 0) {
                    publish_text_num.setVisibility(View.VISIBLE);
                    publish_text_num.setText(num + "/60");
                    text_selectionStart = et_text_title.getSelectionStart();
                    text_selectionEnd = et_text_title.getSelectionEnd();

                    // Past 60 characters, the span from one before the selection start to the
                    // selection end is deleted. The shortened text is then written back, the
                    // cursor moves to the saved selection end, and a toast states the limit.
                    if (text_wordNum.length() > 60) {
                        s.delete(text_selectionStart - 1, text_selectionEnd);
                        int tempSelection = text_selectionEnd;
                        et_text_title.setText(s);
                        et_text_title.setSelection(tempSelection);
                        ToastUtils.showShort("最多输入60字");
                    }
                } else {
                    publish_text_num.setVisibility(View.INVISIBLE);
                }
            }
        });

        et_text_content.addTextChangedListener(new TextWatcher() {
            private CharSequence content_wordNum;//当前文本
            private int content_selectionStart;
            private int content_selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                content_wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter rule as the title, with the limit at 200 and the counter shown as
                // "n/200".
                int num = s.length();
                if (num > 0) {
                    publish_text_content_num.setVisibility(View.VISIBLE);
                    publish_text_content_num.setText(num + "/200");
                    content_selectionStart = et_text_content.getSelectionStart();
                    content_selectionEnd = et_text_content.getSelectionEnd();

                    // Past 200 characters, the same deletion, write-back and cursor move as for
                    // the title are applied to the body.
                    if (content_wordNum.length() > 200) {
                        s.delete(content_selectionStart - 1, content_selectionEnd);
                        int tempSelection = content_selectionEnd;
                        et_text_content.setText(s);
                        et_text_content.setSelection(tempSelection);
                        ToastUtils.showShort("最多输入200字");
                    }
                } else {
                    publish_text_content_num.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    /**
     * Builds the four-column image grid, sized by maxCount, and the three-column goods grid.
     */
    private void setAdapter() {
        GridLayoutManager manager = new GridLayoutManager(QdzApplication.mContext, 4);
        mImageRecycler.setLayoutManager(manager);
        culturalPublishImageAdapter = new CulturalPublishImageAdapter(this, maxCount);
        mImageRecycler.setAdapter(culturalPublishImageAdapter);


        GridLayoutManager goodsLayoutManager = new GridLayoutManager(QdzApplication.mContext, 3);
        rv_choose_goods.setLayoutManager(goodsLayoutManager);
        culturalPublishChooseGoodsAdapter = new CulturalPublishChooseGoodsAdapter();
        rv_choose_goods.setAdapter(culturalPublishChooseGoodsAdapter);

        // A child click on a goods item removes that position from both the adapter and
        // ChooseGoodsList. This keeps the two aligned for later removals and for the goodsIds
        // built when saving.
        culturalPublishChooseGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                culturalPublishChooseGoodsAdapter.remove(position);
                ChooseGoodsList.remove(position);
            }
        });
    }


    /**
     * Called through the image adapter's IPictureSelector hook. It opens the picture selector for
     * images or for a video, depending on type.
     */
    @Override
    public void openPictureSelector() {
        switch (type) {
            case 1:
                // Article mode allows at most 10 minus the current item count, so with 3 items
                // already present up to 7 more can be picked. Each result uses its compressed path
                // and is tagged "IMG".
                PictureSelectorUtils.Companion.openMultipleSelector(this, 10 - culturalPublishImageAdapter.getDataSize(), false, 1, list -> {
                    for (int i = 0; i < list.size(); i++) {
                        PublishImageBean publishImageBean = new PublishImageBean();
                        publishImageBean.setPath(list.get(i).getCompressPath());
                        publishImageBean.setId("IMG");
                        // Each picked file is inserted at index 0, so a batch A, B, C ends up as
                        // C, B, A ahead of older items.
                        culturalPublishImageAdapter.addData(0, publishImageBean);
                    }
                });
                break;
            case 2:
                // Video mode requests a single video, keeps its original path, tags it "VIDEO" and
                // flags it as a video.
                PictureSelectorUtils.Companion.openVideoSelector(this, 1, true, 1, list -> {
                    for (int i = 0; i < list.size(); i++) {
                        PublishImageBean publishImageBean = new PublishImageBean();
                        publishImageBean.setPath(list.get(i).getPath());
                        publishImageBean.setId("VIDEO");
                        publishImageBean.setVideo(true);
                        culturalPublishImageAdapter.addData(0, publishImageBean);
                    }
                });
                break;
        }
    }

    /**
     * Handles two kinds of result: the address picker's result and the goods list returned under
     * request code 76.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AddressPickerActivity.REQUEST_ADDRESS && data != null) {
            // On RESULT_OK all eight address fields are replaced. The label then shows the four
            // names joined directly, so names A, B, C and D display as "ABCD".
            if (resultCode == RESULT_OK) {
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                countyId = data.getStringExtra("countyId");
                streetId = data.getStringExtra("streetId");
                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                countyName = data.getStringExtra("countyName");
                streetName = data.getStringExtra("streetName");
                tv_address.setText(provinceName + cityName + countyName + streetName);
            } else if (resultCode == 108) {
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                countyId = data.getStringExtra("countyId");
                streetId = data.getStringExtra("streetId");
                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                countyName = data.getStringExtra("countyName");
                streetName = data.getStringExtra("streetName");
                tv_address.setText("选择地址");
            }
        } else if (requestCode == 76 && data != null) {
            // Replaces the chosen goods with the returned list and shows it. From then on the
            // field refers to the list taken from the intent.
            ChooseGoodsList = data.getParcelableArrayListExtra("ChooseGoodsList");
            culturalPublishChooseGoodsAdapter.replaceData(ChooseGoodsList);
        }
    }

    /**
     * Stores the column list and marks the entry whose id matches the current columnId, so a
     * stored draft's column appears selected, then opens the dialog. A null or empty reply leaves
     * the list untouched and opens no dialog.
     */
    @Override
    public void onSuccessGetCulturePublishColumnList(BaseModel<List<CulturalPublishColumnBean>> baseModel) {
        hideLoading();
        if (baseModel.getData() != null && baseModel.getData().size() > 0) {

            if (culturalPublishColumnBeanList == null) {
                culturalPublishColumnBeanList = new ArrayList<>();
            } else {
                culturalPublishColumnBeanList.clear();
            }

            culturalPublishColumnBeanList.addAll(baseModel.getData());

            if (!TextUtils.isEmpty(columnId)) {
                for (int i = 0; i < culturalPublishColumnBeanList.size(); i++) {
                    // Column ids are compared as strings because columnId is held as text.
                    if (columnId.equals(String.valueOf(culturalPublishColumnBeanList.get(i).getId()))) {
                        culturalPublishColumnBeanList.get(i).setSelected(true);
                    }
                }
            }

            showPublishColumnDialog();
        }
    }

    /**
     * Topics get the same handling as columns, except that no entry is pre-selected.
     */
    @Override
    public void onSuccessGetCulturePublishTopicList(BaseModel<List<CulturalPublishTopicBean>> baseModel) {
        if (baseModel.getData() != null && baseModel.getData().size() > 0) {

            if (culturalPublishTopicBeanList == null) {
                culturalPublishTopicBeanList = new ArrayList<>();
            } else {
                culturalPublishTopicBeanList.clear();
            }

            culturalPublishTopicBeanList.addAll(baseModel.getData());

            showPublishTopicDialog();
        }
    }


    /**
     * Image upload finished. The returned url list goes to the builder chosen by operation (1 for
     * draft, 2 for publish) and by isEdit. A null or empty list ends here and no request is sent.
     */
    @Override
    public void onUpLoadImgSuccess(CulturalPublishUploadPicBean culturalPublishUploadPicBean) {
        if (culturalPublishUploadPicBean != null && culturalPublishUploadPicBean.getPicList() != null && culturalPublishUploadPicBean.getPicList().size() > 0) {
            if (operation == 1) {
                if (isEdit) {
                    picUpdateDraftBox(culturalPublishUploadPicBean.getPicList());
                } else {
                    picSaveDraftBox(culturalPublishUploadPicBean.getPicList());
                }
            } else if (operation == 2) {
                if (isEdit) {
                    picUpdateCreateCultureContent(culturalPublishUploadPicBean.getPicList());
                } else {
                    picCreateCultureContent(culturalPublishUploadPicBean.getPicList());
                }
            }
        }
    }

    /**
     * Video upload finished. The returned bean supplies the cover, gif, video url and length to
     * one of the four video builders, chosen the same way as for images.
     */
    @Override
    public void onUpLoadVideoSuccess(CulturalPublishUploadVideoBean culturalPublishUploadVideoBean) {
        if (culturalPublishUploadVideoBean != null) {
            if (operation == 1) {
                if (isEdit) {
                    videoUpdateDraftBox(culturalPublishUploadVideoBean);
                } else {
                    videoSaveDraftBox(culturalPublishUploadVideoBean);
                }
            } else if (operation == 2) {
                if (isEdit) {
                    videoUpdateCreateCultureContent(culturalPublishUploadVideoBean);
                } else {
                    videoCreateCultureContent(culturalPublishUploadVideoBean);
                }
            }
        }
    }

    /**
     * Handles the result of a create request. Operation 1 shows the draft-saved dialog, which
     * offers to close or to jump to the drafts list, and operation 2 shows the published dialog.
     * Failures show a hint with the matching text.
     */
    @Override
    public void createCultureContentSuccess(Boolean isSuccess) {
        if (isSuccess) {
            if (operation == 1) {
                // Each success dialog is built once per screen and kept in its field for reuse.
                if (cultureContentSaveSuccessDialog == null) {
                    cultureContentSaveSuccessDialog = new CulturalPublishSaveSuccessDialog(CulturalPublishActivity.this);
                    cultureContentSaveSuccessDialog.setDialogListener(new CulturalPublishSaveSuccessDialog.ConfirmListener() {
                        @Override
                        public void clickConfirm() {
                            finish();
                        }

                        @Override
                        public void clickCheck() {
                            CulturalDraftsActivity.start(CulturalPublishActivity.this);
                            finish();
                        }
                    });
                }
                cultureContentSaveSuccessDialog.show();

            } else if (operation == 2) {
                if (culturalPublishSuccessDialog == null) {
                    culturalPublishSuccessDialog = new CulturalPublishSuccessDialog(CulturalPublishActivity.this);
                    // Closing the published dialog finishes the screen.
                    culturalPublishSuccessDialog.setDialogListener(() -> finish());
                    culturalPublishSuccessDialog.show();
                }
            }
        } else {
            if (operation == 1) {
                new CulturalPublishHintDialog(this, "保存草稿失败").show();
            } else if (operation == 2) {
                new CulturalPublishHintDialog(this, "发布失败").show();
            }
        }
    }

    /**
     * Detail reply in edit mode; non-null data is passed to setEchoData.
     */
    @Override
    public void SuccessGetCulturalContentById(BaseModel<CulturalPublishDraftsEchoBean>  culturePublishDraftsEchoBean) {
        if (culturePublishDraftsEchoBean.getData() != null) {
            setEchoData(culturePublishDraftsEchoBean.getData());
        }
    }

    /**
     * Handles the result of an update request. Saving and publishing both use the generic success
     * dialog, with a custom message for a saved draft, and they share the single
     * culturalPublishSuccessDialog field.
     */
    @Override
    public void SuccessUpdateCulturalContent(Boolean isSuccess) {
        if (isSuccess) {
            if (operation == 1) {
                if (culturalPublishSuccessDialog == null) {
                    culturalPublishSuccessDialog = new CulturalPublishSuccessDialog(CulturalPublishActivity.this, "保存草稿成功");
                    culturalPublishSuccessDialog.setDialogListener(() -> finish());
                    culturalPublishSuccessDialog.show();
                }
            } else if (operation == 2) {
                if (culturalPublishSuccessDialog == null) {
                    culturalPublishSuccessDialog = new CulturalPublishSuccessDialog(CulturalPublishActivity.this);
                    culturalPublishSuccessDialog.setDialogListener(() -> finish());
                    culturalPublishSuccessDialog.show();
                }
            }
        } else {
            if (operation == 1) {
                new CulturalPublishHintDialog(this, "保存草稿失败").show();
            } else if (operation == 2) {
                new CulturalPublishHintDialog(this, "发布失败").show();
            }
        }
    }


    //草稿箱编辑回显
    private void setEchoData(CulturalPublishDraftsEchoBean culturalPublishDraftsEchoBean) {
        // Fills the form from a stored item in this order: title, body, media, address, column,
        // topic and goods.
        et_text_title.setText(culturalPublishDraftsEchoBean.getTitle());
        et_text_content.setText(culturalPublishDraftsEchoBean.getContent());

        if (culturalPublishDraftsEchoBean.getType() == 1) {
            if (culturalPublishDraftsEchoBean.getPicList() != null) {
                // Walks the url list from last to first and inserts each at 0, so the server order
                // is kept. For [u1, u2, u3] it inserts u3, then u2, then u1, leaving u1, u2, u3 in
                // front. These items have a url but no path, so publish() does not upload them
                // again.
                for (int i = culturalPublishDraftsEchoBean.getPicList().size(); i > 0; i--) {
                    PublishImageBean publishImageBean = new PublishImageBean();
                    publishImageBean.setUrl(culturalPublishDraftsEchoBean.getPicList().get(i - 1));
                    publishImageBean.setId("IMG");
                    culturalPublishImageAdapter.addData(0, publishImageBean);
                }
            }
        } else if (culturalPublishDraftsEchoBean.getType() == 2) {
            // Stored video fields are mapped crosswise: videoCover goes into gifUrl and thumbnail
            // into videoUrl. The video builders read these back under the same keys, so an
            // unchanged video returns to the same server fields.
            videoEchoBean.setCoverUrl(culturalPublishDraftsEchoBean.getCoverPicUrl());
            videoEchoBean.setGifUrl(culturalPublishDraftsEchoBean.getVideoCover());
            videoEchoBean.setVideoUrl(culturalPublishDraftsEchoBean.getThumbnail());
            videoEchoBean.setVideoTimeLength(culturalPublishDraftsEchoBean.getVideoTimeLength());
            // The grid shows the cover as a video item with no path. publish() therefore finds no
            // new file and sends videoEchoBean directly.
            PublishImageBean publishImageBean = new PublishImageBean();
            publishImageBean.setUrl(culturalPublishDraftsEchoBean.getCoverPicUrl());
            publishImageBean.setVideo(true);
            publishImageBean.setId("IMG");
            culturalPublishImageAdapter.addData(0, publishImageBean);
        }

        provinceId = culturalPublishDraftsEchoBean.getProvinceId();
        cityId = culturalPublishDraftsEchoBean.getCityId();
        countyId = culturalPublishDraftsEchoBean.getCountyId();
        streetId = culturalPublishDraftsEchoBean.getTownId();
        provinceName = culturalPublishDraftsEchoBean.getProvinceName();
        cityName = culturalPublishDraftsEchoBean.getCityName();
        countyName = culturalPublishDraftsEchoBean.getCountyName();
        streetName = culturalPublishDraftsEchoBean.getTownName();
        // The label is updated only when the province, city and county ids are all present.
        // Otherwise the fields are still set but the label keeps its default text.
        if (!TextUtils.isEmpty(provinceId) && !TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(countyId)) {
            tv_address.setText(provinceName + cityName + countyName + streetName);
        }


        columnId = culturalPublishDraftsEchoBean.getColumnId();
        columnName = culturalPublishDraftsEchoBean.getColumnName();
        // The column label is shown only when the stored item has a column id.
        if (!TextUtils.isEmpty(columnId)) {
            tv_select_column.setText(columnName);
        }


        topicId = culturalPublishDraftsEchoBean.getTopicId();
        topicName = culturalPublishDraftsEchoBean.getTopicName();
        if (!TextUtils.isEmpty(topicId)) {
            // A stored topic gets a fixed green tag style. A gradient from one colour to itself is
            // a flat fill, and alpha 25 out of 255 makes it a faint tint behind the full-colour
            // text.
            int[] colors = {Color.parseColor("#00AB39"), Color.parseColor("#00AB39")};
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);//创建drawable
            gradientDrawable.setAlpha(25);
            int r = getResources().getDimensionPixelSize(R.dimen.dp_5);
            // The radii are four x/y pairs for top-left, top-right, bottom-right and bottom-left,
            // so only the top-left and bottom-right corners are rounded by dp_5.
            gradientDrawable.setCornerRadii(new float[]{r, r, 0, 0, r, r, 0, 0});
            // setBackground exists from API 16 onward; older devices use the deprecated
            // setBackgroundDrawable instead.
            if (Build.VERSION.SDK_INT < 16) {
                tv_label_name.setBackgroundDrawable(gradientDrawable);
            } else {
                tv_label_name.setBackground(gradientDrawable);
            }
            tv_label_name.setText(topicName);
            tv_label_name.setTextColor(Color.parseColor("#00AB39"));
            tv_add_topic.setText("#更换话题");
        }

        //商品列表
        if (culturalPublishDraftsEchoBean.getGoodsList() != null) {
            // Goods from the stored item are appended to ChooseGoodsList, and the adapter is
            // refilled from that list.
            ChooseGoodsList.addAll(culturalPublishDraftsEchoBean.getGoodsList());
            culturalPublishChooseGoodsAdapter.replaceData(ChooseGoodsList);
        }
    }

    //保存草稿  图片
    private void picSaveDraftBox(List<String> picList) {
        // New article draft. It needs a user id; without one it shows a toast, opens login with
        // code 5 and sends nothing.
        HashMap<String, Object> params = new HashMap<>();
        String userId = MyAppUtils.getUserId();
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showShort("登录已过期，请重新登录");
            startActivityForResult(new Intent(QdzApplication.mContext, LoginActivity.class)
                    .putExtra("code", 5), 0);
            return;
        }
        params.put("authorId", userId);//创作者id
        params.put("cityId", cityId);//市id
        params.put("cityName", cityName);//市名称
        params.put("countyId", countyId);// 区id
        params.put("countyName", countyName);// 区名称
        params.put("provinceId", provinceId);// 省id
        params.put("provinceName", provinceName);// 省名称
        params.put("townId", streetId);// 县id
        params.put("townName", streetName);// 县名称
        params.put("columnId", columnId);// 栏目id
        params.put("columnName", columnName);// 栏目名称
        params.put("topicId", topicId);// 话题id
        params.put("topicName", topicName);// 话题名称
        params.put("content", et_text_content.getText().toString());// 正文内容
        params.put("title", et_text_title.getText().toString());// 标题
        params.put("contentStatus", 4);// 内容状态：草稿
        // Joins the goods ids with commas, so ids 7 and 9 give "7,9". With no goods the value
        // stays an empty string.
        String goodsIds = "";
        for (int i = 0; i < ChooseGoodsList.size(); i++) {
            if (goodsIds == "") {
                goodsIds = ChooseGoodsList.get(i).getGoodsId();
            } else {
                goodsIds = goodsIds + "," + ChooseGoodsList.get(i).getGoodsId();
            }
        }
        params.put("goodsIds", goodsIds);// 商品ids
        params.put("type", type);// 类型 1文章 2视频
        String pics = "";
        // Joins the uploaded image urls with commas in the same way.
        for (int i = 0; i < picList.size(); i++) {
            if (pics == "") {
                pics = picList.get(i);
            } else {
                pics = pics + "," + picList.get(i);
            }
        }
        params.put("pics", pics);//文章图集
        // recommendType is added only when at least one goods item is linked.
        if (ChooseGoodsList.size() > 0) {
            params.put("recommendType", 1);// 带货文章
        }
        mPresenter.createCultureContent(params);
    }

    //更新草稿  图片
    private void picUpdateDraftBox(List<String> picList) {
        // Existing article draft. It appends the urls of stored grid items after the freshly
        // uploaded ones, so kept images are sent together with new ones. When nothing was
        // uploaded, publish() passes an empty list and only the stored urls are sent.
        for (int i = 0; i < culturalPublishImageAdapter.getDataSize(); i++) {
            if (!TextUtils.isEmpty(culturalPublishImageAdapter.getData().get(i).getUrl())) {
                picList.add(culturalPublishImageAdapter.getData().get(i).getUrl());
            }
        }
        // No authorId is sent here; the stored item is addressed by "id" instead.
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityId", cityId);//市id
        params.put("cityName", cityName);//市名称
        params.put("countyId", countyId);// 区id
        params.put("countyName", countyName);// 区名称
        params.put("provinceId", provinceId);// 省id
        params.put("provinceName", provinceName);// 省名称
        params.put("townId", streetId);// 县id
        params.put("townName", streetName);// 县名称
        params.put("columnId", columnId);// 栏目id
        params.put("columnName", columnName);// 栏目名称
        params.put("topicId", topicId);// 话题id
        params.put("topicName", topicName);// 话题名称
        params.put("content", et_text_content.getText().toString());// 正文内容
        params.put("title", et_text_title.getText().toString());// 标题
        params.put("contentStatus", 4);// 内容状态：草稿
        params.put("type", type);// 类型 1文章 2视频
        String goodsIds = "";
        for (int i = 0; i < ChooseGoodsList.size(); i++) {
            if (goodsIds == "") {
                goodsIds = ChooseGoodsList.get(i).getGoodsId();
            } else {
                goodsIds = goodsIds + "," + ChooseGoodsList.get(i).getGoodsId();
            }
        }
        params.put("goodsIds", goodsIds);// 商品ids
        String pics = "";
        for (int i = 0; i < picList.size(); i++) {
            if (pics == "") {
                pics = picList.get(i);
            } else {
                pics = pics + "," + picList.get(i);
            }
        }
        params.put("pics", pics);//文章图集
        // The image list is sent twice: as a comma-joined string under "pics" and as the list
        // itself under "picList".
        params.put("picList", picList);//文章图集
        params.put("id", id);//文章展示主键id
        if (ChooseGoodsList.size() > 0) {
            params.put("recommendType", 1);// 带货文章
        }
        mPresenter.updateCulturalContent(params);
    }


    //保存草稿  视频
    private void videoSaveDraftBox(CulturalPublishUploadVideoBean culturalPublishUploadVideoBean) {
        // New video draft. It runs the same login check, sends an empty "pics", and takes the
        // video fields from the upload result.
        HashMap<String, Object> params = new HashMap<>();
        String userId = MyAppUtils.getUserId();
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showShort("登录已过期，请重新登录");
            startActivityForResult(new Intent(QdzApplication.mContext, LoginActivity.class)
                    .putExtra("code", 5), 0);
            return;
        }
        params.put("authorId", userId);//创作者id
        params.put("cityId", cityId);//市id
        params.put("cityName", cityName);//市名称
        params.put("countyId", countyId);// 区id
        params.put("countyName", countyName);// 区名称
        params.put("provinceId", provinceId);// 省id
        params.put("provinceName", provinceName);// 省名称
        params.put("townId", streetId);// 县id
        params.put("townName", streetName);// 县名称
        params.put("columnId", columnId);// 栏目id
        params.put("columnName", columnName);// 栏目名称
        params.put("topicId", topicId);// 话题id
        params.put("topicName", topicName);// 话题名称
        params.put("content", et_text_content.getText().toString());// 正文内容
        params.put("title", et_text_title.getText().toString());// 标题
        params.put("contentStatus", 4);// 内容状态：草稿
        String goodsIds = "";
        for (int i = 0; i < ChooseGoodsList.size(); i++) {
            if (goodsIds == "") {
                goodsIds = ChooseGoodsList.get(i).getGoodsId();
            } else {
                goodsIds = goodsIds + "," + ChooseGoodsList.get(i).getGoodsId();
            }
        }
        params.put("goodsIds", goodsIds);// 商品ids
        params.put("type", type);// 类型 1文章 2视频
        params.put("pics", "");//文章图集
        params.put("coverPicUrl", culturalPublishUploadVideoBean.getCoverUrl());//视频封面
        params.put("thumbnail", culturalPublishUploadVideoBean.getVideoUrl());//视频附件
        params.put("videoCover", culturalPublishUploadVideoBean.getGifUrl());//视频gif封面
        params.put("videoTimeLength", culturalPublishUploadVideoBean.getVideoTimeLength());//视频时长
        if (ChooseGoodsList.size() > 0) {
            params.put("recommendType", 1);// 带货文章
        }
        mPresenter.createCultureContent(params);
    }

    //更新草稿  视频
    private void videoUpdateDraftBox(CulturalPublishUploadVideoBean culturalPublishUploadVideoBean) {
        // Existing video draft, sent as an update. The bean is either the fresh upload result or
        // videoEchoBean when no new video was picked.
        HashMap<String, Object> params = new HashMap<>();

        params.put("cityId", cityId);//市id
        params.put("cityName", cityName);//市名称
        params.put("countyId", countyId);// 区id
        params.put("countyName", countyName);// 区名称
        params.put("provinceId", provinceId);// 省id
        params.put("provinceName", provinceName);// 省名称
        params.put("townId", streetId);// 县id
        params.put("townName", streetName);// 县名称
        params.put("columnId", columnId);// 栏目id
        params.put("columnName", columnName);// 栏目名称
        params.put("topicId", topicId);// 话题id
        params.put("topicName", topicName);// 话题名称
        params.put("content", et_text_content.getText().toString());// 正文内容
        params.put("title", et_text_title.getText().toString());// 标题
        params.put("contentStatus", 4);// 内容状态：草稿
        String goodsIds = "";
        for (int i = 0; i < ChooseGoodsList.size(); i++) {
            if (goodsIds == "") {
                goodsIds = ChooseGoodsList.get(i).getGoodsId();
            } else {
                goodsIds = goodsIds + "," + ChooseGoodsList.get(i).getGoodsId();
            }
        }
        params.put("goodsIds", goodsIds);// 商品ids
        params.put("type", type);// 类型 1文章 2视频
        params.put("pics", "");//文章图集
        params.put("coverPicUrl", culturalPublishUploadVideoBean.getCoverUrl());//视频封面
        params.put("thumbnail", culturalPublishUploadVideoBean.getVideoUrl());//视频附件
        params.put("videoCover", culturalPublishUploadVideoBean.getGifUrl());//视频gif封面
        params.put("videoTimeLength", culturalPublishUploadVideoBean.getVideoTimeLength());//视频时长
        if (ChooseGoodsList.size() > 0) {
            params.put("recommendType", 1);// 带货文章
        }
        params.put("id", id);//文章展示主键id
        mPresenter.updateCulturalContent(params);
    }

    //发布  图片
    private void picCreateCultureContent(List<String> picList) {
        // New article publish. The stored grid urls are merged into the list before the login
        // check runs.
        for (int i = 0; i < culturalPublishImageAdapter.getDataSize(); i++) {
            if (!TextUtils.isEmpty(culturalPublishImageAdapter.getData().get(i).getUrl())) {
                picList.add(culturalPublishImageAdapter.getData().get(i).getUrl());
            }
        }

        // A missing user id shows the toast and opens login before any request is sent.
        HashMap<String, Object> params = new HashMap<>();
        String userId = MyAppUtils.getUserId();
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showShort("登录已过期，请重新登录");
            startActivityForResult(new Intent(QdzApplication.mContext, LoginActivity.class)
                    .putExtra("code", 5), 0);
            return;
        }
        params.put("authorId", userId);//创作者id
        params.put("cityId", cityId);//市id
        params.put("cityName", cityName);//市名称
        params.put("countyId", countyId);// 区id
        params.put("countyName", countyName);// 区名称
        params.put("provinceId", provinceId);// 省id
        params.put("provinceName", provinceName);// 省名称
        params.put("townId", streetId);// 县id
        params.put("townName", streetName);// 县名称
        params.put("columnId", columnId);// 栏目id
        params.put("columnName", columnName);// 栏目名称
        params.put("topicId", topicId);// 话题id
        params.put("topicName", topicName);// 话题名称
        params.put("content", et_text_content.getText().toString());// 正文内容
        params.put("title", et_text_title.getText().toString());// 标题
        params.put("contentStatus", 0);// 内容状态：发布
        String goodsIds = "";
        for (int i = 0; i < ChooseGoodsList.size(); i++) {
            if (goodsIds == "") {
                goodsIds = ChooseGoodsList.get(i).getGoodsId();
            } else {
                goodsIds = goodsIds + "," + ChooseGoodsList.get(i).getGoodsId();
            }
        }
        params.put("goodsIds", goodsIds);// 商品ids
        params.put("type", type);// 类型 1文章 2视频
        String pics = "";
        for (int i = 0; i < picList.size(); i++) {
            if (pics == "") {
                pics = picList.get(i);
            } else {
                pics = pics + "," + picList.get(i);
            }
        }
        params.put("pics", pics);//文章图集
        if (ChooseGoodsList.size() > 0) {
            params.put("recommendType", 1);// 带货文章
        }
        mPresenter.createCultureContent(params);
    }

    //更新再发布  图片
    private void picUpdateCreateCultureContent(List<String> picList) {
        // Existing article published through an update with status 0. Stored urls are merged as in
        // picUpdateDraftBox.
        for (int i = 0; i < culturalPublishImageAdapter.getDataSize(); i++) {
            if (!TextUtils.isEmpty(culturalPublishImageAdapter.getData().get(i).getUrl())) {
                picList.add(culturalPublishImageAdapter.getData().get(i).getUrl());
            }
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("cityId", cityId);//市id
        params.put("cityName", cityName);//市名称
        params.put("countyId", countyId);// 区id
        params.put("countyName", countyName);// 区名称
        params.put("provinceId", provinceId);// 省id
        params.put("provinceName", provinceName);// 省名称
        params.put("townId", streetId);// 县id
        params.put("townName", streetName);// 县名称
        params.put("columnId", columnId);// 栏目id
        params.put("columnName", columnName);// 栏目名称
        params.put("topicId", topicId);// 话题id
        params.put("topicName", topicName);// 话题名称
        params.put("content", et_text_content.getText().toString());// 正文内容
        params.put("title", et_text_title.getText().toString());// 标题
        params.put("contentStatus", 0);// 内容状态：发布
        params.put("type", type);// 类型 1文章 2视频
        String goodsIds = "";
        for (int i = 0; i < ChooseGoodsList.size(); i++) {
            if (goodsIds == "") {
                goodsIds = ChooseGoodsList.get(i).getGoodsId();
            } else {
                goodsIds = goodsIds + "," + ChooseGoodsList.get(i).getGoodsId();
            }
        }
        params.put("goodsIds", goodsIds);// 商品ids
        String pics = "";
        for (int i = 0; i < picList.size(); i++) {
            if (pics == "") {
                pics = picList.get(i);
            } else {
                pics = pics + "," + picList.get(i);
            }
        }
        params.put("pics", pics);//文章图集
        params.put("picList", picList);//文章图集
        params.put("id", id);//文章展示主键id
        if (ChooseGoodsList.size() > 0) {
            params.put("recommendType", 1);// 带货文章
        }
        mPresenter.updateCulturalContent(params);
    }

    //发布  视频
    private void videoCreateCultureContent(CulturalPublishUploadVideoBean culturalPublishUploadVideoBean) {
        // New video publish. It runs the login check, sends status 0, and takes the video fields
        // from the upload result.
        HashMap<String, Object> params = new HashMap<>();
        String userId = MyAppUtils.getUserId();
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showShort("登录已过期，请重新登录");
            startActivityForResult(new Intent(QdzApplication.mContext, LoginActivity.class)
                    .putExtra("code", 5), 0);
            return;
        }
        params.put("authorId", userId);//创作者id
        params.put("cityId", cityId);//市id
        params.put("cityName", cityName);//市名称
        params.put("countyId", countyId);// 区id
        params.put("countyName", countyName);// 区名称
        params.put("provinceId", provinceId);// 省id
        params.put("provinceName", provinceName);// 省名称
        params.put("townId", streetId);// 县id
        params.put("townName", streetName);// 县名称
        params.put("columnId", columnId);// 栏目id
        params.put("columnName", columnName);// 栏目名称
        params.put("topicId", topicId);// 话题id
        params.put("topicName", topicName);// 话题名称
        params.put("content", et_text_content.getText().toString());// 正文内容
        params.put("title", et_text_title.getText().toString());// 标题
        params.put("contentStatus", 0);// 内容状态：发布
        String goodsIds = "";
        for (int i = 0; i < ChooseGoodsList.size(); i++) {
            if (goodsIds == "") {
                goodsIds = ChooseGoodsList.get(i).getGoodsId();
            } else {
                goodsIds = goodsIds + "," + ChooseGoodsList.get(i).getGoodsId();
            }
        }
        params.put("goodsIds", goodsIds);// 商品ids
        params.put("type", type);// 类型 1文章 2视频
        params.put("pics", "");//文章图集
        params.put("coverPicUrl", culturalPublishUploadVideoBean.getCoverUrl());//视频封面
        params.put("thumbnail", culturalPublishUploadVideoBean.getVideoUrl());//视频附件
        params.put("videoCover", culturalPublishUploadVideoBean.getGifUrl());//视频gif封面
        params.put("videoTimeLength", culturalPublishUploadVideoBean.getVideoTimeLength());//视频时长
        if (ChooseGoodsList.size() > 0) {
            params.put("recommendType", 1);// 带货文章
        }
        mPresenter.createCultureContent(params);
    }

    //更新再发布  视频
    private void videoUpdateCreateCultureContent(CulturalPublishUploadVideoBean culturalPublishUploadVideoBean) {
        // Existing video published through an update. The bean is either the upload result or
        // videoEchoBean.
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityId", cityId);//市id
        params.put("cityName", cityName);//市名称
        params.put("countyId", countyId);// 区id
        params.put("countyName", countyName);// 区名称
        params.put("provinceId", provinceId);// 省id
        params.put("provinceName", provinceName);// 省名称
        params.put("townId", streetId);// 县id
        params.put("townName", streetName);// 县名称
        params.put("columnId", columnId);// 栏目id
        params.put("columnName", columnName);// 栏目名称
        params.put("topicId", topicId);// 话题id
        params.put("topicName", topicName);// 话题名称
        params.put("content", et_text_content.getText().toString());// 正文内容
        params.put("title", et_text_title.getText().toString());// 标题
        params.put("contentStatus", 0);// 内容状态：发布
        String goodsIds = "";
        for (int i = 0; i < ChooseGoodsList.size(); i++) {
            if (goodsIds == "") {
                goodsIds = ChooseGoodsList.get(i).getGoodsId();
            } else {
                goodsIds = goodsIds + "," + ChooseGoodsList.get(i).getGoodsId();
            }
        }
        params.put("goodsIds", goodsIds);// 商品ids
        params.put("type", type);// 类型 1文章 2视频
        params.put("pics", "");//文章图集
        params.put("coverPicUrl", culturalPublishUploadVideoBean.getCoverUrl());//视频封面
        params.put("thumbnail", culturalPublishUploadVideoBean.getVideoUrl());//视频附件
        params.put("videoCover", culturalPublishUploadVideoBean.getGifUrl());//视频gif封面
        params.put("videoTimeLength", culturalPublishUploadVideoBean.getVideoTimeLength());//视频时长
        if (ChooseGoodsList.size() > 0) {
            params.put("recommendType", 1);// 带货文章
        }
        params.put("id", id);//文章展示主键id
        mPresenter.updateCulturalContent(params);
    }

    //选择栏目
    private void showPublishColumnDialog() {
        // Creates the column dialog once and reuses it. Each call sets the current list and a
        // fresh listener before showing it.
        if (culturalPublishColumnDialog == null) {
            culturalPublishColumnDialog = CulturalPublishColumnDialog.create(getSupportFragmentManager()).setCancelOutside(true);

        }
        culturalPublishColumnDialog.setCulturalPublishColumnBeanList(culturalPublishColumnBeanList);

        // A pick stores the column id as text and its name, updates the label, and marks only that
        // entry selected, so reopening the dialog shows the same choice.
        culturalPublishColumnDialog.setColumnSelectListener(position -> {
            columnId = String.valueOf(culturalPublishColumnBeanList.get(position).getId());
            columnName = culturalPublishColumnBeanList.get(position).getColumnName();
            tv_select_column.setText(columnName);
            for (int i = 0; i < culturalPublishColumnBeanList.size(); i++) {
                if (i == position) {
                    culturalPublishColumnBeanList.get(i).setSelected(true);
                } else {
                    culturalPublishColumnBeanList.get(i).setSelected(false);
                }
            }
            Log.d("ss", "" + culturalPublishColumnBeanList.size());
        });

        culturalPublishColumnDialog.show();
    }

    //选择话题
    private void showPublishTopicDialog() {
        // The topic dialog is created lazily in the same way, and its list and listener are
        // refreshed on every call.
        if (culturalPublishTopicDialog == null) {
            culturalPublishTopicDialog = CulturalPublishTopicDialog.create(getSupportFragmentManager()).setCancelOutside(true);
        }
        culturalPublishTopicDialog.setCulturalPublishTopicBeanList(culturalPublishTopicBeanList);
        culturalPublishTopicDialog.setTopicSelectListener(position -> {
            topicId = String.valueOf(culturalPublishTopicBeanList.get(position).getId());
            topicName = culturalPublishTopicBeanList.get(position).getTopicName();
            // The tag colour comes from the dialog's colour list by position modulo 4, so position
            // 6 uses entry 2. The same colour is used for the faint background and for the text.
            int[] colors = {Color.parseColor(culturalPublishTopicDialog.getColorsList()[position % 4]),
                    Color.parseColor(culturalPublishTopicDialog.getColorsList()[position % 4])};
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);//创建drawable
            gradientDrawable.setAlpha(25);
            int r = getResources().getDimensionPixelSize(R.dimen.dp_5);
            gradientDrawable.setCornerRadii(new float[]{r, r, 0, 0, r, r, 0, 0});
            if (Build.VERSION.SDK_INT < 16) {
                tv_label_name.setBackgroundDrawable(gradientDrawable);
            } else {
                tv_label_name.setBackground(gradientDrawable);
            }
            tv_label_name.setText(culturalPublishTopicBeanList.get(position).getTopicName());
            tv_label_name.setTextColor(Color.parseColor(culturalPublishTopicDialog.getColorsList()[position % 4]));
            // After a pick, the add-topic button text switches to the change-topic wording.
            tv_add_topic.setText("#更换话题");
        });
        culturalPublishTopicDialog.show();
    }

    //点击立即发布
    private void publish() {
        // Checks run in this order: title, body (articles only), column, then media. Each failure
        // shows a toast and stops.
        if (et_text_title.getText().toString().length() == 0) {
            switch (type) {
                case 1:
                    ToastUtils.showShort("请输入文章标题");
                    break;
                case 2:
                    ToastUtils.showShort("请输入视频标题");
                    break;
            }
            return;
        }

        if (type == 1 && et_text_content.getText().toString().length() == 0) {
            ToastUtils.showShort("请输入正文内容");
            return;
        }

        // Both values empty means no column was picked. A non-empty id with an empty name gets a
        // separate error.
        if (columnId.equals("") && columnName.equals("")) {
            ToastUtils.showShort("请选择文章所属栏目");
            return;
        }

        if (columnName.equals("")) {
            ToastUtils.showShort("选择的栏目有误，请重新选择");
            return;
        }

        // Collects only items that are not the add placeholder and have a local path. Stored items
        // that have only a url are skipped.
        imgPath.clear();
        for (int i = 0; i < culturalPublishImageAdapter.getData().size(); i++) {
            if (!culturalPublishImageAdapter.getData().get(i).getId().equals("IMG_ADD")) {//不带加号的index
                if (!TextUtils.isEmpty(culturalPublishImageAdapter.getData().get(i).getPath())) {//本地新选的文件
                    imgPath.add(new File(culturalPublishImageAdapter.getData().get(i).getPath()));//添加文件
                }
            }
        }
        // Checks the adapter's count rather than imgPath, so stored items alone are enough to pass
        // in edit mode.
        if (culturalPublishImageAdapter.getDataSize() == 0) {
            switch (type) {
                case 1:
                    ToastUtils.showShort("至少选择一张图片");
                    break;
                case 2:
                    ToastUtils.showShort("请选择视频");
                    break;
            }
            return;
        }
        //保存or发布
        culturalPublishAffirmDialog = new CulturalPublishAffirmDialog(CulturalPublishActivity.this);//自定义弹窗
        // The confirm dialog reports 1 for a draft or 2 for publishing. The value is stored before
        // any request because the callbacks read it.
        culturalPublishAffirmDialog.setDialogListener(operation -> {
            this.operation = operation;
            // In edit mode with no new files, the upload is skipped and the builders are called
            // directly. Article builders get an empty list and add the stored urls themselves;
            // video builders get videoEchoBean.
            if (isEdit) {//编辑
                if (imgPath.size() > 0) {
                    if (type == 1) {
                        showLoadingDialog("上传图片中...");
                        mPresenter.getUploadCulturePic(imgPath);
                    } else if (type == 2) {
                        showLoadingDialog("上传视频中...");
                        mPresenter.getUploadCultureVideo(imgPath);
                    }
                } else {
                    //没有上传图片
                    if (type == 1) {
                        if (operation == 1) {
                            picUpdateDraftBox(new ArrayList<>());
                        } else if (operation == 2) {
                            picUpdateCreateCultureContent(new ArrayList<>());
                        }
                    } else if (type == 2) {
                        if (operation == 1) {
                            videoUpdateDraftBox(videoEchoBean);
                        } else if (operation == 2) {
                            videoUpdateCreateCultureContent(videoEchoBean);
                        }
                    }
                }
            } else {
                // Create mode always goes through an upload, and the chosen builder runs from the
                // upload callback.
                if (type == 1) {
                    showLoadingDialog("上传图片中...");
                    mPresenter.getUploadCulturePic(imgPath);
                } else if (type == 2) {
                    showLoadingDialog("上传视频中...");
                    mPresenter.getUploadCultureVideo(imgPath);
                }
            }
        });
        culturalPublishAffirmDialog.show();
    }

    /**
     * Handles the screen's button clicks; most of them ignore fast double taps.
     */
    @OnClick({R.id.top_view_back, R.id.tv_immediately_publish, R.id.tv_select_column, R.id.tv_add_topic, R.id.tv_choose_goods, R.id.ll_select_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_address:
                if (ViewUtil.fastDoubleClick()) {
                    return;
                }
                // Opens the address picker preset with the current selection; the result arrives
                // in onActivityResult.
                AddressPickerActivity.start(this, 0, "取消选择", provinceId, cityId, countyId, streetId, provinceName, cityName, countyName);
                break;
            case R.id.top_view_back:
                finish();
                break;
            case R.id.tv_select_column://选择栏目
                if (ViewUtil.fastDoubleClick()) {
                    return;
                }
                // The first tap fetches the column list, and later taps reopen the cached list.
                if (culturalPublishColumnBeanList == null) {
                    showLoading();
                    mPresenter.getCulturePublishColumnList();
                } else {
                    showPublishColumnDialog();
                }
                break;
            case R.id.tv_add_topic://选择话题
                if (ViewUtil.fastDoubleClick()) {
                    return;
                }
                // The topic list is fetched on the first tap, and later taps reopen the cached
                // list.
                if (culturalPublishTopicBeanList == null) {
                    showLoading();
                    mPresenter.getCulturePublishTopicList();
                } else {
                    showPublishTopicDialog();
                }
                break;

            case R.id.tv_immediately_publish://立即发布
                if (ViewUtil.fastDoubleClick()) {
                    return;
                }
                publish();
                break;
            case R.id.tv_choose_goods://选择商品
                // Opens goods search with the current selection; this button has no double-tap
                // guard.
                CulturalSearchActivity.start(this, true, ChooseGoodsList);
                break;
        }
    }


    /**
     * Returns false and opens login with code 5 when no token is stored, and returns true
     * otherwise.
     */
    private boolean isHadToken() {
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            startActivityForResult(new Intent(QdzApplication.mContext, LoginActivity.class)
                    .putExtra("code", 5), 0);
            return false;
        }
        return true;
    }
}
