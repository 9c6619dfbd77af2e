/*
 * Base for DAOs over sharded order mirror tables: subclasses get one injected session template,
 * statement ids built from their own class name, and a parameter map carrying a four-digit table
 * suffix taken from appId modulo 1024.
 */
package cn.com.talrevex.order.center.biz.dao.orders;

import java.util.HashMap;
import java.util.Map;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class BaseMasterOrdersMIrrorDAO {
    @Autowired
    @Qualifier("ordersMirrorSqlSessionTemplate")
    private SqlSessionTemplate sqlSessionTemplate;
    private static final int TABLES = 1024;

    /**
     * Ignores appId and returns the same injected template on every call.
     */
    protected SqlSessionTemplate getSqlSessionTemplate(Long appId) {
        return sqlSessionTemplate;
    }

    /**
     * Uses the runtime subclass name, so a call from a subclass yields ids like
     * "<SubclassName>.method".
     */
    protected String getStamentNameSpace(String method) {
        return this.getClass().getName() + "." + method;
    }

    protected Map<String,Object> getTbSuffixParamsMap(Long appId) {
        Map<String, Object> params = new HashMap<String, Object>();

        // Mapped SQL can read tb_suffix to choose the physical table.
        params.put("tb_suffix", getTableSuffix(appId));

        return params;
    }

    private int getDatabaseIndex(Long appId) {
        int regionsize = TABLES;
        // For 1025: 1025 % 1024 = 1, then 1 / 1024 = 0, giving "00".
        int suffixInt = appId.intValue() % TABLES / regionsize;
        return suffixInt;
    }

    private String getDatabaseSuffix(Long appId) {
        int suffixInt = getDatabaseIndex(appId);
        if (suffixInt < 10) {
            return "0" + suffixInt;
        } else {
            return suffixInt + "";
        }
    }

    private String getTableSuffix(Long appId) {
        // Zero-pads to four digits: 1025 gives 1, then "0001"; 1000 to 1023 stay as they are.
        int tbInt = (appId.intValue() % TABLES);
        String tb = tbInt + "";
        if (tbInt < 10) {
            tb = "000" + tbInt;
        } else if (tbInt < 100) {
            tb = "00" + tbInt;
        } else if (tbInt < 1000) {
            tb = "0" + tbInt;
        }
        return tb;
    }


    /**
     * Prints both suffixes for a sample appId.
     */
    public static void main(String[] args) {
        BaseMasterOrdersMIrrorDAO dao = new BaseMasterOrdersMIrrorDAO();
        long appId = 1025L;
        System.out.println(dao.getDatabaseSuffix(appId));
        System.out.println(dao.getTableSuffix(appId));
    }

}
