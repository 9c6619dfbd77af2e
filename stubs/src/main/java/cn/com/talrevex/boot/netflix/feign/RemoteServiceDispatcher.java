package cn.com.talrevex.boot.netflix.feign;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.beans.factory.NoUniqueBeanDefinitionException;
import org.springframework.context.ApplicationContext;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import javax.servlet.http.HttpServletRequest;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Stand-in for the maker's remote-call framework (feign/dubbo, not on any registry): one HTTP endpoint,
 * {@code POST /remoteservice/{interface FQCN}/{method}} with a JSON array of arguments. It finds the bean that
 * implements the interface, picks the method by name and argument count, converts the arguments to the parameter
 * types (fastjson), calls it and answers the result as JSON. A parameter of type HttpServletRequest gets the current
 * request and takes no place in the array.
 */
@RestController
public class RemoteServiceDispatcher {

    private static final Logger log = LoggerFactory.getLogger(RemoteServiceDispatcher.class);

    private final ApplicationContext context;

    public RemoteServiceDispatcher(ApplicationContext context) {
        this.context = context;
    }

    @PostMapping(value = "/remoteservice/{service}/{method}", produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<String> call(@PathVariable("service") String service, @PathVariable("method") String methodName,
                                       @RequestBody(required = false) String body, HttpServletRequest request) {
        Class<?> type;
        try {
            type = Class.forName(service);
        } catch (ClassNotFoundException e) {
            return error(HttpStatus.NOT_FOUND, "unknown interface: " + service);
        }
        if (!type.isInterface()) {
            return error(HttpStatus.NOT_FOUND, "not a remote interface: " + service);
        }
        Object bean = findBean(type);
        if (bean == null) {
            return error(HttpStatus.NOT_FOUND, "no service implements " + service);
        }
        JSONArray args;
        try {
            args = body == null || body.trim().isEmpty() ? new JSONArray() : JSON.parseArray(body);
        } catch (RuntimeException e) {
            return error(HttpStatus.BAD_REQUEST, "the body must be a JSON array of arguments: " + e.getMessage());
        }
        List<Method> candidates = new ArrayList<>();
        for (Method m : type.getMethods()) {
            if (m.getName().equals(methodName) && argumentCount(m) == args.size()) {
                candidates.add(m);
            }
        }
        if (candidates.isEmpty()) {
            return error(HttpStatus.NOT_FOUND, "no method " + methodName + " with " + args.size() + " arguments in " + service);
        }
        RuntimeException conversionError = null;
        for (Method m : candidates) {
            Object[] values;
            try {
                values = convert(m, args, request);
            } catch (RuntimeException e) {
                conversionError = e;
                continue;
            }
            try {
                Object result = m.invoke(bean, values);
                return ResponseEntity.ok().contentType(MediaType.APPLICATION_JSON)
                        .body(JSON.toJSONString(result, SerializerFeature.DisableCircularReferenceDetect));
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                log.warn("remote call {}.{} failed", service, methodName, cause);
                return error(HttpStatus.INTERNAL_SERVER_ERROR, cause.getClass().getName() + ": " + cause.getMessage());
            } catch (IllegalAccessException e) {
                return error(HttpStatus.INTERNAL_SERVER_ERROR, e.toString());
            }
        }
        return error(HttpStatus.BAD_REQUEST, "arguments do not fit " + methodName + ": " + conversionError.getMessage());
    }

    private Object findBean(Class<?> type) {
        try {
            return context.getBean(type);
        } catch (NoUniqueBeanDefinitionException e) {
            return new TreeMap<>(context.getBeansOfType(type)).values().iterator().next();
        } catch (NoSuchBeanDefinitionException e) {
            return null;
        }
    }

    private static int argumentCount(Method m) {
        int n = 0;
        for (Class<?> p : m.getParameterTypes()) {
            if (!HttpServletRequest.class.isAssignableFrom(p)) {
                n++;
            }
        }
        return n;
    }

    private static Object[] convert(Method m, JSONArray args, HttpServletRequest request) {
        Class<?>[] types = m.getParameterTypes();
        Type[] generic = m.getGenericParameterTypes();
        Object[] values = new Object[types.length];
        int next = 0;
        for (int i = 0; i < types.length; i++) {
            if (HttpServletRequest.class.isAssignableFrom(types[i])) {
                values[i] = request;
                continue;
            }
            Object arg = args.get(next++);
            if (arg == null) {
                if (types[i].isPrimitive()) {
                    throw new IllegalArgumentException("argument " + next + " may not be null");
                }
                continue;
            }
            values[i] = JSON.parseObject(JSON.toJSONString(arg), generic[i]);
        }
        return values;
    }

    private static ResponseEntity<String> error(HttpStatus status, String message) {
        JSONObject json = new JSONObject();
        json.put("error", message);
        return ResponseEntity.status(status).contentType(MediaType.APPLICATION_JSON).body(json.toJSONString());
    }
}
