/*
 * Abstract binding base that exposes one RecyclerView and a BeautyEffectAdapter variable;
 * subclasses implement setViewModel for that variable.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.beauty.BeautyEffectAdapter;

public abstract class ItemListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * Null until subclass code assigns it.
   */
  public BeautyEffectAdapter viewModel;

  public ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setViewModel(@Nullable BeautyEffectAdapter viewModel);
}
