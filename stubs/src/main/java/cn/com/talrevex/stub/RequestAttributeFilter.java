// Stand-in for the mall front's supplier-notify pages: they take a supplier's notification, set request attributes
// (fromSupplier, the supplier named by the page; fields of a notification body such as channelOrderId, status,
// result) and call the order center's callback methods with that request in the same process. Here those calls come
// through the remote-service dispatcher: a request header "X-Attr: <name>=<value>&<name>=<value>..." (values URL-encoded,
// as in a query string; the header may come more than once) sets those request attributes, and the notification's own
// parameters stay the request's parameters.
package cn.com.talrevex.stub;

import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;

@Component
public class RequestAttributeFilter extends OncePerRequestFilter {

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        Enumeration<String> values = request.getHeaders("X-Attr");
        while (values.hasMoreElements()) {
            for (String pair : values.nextElement().split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    request.setAttribute(pair.substring(0, eq).trim(), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        chain.doFilter(request, response);
    }
}
