/*
 * Checks which callback MyHttpUtils.postHttpMessage calls for three kinds of answer. A reply that
 * parses into the bean reaches requestSuccess even when its own status reports a failure. A body
 * that does not parse, or a host that cannot be reached, reaches requestError instead.
 */
package com.example.tata_shop.myhttp;

import static com.example.tata_shop.ShopTest.waitFor;
import static org.junit.Assert.assertEquals;

import com.example.tata_shop.ShopTest;
import com.example.tata_shop.bean.CommonSuccessBean;

import org.junit.Test;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** A request that can't be read or can't reach its server ends in requestError, never in requestSuccess. */
public class MyHttpUtilsTest extends ShopTest {

    private static String post(String url) {
        // The callback can run off the test thread, so the outcome goes into an AtomicReference,
        // and waitFor polls until either callback has set it.
        AtomicReference<String> outcome = new AtomicReference<>();
        MyHttpUtils.postHttpMessage(url, Collections.singletonMap("id", "99"), CommonSuccessBean.class, new RequestCallBack<CommonSuccessBean>() {
            @Override
            public void requestSuccess(CommonSuccessBean bean) {
                outcome.set("success " + bean.getStatus() + " " + bean.getMsg());
            }

            @Override
            public void requestError(String msg, int code) {
                outcome.set("error " + code);
            }
        });
        waitFor(() -> outcome.get() != null);
        return outcome.get();
    }

    @Test
    public void unreadableOrUnreachableAnswersAreErrors() {
        // The reply parses into CommonSuccessBean, so a business status of 400 is still delivered
        // through requestSuccess.
        assertEquals("success 400 推荐人不存在", post("https://shop-api.example:99/api/business/salesmandel"));
        // This path answers with HTTP 200 but a body that does not parse as the bean, so
        // requestError gets that HTTP code.
        assertEquals("error 200", post("https://shop-api.example:99/rule/member_rule.html"));
        // With no answer at all, the error code is -1.
        assertEquals("error -1", post("http://nowhere.example:99/api/business/index"));
    }
}
