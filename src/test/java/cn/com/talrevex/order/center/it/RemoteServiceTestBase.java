package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.biz.OrderCenterApplication;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

import java.util.concurrent.ThreadLocalRandom;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Base of the tests that run the program from its start against the services of stubs/services and reach the jobs
 * the way other services do: through the remote-service dispatcher.
 */
@SpringBootTest(classes = OrderCenterApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class RemoteServiceTestBase {

    @Autowired
    protected TestRestTemplate rest;

    /** Calls a remote method and returns its answer (JSON), failing the test unless the call answered 200. */
    protected String call(Class<?> service, String method, Object... args) {
        ResponseEntity<String> response = post(service, method, args);
        assertEquals(200, response.getStatusCodeValue(), response.getBody());
        return response.getBody();
    }

    protected <T> T call(TypeReference<T> type, Class<?> service, String method, Object... args) {
        return JSON.parseObject(call(service, method, args), type);
    }

    protected <T> T call(Class<T> type, Class<?> service, String method, Object... args) {
        return JSON.parseObject(call(service, method, args), type);
    }

    /** Calls a remote method that is expected to fail; returns the dispatcher's error text. */
    protected String callError(int status, Class<?> service, String method, Object... args) {
        ResponseEntity<String> response = post(service, method, args);
        assertEquals(status, response.getStatusCodeValue(), response.getBody());
        return JSON.parseObject(response.getBody(), JSONObject.class).getString("error");
    }

    protected ResponseEntity<String> post(Class<?> service, String method, Object... args) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        String body = JSON.toJSONString(args == null ? new Object[]{null} : args);
        return rest.postForEntity("/remoteservice/" + service.getName() + "/" + method, new HttpEntity<>(body, headers), String.class);
    }

    /** A consumer id no other test run uses, so tests need not clean the shared database. */
    protected static long newConsumerId() {
        return ThreadLocalRandom.current().nextLong(1_000_000L, 9_000_000_000L);
    }
}
