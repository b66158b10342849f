/*
 * Streams a local file as an OkHttp request body, reporting the file size as its length and
 * logging the upload percentage after each chunk written to the sink.
 */
package com.shop.hsz88.base;

import com.shop.hsz88.utils.MyLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * 上传文件的请求体：分块写出文件，并记录上传进度
 */
public class ProgressRequestBody extends RequestBody {
    private static final int BUFFER_SIZE = 2048;
    private final File file;
    private final String contentType;
    private final BaseView view;

    public ProgressRequestBody(File file, String contentType, BaseView view) {
        this.file = file;
        this.contentType = contentType;
        this.view = view;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The length is read and the file reopened on every call, so a repeated writeTo sends the
        // whole file again from the start.
        long total = file.length();
        long uploaded = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // An empty file would divide by zero, so it logs 100. For a 5000-byte file the
                // logs read 40, 81 and 100, after 2048, 4096 and 5000 bytes.
                MyLog.d("upload", file.getName() + " " + (total == 0 ? 100 : uploaded * 100 / total) + "%", false);
            }
        }
    }
}
