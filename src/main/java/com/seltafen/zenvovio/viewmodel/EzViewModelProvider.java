/*
 * ViewModel factory that builds each requested class by reflection, passing the Bundle given at
 * construction to the class's one-Bundle constructor. The CreationExtras overloads defer to the
 * interface defaults.
 */
package com.seltafen.zenvovio.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.lang.reflect.Constructor;

import kotlin.reflect.KClass;

public class EzViewModelProvider implements ViewModelProvider.Factory {
    private final Bundle mBundle;

    public EzViewModelProvider(Bundle bundle) {
        this.mBundle = bundle;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls, CreationExtras creationExtras) {
        return ViewModelProvider.Factory.super.create(cls, creationExtras);
    }

    @Override
    public <T extends ViewModel> T create(KClass<T> cls, CreationExtras creationExtras) {
        return ViewModelProvider.Factory.super.create(cls, creationExtras);
    }

    // Instantiates the view model through its (Bundle) constructor.
    @Override
    public BaseViewModel create(Class cls) {
        // getConstructor finds only a public constructor that takes exactly one Bundle; if that
        // constructor is missing or throws, the stack trace is printed and null is returned.
        try {
            Constructor constructor = cls.getConstructor(Bundle.class);
            Object t = constructor.newInstance(mBundle);
            // A created object that is not a BaseViewModel is dropped, and null is returned.
            if (t instanceof BaseViewModel) {
                return (BaseViewModel) t;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
