/*
 * Looks up a phone number's carrier, province and city, keyed by the number's first seven digits.
 * findByPhone first asks the injected service for that prefix. On a miss it calls findByNetwork,
 * which sends an HTTP GET with the full number and reads the gb2312-decoded XML reply. It then
 * stores the result under the prefix, so later numbers sharing those digits skip the network. Any
 * failure is rethrown wrapped in a plain Exception.
 */
package cn.com.talrevex.order.center.biz.bo.impl;

import cn.com.talrevex.order.center.api.dto.phone_bill.PhoneAttributionDto;
import cn.com.talrevex.order.center.biz.bo.PhoneAttributionBo;
import cn.com.talrevex.order.center.biz.service.phone_bill.PhoneAttributionService;
import cn.com.talrevex.order.center.biz.service.phone_bill.impl.PhoneAttributionServiceImpl;

import java.io.StringReader;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.xml.sax.InputSource;

@Service
public class PhoneAttributionBoImpl implements PhoneAttributionBo {
    private static Logger log = LoggerFactory.getLogger(PhoneAttributionServiceImpl.class);

    final String phoneQuery = "http://life.tenpay.com/cgi-bin/mobile/MobileQueryAttribution.cgi?chgmobile=";

    @Autowired
    PhoneAttributionService phoneAttributionService;

    @Override
    public PhoneAttributionDto findByPhone(String phone)
    		throws Exception {
    	PhoneAttributionDto attr = null;
    	try{
	    	// Lookups are keyed by the seven-digit prefix; a number shorter than seven characters
	    	// throws here and surfaces as the wrapped exception below.
	    	String phone7 = phone.substring(0, 7);
	    	attr = phoneAttributionService.findByPhone(phone7);
	    	if(attr == null){
	    		attr = this.findByNetwork(phone);
	    		// The stored copy holds the prefix as its phone plus supplier, province and city,
	    		// so any later number with the same first seven digits is answered by the service.
	    		PhoneAttributionDto attr4insert = new PhoneAttributionDto(true);
	    		attr4insert.setPhone(phone7);
	    		attr4insert.setSupplier(attr.getSupplier());
	    		attr4insert.setProvince(attr.getProvince());
	    		attr4insert.setCity(attr.getCity());
	    		phoneAttributionService.insert(attr4insert);
	    	}
    	}catch(Exception e){
    		log.error("PhoneAttributionService findByPhone :",e);
    		// The original exception is kept as the cause; callers only see a plain Exception.
    		throw new Exception("获取号码归属地异常：",e);
    	}
        return attr;
    }

    @Override
    public PhoneAttributionDto findByNetwork(String phone) throws Exception {
    	PhoneAttributionDto attr = null;
        try {
            String url = phoneQuery + phone;
            //创建httpclient对象
            CloseableHttpClient client = HttpClientBuilder.create().build();
            // 创建http GET请求
            HttpGet get = new HttpGet(url);
            CloseableHttpResponse response = null;
            // 发送请求
            response = client.execute(get);
            //响应按gb2312解码
            String body = EntityUtils.toString(response.getEntity(), "gb2312");
            StringReader sr = new StringReader(body);
            InputSource is = new InputSource(sr);
            SAXBuilder sb = new SAXBuilder();
            //禁止加载外部实体
            sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
            sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            sb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Document doc = sb.build(is);
            Element root = doc.getRootElement();
            // A reply without retmsg yields null here and throws, which is rethrown wrapped;
            // lowercasing lets "OK" and "ok" both match.
            String result = root.getChildText("retmsg").toLowerCase();
            // Any other status leaves attr null, and null is returned instead of an exception.
            if ("ok".equals(result)) {
                //获得省份
                String province = root.getChildText("province");
                //获得城市
                String city = root.getChildText("city");
                //获得运营商
                String supplier = root.getChildText("supplier");
                attr = new PhoneAttributionDto();
                // The phone is set to the seven-digit prefix, not the full number, matching the
                // stored rows.
                attr.setPhone(phone.substring(0, 7));
                attr.setSupplier(supplier);
                attr.setProvince(province);
                attr.setCity(city);
            }
        } catch (java.lang.Exception e) {
            throw new Exception("获取号码归属地异常：",e);
        }
        return attr;
    }
}
