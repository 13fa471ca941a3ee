/* Stand-in for the OkGo 2.x library (not served by Maven Central): a POST with a text/JSON body, a url-encoded form, or a multipart form (with files). */
package com.lzy.okgo.request;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {

    private final Map<String, List<File>> files = new LinkedHashMap<>();
    private boolean multipart;
    private String content;
    private MediaType contentType;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest params(String key, File file) {
        List<File> list = files.get(key);
        if (list == null) {
            list = new ArrayList<>();
            files.put(key, list);
        }
        list.add(file);
        return this;
    }

    public PostRequest addFileParams(String key, List<File> files) {
        if (files != null) {
            for (File file : files) {
                params(key, file);
            }
        }
        return this;
    }

    /** Sends the parameters as multipart/form-data even when there is no file. */
    public PostRequest isMultipart(boolean isMultipart) {
        this.multipart = isMultipart;
        return this;
    }

    /** The whole body is this text (text/plain); parameters are then not sent. */
    public PostRequest upString(String string) {
        this.content = string;
        this.contentType = MediaType.parse("text/plain;charset=utf-8");
        return this;
    }

    /** The whole body is this JSON text (application/json); parameters are then not sent. */
    public PostRequest upJson(String json) {
        this.content = json;
        this.contentType = MediaType.parse("application/json;charset=utf-8");
        return this;
    }

    @Override
    protected Request generateRequest() {
        return new Request.Builder().url(url).tag(tag).post(generateBody()).build();
    }

    private RequestBody generateBody() {
        if (content != null) {
            return RequestBody.create(contentType, content);
        }
        if (multipart || !files.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.entrySet()) {
                for (String value : e.getValue()) {
                    builder.addFormDataPart(e.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> e : files.entrySet()) {
                for (File file : e.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                    builder.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
                }
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            for (String value : e.getValue()) {
                builder.add(e.getKey(), value);
            }
        }
        return builder.build();
    }
}
