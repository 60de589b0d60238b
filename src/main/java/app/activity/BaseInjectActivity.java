package app.activity;

import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseInjectActivity extends BaseActivity implements HasAndroidInjector {
   public DispatchingAndroidInjector<Object> fragmentInjector;
   public ViewModelProvider.Factory viewModelFactory;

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
      // setup use them. The Application must implement HasAndroidInjector; any other Application
      // makes onCreate throw, naming both classes.
      AndroidInjection.inject(this);
      super.onCreate(savedInstanceState);
   }
}
