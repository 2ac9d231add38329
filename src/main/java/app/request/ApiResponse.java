/*
 * Models a server reply whose data is a list of certificate recognition items, each with its own
 * code and message plus ID-card fields, category and material. It extends Result and treats any
 * top-level code from 200 through 299 as success. The code of each item inside data is kept apart
 * from that outer code, so callers must check it themselves. The nested item types implement
 * Serializable; the outer class only inherits whatever Result provides.
 */
package app.request;

import java.io.Serializable;
import java.util.List;

public class ApiResponse extends Result {

    public int code;
    public String msg;
    /**
     * May be null when the reply carries no data; getData returns it unchanged.
     */
    public List<CertificateItem> data;

    @Override
    public boolean isSuccess() {
        // Any 2xx code counts: 200 and 299 succeed, while 199 and 300 fail. Only the top-level
        // code is checked; the codes of items inside data play no part here.
        return code >= 200 && code < 300;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CertificateItem> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<CertificateItem> data) {
        this.data = data;
    }

    /**
     * One recognised document. Its code and msg describe this item alone and can differ from the
     * outer response code.
     */
    public static class CertificateItem implements Serializable {
        public int code;
        public String msg;
        public IdCardInfo idCardInfo;
        public String category;
        public String material;

        /**
         * Every field is a plain string exactly as delivered; birth and number are neither parsed
         * nor checked here.
         */
        public static class IdCardInfo implements Serializable {
            public String name;
            public String sex;
            public String address;
            public String birth;
            public String number;

            public String getAddress() {
                return address;
            }

            public String getBirth() {
                return birth;
            }

            public String getName() {
                return name;
            }

            public String getNumber() {
                return number;
            }

            public String getSex() {
                return sex;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setBirth(String birth) {
                this.birth = birth;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public IdCardInfo getIdCardInfo() {
            return idCardInfo;
        }

        public void setIdCardInfo(IdCardInfo idCardInfo) {
            this.idCardInfo = idCardInfo;
        }

        public String getMaterial() {
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
