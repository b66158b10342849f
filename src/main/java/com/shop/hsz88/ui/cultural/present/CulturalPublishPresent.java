/*
 * Drives the cultural publishing screen: it loads a saved piece of content by id, loads the column
 * and topic choices, uploads picture and video files, and sends new or edited content, handing
 * each outcome to the CulturalPublishView given at construction. Each method builds one request,
 * registers it through addDisposable or addFileDisposable from BasePresenter, and reacts in an
 * anonymous observer. A reply counts as success only when its code is 10000; any other code, and
 * any transport failure, ends in showError with the message. Uploads use a separate base address
 * and a FileObserver that receives an untyped reply, while every other call uses a typed
 * BaseObserver.
 */
package com.shop.hsz88.ui.cultural.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.base.FileObserver;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishColumnBean;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishDraftsEchoBean;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishTopicBean;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishUploadPicBean;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishUploadVideoBean;
import com.shop.hsz88.ui.cultural.view.CulturalPublishView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class CulturalPublishPresent extends BasePresenter<CulturalPublishView> {

    public CulturalPublishPresent(CulturalPublishView baseView) {
        super(baseView);
    }

    /**
     * Fetches one saved piece of content by its numeric id; the whole BaseModel, not just its
     * data, is passed to SuccessGetCulturalContentById.
     */
    public void getCulturalContentById(int id) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://content.example/").getApiService().getCulturalContentById(id), new BaseObserver<BaseModel<CulturalPublishDraftsEchoBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<CulturalPublishDraftsEchoBean> response) {
                // Loading is hidden before the code check so the indicator ends whether the server
                // accepts or rejects the request.
                baseView.hideLoading();
                if (response.getCode() == 10000) {
                    baseView.SuccessGetCulturalContentById(response);
                } else {
                    baseView.showError(response.getMessage());
                }
            }

            @Override
            protected void OnFail(String message) {
                // A failure is shown only while the view reference is not null.
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(message);
                }
            }
        });
    }

    /**
     * Sends edited content. Every entry of params becomes a field of one JSON object, so {id=5,
     * title=Tea} is sent as {"id":5,"title":"Tea"}, with key order following the HashMap. Only the
     * Boolean data of a successful reply reaches SuccessUpdateCulturalContent.
     */
    public void updateCulturalContent(HashMap<String, Object> params) {
        JSONObject jsonObject = new JSONObject(params);
        // The body is sent as raw JSON text with a UTF-8 JSON content type, not as form fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        addDisposable(RetrofitManager.getBaseUrlInstance("https://content.example/").getApiService().updateCulturalContent(requestBody), new BaseObserver<BaseModel<Boolean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<Boolean> response) {
                baseView.hideLoading();
                if (response.getCode() == 10000) {
                    baseView.SuccessUpdateCulturalContent(response.getData());
                } else {
                    baseView.showError(response.getMessage());
                }
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(message);
                }
            }
        });
    }


    /**
     * Loads the columns offered for publishing; unlike the draft, update and upload calls, neither
     * branch touches the loading indicator.
     */
    public void getCulturePublishColumnList() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://content.example/").getApiService().getCulturePublishColumnList(), new BaseObserver<BaseModel<List<CulturalPublishColumnBean>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<List<CulturalPublishColumnBean>> response) {
                if (response.getCode() == 10000) {
                    baseView.onSuccessGetCulturePublishColumnList(response);
                } else {
                    baseView.showError(response.getMessage());
                }
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }


    /**
     * Same flow as the column list but for the topic choices, again with no change to loading.
     */
    public void getCulturePublishTopicList() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://content.example/").getApiService().getCulturePublishTopicList(), new BaseObserver<BaseModel<List<CulturalPublishTopicBean>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<List<CulturalPublishTopicBean>> response) {
                if (response.getCode() == 10000) {
                    baseView.onSuccessGetCulturePublishTopicList(response);
                } else {
                    baseView.showError(response.getMessage());
                }
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    /**
     * Uploads pictures in one multipart request. Each file becomes its own part named "file" and
     * labelled image/png whatever its real format, so files a.jpg and b.png give two parts, both
     * named file, with those names as filenames. The list must not be empty, because OkHttp's
     * build throws IllegalStateException when no part was added.
     */
    public void getUploadCulturePic(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("file", file.getName(), requestFile);
        }
        // Only the parts are kept because the service method takes a list of parts; the built body
        // itself is not sent.
        List<MultipartBody.Part> parts = builder.build().parts();
        // Uploads go to their own base address with an extra argument of 180 and are registered
        // through addFileDisposable, whose FileObserver hands back the reply as a plain Object.
        addFileDisposable(RetrofitManager.getBaseUrlInstance("https://upload-gateway.example/", 180).getApiService().getUploadCulturePic(parts), new FileObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                if (baseView != null) {
                    baseView.hideLoading();
                    // The reply is cast to BaseModel and its data to CulturalPublishUploadPicBean,
                    // so a reply of another shape throws ClassCastException here.
                    BaseModel data = (BaseModel) response;
                    if (data.getCode() == 10000) {
                        baseView.onUpLoadImgSuccess((CulturalPublishUploadPicBean) data.getData());
                    } else {
                        baseView.showError(data.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(message);
                }
            }
        });
    }

    /**
     * Uploads videos the same way as pictures, except that each part is labelled video/mp4 and a
     * success delivers a CulturalPublishUploadVideoBean to onUpLoadVideoSuccess.
     */
    public void getUploadCultureVideo(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            RequestBody requestFile = RequestBody.create(MediaType.parse("video/mp4"), file);
            builder.addFormDataPart("file", file.getName(), requestFile);
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        addFileDisposable(RetrofitManager.getBaseUrlInstance("https://upload-gateway.example/", 180).getApiService().getUploadCultureVideo(parts), new FileObserver(baseView) {
            @Override
            public void onSuccess(Object response) {
                if (baseView != null) {
                    baseView.hideLoading();
                    BaseModel data = (BaseModel) response;
                    if (data.getCode() == 10000) {
                        baseView.onUpLoadVideoSuccess((CulturalPublishUploadVideoBean) data.getData());
                    } else {
                        baseView.showError(data.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(message);
                }
            }
        });
    }

    /**
     * Creates new content from params, encoded to JSON exactly as in updateCulturalContent; a
     * success passes the Boolean data to createCultureContentSuccess.
     */
    public void createCultureContent(HashMap<String, Object> params){
        JSONObject jsonObject = new JSONObject(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        addDisposable(RetrofitManager.getBaseUrlInstance("https://content.example/").getApiService().createCultureContent(requestBody), new BaseObserver<BaseModel<Boolean>>() {
            @Override
            protected void OnSuccess(BaseModel<Boolean> response) {
                // Both callbacks here check the view before using it, so a reply that arrives
                // while the reference is null is dropped.
                if (baseView != null) {
                    baseView.hideLoading();
                    if (response.getCode() == 10000) {
                        baseView.createCultureContentSuccess(response.getData());
                    } else {
                        baseView.showError(response.getMessage());
                    }
                }

            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(message);
                }
            }
        });
    }

}
