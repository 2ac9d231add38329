package app.request;

public enum UploadType {

    /**
     * 内部arup上传
     */
    ARUP(1, "内部arup上传"),

    /**
     * 外部oss上传
     */
    OSS(2, "外部oss上传");

    /**
     * Numeric code for each upload kind: ARUP is 1, OSS is 2.
     */
    public int type;

    public String desc;

    private UploadType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }
}
