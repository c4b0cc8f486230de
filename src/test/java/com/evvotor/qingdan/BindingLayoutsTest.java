/*
 * Runs under Robolectric with a plain Application, so the app's own application class does not
 * start. For each entry of the generated mapper's layout key table, it inflates the layout without
 * a parent and binds it with DataBindingUtil. It then checks that the binding's root is the
 * inflated view and that every public instance field of the binding is non-null.
 */
package com.evvotor.qingdan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every layout the module's mapper maps inflates, binds through DataBindingUtil and fills every
 * field its binding class declares.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {
    @Test
    public void everyMappedLayoutBindsAllItsFields() throws Exception {
        Map<String, Integer> layouts = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys;
        // Fails whenever a layout is added or removed, so the expected count must follow the
        // mapper.
        assertEquals(22, layouts.size());
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        for (Map.Entry<String, Integer> e : layouts.entrySet()) {
            View root = inflater.inflate(e.getValue(), null, false);
            ViewDataBinding binding = DataBindingUtil.bind(root);
            assertNotNull(e.getKey(), binding);
            assertEquals(root, binding.getRoot());
            // The fields are read from the class the bound object's class extends, where the
            // generated view fields are declared.
            for (Field f : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())) {
                    // The layout key and field name are the failure message, naming the first
                    // unbound view.
                    assertNotNull(e.getKey() + " " + f.getName(), f.get(binding));
                }
            }
        }
    }
}
