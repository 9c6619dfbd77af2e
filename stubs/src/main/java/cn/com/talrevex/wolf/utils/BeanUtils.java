// Stand-in for the maker's bean copier (not on any registry): copies same-named properties (Spring's BeanUtils).
package cn.com.talrevex.wolf.utils;

import org.springframework.beans.BeanInstantiationException;

import java.util.ArrayList;
import java.util.List;

public final class BeanUtils {

    private BeanUtils() {
    }

    /** A new targetClass object with the source's same-named properties; null for a null source. */
    public static <T> T copy(Object source, Class<T> targetClass) {
        if (source == null) {
            return null;
        }
        T target;
        try {
            target = org.springframework.beans.BeanUtils.instantiateClass(targetClass);
        } catch (BeanInstantiationException e) {
            throw new IllegalArgumentException("cannot create " + targetClass.getName(), e);
        }
        org.springframework.beans.BeanUtils.copyProperties(source, target);
        return target;
    }

    public static void copy(Object source, Object target) {
        if (source == null || target == null) {
            return;
        }
        org.springframework.beans.BeanUtils.copyProperties(source, target);
    }

    public static <T> List<T> copyList(List<?> source, Class<T> targetClass) {
        if (source == null) {
            return null;
        }
        List<T> result = new ArrayList<>(source.size());
        for (Object o : source) {
            result.add(copy(o, targetClass));
        }
        return result;
    }
}
