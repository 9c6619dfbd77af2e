// Stand-in for the mail server behind the order center's EmailService (no mail server here): records each mail it is asked to send.
package cn.com.talrevex.stub;

import cn.com.talrevex.order.center.biz.service.email.EmailService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Service
public class RecordingEmailService implements EmailService {

    private static final Logger log = LoggerFactory.getLogger(RecordingEmailService.class);

    /** One mail: its receivers, subject and content. */
    public static class Mail {
        public final List<String> to;
        public final String subject;
        public final String content;

        Mail(List<String> to, String subject, String content) {
            this.to = to;
            this.subject = subject;
            this.content = content;
        }
    }

    private final List<Mail> sent = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void sendEmail(String to, String subject, String content, boolean html) {
        record(Collections.singletonList(to), subject, content);
    }

    @Override
    public void sendEmail(List<String> toList, String subject, String content, boolean html) {
        record(toList, subject, content);
    }

    @Override
    public void sendEmail(String[] toList, String subject, String content, boolean html) {
        record(Arrays.asList(toList), subject, content);
    }

    @Override
    public void sendEmailBcc(List<String> toList, String subject, String content, boolean html) {
        record(toList, subject, content);
    }

    @Override
    public void sendSeriousEmail4PayCenter(String title, String body) {
        record(Collections.singletonList("paycenter"), title, body);
    }

    public List<Mail> sent() {
        return new ArrayList<>(sent);
    }

    private void record(List<String> to, String subject, String content) {
        log.info("mail to {}: {}", to, subject);
        sent.add(new Mail(new ArrayList<>(to), subject, content));
    }
}
