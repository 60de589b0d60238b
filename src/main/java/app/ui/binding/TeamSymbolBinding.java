/*
 * Abstract binding base for a team symbol image, bound to two variables, a TeamSymbolInfo and a
 * TeamEditViewModel, each with its own abstract setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.TeamSymbolInfo;

import app.team.rx.TeamEditViewModel;

public abstract class TeamSymbolBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView symbolImage;

  public TeamSymbolInfo teamSymbol;

  public TeamEditViewModel teamInfo;

  public TeamSymbolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, SimpleDraweeView symbolImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.symbolImage = symbolImage;
  }

  public abstract void setTeamSymbol(@Nullable TeamSymbolInfo teamSymbol);

  /**
   * Abstract setter paired with the teamInfo field; how the value is stored is left to subclasses.
   */
  public abstract void setTeam(@Nullable TeamEditViewModel teamInfo);
}
