/*
 * Immutable snapshot of an HTTP request assembled by the nested Builder. Callers chain setters on
 * a Builder, then build() checks that a URL was set and copies every builder field into a new
 * HttpRequest. The URL setter rewrites WebSocket schemes to their HTTP equivalents before storing
 * them.
 */
package app.request;

import java.io.File;
import java.util.Map;

public class HttpRequest {
    public final Map<String, File> files;
    public final String body;
    public final String contentType;
    public final String method;
    public final String tag;
    public final String url;

    /**
     * Fields are copied by reference, so the files map object is shared with the builder. A later
     * setFiles on the same builder replaces only the builder's field and leaves this request
     * unchanged.
     */
    public HttpRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.contentType = builder.contentType;
        this.tag = builder.tag;
        this.files = builder.files;
        this.body = builder.body;
    }

    /**
     * Returns the same string as getBody.
     */
    public String getBodyText() {
        return this.body;
    }

    public Map<String, File> getFiles() {
        return this.files;
    }

    public String getBody() {
        return this.body;
    }

    public String getMethod() {
        return this.method;
    }

    public String getContentType() {
        return this.contentType;
    }

    public String getTag() {
        return this.tag;
    }

    public String getUrl() {
        return this.url;
    }

    public static class Builder {
        public String body;
        public String contentType;
        public Map<String, File> files;
        public String method;
        public String tag;
        public String url;

        public Builder setUrl(String url) {
            if (url == null)
                throw new NullPointerException("url == null");
            if (url.regionMatches(true, 0, "ws:", 0, 3)) {
                //将 ws/wss 开头的地址转换为 http/https 开头
                url = TextBuilder.create("http:").append(url.substring(3)).toString();
            } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
                url = TextBuilder.create("https:").append(url.substring(4)).toString();
            }
            this.url = url;
            return this;
        }

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        // 设置请求内容类型
        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        // 设置要上传的文件
        public Builder setFiles(Map<String, File> files) {
            this.files = files;
            return this;
        }

        // 设置签名用的资源路径
        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        //构造真正的HttpRequest 不能缺少 url
        public HttpRequest build() {
            if (this.url == null) {
                throw new IllegalStateException("url == null");
            }
            return new HttpRequest(this);
        }
    }


}
