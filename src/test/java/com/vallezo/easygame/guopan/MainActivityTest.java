/*
 * Robolectric tests on SDK 35 that start MainActivity and check the generated R classes against
 * the app's resources. Reflection reads each static int field of R's nested classes. Each value
 * must resolve back to its own resource type and name, or be found in an inflated layout. Field
 * names serve as the failure messages.
 */
package com.vallezo.easygame.guopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainActivityTest {
    @Test
    public void startShowsGameScreen() {
        // setup() drives create, start and resume, so the layout is already inflated before the
        // lookups.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.wb_main_game) instanceof WebView);
        assertTrue(activity.findViewById(R.id.iv_last_splash) instanceof ImageView);
        assertTrue(activity.findViewById(R.id.myProgressBar) instanceof ProgressBar);
    }

    @Test
    public void everyEntryResolvesToItsOwnResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // R fields are static, so no instance is passed.
                int id = field.getInt(null);
                assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                // Entry names may contain dots, which R field names carry as underscores, so a
                // resource named a.b appears as field a_b.
                assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }

    @Test
    public void everyIdNamesAViewInALayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        List<View> roots = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            roots.add(inflater.inflate(layout.getInt(null), null));
        }
        for (Field id : R.id.class.getFields()) {
            boolean found = false;
            for (View root : roots) {
                // Once any layout holds the id, the |= keeps it true, so one match among all
                // layouts is enough.
                found |= root.findViewById(id.getInt(null)) != null;
            }
            assertTrue(id.getName(), found);
        }
    }
}
