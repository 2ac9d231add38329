/*
 * Keeps a static registry that maps component classes to their instances, plus an ordered list of
 * those classes for dispatching activity events. registerComponents resets both and sorts the
 * classes by ComponentPriority. Instances are added separately, by instantiateAll or on demand by
 * getComponent. Each dispatch method walks the ordered list, skips classes that have no instance,
 * and stops at the first component that returns true. Every member is static, so all callers share
 * this state.
 */
package app.camera2;

import com.alibaba.security.biometrics.activity.BaseAlBioActivity;
import com.alibaba.security.biometrics.build.I;
import com.alibaba.security.biometrics.component.AudioSettingComponent;

import app.sdk.core.face.FrameData;
import app.sdk.core.face.state.FrameState;
import face.ui.ActivityConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComponentRegistry {
    public static final String TAG = "F";
    /**
     * Maps each class to its instance; the value is null until instantiateAll or getComponent
     * creates one.
     */
    public static HashMap<Class<? extends Component>, Component> components = new HashMap<>();
    /**
     * Dispatch order; only registerComponents fills it, so classes added later through
     * getComponent never receive dispatched events.
     */
    public static List<Class<? extends Component>> orderedComponents = new ArrayList<>();

    /**
     * 注册所有的功能组件
     */
    public static void registerComponents() {
        // Resets both collections, discarding any instances created earlier.
        components.clear();
        orderedComponents.clear();

        components.put(AudioSettingComponent.class, null);
        components.put(ExposureComponent.class, null);
        components.put(FlashComponent.class, null);
        components.put(I.class, null);
        components.put(ZoomComponent.class, null);

        // Keys are copied in HashMap iteration order, which the map does not define, and then
        // sorted.
        for (Map.Entry<Class<? extends Component>, Component> entry : components.entrySet()) {
            Class<? extends Component> classComponent = entry.getKey();
            orderedComponents.add(classComponent);
        }

        // 带优先级注解的组件排在前面，优先级高的排在前面
        Comparator<Class<? extends Component>> comparator = new Comparator<Class<? extends Component>>() {

            @Override
            public int compare(Class<? extends Component> c1, Class<? extends Component> c2) {
                // Annotated classes come before unannotated ones, and a higher priority() comes
                // first; for example, 5 sorts before 2. Ties and null classes compare as equal.
                if (c1 == null || c2 == null) {
                    return 0;
                }

                ComponentPriority priority1 = c1.getAnnotation(ComponentPriority.class);
                ComponentPriority priority2 = c2.getAnnotation(ComponentPriority.class);
                if (priority1 == null && priority2 == null) {
                    return 0;
                }
                if (priority1 != null && priority2 == null) {
                    return -1;
                }
                if (priority1 == null) {
                    return 1;
                }

                if (priority1.priority() == priority2.priority()) {
                    return 0;
                }
                if (priority1.priority() > priority2.priority()) {
                    return -1;
                }
                return 1;
            }
        };
        // Collections.sort is stable, so classes that compare equal keep their HashMap iteration
        // order.
        Collections.sort(orderedComponents, comparator);
    }

    /**
     * 依次分发activity的onCreate事件给功能组件，直到某个组件返回true
     *
     * @param baseAlBioActivity activity
     */
    public static void dispatchCreate(BaseAlBioActivity baseAlBioActivity) {
        if (orderedComponents == null || orderedComponents.isEmpty()) {
            return;
        }
        // A true return ends dispatch, so components later in the order don't see the event.
        for (Class<? extends Component> classComponent : orderedComponents) {
            Component component = components.get(classComponent);
            if (component == null) {
                continue;
            }
            if (component.onCreate(baseAlBioActivity)) {
                return;
            }
        }
    }

    /**
     * 依次分发activity的onResume事件给功能组件，直到某个组件返回true
     *
     * @param baseAlBioActivity activity
     */
    public static void dispatchResume(BaseAlBioActivity baseAlBioActivity) {
        if (orderedComponents == null || orderedComponents.isEmpty()) {
            return;
        }
        for (Class<? extends Component> classComponent : orderedComponents) {
            Component component = components.get(classComponent);
            if (component == null) {
                continue;
            }
            if (component.onResume(baseAlBioActivity)) {
                return;
            }
        }
    }

    /**
     * 依次分发activity的onStop事件给功能组件，直到某个组件返回true
     *
     * @param baseAlBioActivity activity
     */
    public static void dispatchStop(BaseAlBioActivity baseAlBioActivity) {
        if (orderedComponents == null || orderedComponents.isEmpty()) {
            return;
        }
        for (Class<? extends Component> classComponent : orderedComponents) {
            Component component = components.get(classComponent);
            if (component == null) {
                continue;
            }
            if (component.onStop(baseAlBioActivity)) {
                return;
            }
        }
    }

    /**
     * 依次分发一帧数据给功能组件，直到某个组件返回true
     *
     * @param baseAlBioActivity activity
     * @param activityConfig     activity配置信息
     * @param frameState         帧状态信息
     * @param frame              帧数据
     */
    public static void dispatchFrame(BaseAlBioActivity baseAlBioActivity,
                                     ActivityConfig activityConfig, FrameState frameState,
                                     FrameData frame) {
        if (orderedComponents == null || orderedComponents.isEmpty()) {
            return;
        }
        for (Class<? extends Component> classComponent : orderedComponents) {
            Component component = components.get(classComponent);
            if (component == null) {
                continue;
            }
            if (component.onFrame(baseAlBioActivity, activityConfig, frameState, frame)) {
                return;
            }
        }
    }

    /**
     * 获取一个功能组件，不存在时创建
     *
     * @param classZ 功能组件的类型
     * @return 对应的功能组件实例
     */
    public static <T extends Component> T getComponent(Class<T> classZ) {
        // Creates an instance when the class is absent or mapped to null, and stores the result
        // even if creation returned null.
        Component component = components.containsKey(classZ) ?
                components.get(classZ) : null;
        if (component == null) {
            component = createComponent(classZ);
            components.put(classZ, component);
        }
        return (T) component;
    }

    /**
     * 清除所有组件
     */
    public static void clear() {
        // Clears only the instance map; orderedComponents is kept, so each dispatch then finds no
        // instance and skips every class.
        components.clear();
    }

    /**
     * Needs an accessible no-argument constructor; on failure it prints the stack trace and
     * returns null.
     */
    public static <T extends Component> T createComponent(Class<? extends Component> classZ) {
        try {
            return (T) classZ.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void instantiateAll() {
        registerComponents();
        // put on a key that already exists only replaces its value, which is not a structural
        // change, so this loop can update the map while iterating over it.
        for (Map.Entry<Class<? extends Component>, Component> entry : components.entrySet()) {
            Class<? extends Component> classComponent = entry.getKey();
            Component component = entry.getValue();
            if (component == null) {
                component = createComponent(classComponent);
            }
            components.put(classComponent, component);
        }
    }

}
