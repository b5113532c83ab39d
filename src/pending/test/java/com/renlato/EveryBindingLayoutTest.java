package com.renlato;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every layout the mapper knows inflates through DataBindingUtil into a binding that maps its views and binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EveryBindingLayoutTest {

    @Test
    public void everyDataBindingLayoutBinds() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") == 0) {
                continue;
            }
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), new FrameLayout(context), false);
                binding.executePendingBindings();
                bound++;
            } catch (Throwable t) {
                failures.add(field.getName() + ": " + t);
            }
        }
        assertEquals(failures.toString(), 596, bound);
    }
}
