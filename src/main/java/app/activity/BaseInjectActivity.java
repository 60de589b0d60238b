package app.activity;

import android.app.Application;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import l3.r.d0;

public abstract class BaseInjectActivity extends BaseActivity implements HasAndroidInjector {
   public DispatchingAndroidInjector<Object> fragmentInjector;
   public d0.b viewModelFactory;

   public AndroidInjector<Object> androidInjector() {
      return this.fragmentInjector;
   }

   public AssetManager getAssets() {
      AssetManager assets;
      // Below API 23 the assets come from getResources() rather than the superclass.
      if (Build.VERSION.SDK_INT < 23) {
         assets = this.getResources().getAssets();
      } else {
         assets = super.getAssets();
      }

      return assets;
   }

   public void onCreate(Bundle savedInstanceState) {
      // Injection runs before super.onCreate, so injected fields are set before base and subclass
      // setup use them.
      j.h.a.d.f.n.t.b.x(this, "activity");
      Application application = this.getApplication();
      if (application instanceof HasAndroidInjector) {
         HasAndroidInjector injectorOwner = (HasAndroidInjector)application;
         AndroidInjector<Object> injector = injectorOwner.androidInjector();
         j.h.a.d.f.n.t.b.w(injector, "%s.androidInjector() returned null", injectorOwner.getClass());
         injector.inject(this);
         super.onCreate(savedInstanceState);
      } else {
         // The Application must implement HasAndroidInjector; any other Application makes onCreate
         // throw, naming both classes.
         throw new RuntimeException(String.format("%s does not implement %s", application.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()));
      }
   }
}
