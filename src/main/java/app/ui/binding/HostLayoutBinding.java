/*
 * Abstract binding for a host screen layout. It keeps final references to the views the layout
 * binds, plus two variables, a StartLiveSettings model and a WindowInsetsListener, which a
 * concrete subclass fills through setHostModel and setHostInfo. The constructor runs the base
 * ViewDataBinding setup first, then stores the view references it is given. Both variables stay
 * null until their setter runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.WindowInsetsListener;
import app.live.audience.StartLiveSettings;

import com.obbetra.bora.base.widget.HostBackgroundView;

public abstract class HostLayoutBinding extends ViewDataBinding {
  /**
   * Arguments are matched by position. Several share a type (ConstraintLayout, Button, TextView,
   * CheckBox), so a swapped pair still compiles but binds a field to the wrong view.
   */
  public HostLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, ConstraintLayout hostRoot, ImageView hostImage, ConstraintLayout hostContainer, TextView hostTitle, Guideline hostGuideline, CheckBox hostCheckBox, LinearLayout hostContent, ConstraintLayout hostInfoContainer, ConstraintLayout hostActionContainer, ConstraintLayout hostStatusContainer, Guideline guideline3, HostBackgroundView hostBackground, Button hostButton, ConstraintLayout hostListContainer, RecyclerView hostList, TextView hostNameText, TextView hostSubtitle, CheckBox hostSecondCheckBox, ConstraintLayout hostBottomBar, TextView textView1, Button hostPrimaryButton, Button hostSecondaryButton, Button hostTertiaryButton, Button hostQuaternaryButton, TextView hostCountText, TextView hostStatusText, TextView hostDescriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hostRoot = hostRoot;
    this.hostImage = hostImage;
    this.hostContainer = hostContainer;
    this.hostTitle = hostTitle;
    this.hostGuideline = hostGuideline;
    this.hostCheckBox = hostCheckBox;
    this.hostContent = hostContent;
    this.hostInfoContainer = hostInfoContainer;
    this.hostActionContainer = hostActionContainer;
    this.hostStatusContainer = hostStatusContainer;
    this.hostBackground = hostBackground;
    this.hostButton = hostButton;
    this.hostListContainer = hostListContainer;
    this.hostList = hostList;
    this.hostNameText = hostNameText;
    this.hostSubtitle = hostSubtitle;
    this.hostSecondCheckBox = hostSecondCheckBox;
    this.hostBottomBar = hostBottomBar;
    this.hostPrimaryButton = hostPrimaryButton;
    this.hostSecondaryButton = hostSecondaryButton;
    this.hostTertiaryButton = hostTertiaryButton;
    this.hostQuaternaryButton = hostQuaternaryButton;
    this.hostCountText = hostCountText;
    this.hostStatusText = hostStatusText;
    this.hostDescriptionText = hostDescriptionText;
  }

  /**
   * Plain public field. Assigning it directly skips setHostModel, so nothing in this class marks
   * the binding for rebinding.
   */
  public StartLiveSettings hostModel;

  /**
   * Same as hostModel: writing this field directly bypasses setHostInfo.
   */
  public WindowInsetsListener hostInfo;

  /**
   * Every view field is final and set once in the constructor.
   */
  public final ConstraintLayout hostRoot;

  public final ImageView hostImage;

  public final ConstraintLayout hostContainer;

  public final TextView hostTitle;

  public final Guideline hostGuideline;

  public final CheckBox hostCheckBox;

  public final LinearLayout hostContent;

  public final ConstraintLayout hostInfoContainer;

  public final ConstraintLayout hostActionContainer;

  public final ConstraintLayout hostStatusContainer;

  /**
   * A custom view type rather than a platform widget.
   */
  public final HostBackgroundView hostBackground;

  public final Button hostButton;

  public final ConstraintLayout hostListContainer;

  /**
   * This class sets neither an adapter nor a layout manager on the list.
   */
  public final RecyclerView hostList;

  public final TextView hostNameText;

  public final TextView hostSubtitle;

  public final CheckBox hostSecondCheckBox;

  public final ConstraintLayout hostBottomBar;

  public final Button hostPrimaryButton;

  public final Button hostSecondaryButton;

  public final Button hostTertiaryButton;

  public final Button hostQuaternaryButton;

  public final TextView hostCountText;

  public final TextView hostStatusText;

  public final TextView hostDescriptionText;

  /**
   * Implemented by the concrete binding. Both setters are annotated to accept null.
   */
  public abstract void setHostModel(@Nullable StartLiveSettings hostModel);

  public abstract void setHostInfo(@Nullable WindowInsetsListener hostInfo);
}
