/*
 * Static registry mapping JS bridge topics to handler classes. register records each class under
 * its JsTopic annotation value, or under its fully qualified name when the annotation is absent.
 * dispatch looks up a topic, creates a fresh handler instance and calls handle on it. The list is
 * a single static field, so register and clear affect every caller.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.jsbridge.JsBridgeCallback;

public class ServiceRegistry {
    public static final String TAG = "Gb";
    public static List<Entry> entries = new ArrayList();


    public static class Entry {
        /*接口的 topic*/
        public String topic;
        /*接口的 class 类*/
        public Class<? extends BaseJsApi> serviceClass;

        public Entry(String topic, Class<? extends BaseJsApi> serviceClass) {
            this.topic = topic;
            this.serviceClass = serviceClass;
        }
    }

    public static Class<? extends BaseJsApi> findServiceClass(String topic) {
        // This is a linear scan in registration order. If a topic was registered twice, the
        // earlier entry wins, and no match returns null.
        for (Entry entry : entries) {
            //比较当前接口的 topic 和传入的 topic
            if (TextUtils.equals(topic, entry.topic)) {
                return entry.serviceClass;
            }
        }
        return null;
    }

    /*清空接口集合列表*/
    public static void clear() {
        entries.clear();
    }

    /*注册接口集合*/
    public static void register(Class<? extends BaseJsApi>[] services) {
        if (services == null) {
            return;
        }
        for (Class<? extends BaseJsApi> cls : services) {
            String topic;
            //获取接口注解 JsTopic
            JsTopic annotation = cls.getAnnotation(JsTopic.class);
            if (annotation != null) {
                //使用注解中的 topic
                topic = annotation.topic();
            } else {
                //使用类名
                topic = cls.getName();
            }
            //将接口对应的 topic 以及 class 保存到一个Entry类中，然后添加到接口集合列表中
            entries.add(new Entry(topic, cls));
        }
    }

    /**
     * 根据接口对应的 topic 找到想要的接口，并且执行接口中的代码
     */
    public static boolean dispatch(Context context, String topic, String data, JsBridgeCallback callback) {
        Class<? extends BaseJsApi> serviceClass = findServiceClass(topic);
        if (serviceClass != null) {
            try {
                /*实例化对应的接口类并执行*/
                serviceClass.newInstance().handle(context, data, callback);
                return true;
            } catch (IllegalAccessException e) {
                // Instantiation failures are logged and fall through to return false, the same
                // result as an unknown topic. Exceptions thrown by handle itself are not caught
                // here.
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
