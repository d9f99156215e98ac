/*
 * Walks every field of R.layout, turns each snake_case name into its ViewBinding class name and
 * calls that class's static inflate(LayoutInflater) by reflection. A failure thrown inside inflate
 * is recorded with its cause, so a single run reports every broken layout. Layouts that have no
 * binding class are skipped.
 */
package com.evdatec.eduaiclass.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.evdatec.eduaiclass.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/** Every layout inflates through its ViewBinding class with all the ids and view types it binds. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

    @Test
    public void everyLayoutHasTheViewsItsBindingNames() throws Exception {
        // The inflater comes from a set-up AppCompatActivity, so views that need an AppCompat
        // theme can inflate.
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        List<String> broken = new ArrayList<>();
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            StringBuilder name = new StringBuilder();
            // For example "activity_main" splits into "activity" and "main", becoming
            // "ActivityMain" and then ActivityMainBinding.
            for (String word : layout.getName().split("_")) {
                name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            Class<?> binding;
            try {
                binding = Class.forName("com.evdatec.eduaiclass.databinding." + name + "Binding");
            } catch (ClassNotFoundException notBound) {
                continue;
            }
            try {
                binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                bound++;
            } catch (InvocationTargetException e) {
                broken.add(name + ": " + e.getCause());
            }
        }
        assertEquals("[]", broken.toString());
        // The count catches bindings that are no longer found, such as a renamed class, which an
        // empty broken list alone would not show.
        assertEquals(133, bound);
    }
}
