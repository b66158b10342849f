/*
 * Wraps a local file path as an OkHttp multipart part named "file". The part is sent with the
 * image/jpg type and the file's own name.
 */
package com.shop.hsz88.utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 图片上传：把本地图片文件包装成 multipart 表单里名为 "file" 的文件项
 */
public class UpLoadImageUtils {

    public MultipartBody.Part getUpImageUtils(String path) {
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }
}
