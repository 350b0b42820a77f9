package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediationConfigurationTest {

    @Test
    public void configurationsConstructAndTheMapperKeepsWhatIsSet() {
        Context context = RuntimeEnvironment.getApplication();
        Bundle params = new Bundle();
        new h_2(context, "bid", params, params, false, null, 0, 0, null, "w");
        new o_2(context, "bid", params, params, false, null, 0, 0, null, "w");
        new t_2(context, "id", params, params, false, null, 0, 0, null, "w");
        new j_2(context, "bid", params, params, false, null, 0, 0, "url", new i1.g_2(), "w");
        new q_2(context, "bid", params, params, false, null, 0, 0, null, "w", null);

        x_2 mapper = new x_2() {
            @Override
            public void E(View view, Map<String, View> clickable, Map<String, View> nonClickable) {
            }
        };
        List<l1.c_2> images = Collections.singletonList(new l1.c_2());
        mapper.w("headline");
        mapper.y(images);
        mapper.C(4.5);
        mapper.A(true);
        assertEquals("headline", mapper.h());
        assertSame(images, mapper.j());
        assertEquals(4.5, mapper.o(), 0);
        assertEquals(true, mapper.m());
    }
}
